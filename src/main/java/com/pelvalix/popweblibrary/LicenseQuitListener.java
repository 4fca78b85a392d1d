/*
 * Quit-button handler for the license dialog; it looks up the fragment's current activity at click
 * time and calls exitAppFromDialog on it.
 */
package com.pelvalix.popweblibrary;

import android.content.DialogInterface;

class LicenseQuitListener implements DialogInterface.OnClickListener {
	final LicenseDialogFragment fragment;
	
	LicenseQuitListener(LicenseDialogFragment fragment) {
    	this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	((MainActivity) fragment.getActivity()).exitAppFromDialog();
    }
}
