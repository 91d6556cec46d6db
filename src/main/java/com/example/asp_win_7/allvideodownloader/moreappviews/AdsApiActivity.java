/*
 * Fetches this app's ad-management configuration from a remote endpoint keyed by the package name,
 * parses it into model objects, and writes ad-rotation settings to preferences through
 * ViraniPrefUtils. getAppManageData starts the ad SDKs, writes default rotation values, then runs
 * the background task, which overwrites those values when the response carries a usable
 * ads_sequence. The parsed result goes into the static AppUtils.appManageArrayList, and a
 * broadcast with action package name + ".USER_ACTION" follows a complete parse. The class also
 * builds three dialogs: a promoted-app dialog, a rating prompt and an exit confirmation.
 * Preferences are created in onCreate, so every method here must run after it.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.asp_win_7.allvideodownloader.MainActivity;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.VButton;
import com.example.asp_win_7.allvideodownloader.VTextView;
import com.facebook.ads.AudienceNetworkAds;
import com.loopj.android.http.HttpGet;
import com.unity3d.ads.UnityAds;
import com.virani.socialshare.ViraniConstant;
import com.virani.socialshare.ViraniPrefUtils;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsApiActivity extends AppCompatActivity {
    private static final String TAG = "AdsApiActivity";
    /**
     * Assigned in onCreate and used by every method below that reads or writes preferences,
     * including the background task.
     */
    public ViraniPrefUtils viraniPrefUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viraniPrefUtils = new ViraniPrefUtils(this);

    }

    /**
     * Order matters: defaults are written synchronously before the request starts, so preferences
     * hold a valid rotation (type "f", position 0, total 1) until and unless the response replaces
     * it.
     */
    public void getAppManageData() {

        AudienceNetworkAds.initialize(this);
        Ads_Management_Java.loadFacebookFullScreenAds(this);

        Ads_Management_Java.UnityAdsListener unityAdsListener = new Ads_Management_Java.UnityAdsListener();
        UnityAds.initialize(this, getResources().getString(R.string.unityGameID), unityAdsListener, AppUtils.Unity_TestMode);

        setDefaultAds();
        new getPrivateAdsDialog().execute();
    }


    /**
     * Single-entry rotation: AdsType "f", AdsPosition 0, AdsTotalPosition 1. It is also the
     * fallback whenever the response's ads_sequence is absent or yields no entries.
     */
    public void setDefaultAds() {
        viraniPrefUtils.putString(AppUtils.AdsType, "f");
        viraniPrefUtils.putInt(AppUtils.AdsPosition, 0);
        viraniPrefUtils.putInt(AppUtils.AdsTotalPosition, 1);
    }

    /**
     * Performs the HTTP GET and JSON parse off the main thread, with all side effects in
     * doInBackground. Each instance owns its own client, which is shut down after its single run.
     */
    public class getPrivateAdsDialog extends AsyncTask<String, Void, Void> {

        HttpClient client = new DefaultHttpClient();
        String content;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(String... params) {
            // The endpoint is the configured base URL with this app's package name appended.
            String url = AppUtils.adsManageUrl + getPackageName();
            try {
                HttpGet get = new HttpGet(url);
                BasicResponseHandler handler = new BasicResponseHandler();
                // BasicResponseHandler returns the body as a string and throws for non-success
                // status codes. That lands in the catch blocks below, leaving the list and
                // preferences unchanged.
                content = client.execute(get, handler);

                // Reset before parsing, so a parse failure leaves an empty list, while a network
                // failure leaves the previous list untouched.
                AppUtils.appManageArrayList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    AppManage appManage = new AppManage();

                    JSONObject jsonObjectApp_Details = jsonObject.optJSONObject("App_Details");
                    if (jsonObjectApp_Details != null) {
                        App_Details app_details = new App_Details();
                        // getString throws JSONException on a missing key, which aborts the whole
                        // parse. Values already written to preferences stay, but nothing is added
                        // to the list and no broadcast is sent.
                        app_details.setApp_id(jsonObjectApp_Details.getString("app_id"));
                        app_details.setApp_name(jsonObjectApp_Details.getString("app_name"));
                        appManage.setApp_Details(app_details);
                    }

                    JSONObject jsonObjectFlag = jsonObject.optJSONObject("Flags");
                    Flags flags = new Flags();
                    if (jsonObjectFlag != null) {
                        JSONObject jsonObjectads_priority = jsonObjectFlag.optJSONObject("ads_priority");
                        if (jsonObjectads_priority != null) {
                            Ads_priority ads_priority = new Ads_priority();
                            ads_priority.setSummary(jsonObjectads_priority.getString("Summary"));
                            ads_priority.setValue(jsonObjectads_priority.getInt("value"));
                            flags.setAds_priority(ads_priority);
                            // Priority and extraparameter are the only flag values besides the
                            // sequence that reach preferences; show_rate is kept only on the Flags
                            // object.
                            viraniPrefUtils.putInt(AppUtils.Priority, ads_priority.getValue());
                        }

                        JSONObject jsonObjectads_type = jsonObjectFlag.optJSONObject("ads_type");
                        if (jsonObjectads_type != null) {
                            Ads_type ads_type = new Ads_type();
                            ads_type.setSummary(jsonObjectads_type.getString("Summary"));
                            ads_type.setValue(jsonObjectads_type.getInt("value"));
                            flags.setAds_type(ads_type);
                            viraniPrefUtils.putInt(AppUtils.extraparameter, ads_type.getValue());
                        }
                        JSONObject jsonObjectshow_rate = jsonObjectFlag.optJSONObject("show_rate");
                        if (jsonObjectshow_rate != null) {
                            Show_rate show_rate = new Show_rate();
                            show_rate.setSummary(jsonObjectshow_rate.getString("Summary"));
                            show_rate.setValue(jsonObjectshow_rate.getInt("value"));
                            flags.setShow_rate(show_rate);
                        }

                        JSONObject jsonObjectads_sequence = jsonObjectFlag.optJSONObject("ads_sequence");
                        if (jsonObjectads_sequence != null) {
                            Ads_sequence ads_sequence = new Ads_sequence();
                            ads_sequence.setSummary(jsonObjectads_sequence.getString("Summary"));
                            ads_sequence.setValue(jsonObjectads_sequence.getString("value"));
                            flags.setAds_sequence(ads_sequence);

                            if (ads_sequence.getValue() != null && !ads_sequence.getValue().equals("")) {
                                String adsType = ads_sequence.getValue();
                                // Example: "f,g,f" splits into three entries, so AdsType becomes
                                // "f,g,f", AdsPosition 0 and AdsTotalPosition 3. A string of only
                                // commas such as "," splits to length 0 because trailing empty
                                // strings are dropped, so it takes the default branch.
                                String[] strSplit = adsType.split(",");
                                if (strSplit != null && strSplit.length > 0) {
                                    viraniPrefUtils.putString(AppUtils.AdsType, ads_sequence.getValue());
                                    viraniPrefUtils.putInt(AppUtils.AdsPosition, 0);
                                    viraniPrefUtils.putInt(AppUtils.AdsTotalPosition, strSplit.length);
                                } else {
                                    setDefaultAds();
                                }
                            } else {
                                setDefaultAds();
                            }
                        } else {
                            setDefaultAds();
                        }
                        // When Flags is missing altogether, no flags are set and setDefaultAds is
                        // not called here; the defaults written by getAppManageData before the
                        // request remain.
                        appManage.setFlags(flags);
                    }

                    // A missing Popup_Ads or Trending_Apps key throws from getJSONArray and aborts
                    // the parse like any other missing field.
                    JSONArray jsonArray_Popup_Ads = jsonObject.getJSONArray("Popup_Ads");

                    if (jsonArray_Popup_Ads != null) {
                        ArrayList<Popup_Ads> adsArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray_Popup_Ads.length(); i++) {
                            JSONObject jsonObject1 = jsonArray_Popup_Ads.getJSONObject(i);
                            Popup_Ads ads = new Popup_Ads();
                            ads.setApp_id(jsonObject1.getString("app_id"));
                            ads.setApp_name(jsonObject1.getString("app_name"));
                            ads.setApp_description(jsonObject1.getString("app_description"));
                            ads.setApp_icon(jsonObject1.getString("app_icon"));
                            ads.setAds_image(jsonObject1.getString("ads_image"));
                            // is_redirect is read as an int; adsDialog treats 1 as the signal to
                            // hide its No Thanks button.
                            ads.setIs_redirect(jsonObject1.getInt("is_redirect"));
                            adsArrayList.add(ads);
                        }
                        appManage.setPopup_Ads(adsArrayList);
                    }

                    JSONArray jsonArray_Trending_Apps = jsonObject.getJSONArray("Trending_Apps");
                    if (jsonArray_Trending_Apps != null) {
                        ArrayList<Trending_Apps> trending_appsArrayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray_Trending_Apps.length(); i++) {
                            JSONObject jsonObject1 = jsonArray_Trending_Apps.getJSONObject(i);
                            Trending_Apps ads = new Trending_Apps();
                            ads.setApp_id(jsonObject1.getString("app_id"));
                            ads.setApp_name(jsonObject1.getString("app_name"));
                            ads.setApp_description(jsonObject1.getString("app_description"));
                            ads.setApp_icon(jsonObject1.getString("app_icon"));
                            trending_appsArrayList.add(ads);
                        }
                        appManage.setTrending_Apps(trending_appsArrayList);
                    }

                    // One AppManage entry is added per successful parse, into the list that was
                    // reset above.
                    AppUtils.appManageArrayList.add(appManage);
                    Log.e(TAG, "doInBackground:Complate Ads Responce ");

                    // Receivers registered for this action learn that the list and preferences are
                    // ready. It is sent only after every field above parsed without an exception.
                    Intent intent = new Intent(getPackageName() + ".USER_ACTION");
                    sendBroadcast(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // Runs on success and on failure alike, releasing this task's client connections.
                client.getConnectionManager().shutdown();
            }
            return null;
        }

        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }


    /**
     * Shows a promoted app from a Popup_Ads entry in a dialog that ignores the back key and
     * outside touches, so it closes only through its own buttons or the main view.
     */
    public void adsDialog(final Popup_Ads adData) {
        Log.e(TAG, "adsDialog: ");
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_dialog);
        Button btnFree = dialog.findViewById(R.id.btnFree);
        ImageView imgLogo = dialog.findViewById(R.id.imgLogo);
        final ImageView btnClose = dialog.findViewById(R.id.btnClose);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        TextView btnInstall = dialog.findViewById(R.id.btnInstall);
        TextView btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        LinearLayout mainView = dialog.findViewById(R.id.mainView);
        // The close icon appears 2500 ms after the dialog is built. Until then the user can leave
        // only by following the ad or, when shown, No Thanks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnClose.setVisibility(View.VISIBLE);
            }
        }, 2500);

        String imgUrl = "";
        // The icon is preferred over the ad image. Both are relative paths joined to
        // AppUtils.halfUrl, and if both are empty an empty string goes to Glide.
        if (adData != null && adData.getApp_icon() != null && !adData.getApp_icon().equals("")) {
            imgUrl = AppUtils.halfUrl + adData.getApp_icon();
        } else if (adData != null && adData.getAds_image() != null && !adData.getAds_image().equals("")) {
            imgUrl = AppUtils.halfUrl + adData.getAds_image();
        }

        Glide.with(this).load(imgUrl).into(imgLogo);
        txtTitle.setText(adData.getApp_name());
        txtDescription.setText(adData.getApp_description());

        // With is_redirect 1 the No Thanks button is hidden, leaving the delayed close icon as the
        // only way to dismiss without opening the promoted app.
        if (adData.getIs_redirect() == 1) {
            btnNoThanks.setVisibility(View.GONE);
        } else {
            btnNoThanks.setVisibility(View.VISIBLE);
        }

        btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rating target for the promoted app's id rather than this app's
                // package, then closes the dialog; the main view click below does the same.
                ViraniConstant.rateApp(AdsApiActivity.this, adData.getApp_id());
                dialog.dismiss();
            }
        });

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViraniConstant.rateApp(AdsApiActivity.this, adData.getApp_id());
                dialog.dismiss();
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a rating in a non-cancelable dialog. Choosing rate opens this app's rating target
     * and stores isRated as 1, while No Thanks stores nothing.
     */
    public void rateDialog() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.rateapp_dialog);
        dialog.setCancelable(false);
        VButton btnRate = dialog.findViewById(R.id.btn5StareRate);
        VButton btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViraniConstant.rateApp(AdsApiActivity.this, getPackageName());
                viraniPrefUtils.putInt(AppUtils.isRated, 1);
                dialog.dismiss();
            }
        });
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Exit confirmation with a native ad. Outside touches are ignored, but setCancelable is left
     * at its default, so the back key can still close it.
     */
    public void exitApp() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_app);

        LinearLayout fbContainer = dialog.findViewById(R.id.native_banner_ad_container);
        // The native ad is requested into the dialog's container before the dialog is shown.
        Ads_Management_Java.loadFacebookNative(this, fbContainer);

        VTextView btnRate = dialog.findViewById(R.id.btnRate);
        VTextView yesBtn = dialog.findViewById(R.id.closeApp);
        ImageView noBtn = dialog.findViewById(R.id.btnContinue);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishes the main and splash activities through their static references, each
                // only when set, then finishes this one.
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.finish();
                }
                if (SplashActivity.splashActivity != null) {
                    SplashActivity.splashActivity.finish();
                }
                finish();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's rating target but leaves the dialog open and does not set
                // isRated.
                ViraniConstant.rateApp(AdsApiActivity.this, getPackageName());
            }
        });
        dialog.show();
    }
}
