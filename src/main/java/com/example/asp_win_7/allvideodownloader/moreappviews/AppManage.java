/*
 * Holds one record of the fetched app data: the app details, lists of popup ads and trending apps,
 * and the Flags group. SplashActivity fills its grid from the first record's Trending_Apps list.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

import java.util.ArrayList;

public class AppManage {
    public App_Details getApp_Details() {
        return App_Details;
    }

    /**
     * All four fields start null. Each getter returns the very object last passed to its setter,
     * lists included.
     */
    private App_Details App_Details;

    private ArrayList<Popup_Ads> Popup_Ads;

    private ArrayList<Trending_Apps> Trending_Apps;

    public void setApp_Details(App_Details App_Details) {
        this.App_Details = App_Details;
    }

    public ArrayList<com.example.asp_win_7.allvideodownloader.moreappviews.Popup_Ads> getPopup_Ads() {
        return Popup_Ads;
    }

    public void setPopup_Ads(ArrayList<com.example.asp_win_7.allvideodownloader.moreappviews.Popup_Ads> popup_Ads) {
        Popup_Ads = popup_Ads;
    }

    public ArrayList<com.example.asp_win_7.allvideodownloader.moreappviews.Trending_Apps> getTrending_Apps() {
        return Trending_Apps;
    }

    public void setTrending_Apps(ArrayList<com.example.asp_win_7.allvideodownloader.moreappviews.Trending_Apps> trending_Apps) {
        Trending_Apps = trending_Apps;
    }

    private Flags Flags;

    public com.example.asp_win_7.allvideodownloader.moreappviews.Flags getFlags() {
        return Flags;
    }

    public void setFlags(com.example.asp_win_7.allvideodownloader.moreappviews.Flags flags) {
        Flags = flags;
    }
}
