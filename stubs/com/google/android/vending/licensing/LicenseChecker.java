package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the licence server check (the licensing library cannot be had here). There is no
 * server behind it, so it always refuses: checkAccess answers dontAllow(NOT_LICENSED) at once, on
 * the caller's thread (the callback must not assume which thread answers). It never allows.
 */
public class LicenseChecker {

    /** Reason given with the refusal: the user holds no licence. */
    public static final int NOT_LICENSED = 0x0231;

    /**
     * The library's constructor also takes a policy and a public key.
     */
    public LicenseChecker(Context context) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(NOT_LICENSED);
    }
}
