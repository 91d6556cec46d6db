/*
 * Plain stand-in for the Audience Network ad service (its SDK is not served here): every request
 * fills at once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        setText("i");
    }
}
