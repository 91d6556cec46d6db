/*
 * Opens the private preferences file named "settings" once, at construction, and keeps the handle.
 */
package com.example.asp_win_7.allvideodownloader.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's settings preferences; DaggerAppComponent shares one instance.
 */
public class PreferenceManagers {
    private static final String PREFERENCES = "settings";

    private final SharedPreferences mPrefs;

    public PreferenceManagers(Context context) {
        // MODE_PRIVATE limits the file to this app; the same name yields the same preferences for
        // every instance in the process.
        mPrefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
