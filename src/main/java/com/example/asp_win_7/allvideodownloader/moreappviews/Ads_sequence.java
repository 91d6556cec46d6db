/*
 * Plain holder pairing a Summary text with a string value. Flags keeps one as its ads_sequence
 * item.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

public class Ads_sequence {
    private String Summary;
    private String value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
