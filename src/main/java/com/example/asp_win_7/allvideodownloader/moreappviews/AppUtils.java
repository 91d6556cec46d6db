/*
 * Holds the shared ad settings: the service addresses, the preference key names, the fetched app
 * data list, and the rotation that picks which ad network shows next.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.app.Activity;
import android.util.Log;

import com.virani.socialshare.ViraniPrefUtils;

import java.util.ArrayList;

public class AppUtils {
    private static final String TAG = "AppUtils";

    // The system property ads.base.url points both addresses at another server, such as a local one.
    public static String halfUrl = System.getProperty("ads.base.url", "http://ads.example/Ads/");
    /**
     * Built once, when the class loads, from halfUrl as it is at that moment, so later changes to
     * halfUrl do not reach it. Callers append the app id.
     */
    public static final String adsManageUrl = halfUrl + "Services/app_services.php?app_id=";


    public static final String AdsType = "AdsType";
    public static final String AdsPosition = "AdsPosition";
    public static final String AdsTotalPosition = "AdsTotalPosition";

    public static final String isRated = "isRated";

    public static String extraparameter = "extraparameter";
    public static String facebook = "facebook";
    public static String unity = "unity";

    public static String type = "type";
    public static String Priority = "Priority";

    public static boolean Unity_TestMode = false;
    /**
     * Shared across screens; SplashActivity reads only its first entry.
     */
    public static ArrayList<AppManage> appManageArrayList = new ArrayList<>();

    String CSV = "Google, Apple, Microsoft" ;





    /**
     * Returns the next entry of the comma-separated AdsType preference and advances AdsPosition,
     * wrapping when the position reaches AdsTotalPosition. For example, with AdsType "f,u,f" and a
     * total of 3, positions 0, 1 and 2 give f, u and f. Position 3 then gives the first entry
     * again and sets the position to 1. With the default total of 0, every call returns the first
     * entry. A missing or empty preference returns "f".
     */
    public static String getNextAds(Activity activity) {
        ViraniPrefUtils mViraniPrefUtils = new ViraniPrefUtils(activity);
        String mRes = null;

        String mAdsTypeArray = mViraniPrefUtils.getString(AdsType);
        if (mAdsTypeArray != null && !mAdsTypeArray.equals("")) {
            String[] mArray = mAdsTypeArray.split(",");
            if (mArray != null && mArray.length > 0) {
                if (mViraniPrefUtils.getInt(AdsPosition, 0) < mViraniPrefUtils.getInt(AdsTotalPosition, 0)) {
                    mRes = mArray[mViraniPrefUtils.getInt(AdsPosition, 0)];
                    mViraniPrefUtils.putInt(AdsPosition, mViraniPrefUtils.getInt(AdsPosition, 0) + 1);
                    Log.e(TAG, "getNextAds: " +mRes);
                    return mRes;
                } else {
                    mRes = mArray[0];
                    mViraniPrefUtils.putInt(AdsPosition, 1);
                    Log.e(TAG, "getNextAds: " +mRes);
                    return mRes;
                }
            }
        }
        return "f";
    }

}
