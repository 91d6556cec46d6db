/*
 * Plain stand-in for the Audience Network ad service (its SDK is not served here): every request
 * fills at once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
