/*
 * Four separate checks. The history and bookmark helper's insert, duplicate and delete rules;
 * BrowserDialog's filtering of items by condition and its window size; NetworkReceiver's reading
 * of connectivity broadcasts; and the app component's sharing of injected objects between targets.
 * field reads non-public injected fields by reflection, so the test can compare them by identity.
 */
package com.example.asp_win_7.allvideodownloader.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.asp_win_7.allvideodownloader.AppTest;
import com.example.asp_win_7.allvideodownloader.Model.URLItem;
import com.example.asp_win_7.allvideodownloader.MyApp;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.activity.TabsManager;
import com.example.asp_win_7.allvideodownloader.browser.BrowserPresenter;
import com.example.asp_win_7.allvideodownloader.controller.database.HisBookHelper;
import com.example.asp_win_7.allvideodownloader.receiver.NetworkReceiver;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import com.example.asp_win_7.allvideodownloader.view.LightningView;
import com.example.asp_win_7.allvideodownloader.view.LightningWebClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** J17-J20: history and bookmarks, the action list dialog, connectivity and injection. */
public class PartsTest extends AppTest {

    @Test
    public void historyAndBookmarks() {
        HisBookHelper helper = HisBookHelper.getInstance(RuntimeEnvironment.getApplication());
        // The third URLItem argument selects the list: the counts below show that 0 puts an entry
        // in history and 1 in bookmarks, and the same URL may be in each once.
        assertTrue(helper.insert(new URLItem("Home", "http://a.example/", 0)) > 0);
        assertTrue(helper.insert(new URLItem("Home", "http://a.example/", 1)) > 0);
        assertTrue(helper.insert(new URLItem("News", "http://b.example/", 0)) > 0);
        // A second history entry for a URL already in history is refused with -1, even with a
        // different title.
        assertEquals(-1, helper.insert(new URLItem("Again", "http://a.example/", 0)));
        assertEquals(2, helper.getHistory().size());
        assertEquals("Home", helper.getBookmarks().get(0).getTitle());
        assertEquals("http://a.example/", helper.getBookmarks().get(0).getUrl());

        // Delete matches on the URL, with an empty title here, and removes that URL from both
        // history and bookmarks.
        assertTrue(helper.delete(new URLItem("", "http://a.example/", 0)));
        assertEquals(0, helper.getBookmarks().size());
        assertEquals("http://b.example/", helper.getHistory().get(0).getUrl());
        helper.insert(new URLItem("Kept", "http://c.example/", 1));
        // deleteAllHistory returns how many rows it removed: 1 here, for b.example. The bookmark
        // Kept is left in place.
        assertEquals(1, helper.deleteAllHistory());
        assertEquals(1, helper.getBookmarks().size());
    }

    @Test
    public void dialogShowsItemsWhoseConditionHoldsAndRunsTheClickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        final List<String> clicked = new ArrayList<>();
        BrowserDialog.show(activity, "Actions",
                new BrowserDialog.Item(R.string.share, false) {
                    @Override
                    public void onClick() {
                        clicked.add("share");
                    }
                },
                new BrowserDialog.Item(R.string.delete) {
                    @Override
                    public void onClick() {
                        clicked.add("delete");
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The window width is nine tenths of the screen width in integer pixels; for a 320-pixel
        // screen, 320 * 9 / 10 = 288.
        assertEquals(screenWidth * 9 / 10, dialog.getWindow().getAttributes().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, dialog.getWindow().getAttributes().height);
        assertEquals("Actions", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        ListView list = dialog.findViewById(R.id.dialog_list);
        assertEquals(1, list.getCount());
        assertEquals("Delete", list.getItemAtPosition(0));
        // Clicking the row runs that item's onClick and dismisses the dialog.
        list.performItemClick(null, 0, 0);
        assertEquals("delete", clicked.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void networkReceiverHearsConnectedAndNotConnected() {
        Context app = RuntimeEnvironment.getApplication();
        final List<Boolean> heard = new ArrayList<>();
        app.registerReceiver(new NetworkReceiver() {
            @Override
            public void onConnectivityChange(boolean isConnected) {
                heard.add(isConnected);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first broadcast goes out while Robolectric's default active network is connected, so
        // the receiver hears true. Idling the main looper delivers it before the network is
        // changed.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the active network info cleared, the second broadcast is heard as not connected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertTrue(heard.get(0));
        assertFalse(heard.get(1));
    }

    /**
     * Looks up the field on the target's own class whatever its access, so a field declared only
     * in a superclass would throw NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void appComponentSharesOnePreferenceManagersAndProxyUtils() throws Exception {
        // The application Robolectric created is MyApp, and its static component performs the four
        // injections below.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        LightningView view = new LightningView();
        LightningWebClient client = new LightningWebClient();
        TabsManager tabs = new TabsManager();
        BrowserPresenter presenter = new BrowserPresenter();
        MyApp.getAppComponent().inject(view);
        MyApp.getAppComponent().inject(client);
        MyApp.getAppComponent().inject(tabs);
        MyApp.getAppComponent().inject(presenter);
        assertNotNull(field(view, "mPreferences"));
        // assertSame compares identity. The component gives all targets one PreferenceManagers and
        // one ProxyUtils, and that ProxyUtils holds the same PreferenceManagers as the views.
        assertSame(field(view, "mPreferences"), field(tabs, "mPreferences"));
        assertSame(field(view, "mPreferences"), field(presenter, "mPreferences"));
        // TabsManager also receives the application object itself.
        assertSame(RuntimeEnvironment.getApplication(), field(tabs, "mApp"));
        ProxyUtils proxyUtils = (ProxyUtils) field(view, "mProxyUtils");
        assertSame(proxyUtils, field(client, "mProxyUtils"));
        assertSame(field(view, "mPreferences"), field(proxyUtils, "mPreferences"));
        assertNotNull(field(proxyUtils, "mI2PHelper"));
        // Constructing the dialog builder must not throw.
        assertNotNull(new LightningDialogBuilder());
    }
}
