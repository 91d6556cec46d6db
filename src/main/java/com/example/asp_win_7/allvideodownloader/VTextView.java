package com.example.asp_win_7.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, as its layouts inflate it.
 */
public class VTextView extends TextView {

    public VTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
