package com.example.asp_win_7.allvideodownloader.moreappviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asp_win_7.allvideodownloader.AppTest;
import com.example.asp_win_7.allvideodownloader.MainActivity;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.statussaver.Activity.WPStatusActivity;
import com.facebook.ads.NativeAdLayout;
import com.virani.socialshare.ViraniPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J4, J13-J16: the rate prompt, the trending apps screen, the exit prompt and the house ad popup. */
public class AdsScreensTest extends AppTest {

    private AdsApiActivity loadConfig(String answer) throws Exception {
        serveConfig(answer);
        AdsApiActivity splash = (AdsApiActivity) launch();
        // startServer empties this list before each test, so a non-empty list means this test's
        // answer has been read.
        waitFor(() -> !AppUtils.appManageArrayList.isEmpty());
        return splash;
    }

    /**
     * Reads the next started intent, so any intent started before the click must already have been
     * taken off the queue.
     */
    private static void assertOpensStore(String appId) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + appId, intent.getDataString());
    }

    @Test
    public void statusScreenAsksForRatingOnceRatedAndShowsNativeBanner() throws Exception {
        // Arguments are priority 3, sequence "f", show rate 1 and one popup entry. With show rate
        // 1 the status screen asks for a rating; noRatePromptWhenConfigSaysNo passes 0 instead.
        loadConfig(config(3, "f", 1, POPUP));
        WPStatusActivity status = Robolectric.buildActivity(WPStatusActivity.class).setup().get();
        assertEquals(1, ((NativeAdLayout) status.findViewById(R.id.native_banner_ad_container)).getChildCount());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Drops an earlier started intent, so the store intent from the rating click is read next.
        nextStarted();
        rate.findViewById(R.id.btn5StareRate).performClick();
        assertOpensStore(PACKAGE);
        assertFalse(rate.isShowing());
        // Five stars store isRated = 1, which is why the second status screen below shows no rate
        // dialog.
        assertEquals(1, new ViraniPrefUtils(status).getInt("isRated", 0));

        // Resetting clears the latest dialog, so null afterwards proves the new screen showed
        // none.
        ShadowDialog.reset();
        Robolectric.buildActivity(WPStatusActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noRatePromptWhenConfigSaysNo() throws Exception {
        loadConfig(config(3, "f", 0, POPUP));
        ShadowDialog.reset();
        Robolectric.buildActivity(WPStatusActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void trendingAppsOpenStoreAndCloseLeadsToExitPrompt() throws Exception {
        // no config yet: an empty grid, and close still opens the exit prompt
        TradingAppActivity empty = Robolectric.buildActivity(TradingAppActivity.class).setup().get();
        // Before any config is loaded, the grid's adapter has no items.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        empty.findViewById(R.id.btnClose).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        loadConfig(config(3, "f", 0, POPUP));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TradingAppActivity trending = Robolectric.buildActivity(TradingAppActivity.class).setup().get();
        final RecyclerView grid = trending.findViewById(R.id.recyclerView);
        // The two children match the two Trending_Apps entries of config. The second is Music Two,
        // whose id com.example.two the store intent must carry.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Music Two", ((TextView) grid.getChildAt(1).findViewById(R.id.txtAppTitle)).getText().toString());
        nextStarted();
        grid.getChildAt(1).findViewById(R.id.main).performClick();
        assertOpensStore("com.example.two");

        trending.findViewById(R.id.btnClose).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(1, ((LinearLayout) exit.findViewById(R.id.native_banner_ad_container)).getChildCount());
        exit.findViewById(R.id.btnRate).performClick();
        assertOpensStore(PACKAGE);
        // Continue only dismisses the exit prompt. closeApp, used below, instead finishes the
        // trending screen together with the main screen and the splash held in
        // SplashActivity.splashActivity.
        exit.findViewById(R.id.btnContinue).performClick();
        assertFalse(exit.isShowing());
        assertFalse(trending.isFinishing());

        trending.findViewById(R.id.btnClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeApp).performClick();
        assertTrue(trending.isFinishing());
        assertTrue(main.isFinishing());
        assertTrue(SplashActivity.splashActivity.isFinishing());
    }

    @Test
    public void mainScreenOpensWithAPopupAdThatOpensItsStorePage() throws Exception {
        // The popup entry has is_redirect 1: No Thanks is hidden, and a click on mainView opens
        // the store and dismisses the popup.
        AdsApiActivity splash = loadConfig(config(3, "f", 0, POPUP));
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Photo One", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Edit photos", ((TextView) popup.findViewById(R.id.txtDescription)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.btnNoThanks).getVisibility());
        assertNotNull(popup.findViewById(R.id.imgLogo));
        nextStarted();
        popup.findViewById(R.id.mainView).performClick();
        assertOpensStore("com.example.one");
        assertFalse(popup.isShowing());

        serveConfig(config(3, "f", 0, POPUP.replace("\"is_redirect\":1", "\"is_redirect\":0")));
        // Calling the splash's popup loader directly on the test thread reloads the popups from
        // the new answer without relaunching. With is_redirect 0, No Thanks shows and the store
        // opens from the Free button.
        splash.new getPrivateAdsDialog().doInBackground();
        Robolectric.buildActivity(MainActivity.class).setup();
        popup = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.btnNoThanks).getVisibility());
        popup.findViewById(R.id.btnFree).performClick();
        assertOpensStore("com.example.one");

        // a config without popup ads: the main screen opens with none
        serveConfig(config(3, "f", 0, ""));
        // Passing "" yields an empty Popup_Ads array; reloaded the same way, it leaves the main
        // screen without a popup.
        splash.new getPrivateAdsDialog().doInBackground();
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
