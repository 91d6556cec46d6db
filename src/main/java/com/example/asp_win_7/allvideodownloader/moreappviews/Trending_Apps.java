/*
 * Data holder for one trending app entry, filled through setters on the default constructor.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

/**
 * A trending app: its store id, name, description and icon path under AppUtils.halfUrl.
 */
public class Trending_Apps {
    /**
     * All fields start null, and each setter stores its value as given, with no trimming or
     * checks.
     */
    private String app_id;
    private String app_name;
    private String app_description;
    private String app_icon;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_description(String app_description) {
        this.app_description = app_description;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }
}
