package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Adds nothing to AdsApiActivity. It only passes onCreate through.
 */
class BaseActivity extends AdsApiActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
