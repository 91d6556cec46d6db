package com.example.asp_win_7.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button, as its layouts inflate it.
 */
public class VButton extends Button {

    public VButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
