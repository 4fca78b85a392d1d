package com.pelvalix.billing;

/**
 * Stand-in for the billing helper's inventory callback (the helper is not rebuilt here).
 */
public interface BillingInventoryCallback {

    void onInventoryResult(BillingResult result, BillingInventory inventory);
}
