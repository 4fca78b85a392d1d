package com.pelvalix.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing helper's inventory: the purchases owned, by product.
 */
public class BillingInventory {

    private final Map<String, BillingPurchase> purchases = new HashMap<>();

    void addPurchase(BillingPurchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    /**
     * null when the product is not owned.
     */
    public BillingPurchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
