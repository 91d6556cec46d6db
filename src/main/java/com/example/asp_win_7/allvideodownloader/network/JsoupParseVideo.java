/*
 * Background task that downloads an HTML page with Jsoup and turns the rows of its first
 * formats-table into URLVideo items. For each row, the link is the href of the first anchor in the
 * last cell and the quality label is the text of the first cell. The result reaches the listener
 * on the main thread as success with a non-empty list, otherwise as onParseFail("no data"). The
 * listener is read only when the task finishes, so it must be set before then.
 */
package com.example.asp_win_7.allvideodownloader.network;

import android.os.AsyncTask;
import android.util.Log;

import com.example.asp_win_7.allvideodownloader.Model.URLVideo;
import com.example.asp_win_7.allvideodownloader.listener.OnParseHTMLResultListener;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class JsoupParseVideo extends AsyncTask<String, Void, ArrayList<URLVideo>> {
    private OnParseHTMLResultListener onParseHTMLResultListener;

    public void setOnParseHTMLResultListener(OnParseHTMLResultListener onParseHTMLResultListener) {
        this.onParseHTMLResultListener = onParseHTMLResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public ArrayList<URLVideo> doInBackground(String... params) {
        // Only params[0] is used, as the page URL.
        ArrayList<URLVideo> arrUrlVideo = new ArrayList<>();
        try {
            // The blocking network fetch runs here, off the main thread.
            Document doc = Jsoup.connect(params[0]).get();
            // If the page has no such table, or a row lacks a cell or link, the resulting null
            // dereference lands in the catch, and the whole result becomes null.
            Element elementTable = doc.select("table.formats-table").first();//get table
            Element elementTbody = elementTable.select("tbody").first();//get tbody
            Elements elementTRHeaderlist = elementTbody.getElementsByTag("tr");//get list tr
            for (int i = 0; i < elementTRHeaderlist.size(); i++) {//loop size list
                // getElementsByTag includes the element itself, so first() yields the current row.
                Element elementTR = elementTRHeaderlist.get(i).getElementsByTag("tr").first();// get tr from headerlist
                Element elementTD = elementTR.select("td").last();//get td have tag a
                Element elementLink = elementTD.getElementsByTag("a").first();
                String linkVideo = elementLink.attr("href");
                Log.d("linkVideo", linkVideo);
                elementTD = elementTR.select("td").first(); //get td have text quality of videos
                String quality = elementTD.text();
                // The quality's last character is dropped to build a cell selector, e.g. "720p"
                // gives "td#format-id-size-720"; an empty quality makes substring throw, which
                // fails the whole parse.
                String idSize = "td#format-id-size-" + quality.substring(0, quality.length()- 1);
                Log.d("idsize", idSize);
                Elements elementSize = doc.select(idSize);
                String sizeVideo = elementSize.text();
                Log.d("sizeVideo", sizeVideo);
                // The size is only logged; URLVideo carries just the link and the quality.
                String title = quality + " - " + sizeVideo + " - " + linkVideo;
                Log.d("item",title);
                URLVideo item = new URLVideo(linkVideo, quality);
                arrUrlVideo.add(item);
            }
            return arrUrlVideo;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so one bad row discards every row parsed so far.
        return null;
    }

    @Override
    public void onPostExecute(ArrayList<URLVideo> urlVideos) {
        super.onPostExecute(urlVideos);
        // With no listener attached, the result is dropped silently.
        if (onParseHTMLResultListener == null) {
            return;
        }

        if (urlVideos == null || urlVideos.size() == 0) {
            onParseHTMLResultListener.onParseFail("no data");
            return;
        }
        onParseHTMLResultListener.onParseSuccess(urlVideos);
    }
}
