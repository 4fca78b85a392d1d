package com.pelvalix.popweblibrary;

/**
 * Builds a shown overview again when posted and run.
 */
class ActivityRefreshRunnable implements Runnable {
 
	final MainActivity activity;
	
	ActivityRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.rebuildOverview();
	}
 
}
