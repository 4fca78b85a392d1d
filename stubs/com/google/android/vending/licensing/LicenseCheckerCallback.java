package com.google.android.vending.licensing;

/**
 * Stand-in for the licensing library's callback (not to be had here): the answer of a licence
 * check, given on the checker's thread.
 */
public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
