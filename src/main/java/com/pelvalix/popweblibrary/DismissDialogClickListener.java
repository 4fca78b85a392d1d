/*
 * Dialog button handler that dismisses the dialog and does nothing else, whatever button id it
 * receives.
 */
package com.pelvalix.popweblibrary;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final LimitationDialogFragment owner;
	
	DismissDialogClickListener(LimitationDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
    }
	
}
