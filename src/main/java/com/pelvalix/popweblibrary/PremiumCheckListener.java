/*
 * Receives the result of the billing inventory query. On failure the upgrade is hidden. On
 * success, upgradeShown is true only when a "premium" purchase exists and passes
 * isPremiumPurchase, and setUpgradeVisible applies that flag.
 */
package com.pelvalix.popweblibrary;

import com.pelvalix.billing.BillingInventoryCallback;
import com.pelvalix.billing.BillingInventory;
import com.pelvalix.billing.BillingPurchase;
import com.pelvalix.billing.BillingResult;

class PremiumCheckListener implements BillingInventoryCallback {
	
	final MainActivity activity;
	
	PremiumCheckListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onInventoryResult(BillingResult result, BillingInventory inventory) {

        // Nothing to update once the billing helper is gone.
        if (activity.billingHelper == null) return;
        if (result.isFailure() ) {
        	activity.hideUpgrade();
        } else {

	        BillingPurchase premiumPurchase = inventory.getPurchase("premium");
	        // When no purchase is found, the short-circuit skips isPremiumPurchase and the flag is
	        // false.
	        activity.upgradeShown = (premiumPurchase != null && activity.isPremiumPurchase(premiumPurchase));
	        activity.setUpgradeVisible(activity.upgradeShown);
	       
        }

    	
    }
}
