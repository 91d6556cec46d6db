/*
 * Plain stand-in for the Unity Ads service (not served here): ready once initialized, and a show
 * finishes at once. Only the members that the app calls.
 */
package com.unity3d.services.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsImplementation {
    private static IUnityAdsListener listener;

    public static void initialize(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, UnityAds.FinishState.COMPLETED);
    }
}
