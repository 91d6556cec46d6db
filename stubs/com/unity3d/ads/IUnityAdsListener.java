/*
 * Plain stand-in for the Unity Ads service (not served here): ready once initialized, and a show
 * finishes at once. Only the members that the app calls.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId);
}
