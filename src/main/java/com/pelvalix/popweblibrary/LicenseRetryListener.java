/*
 * Positive-button handler for the license dialog that calls rateApp on the fragment's activity
 * with its stored flag.
 */
package com.pelvalix.popweblibrary;

import android.content.DialogInterface;

class LicenseRetryListener implements DialogInterface.OnClickListener {
	
	final LicenseDialogFragment fragment;
	/**
	 * The same flag that chose the dialog's body and button text.
	 */
	boolean retry;
	
    LicenseRetryListener(LicenseDialogFragment fragment, boolean retry) {
    	this.fragment = fragment;
    	this.retry = retry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity) fragment.getActivity()).rateApp(this.retry);
    }
}
