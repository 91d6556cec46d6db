package com.example.asp_win_7.allvideodownloader.activity;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import javax.inject.Inject;

/**
 * Browser screen base that follows the theme setting; AppComponent fills the fields below through ThemableBrowserActivity_MembersInjector.
 */
public class ThemableBrowserActivity {
    @Inject
    PreferenceManagers mPreferences;
}
