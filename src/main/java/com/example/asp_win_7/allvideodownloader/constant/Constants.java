package com.example.asp_win_7.allvideodownloader.constant;

public class Constants {

    /**
     * The screen to open once the interstitial step is over; Ads_Management_Java.ChangeActivity
     * broadcasts packageName + "." + Identify for the names it knows.
     */
    public static String Identify = "";
}
