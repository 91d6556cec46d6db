package com.example.asp_win_7.allvideodownloader.browser;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import javax.inject.Inject;

/**
 * Presenter of the browser screen; AppComponent fills the fields below through BrowserPresenter_MembersInjector.
 */
public class BrowserPresenter {
    @Inject
    PreferenceManagers mPreferences;
}
