package com.example.asp_win_7.allvideodownloader.Model;

/**
 * A video link found on a page and its quality label, such as "720p".
 */
public class URLVideo {
    private String link;
    private String quality;

    public URLVideo(String link, String quality) {
        this.link = link;
        this.quality = quality;
    }

    public String getLink() {
        return link;
    }

    public String getQuality() {
        return quality;
    }
}
