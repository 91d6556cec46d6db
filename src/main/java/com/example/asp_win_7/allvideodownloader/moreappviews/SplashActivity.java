/*
 * Splash screen that shows a three-column grid of trending apps and a native ad, and leads to
 * MainActivity by way of a fullscreen ad. The Get Started button sets Constants.Identify to
 * "MainActivity" and calls showFullscreen. Whether or not an ad is shown, the resulting broadcast
 * reaches broadcastReceiver, which starts MainActivity and clears Identify. A broadcast that
 * arrives while Identify holds any other value rebuilds the grid from AppUtils.appManageArrayList.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.asp_win_7.allvideodownloader.MainActivity;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.activity.BaseActivity;
import com.example.asp_win_7.allvideodownloader.VTextView;
import com.example.asp_win_7.allvideodownloader.constant.Constants;
import com.virani.socialshare.ViraniConstant;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    private VTextView btnGetStarted;
    private RecyclerView recyclerView;
    private SplashTrandingAdapter tradingAppAdapter;
    /**
     * Points to the live instance from onCreate until onDestroy, then is null.
     */
    public static SplashActivity splashActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_acvtivity);
        splashActivity = this;
        // The same receiver handles both the USER_ACTION and MainActivity actions; registered once
        // here, before the fetch, and kept while paused, since the MainActivity action comes while
        // the interstitial covers this screen.
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"));
        registerReceiver(broadcastReceiver, new IntentFilter(getPackageName() + ".MainActivity"));
        // The app data is fetched only when online. The grid is refreshed by each later broadcast.
        if (ViraniConstant.isConnected(this)) {
            getAppManageData();
        }
        Ads_Management_Java.loadFacebookNative(this, findViewById(R.id.native_banner_ad_container));
        recyclerView = findViewById(R.id.recyclerView);
        btnGetStarted = findViewById(R.id.btnGetStarted);
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.Identify = "MainActivity";
                Ads_Management_Java.showFullscreen(SplashActivity.this);
            }
        });
        setAppListAdapter();
    }

    /**
     * Builds a new adapter on each call and fills it from the first AppManage entry's
     * Trending_Apps. With an empty list the grid stays empty until a later broadcast calls this
     * again.
     */
    public void setAppListAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tradingAppAdapter = new SplashTrandingAdapter(this);
        recyclerView.setAdapter(tradingAppAdapter);
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.size() > 0){
            tradingAppAdapter.setData(AppUtils.appManageArrayList.get(0).getTrending_Apps());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One call removes the receiver for both filters it was registered with in onCreate.
        unregisterReceiver(broadcastReceiver);
        splashActivity = null;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The branch depends on Constants.Identify, not on the intent's action, so either
                // registered action starts MainActivity while Identify is "MainActivity". Clearing
                // Identify afterwards makes later broadcasts refresh the grid instead of opening
                // MainActivity again.
                if (Constants.Identify.equals("MainActivity")) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    Constants.Identify = "";
                } else {
                    setAppListAdapter();
                }
            }
        }
    };
}
