/*
 * Decides when to show a fullscreen ad from Facebook Audience Network or Unity Ads, and fills
 * native ad containers. showFullscreen either shows an ad or calls ChangeActivity at once. After a
 * Facebook ad is dismissed, or when the Unity listener gets a finish or error, ChangeActivity runs
 * from that callback instead. ChangeActivity sends a broadcast named after Constants.Identify so
 * the waiting screen can move on. Callers set Constants.Identify first, and a Facebook ad can only
 * be ready if loadFacebookFullScreenAds ran earlier. mActivity and facebookFullscreen are static
 * so state carries from the load and show calls into the listener callbacks.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.constant.Constants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.virani.socialshare.ViraniPrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Ads_Management_Java {

    /**
     * Set by each showFullscreen call. UnityAdsListener navigates from it because its callbacks
     * receive no activity.
     */
    public static Activity mActivity;
    public static final String TAG = "Ads_Management";
    /**
     * Null until the first loadFacebookFullScreenAds call. showFullscreen shows it only when
     * isAdLoaded reports true; otherwise it moves on without an ad.
     */
    public static InterstitialAd facebookFullscreen;
    public static Dialog dialog;
    public static TextView txtProgress;

    // method to check if we have an active internet connection on a device and can effectively make a request.
    public static boolean isConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false both when there is no active network and when one exists but is not
        // connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Each branch that shows no ad calls ChangeActivity at once, so the pending navigation is not
     * held up; a shown ad leaves the move to its listener callbacks.
     */
    public static void showFullscreen(final Activity activity) {
        // Stored first so the Unity listener's later callbacks navigate from this activity.
        mActivity = activity;
        ViraniPrefUtils mViraniPrefUtils = new ViraniPrefUtils(activity);

        if (isConnected(activity)) {
            // The ad shows only when a random number in [0, Priority) comes out 0. With the
            // default Priority 3 the draws are 0, 1 or 2, so about one call in three shows an ad.
            // With Priority 1 every call shows one.
            int mRandomPriorityValue = getRandomNumber(mViraniPrefUtils.getInt(AppUtils.Priority, 3));
            Log.e(TAG, "Priority : " + mRandomPriorityValue);
            if (mRandomPriorityValue == 0) {
                String mSequenceAds = AppUtils.getNextAds(activity);
                // getNextAds returns the split entry as stored, so it is trimmed and lower-cased
                // here; " F" still selects Facebook.
                mSequenceAds = mSequenceAds.trim().toLowerCase();
                if (mSequenceAds.equals("f")) {
                    // A Facebook ad not yet loaded, or never requested, falls through to
                    // navigation without an ad.
                    if (facebookFullscreen != null && facebookFullscreen.isAdLoaded()) {
                        facebookFullscreen.show();
                    }else {
                        ChangeActivity(activity);
                    }
                } else if (mSequenceAds.equals("u")) {
                    showUnityFullscreenAds(activity);
                }else{
                    ChangeActivity(activity);
                }
            } else {
                ChangeActivity(activity);
            }
        } else {
            ChangeActivity(activity);
        }
    }

    /**
     * Sends a broadcast whose action is the package name plus "." plus Constants.Identify, for the
     * eight screen names listed. For example, Identify "MainActivity" gives
     * "<package>.MainActivity", which SplashActivity listens for. Any other value sends nothing,
     * so the call has no effect once SplashActivity has cleared Identify.
     */
    public static void ChangeActivity(Activity activity) {
        if (Constants.Identify.equals("MainActivity")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".MainActivity"));
        } else if (Constants.Identify.equals("SettingActivity")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".SettingActivity"));
        } else if (Constants.Identify.equals("History_BookmarkActivity")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".History_BookmarkActivity"));
        } else if (Constants.Identify.equals("Tutorial_Activity")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".Tutorial_Activity"));
        } else if (Constants.Identify.equals("DownloadActivity")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".DownloadActivity"));
        } else if (Constants.Identify.equals("TradingAppActivity")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".TradingAppActivity"));
        } else if (Constants.Identify.equals("WPStatusActivity4")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".WPStatusActivity4"));
        } else if (Constants.Identify.equals("WPStatusActivity5")) {
            activity.sendBroadcast(new Intent(activity.getPackageName() + ".WPStatusActivity5"));
        }
    }

    /**
     * Initialises the SDK on every call, and every call replaces facebookFullscreen with a new ad
     * object.
     */
    public static void loadFacebookFullScreenAds(final Activity activity) {
        AudienceNetworkAds.initialize(activity);
        if (isConnected(activity)) {
            // A fresh ad object is built for the unit id from resources. It becomes showable only
            // after loadAd below completes and onAdLoaded fires.
            facebookFullscreen = new InterstitialAd(activity, activity.getResources().getString(R.string.facebook_fullscreen_id));
            // Registers the test-device id from resources with the SDK on each load.
            AdSettings.addTestDevice(activity.getResources().getString(R.string.fb_test_id));
            facebookFullscreen.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "facebook Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "facebook Interstitial ad dismissed.");
                    // Starts loading the next ad before navigating, so a later showFullscreen can
                    // find one ready. The recursive call replaces facebookFullscreen with the new
                    // object.
                    loadFacebookFullScreenAds(activity);
                    ChangeActivity(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "facebook Interstitial ad failed to load: " + adError.getErrorMessage());
                    // Load failures navigate too, so a failed load also sends the broadcast for
                    // whatever Constants.Identify holds at that moment.
                    ChangeActivity(activity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "facebook Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "facebook Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Interstitial ad impression logged callback
                    Log.d(TAG, "facebook Interstitial ad impression logged!");
                }
            });
            facebookFullscreen.loadAd();
        } else {
            // Offline, no ad is requested and navigation happens immediately.
            ChangeActivity(activity);
        }
    }


    /**
     * Only the finish and error callbacks act. Both navigate from mActivity, the activity stored
     * by the last showFullscreen call; ready and start only log.
     */
    public static class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {

            Log.e(TAG, "onUnityAdsReady: " + placementId);
            Log.e(TAG, "onUnityAdsReady: " + UnityAds.isReady(placementId));

        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e(TAG, "onUnityAdsStart: " + placementId);

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.e(TAG, "onUnityAdsFinish: " + placementId);
            Log.e(TAG, "onUnityAdsFinish: " + finishState);

            ChangeActivity(mActivity);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {

            Log.e(TAG, "onUnityAdsError: " + placementId);
            Log.e(TAG, "onUnityAdsError: " + unityAdsError.toString());

            ChangeActivity(mActivity);
        }

    }

    /**
     * Shows the Unity placement named in resources only if the SDK reports it ready; otherwise it
     * navigates at once.
     */
    public static void showUnityFullscreenAds(final Activity activity) {

        String placementId = activity.getResources().getString(R.string.placementId);
        Log.e(TAG, "showUnityFullscreenAds: " + UnityAds.isReady(placementId));
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
            UnityAdsImplementation.show(activity, placementId);
        } else {
            ChangeActivity(activity);
        }

    }

    /**
     * Requests one native ad for adContainer. The container becomes visible once the ad loads, and
     * is hidden on a load error or when offline, so no empty space is left behind.
     */
    public static void loadFacebookNative(Activity activity, LinearLayout adContainer) {
        if (isConnected(activity)) {
            final NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_id));
            AdSettings.addTestDevice(activity.getResources().getString(R.string.fb_test_id));
            // Set a listener to get notified on changes or when the user interact with the ad.
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(TAG, "onMediaDownloaded: ");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "onError: " + adError.getErrorMessage());
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG, "onAdLoaded: ");
                    // Ignores callbacks for any ad other than the one created by this call.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    } else {
                        adContainer.setVisibility(View.VISIBLE);
                        // Inflate Native Ad into Container
                        inflateAdExitDialog(nativeAd, activity,adContainer);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e(TAG, "onAdClicked: ");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e(TAG, "onLoggingImpression: ");
                }

            });

            // Request an ad
            nativeAd.loadAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the facebook_native layout into adView and binds the ad's texts, icon, media and
     * AdChoices view. If the device is offline at this point, nothing is added.
     */
    public static void inflateAdExitDialog(NativeAd ad, Activity activity,LinearLayout adView) {
        if (isConnected(activity)) {

            // Unregister last ad
            ad.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflate the Ad view.
            LinearLayout mAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native, adView, false);
            // Inflating with attachToRoot false returns the inflated layout itself, which the
            // findViewById calls below need; this explicit addView then places it in the
            // container.
            adView.addView(mAdView);
            // Add the AdChoicesView
            LinearLayout adChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(activity, ad, true);
            // Index 0 puts the AdChoices view first in its container.
            adChoicesContainer.addView(adChoicesView, 0);
            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = mAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = mAdView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = mAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = mAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = mAdView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = mAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = mAdView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdBody.setText(ad.getAdBodyText());
            nativeAdSocialContext.setText(ad.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            sponsoredLabel.setText(ad.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button are registered as click targets.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            ad.registerViewForInteraction(
                    mAdView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
    }

    /**
     * Unlike loadFacebookNative, this checks no connection and leaves adContainer untouched on
     * error. Only a successful load adds a view.
     */
    public static void loadFacebookNativeBanner(final Activity activity, NativeAdLayout adContainer) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.facebook_native_banner));
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fb_test_id));
        // Set a listener to get notified on changes or
        // when the user interact with the ad.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "onMediaDownloaded: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same guard as in loadFacebookNative: only the ad created by this call is
                // inflated.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                } else {
                    // Inflate Native Ad into Container
                    showFacebookNativeBanner(nativeBannerAd, adContainer, activity);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Inflates the facebook_native_banner layout into adContainer and binds the banner's texts and
     * icon. The options view is tied to adContainer, the NativeAdLayout.
     */
    public static void showFacebookNativeBanner(NativeBannerAd ad, NativeAdLayout adContainer, Activity activity) {
        // Unregister last ad
        ad.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner, adContainer, false);
        adContainer.addView(adView);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adContainer);
        // Clearing first leaves exactly one child, the options view, in this container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Returns a value from 0 to maxCount - 1, for example 0, 1 or 2 for 3. maxCount must be
     * positive, or Random.nextInt throws IllegalArgumentException. A new Random is made on each
     * call.
     */
    public static int getRandomNumber(int maxCount) {
        return new Random().nextInt(maxCount);
    }
}
