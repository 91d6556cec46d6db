/*
 * Plain stand-in for the Unity Ads service (not served here): ready once initialized, and a show
 * finishes at once. Only the members that the app calls.
 */
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.services.ads.UnityAdsImplementation;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAdsImplementation.initialize(listener);
    }

    public static boolean isReady(String placementId) {
        return UnityAdsImplementation.isReady();
    }

    public static void show(Activity activity, String placementId) {
        UnityAdsImplementation.show(activity, placementId);
    }
}
