package com.example.asp_win_7.allvideodownloader.view;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import com.example.asp_win_7.allvideodownloader.utils.ProxyUtils;
import javax.inject.Inject;

/**
 * One browser tab; AppComponent fills the fields below through LightningView_MembersInjector.
 */
public class LightningView {
    @Inject
    PreferenceManagers mPreferences;

    @Inject
    ProxyUtils mProxyUtils;
}
