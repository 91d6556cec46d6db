package com.example.asp_win_7.allvideodownloader.moreappviews;

/**
 * The id and name of this app in the ad configuration.
 */
public class App_Details {
    private String app_id;
    private String app_name;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
}
