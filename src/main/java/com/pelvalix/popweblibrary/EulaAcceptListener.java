/*
 * Positive-button handler for the EULA dialog, using the activity that the fragment stored in
 * onCreateDialog.
 */
package com.pelvalix.popweblibrary;

import android.content.DialogInterface;

class EulaAcceptListener implements DialogInterface.OnClickListener {

	final EulaDialogFragment fragment;

	EulaAcceptListener(EulaDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed first, then acceptEula lets the app carry on.
		dialog.dismiss();
		// on continue sur l'application
		fragment.activity.acceptEula();
	}
}
