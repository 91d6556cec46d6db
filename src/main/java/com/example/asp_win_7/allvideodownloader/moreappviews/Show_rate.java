/*
 * Plain holder pairing a Summary text with an integer value. Flags keeps one as its show_rate
 * item.
 */
package com.example.asp_win_7.allvideodownloader.moreappviews;

public class Show_rate {
    private String Summary;
    private int value;

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
