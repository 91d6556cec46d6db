/*
 * Handles the Cancel action from a download's progress notification: it reads the id and file path
 * from the broadcast, finds the matching entry in MainActivity.listAsync, cancels that task with
 * interruption, removes it, deletes its file and clears its notification.
 */
package com.example.asp_win_7.allvideodownloader.controller.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.asp_win_7.allvideodownloader.MainActivity;
import com.example.asp_win_7.allvideodownloader.controller.util.FileUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = intent.getExtras().getInt("id");
        String pathVideo = intent.getExtras().getString("pathVideo");

        for (int i = 0; i < MainActivity.listAsync.size(); i++) {
            if (MainActivity.listAsync.get(i).getId() == id) {
                MainActivity.listAsync.get(i).getAsync().cancel(true);
                // Removing shifts later indices, so the loop must stop right after.
                MainActivity.listAsync.remove(i);
                FileUtils.deleteFile(pathVideo);
                manager.cancel(id);
                break;
            }
        }
    }
}
