package com.pelvalix.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the maker's billing helper; no store is behind it. It answers unpaid: setup
 * succeeds, the inventory owns nothing and a purchase flow ends in failure. Only a purchase
 * recorded by a test's own call to recordPurchase is owned and can be bought. Answers come on the
 * main thread after the call returns, as the real helper's do; none come after dispose.
 */
public class BillingHelper {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> recordedSkus = new HashSet<>();
    private boolean disposed = false;

    public BillingHelper(Context context) {
    }

    /**
     * For tests only: records that the user owns sku.
     */
    public void recordPurchase(String sku) {
        recordedSkus.add(sku);
    }

    public void startSetup(final BillingCheckCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                callback.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful."));
            }
        });
    }

    public void queryInventory(final BillingInventoryCallback callback) {
        final BillingInventory inventory = new BillingInventory();
        for (String sku : recordedSkus) {
            inventory.addPurchase(new BillingPurchase(sku));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                callback.onInventoryResult(new BillingResult(BillingResult.OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final BillingCallback callback) {
        final boolean owned = recordedSkus.contains(sku);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                if (owned) {
                    callback.onPurchaseFinished(new BillingResult(BillingResult.OK, "Success"), new BillingPurchase(sku));
                } else {
                    callback.onPurchaseFinished(new BillingResult(BillingResult.ERROR, "No store: not purchased."), null);
                }
            }
        });
    }

    /**
     * The stand-in starts no store activity, so no activity result is its own: always false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }
}
