/*
 * Negative-button handler for the EULA dialog; it calls exitApp on the activity the fragment
 * stored when building the dialog.
 */
package com.pelvalix.popweblibrary;

import android.content.DialogInterface;

class EulaCancelListener implements DialogInterface.OnClickListener {

	final EulaDialogFragment fragment;

	EulaCancelListener(EulaDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// on sort de l'application
		fragment.activity.exitApp();
	}
}
