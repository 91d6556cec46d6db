package com.example.asp_win_7.allvideodownloader.activity;

import android.app.Application;
import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import javax.inject.Inject;

/**
 * Keeps the browser tabs; AppComponent fills the fields below through TabsManager_MembersInjector.
 */
public class TabsManager {
    @Inject
    PreferenceManagers mPreferences;

    @Inject
    Application mApp;
}
