package com.pelvalix.popweblibrary;

/**
 * License check callback. Every branch does nothing once the activity is finishing.
 */
class PrintListener implements com.google.android.vending.licensing.LicenseCheckerCallback {

	final MainActivity activity;
	
	PrintListener(MainActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void allow(int response) {
    	if (!activity.isFinishing()) {
    		// Your application is licensed. No need to do anything.
    	}
	}
   
	@Override
	public void dontAllow(int response) {
        if (!activity.isFinishing()) {
            // The reason code 291 means the check can be retried.
            boolean retry = response == 291;
            // The retry flag decides how the activity handles the refusal.
            activity.postSpaceChange(retry);
        }
    }
 
    /**
     * Here you can deal with fatal errors that occurred while trying to
     * check the user's license status.
     */
	@Override
	public void applicationError(int reason) {
        // Fatal check errors go to a separate error display instead of postSpaceChange.
        if (!activity.isFinishing()) {
            // Your application encountered an error while attempting to
            // get your users license status. Deal with it here.
            activity.showLicenseError();
        }
    }

}
