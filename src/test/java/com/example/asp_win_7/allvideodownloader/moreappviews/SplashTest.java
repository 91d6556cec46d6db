/*
 * Drives the splash and the ad rotation under Robolectric. Each test serves an ad-config answer,
 * runs the private-ads fetch by calling doInBackground directly on the test thread, and then
 * checks three things: the app list, the broadcasts sent, and the preferences that hold the
 * rotation. Broadcasts are read from the application's recorded list, so tests clear it before
 * each step whose broadcasts they count. Constants.Identify is static state shared with the app;
 * the tests set it to choose the action of the broadcast that fullscreen ads end with.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asp_win_7.allvideodownloader.AppTest;
import com.example.asp_win_7.allvideodownloader.MainActivity;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.constant.Constants;
import com.virani.socialshare.ViraniPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J1-J4: the splash, the config fetch, the interstitial rotation and the native ads. */
public class SplashTest extends AppTest {

    /**
     * Returns the broadcasts recorded for the application. Tests clear this list and expect later
     * calls to see it emptied.
     */
    private List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void launcherShowsTrendingAppsAndNativeAdAndGetStartedOpensMain() throws Exception {
        serveConfig(config(1, "f", 0, POPUP));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // The package's launch intent must name SplashActivity, so the manifest has to keep it as
        // the launcher entry.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is only created here, not started, so the fetch begun on create runs before
        // the config is swapped.
        ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class, intent).create();
        waitFor(() -> !broadcasts().isEmpty()); // its own fetch has answered
        // a newer answer lands before the splash resumes
        serveConfig(config(1, "f", 0, POPUP).replace("Music Two", "Music Three"));
        // Runs the fetch body again, synchronously, against the newer answer. The list the splash
        // shows once resumed therefore holds "Music Three", not the first answer's "Music Two".
        start.get().new getPrivateAdsDialog().doInBackground();
        final Activity splash = start.start().postCreate(null).resume().visible().get();
        final RecyclerView grid = splash.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Photo One", ((TextView) grid.getChildAt(0).findViewById(R.id.txtAppTitle)).getText().toString());
        assertEquals("Music Three", ((TextView) grid.getChildAt(1).findViewById(R.id.txtAppTitle)).getText().toString());
        // NativeAdBase.loadAd calls onAdLoaded at once, so the banner view is already in its
        // container when the grid has filled.
        assertEquals(1, ((LinearLayout) splash.findViewById(R.id.native_banner_ad_container)).getChildCount());

        // Priority 1 always draws an ad; "f" shows the loaded interstitial, whose dismissal moves on.
        splash.findViewById(R.id.btnGetStarted).performClick();
        waitFor(() -> false == Constants.Identify.equals("MainActivity"));
        // InterstitialAd.show calls onInterstitialDismissed straight after
        // onInterstitialDisplayed, so the dismissal's start of MainActivity is the next activity
        // started.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void badOrPartialConfigLeavesListEmptyAndEmptySequenceGivesDefaultRotation() throws Exception {
        // No config is served for the launch, so its own fetch leaves nothing behind for the
        // checks below.
        noConfig();
        AdsApiActivity activity = (AdsApiActivity) launch();
        String[] answers = {
                config(2, "u,f", 0, null),                                   // no Popup_Ads
                config(2, "u,f", 0, POPUP.replace(",\"is_redirect\":1", "")), // a popup lacks a field
        };
        for (String answer : answers) {
            serveConfig(answer);
            // Cleared on each pass, so the empty check covers only this answer's fetch.
            broadcasts().clear();
            activity.new getPrivateAdsDialog().doInBackground();
            // Either gap makes the whole answer rejected: no app enters the list and no broadcast
            // goes out.
            assertTrue(AppUtils.appManageArrayList.isEmpty());
            assertTrue(broadcasts().isEmpty());
        }
        serveConfig(config(2, "", 1, POPUP));
        activity.new getPrivateAdsDialog().doInBackground();
        assertEquals(1, AppUtils.appManageArrayList.size());
        // The first broadcast after a complete answer carries the action PACKAGE + ".USER_ACTION".
        assertEquals(PACKAGE + ".USER_ACTION", broadcasts().get(0).getAction());
        ViraniPrefUtils prefs = new ViraniPrefUtils(activity);
        // The empty sequence is stored as "f" with a total of 1, while priority 2 is stored as
        // served.
        assertEquals("f", prefs.getString(AppUtils.AdsType));
        assertEquals(1, prefs.getInt(AppUtils.AdsTotalPosition, 0));
        assertEquals(2, prefs.getInt(AppUtils.Priority, 0));
    }

    @Test
    public void rotationWrapsAndUnityOrOfflineMovesOnAtOnce() throws Exception {
        noConfig();
        Activity activity = launch();
        ViraniPrefUtils prefs = new ViraniPrefUtils(activity);
        // Splitting on the comma keeps the space, so the second entry is " F". Trace: position 0
        // draws "u", position 1 draws " F", and position 2 equals the total, so the draw wraps to
        // 0 and gives "u" again.
        prefs.putString(AppUtils.AdsType, "u, F");
        prefs.putInt(AppUtils.AdsPosition, 0);
        prefs.putInt(AppUtils.AdsTotalPosition, 2);
        prefs.putInt(AppUtils.Priority, 1);
        assertEquals("u", AppUtils.getNextAds(activity));
        assertEquals(" F", AppUtils.getNextAds(activity));
        assertEquals("u", AppUtils.getNextAds(activity));

        // the next draw is " F" again; then "u" plays a Unity ad that finishes at once
        Constants.Identify = "DownloadActivity";
        // Cleared so the count below covers only these two showFullscreen calls.
        broadcasts().clear();
        Ads_Management_Java.showFullscreen(activity);
        Ads_Management_Java.showFullscreen(activity);
        // UnityAdsImplementation.show calls onUnityAdsStart and then onUnityAdsFinish with
        // COMPLETED at once, so the last broadcast is the Identify action.
        assertEquals(PACKAGE + ".DownloadActivity", broadcasts().get(broadcasts().size() - 1).getAction());
        assertEquals(3, broadcasts().size());

        // With no active network, ViraniConstant.isConnected returns false, and showFullscreen
        // broadcasts the Identify action first.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        broadcasts().clear();
        Constants.Identify = "TradingAppActivity";
        Ads_Management_Java.showFullscreen(activity);
        assertEquals(PACKAGE + ".TradingAppActivity", broadcasts().get(0).getAction());
    }
}
