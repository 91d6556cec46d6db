/*
 * Grid adapter for the trending-apps screen. It binds each entry's name and its icon, loaded by
 * Glide from AppUtils.halfUrl plus the icon path, into a trading_grid_row cell. It then starts a
 * blink animation on the icon. setData swaps the whole list and refreshes every cell. A tap passes
 * the entry's app id to ViraniConstant.rateApp.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.allvideodownloader.R;
import com.virani.socialshare.ViraniConstant;

import java.util.ArrayList;

public class TradingAppAdapter extends RecyclerView.Adapter<TradingAppAdapter.ViewHolder> {
    private static final String TAG = "TradingAppAdapter";
    private ArrayList<Trending_Apps> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;


    /**
     * Stores the given list itself, not a copy, and redraws all cells; null is tolerated because
     * getItemCount returns 0 for it.
     */
    public void setData(ArrayList<Trending_Apps> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public TradingAppAdapter(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_grid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A failure in text, image or animation setup is only logged, so the cell is left with
        // whatever it showed before.
        try {
            holder.txtAppTitle.setText("" + data.get(position).getApp_name());
            holder.txtAppTitle.setSelected(true);
            Glide.with(activity)
                    .load(AppUtils.halfUrl + data.get(position).getApp_icon())
                    .centerCrop().into(holder.imgAppLogo);
            // Runs after the Glide request is queued and inside the same try, so if an earlier
            // step throws, no animation starts; every rebind restarts the animation, so a cell
            // scrolled back into view blinks again.
            setFadeAnimation(holder.imgAppLogo);
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ");
        }

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from bind time, while the list is read at tap time.
                ViraniConstant.rateApp(activity, data.get(position).getApp_id());
            }
        });
    }

    /**
     * Loads a fresh Animation from the resource on each call, so cells never share one animation
     * instance.
     */
    private void setFadeAnimation(View view) {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.blink_animation);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero cells.
        return data == null ? 0 : data.size();
    }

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
