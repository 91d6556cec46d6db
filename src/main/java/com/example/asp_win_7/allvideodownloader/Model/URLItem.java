/*
 * Holds a page title and address, with an int flag that isBookmark reads.
 */
package com.example.asp_win_7.allvideodownloader.Model;

/**
 * A history (bookmark 0) or bookmark (bookmark 1) entry.
 */
public class URLItem {
    private String title;
    private String url;
    private int bookmark;

    public URLItem(String title, String url, int bookmark) {
        this.title = title;
        this.url = url;
        this.bookmark = bookmark;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBookmark() {
        // Only 1 gives true; 0 and any other value, such as 2, read as history.
        return bookmark == 1;
    }
}
