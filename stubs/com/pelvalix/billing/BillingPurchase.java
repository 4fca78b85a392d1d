package com.pelvalix.billing;

/**
 * Stand-in for the billing helper's purchase record: the product bought.
 */
public class BillingPurchase {

    private final String sku;

    public BillingPurchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
