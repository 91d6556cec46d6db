/*
 * Plain data holder for one popup ad entry of the configuration, with a getter and a setter per
 * field and no checks. Any field the config leaves out stays null, or 0 for the int.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

/**
 * A house ad for the popup: the advertised app, its icon or image, and whether "no thanks" is hidden (is_redirect 1).
 */
public class Popup_Ads {
    /**
     * No constructor is declared, so the default one builds an empty instance that a parser fills
     * field by field through the setters.
     */
    private String app_id;
    private String app_name;
    private String app_description;
    private String app_icon;
    private String ads_image;
    /**
     * Left at 0 when the config sets nothing; the value is stored as given, with no range check.
     */
    private int is_redirect;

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

    public String getApp_description() {
        return app_description;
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

    public String getAds_image() {
        return ads_image;
    }

    public void setAds_image(String ads_image) {
        this.ads_image = ads_image;
    }

    public int getIs_redirect() {
        return is_redirect;
    }

    public void setIs_redirect(int is_redirect) {
        this.is_redirect = is_redirect;
    }
}
