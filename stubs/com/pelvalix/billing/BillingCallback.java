package com.pelvalix.billing;

/**
 * Stand-in for the billing helper's purchase callback (the helper is not rebuilt here). purchase
 * is null when the purchase failed.
 */
public interface BillingCallback {

    void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
}
