/*
 * Handles the end of a purchase flow. It returns when billingHelper is null or the result is a
 * failure. For a purchase accepted by isPremiumPurchase whose SKU is "premium", it shows the
 * congratulation message and makes the upgrade visible.
 */
package com.pelvalix.popweblibrary;

import com.pelvalix.billing.BillingCallback;
import com.pelvalix.billing.BillingPurchase;
import com.pelvalix.billing.BillingResult;

class PurchaseListener implements BillingCallback
{
	final MainActivity activity;
	
	PurchaseListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPurchaseFinished(BillingResult result, BillingPurchase info)
    {
        

        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
        } else if (activity.isPremiumPurchase(info)) {
            // give user access to premium content and update the UI
        	if (info.getSku().equals("premium")) {
    			activity.showMessageDialog(activity.getResources().getString(AppResourceIds.premiumcongrat));
    			activity.upgradeShown = true;
    			activity.setUpgradeVisible(activity.upgradeShown);
    			
    		} 
        }
    }
}
