package com.pelvalix.billing;

/**
 * Stand-in for the billing helper's setup callback (the helper is not rebuilt here).
 */
public interface BillingCheckCallback {

    void onSetupFinished(BillingResult result);
}
