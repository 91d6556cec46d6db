/*
 * Plain stand-in for the Audience Network ad service (its SDK is not served here): every request
 * fills at once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
