/*
 * Plain stand-in for the Audience Network ad service (its SDK is not served here): every request
 * fills at once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
