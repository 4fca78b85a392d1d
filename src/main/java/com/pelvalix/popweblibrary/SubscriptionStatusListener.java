package com.pelvalix.popweblibrary;

import com.pelvalix.billing.BillingCheckCallback;
import com.pelvalix.billing.BillingResult;

/**
 * Billing setup callback; sets billingAvailable and starts the inventory query.
 */
class SubscriptionStatusListener implements BillingCheckCallback {


	final MainActivity activity;
	
	SubscriptionStatusListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSetupFinished(BillingResult result) {
        
        // Failed setup marks billing unavailable and hides the upgrade.
        if (!result.isSuccess()) {
            // Billing is unavailable, so the upgrade is hidden.
        	activity.billingAvailable = false;
        	activity.hideUpgrade();
        } else {            
            // Billing service is connected. Query information about purchased items.
          	if (activity.billingHelper != null) {
          		activity.billingAvailable = true;
                activity.billingHelper.queryInventory(activity.purchaseListener);
          	}
        }
		
	}
	
	
}
