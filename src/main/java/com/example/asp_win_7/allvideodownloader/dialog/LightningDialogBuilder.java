/*
 * Holds an enum of tab-opening choices and, when constructed, has the app's dependency component
 * inject its members.
 */
package com.example.asp_win_7.allvideodownloader.dialog;

import com.example.asp_win_7.allvideodownloader.MyApp;

import javax.inject.Inject;

public class LightningDialogBuilder {

    private static final String TAG = "LightningDialogBuilder";

    @Inject
    public LightningDialogBuilder() {
        MyApp.getAppComponent().inject(this);
    }

    public enum NewTab {
        FOREGROUND,
        BACKGROUND,
        INCOGNITO
    }
}
