package com.google.android.vending.licensing;

/**
 * Stand-in for the licensing library's callback (not to be had here): the answer of a licence
 * check, given on a background thread.
 */
public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
