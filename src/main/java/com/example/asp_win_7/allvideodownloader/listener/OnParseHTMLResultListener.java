/*
 * Callback pair through which HTML parsing reports either the videos it found or a failure
 * message.
 */
package com.example.asp_win_7.allvideodownloader.listener;

import com.example.asp_win_7.allvideodownloader.Model.URLVideo;

import java.util.ArrayList;

public interface OnParseHTMLResultListener {
    void onParseSuccess(ArrayList<URLVideo> result);
    void onParseFail(String message);
}
