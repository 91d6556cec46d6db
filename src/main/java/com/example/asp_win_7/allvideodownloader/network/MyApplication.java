/*
 * Application subclass holding process-wide static state: the running instance and the app's
 * external files folder, both set in onCreate. It also holds shared bitmap and image-path lists
 * and fixed encoding settings. getInstance and getTempPath return null until onCreate has run.
 */
package com.example.asp_win_7.allvideodownloader.network;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    public static ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
    public static ArrayList<String> arrayImagePath = new ArrayList<String>();

    public static File tempFolder;
    public static int BIT_RATE = 400000;
    public static int FRAME_PER_SEC = 30;
    public static double SLIDE_TIME = 1;
    /**
     * Computed once when the class loads, 1 × 1000 = 1000 ms; changing SLIDE_TIME later does not
     * update it.
     */
    public static int IMG_SLIDE_TIME = (int) (SLIDE_TIME * 1000);

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // getExternalFilesDir returns null when shared storage is unavailable, and getTempPath
        // then returns null too.
        tempFolder = getExternalFilesDir(null);
    }


    public static File getTempPath() {
        return tempFolder;
    }
}
