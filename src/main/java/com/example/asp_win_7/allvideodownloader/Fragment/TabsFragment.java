package com.example.asp_win_7.allvideodownloader.Fragment;

import com.example.asp_win_7.allvideodownloader.preference.PreferenceManagers;
import javax.inject.Inject;

/**
 * Browser tab strip; AppComponent fills the fields below through TabsFragment_MembersInjector.
 */
public class TabsFragment {
    @Inject
    PreferenceManagers mPreferences;
}
