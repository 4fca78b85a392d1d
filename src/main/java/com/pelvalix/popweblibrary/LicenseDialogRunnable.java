/*
 * When run, shows the license dialog as a fragment that cannot be cancelled. It passes 1 to
 * LicenseDialogFragment.newInstance when premium is set and 0 otherwise, under the tag
 * "licensedialog".
 */
package com.pelvalix.popweblibrary;

import android.app.DialogFragment;

class LicenseDialogRunnable implements Runnable {
	
	final MainActivity activity;
	private final boolean premium;
	
	LicenseDialogRunnable(MainActivity activity, boolean premium) {
		this.activity = activity;
		this.premium = premium;
	}

	
	@Override
	public void run() {
		
		DialogFragment dialogInstance = null;
		if (premium) {
			dialogInstance = LicenseDialogFragment.newInstance(1);
		} else {
			dialogInstance = LicenseDialogFragment.newInstance(0);
		}
		
		DialogFragment dialog = dialogInstance;
		dialog.show(activity.getFragmentManager(), "licensedialog");
		dialog.setCancelable(false);
	}
	
}
