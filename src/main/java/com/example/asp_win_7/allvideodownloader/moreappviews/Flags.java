/*
 * Groups four settings held by AppManage, each a Summary/value pair: Ads_sequence, Ads_priority,
 * Ads_type and Show_rate. Every field stays null until its setter runs.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

public class Flags {
    public Ads_sequence getAds_sequence() {
        return ads_sequence;
    }

    public void setAds_sequence(Ads_sequence ads_sequence) {
        this.ads_sequence = ads_sequence;
    }

    private Ads_sequence ads_sequence;

    public Ads_priority getAds_priority() {
        return ads_priority;
    }

    public void setAds_priority(Ads_priority ads_priority) {
        this.ads_priority = ads_priority;
    }

    private Ads_priority ads_priority;

    public Ads_type getAds_type() {
        return ads_type;
    }

    public void setAds_type(Ads_type ads_type) {
        this.ads_type = ads_type;
    }

    private Ads_type ads_type;

    public Show_rate getShow_rate() {
        return show_rate;
    }

    public void setShow_rate(Show_rate show_rate) {
        this.show_rate = show_rate;
    }

    private Show_rate show_rate;
}
