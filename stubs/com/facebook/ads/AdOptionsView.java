/*
 * Plain stand-in for the Audience Network ad service (its SDK is not served here): every request
 * fills at once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("i");
    }
}
