/*
 * Adapter for a RecyclerView that shows trending-app entries, each row with the app name and an
 * icon fetched by Glide from AppUtils.halfUrl joined with the entry's icon path. setData replaces
 * the whole list and redraws every row. Tapping a row hands that entry's app id to
 * ViraniConstant.rateApp.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.allvideodownloader.R;
import com.virani.socialshare.ViraniConstant;

import java.util.ArrayList;

public class SplashTrandingAdapter extends RecyclerView.Adapter<SplashTrandingAdapter.ViewHolder> {
    private static final String TAG = "TradingAppAdapter";
    private ArrayList<Trending_Apps> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;


    /**
     * Keeps the caller's list reference rather than a copy and redraws all rows; passing null is
     * allowed because getItemCount then reports zero rows.
     */
    public void setData(ArrayList<Trending_Apps> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public SplashTrandingAdapter(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_trading_grid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while filling the row is logged and swallowed, so a recycled row can keep
        // the name and icon it showed before.
        try {
            // The empty-string concatenation turns a null name into the text "null" instead of
            // failing.
            holder.txtAppTitle.setText("" + data.get(position).getApp_name());
            holder.txtAppTitle.setSelected(true);
            Glide.with(activity)
                    .load(AppUtils.halfUrl + data.get(position).getApp_icon())
                    .centerCrop().into(holder.imgAppLogo);
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ");
        }

        // The position is captured at bind time, and the app id is read from whatever list the
        // adapter holds when the tap happens.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViraniConstant.rateApp(activity, data.get(position).getApp_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does no repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAppLogo;
        TextView txtAppTitle, txtadhint;
        RelativeLayout main;
        LinearLayout rowbg;

        ViewHolder(View itemView) {
            super(itemView);
            imgAppLogo = itemView.findViewById(R.id.imgAppLogo);
            txtAppTitle = itemView.findViewById(R.id.txtAppTitle);
            main = itemView.findViewById(R.id.main);
            rowbg = itemView.findViewById(R.id.rowbg);
            txtadhint = itemView.findViewById(R.id.txtadhint);
        }
    }
}
