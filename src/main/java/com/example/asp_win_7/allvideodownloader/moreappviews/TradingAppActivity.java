/*
 * Full-screen activity that lays out trending apps in a three-column grid. Its data comes from the
 * first entry of AppUtils.appManageArrayList, which is read once when the screen is created. The
 * close button calls exitApp.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.activity.BaseActivity;

public class TradingAppActivity extends BaseActivity {
    private static final String TAG = "TradingAppActivity";
    RecyclerView recyclerView;
    ImageView btnClose;
    private LinearLayout main;
    TradingAppAdapter tradingAppAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before the content view is inflated, so the layout is
        // measured without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trading_activity);
        recyclerView = findViewById(R.id.recyclerView);
        btnClose = findViewById(R.id.btnClose);
        main = findViewById(R.id.main);
        setAppListAdapter();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitApp();
            }
        });
    }


    /**
     * The adapter is attached even when there is no data, so the grid exists and stays empty.
     */
    public void setAppListAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tradingAppAdapter = new TradingAppAdapter(this);
        recyclerView.setAdapter(tradingAppAdapter);
        // With no config yet (offline, or no answer) the grid stays empty.
        if (AppUtils.appManageArrayList != null && AppUtils.appManageArrayList.size() > 0) {
            // Only the first config entry's trending list is shown; any later entries are ignored.
            tradingAppAdapter.setData(AppUtils.appManageArrayList.get(0).getTrending_Apps());
        }
    }

}
