/*
 * Hides the activity's splash screen, reaching the activity through the listener that posted it.
 */
package com.pelvalix.popweblibrary;

class PageAnimationRunnable implements Runnable {

	final PageAnimationListener listener;
	
	PageAnimationRunnable(PageAnimationListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.hideSplashScreen();
	}

}
