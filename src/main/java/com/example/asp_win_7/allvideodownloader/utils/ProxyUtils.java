package com.example.asp_win_7.allvideodownloader.utils;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import javax.inject.Inject;
import net.i2p.android.ui.I2PAndroidHelper;

/**
 * Proxy settings of the browser; AppComponent fills the fields below through ProxyUtils_MembersInjector.
 */
public class ProxyUtils {
    @Inject
    PreferenceManagers mPreferences;

    @Inject
    I2PAndroidHelper mI2PHelper;
}
