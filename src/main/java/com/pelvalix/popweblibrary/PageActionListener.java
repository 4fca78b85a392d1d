/*
 * Maps the four swipe directions reported through GyroSwipeListener to web view actions on the
 * activity: right goes forward, left goes back, up stops and down reloads.
 */
package com.pelvalix.popweblibrary;

class PageActionListener implements GyroSwipeListener {

	final MainActivity activity;
	
	PageActionListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSwipeRight() {
		activity.goForwardWebView();
	}
	
	@Override
	public void onSwipeUp() {
		activity.stopWebView();
	}

	@Override
	public void onSwipeDown() {
		activity.reloadWebView();
	}
	
	
	@Override
	public void onSwipeLeft() {
		activity.goBackWebView();
	}
	
}
