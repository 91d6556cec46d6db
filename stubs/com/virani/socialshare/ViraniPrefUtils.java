/*
 * Stand-in for the socialshare library's ViraniPrefUtils (not served by any registry): a small
 * working replacement that keeps the app's values in its SharedPreferences.
 */
package com.virani.socialshare;

import android.content.Context;
import android.content.SharedPreferences;

public class ViraniPrefUtils {
    private final SharedPreferences preferences;

    public ViraniPrefUtils(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + ".virani", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
