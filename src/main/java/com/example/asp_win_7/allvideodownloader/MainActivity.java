/*
 * Main screen. The find button parses the typed page address, and the parser's callbacks offer the
 * found qualities in a dialog and start the chosen download. The other buttons record a target
 * screen in Constants.Identify and run the interstitial step, which answers with a broadcast. This
 * activity's receiver turns that broadcast into the screen. The receiver exists only from onCreate
 * to onDestroy, so screens open only while this activity is alive. The static fields let other
 * classes reach the live screen and the running downloads.
 */
package com.example.asp_win_7.allvideodownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.asp_win_7.allvideodownloader.Model.AsyncDownload;
import com.example.asp_win_7.allvideodownloader.Model.URLVideo;
import com.example.asp_win_7.allvideodownloader.activity.BaseActivity;
import com.example.asp_win_7.allvideodownloader.constant.Constants;
import com.example.asp_win_7.allvideodownloader.controller.service.DownloadAsync;
import com.example.asp_win_7.allvideodownloader.listener.OnParseHTMLResultListener;
import com.example.asp_win_7.allvideodownloader.moreappviews.Ads_Management_Java;
import com.example.asp_win_7.allvideodownloader.moreappviews.AppUtils;
import com.example.asp_win_7.allvideodownloader.moreappviews.Popup_Ads;
import com.example.asp_win_7.allvideodownloader.moreappviews.TradingAppActivity;
import com.example.asp_win_7.allvideodownloader.network.JsoupParseVideo;
import com.example.asp_win_7.allvideodownloader.statussaver.Activity.WPStatusActivity;

import java.util.ArrayList;

/**
 * Main screen: finds the videos of a page and downloads the chosen one, and opens the status,
 * downloads and trending apps screens through the interstitial step, as the splash does. Opens
 * with a popup ad when the config has any.
 */
public class MainActivity extends BaseActivity implements OnParseHTMLResultListener {

    /**
     * Points at the screen from onCreate until onDestroy, and is null before and after, so readers
     * must check it.
     */
    public static MainActivity mainActivity;
    // The running downloads under their notification ids, for NotificationReceiver's cancel.
    public static ArrayList<AsyncDownload> listAsync = new ArrayList<>();

    private EditText edtUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        edtUrl = findViewById(R.id.edtUrl);
        findViewById(R.id.btnFind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new parser is made on every click and given this activity as its listener, so
                // its result comes back through onParseSuccess or onParseFail; the address is
                // trimmed first.
                JsoupParseVideo jsoupParseVideo = new JsoupParseVideo();
                jsoupParseVideo.setOnParseHTMLResultListener(MainActivity.this);
                jsoupParseVideo.execute(edtUrl.getText().toString().trim());
            }
        });
        findViewById(R.id.btnWhatsApp).setOnClickListener(screenClickListener);
        findViewById(R.id.btnGbWhatsApp).setOnClickListener(screenClickListener);
        findViewById(R.id.btnDownloads).setOnClickListener(screenClickListener);
        findViewById(R.id.btnTrending).setOnClickListener(screenClickListener);

        IntentFilter filter = new IntentFilter();
        // Each action is the package name, a dot and a screen name, such as getPackageName() +
        // ".DownloadActivity", which is the form the interstitial step broadcasts for these four
        // names.
        for (String screen : new String[]{"WPStatusActivity4", "WPStatusActivity5", "DownloadActivity", "TradingAppActivity"}) {
            filter.addAction(getPackageName() + "." + screen);
        }
        // Must stay paired with the unregister in onDestroy: a receiver left registered outlives
        // the activity, and unregistering one that was never registered throws.
        registerReceiver(broadcastReceiver, filter);

        // One of the config's popup ads, picked at random, when the screen opens.
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.size() > 0) {
            // Only the first config entry's popup ads are used.
            ArrayList<Popup_Ads> popupAds = AppUtils.appManageArrayList.get(0).getPopup_Ads();
            if (popupAds != null && popupAds.size() > 0) {
                // The random number is used as an index, so it must fall between 0 and size - 1.
                adsDialog(popupAds.get(Ads_Management_Java.getRandomNumber(popupAds.size())));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate, and drops the static reference so the destroyed
        // screen is not kept.
        unregisterReceiver(broadcastReceiver);
        mainActivity = null;
    }

    // Names the screen in Constants.Identify before showFullscreen, whose broadcast opens it.
    View.OnClickListener screenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the four buttons wired in onCreate use this listener, so the final else stands
            // for btnTrending.
            int id = v.getId();
            if (id == R.id.btnWhatsApp) {
                Constants.Identify = "WPStatusActivity4";
            } else if (id == R.id.btnGbWhatsApp) {
                Constants.Identify = "WPStatusActivity5";
            } else if (id == R.id.btnDownloads) {
                Constants.Identify = "DownloadActivity";
            } else {
                Constants.Identify = "TradingAppActivity";
            }
            // Identify must already be set here, because the receiver reads it only when the
            // broadcast arrives.
            Ads_Management_Java.showFullscreen(MainActivity.this);
        }
    };

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent screen;
            // The screen is chosen from Constants.Identify, not from the intent's action; both
            // status buttons open WPStatusActivity, with pos 4 or 5 as the extra.
            if (Constants.Identify.equals("WPStatusActivity4") || Constants.Identify.equals("WPStatusActivity5")) {
                screen = new Intent(MainActivity.this, WPStatusActivity.class)
                        .putExtra("pos", Constants.Identify.equals("WPStatusActivity4") ? 4 : 5);
            } else if (Constants.Identify.equals("DownloadActivity")) {
                screen = new Intent(MainActivity.this, DownloadActivity.class);
            } else if (Constants.Identify.equals("TradingAppActivity")) {
                screen = new Intent(MainActivity.this, TradingAppActivity.class);
            } else {
                // Any other name, such as the value left after a screen has opened, starts
                // nothing.
                return;
            }
            startActivity(screen);
            // Cleared so that a second broadcast for the same step opens nothing more.
            Constants.Identify = "";
        }
    };

    @Override
    public void onParseSuccess(final ArrayList<URLVideo> result) {
        // The dialog items keep the result list's order, so the index which in the click handler
        // picks the matching URLVideo; an empty result gives a dialog with no choices.
        String[] qualities = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            qualities[i] = result.get(i).getQuality();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_quality)
                .setItems(qualities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(result.get(which));
                    }
                })
                .show();
    }

    @Override
    public void onParseFail(String message) {
        // The parser's message is shown as it is, in a short toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads run side by side, each under its own notification id.
     */
    private void download(URLVideo urlVideo) {
        // The cast keeps the low 32 bits of the time in milliseconds, so the id can be negative.
        // It is both the notification id and the key under which listAsync holds the task.
        int id = (int) System.currentTimeMillis();
        DownloadAsync downloadAsync = new DownloadAsync(this, id, "video " + urlVideo.getQuality(), urlVideo.getLink());
        // The entry is added before the task starts, so it already exists when the task can report
        // back or be cancelled by its id.
        listAsync.add(new AsyncDownload(id, downloadAsync));
        // THREAD_POOL_EXECUTOR lets several downloads run at once. A plain execute would queue
        // each one behind the previous one on the serial executor.
        downloadAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
