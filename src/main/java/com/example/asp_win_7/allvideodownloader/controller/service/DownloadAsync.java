/*
 * Downloads one video URL into a new .mp4 file on an AsyncTask while keeping a notification up to
 * date. onPreExecute runs first on the main thread: it picks the target path and builds the
 * progress notification with a Cancel action, and doInBackground reuses both as it streams the
 * response to disk. onPostExecute replaces that notification, under the same id, with a success or
 * failure one on a second channel, then either scans the file or deletes it. The builder, manager
 * and pathVideo fields carry state between these phases, so they only hold values once
 * onPreExecute has run.
 */
package com.example.asp_win_7.allvideodownloader.controller.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.example.asp_win_7.allvideodownloader.DownloadActivity;
import com.example.asp_win_7.allvideodownloader.R;
import com.example.asp_win_7.allvideodownloader.controller.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAsync extends AsyncTask<Void, Void, String> {

    private Context mContext;
    NotificationChannel mChannel;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    /**
     * Progress channel, created with high importance and its sound turned off on Android O and
     * later.
     */
    String CHANNEL_ID = "my_channel_01";
    /**
     * Result channel, created with low importance in onPostExecute.
     */
    String CHANNEL_ID2 = "my_channel_02";
    /**
     * pathVideo is empty until onPreExecute asks FileUtils for the output file; it is also sent in
     * the cancel broadcast and deleted on failure.
     */
    private String strUrl,title,pathVideo;
    /**
     * Used both as the notification id, so the result notification replaces the progress one, and
     * as the cancel PendingIntent's request code.
     */
    private int id;
    /**
     * Set true in onPreExecute and back to false at the end of onPostExecute.
     */
    public boolean checkDownload = false;
    public DownloadAsync() {
    }

    /**
     * Only stores its arguments; the file and the notification are prepared later, in
     * onPreExecute.
     */
    public DownloadAsync(Context context, int id, String title,String strUrl) {
        this.mContext = context;
        this.id = id;
        this.title = title;
        this.strUrl = strUrl;
        pathVideo = "";
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        checkDownload = true;
        try {
            // The file is created here on the main thread, before doInBackground writes to its
            // path; if creation throws, the exception is only printed and pathVideo keeps its
            // empty value.
            pathVideo = FileUtils.getInstance(mContext).createVideoFileWithName(title,".mp4").getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Kept in a field because doInBackground updates this same builder on every progress
        // refresh.
        builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        // The cancel broadcast carries id and pathVideo so the receiver can find this task and
        // delete its partial file; the id as request code keeps each download's extras its own.
        Intent intentCancel = new Intent();
        intentCancel.putExtra("id", id);
        intentCancel.putExtra("pathVideo", pathVideo);
        intentCancel.setAction("CANCEL_ACTION");

        // PRIORITY_MAX applies on devices before Android O; from O on, the channel's importance
        // governs instead.
        builder.setSmallIcon(R.drawable.ic_launcher_background)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher_background))
                .setContentTitle(title)
                .setContentText(mContext.getString(R.string.download))
                .setChannelId(CHANNEL_ID)
                .setPriority(Notification.PRIORITY_MAX)
                .addAction(R.drawable.ic_notification_cancel, "Cancel", PendingIntent.getBroadcast(mContext,id,intentCancel, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        // Channels exist only from API 26; older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, "channel-name", NotificationManager.IMPORTANCE_HIGH);
            // Silences the channel so the frequent progress updates make no sound.
            mChannel.setSound(null, null);
            manager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public String doInBackground(Void... voids) {
        HttpURLConnection c = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(strUrl);
            c = (HttpURLConnection) url.openConnection();
            c.connect();
            // Returns -1 when the server sends no length; the progress then has no percentage.
            int lengthOfFile = c.getContentLength();
            is = new BufferedInputStream(c.getInputStream());
            fos = new FileOutputStream(pathVideo);
            // Reads in 8 KB chunks; a read may return fewer bytes, so count, not the buffer size,
            // is added to total and written.
            byte data[] = new byte[8192];
            long total = 0;
            int count,chunks = 0;
            while ((count = is.read(data)) != -1) {
                total = total + count;
                chunks++;
                // Only refresh the progress notification every few chunks
                if (chunks > 5) {
                    chunks = 0;
                    // Example: with lengthOfFile 2,000,000 and total 49,152 after six full reads,
                    // percent is 4,915,200 / 2,000,000 = 2; the product is computed as a long, so
                    // large files do not overflow.
                    int percent = lengthOfFile > 0 ? (int) (total * 100 / lengthOfFile) : 0;
                    // An unknown length shows an indeterminate bar instead of a fixed value.
                    builder.setProgress(100, percent, lengthOfFile <= 0);
                    builder.setContentText(mContext.getString(R.string.download) + (lengthOfFile > 0 ? " " + percent + "%" : ""));
                    Notification n = builder.build();
                    n.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                    // Reposts under the task's id so the existing notification is updated rather
                    // than duplicated.
                    manager.notify(id, n);
                }
                fos.write(data, 0, count);
                // Checked after the chunk is written, so a cancel stops the loop at the next chunk
                // boundary; AsyncTask then calls onCancelled instead of onPostExecute.
                if (this.isCancelled()) {
                    break;
                }
            }
            fos.flush();
            fos.close();
            is.close();
            return "OK";
        } catch (Exception e) {
            e.printStackTrace();
            // null is the failure signal that onPostExecute tests for.
            return null;
        } finally {
            // Closed on the error path too; closing twice does nothing.
            try {
                if (fos != null) fos.close();
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Releases the connection whether the download succeeded or failed.
            if (c != null) c.disconnect();
        }
    }

    @Override
    public void onCancelled() {
        // Leaves the notification and the file alone; NotificationReceiver removes both when it
        // cancels the task.
        super.onCancelled();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // A fresh local manager and builder, so the result notification carries none of the
        // progress settings or the Cancel action.
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID2);
        builder.setSmallIcon(R.drawable.ic_launcher_background)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher_background))
                .setChannelId(CHANNEL_ID2)
                .setContentIntent(PendingIntent.getActivity(mContext, 0,new Intent(mContext, DownloadActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel2 = new NotificationChannel(CHANNEL_ID2, "channel-name2", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel2);
        }
        // s is non-null only when doInBackground returned "OK".
        if (s != null) {
            builder.setContentTitle(mContext.getString(R.string.download_success));
            builder.setProgress(100, 100, false);
            Notification n = builder.build();
            n.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            // Posted under the same id, replacing the progress notification.
            manager.notify(id, n);
            Toast.makeText(mContext, pathVideo, Toast.LENGTH_SHORT).show();
            // Lets the media store index the new file so gallery apps can find it.
            MediaScannerConnection.scanFile(mContext, new String[]{pathVideo}, null, null);
        } else {
            builder.setContentTitle(mContext.getString(R.string.download_failure));
            // A max of 0 with progress 0 removes the progress bar.
            builder.setProgress(0, 0, false);
            Notification n = builder.build();
            n.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
            manager.notify(id, n);
            Toast.makeText(mContext, mContext.getString(R.string.download_failure), Toast.LENGTH_SHORT).show();
            // Removes the partial or empty file left by the failed download.
            FileUtils.deleteFile(pathVideo);
        }
        checkDownload = false;
    }
}
