/*
 * Reads a media file's duration in milliseconds and formats such a value as an HH:MM:SS string.
 */
package com.example.asp_win_7.allvideodownloader.controller.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class VideoControl {

    public static long getDuration(Context context, Uri uri) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Any failure, including a missing duration that makes parseLong throw, falls through
            // to return 0.
            return Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever's native resources are freed on both paths.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String getDurationInSecond(long duration){

        long second = (duration/1000)%60;
        long minute = (duration/(1000*60))%60;
        long hour = duration/(1000*60*60);

        // Example: 3,725,000 ms gives hour 1, minute 2 and second 5, so "01:02:05"; hours are not
        // wrapped, so 100 hours prints as "100".
        return (hour < 10 ? "0"+Long.toString(hour) : Long.toString(hour))+":"+(minute < 10 ? "0"+Long.toString(minute) : Long.toString(minute))+":"+(second < 10 ? "0"+Long.toString(second) : Long.toString(second));
    }

}
