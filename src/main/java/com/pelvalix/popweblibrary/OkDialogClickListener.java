package com.pelvalix.popweblibrary;

import android.content.DialogInterface;

/**
 * Buy: closes the dialog, then starts the premium purchase through the host's activity.
 */
class OkDialogClickListener implements DialogInterface.OnClickListener {

	final LimitationDialogFragment owner;
	
	OkDialogClickListener(LimitationDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		owner.activity.purchasePremium();
    }
	
}
