package com.example.asp_win_7.allvideodownloader.constant;

import android.app.Application;
import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import javax.inject.Inject;

/**
 * The browser start page; AppComponent fills the fields below through StartPage_MembersInjector.
 */
public class StartPage {
    @Inject
    Application mApp;

    @Inject
    PreferenceManagers mPreferences;
}
