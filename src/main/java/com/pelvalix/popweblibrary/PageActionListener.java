package com.pelvalix.popweblibrary;

/**
 * Maps each page action one to one onto a web view call of the activity.
 */
class PageActionListener implements PageActionCallback {

	final MainActivity activity;
	
	PageActionListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onForward() {
		activity.goForwardWebView();
	}
	
	@Override
	public void onStop() {
		activity.stopWebView();
	}

	@Override
	public void onReload() {
		activity.reloadWebView();
	}
	
	
	@Override
	public void onBack() {
		activity.goBackWebView();
	}
	
}
