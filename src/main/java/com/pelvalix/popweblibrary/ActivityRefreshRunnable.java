package com.pelvalix.popweblibrary;

/**
 * Shows the overview when posted and run.
 */
class ActivityRefreshRunnable implements Runnable {
 
	final MainActivity activity;
	
	ActivityRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showOverview();
	}
 
}
