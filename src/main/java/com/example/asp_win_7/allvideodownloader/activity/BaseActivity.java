/*
 * Base activity that adds nothing to AdsApiActivity. SplashActivity extends it, and its onCreate
 * only forwards to the parent.
 */
package com.example.asp_win_7.allvideodownloader.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.asp_win_7.allvideodownloader.moreappviews.AdsApiActivity;

public class BaseActivity extends AdsApiActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
