/*
 * Plain stand-in for the Audience Network ad service (its SDK is not served here): every request
 * fills at once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
        // blank ads need no test devices
    }
}
