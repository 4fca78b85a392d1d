/*
 * Clears all web views on the activity when the toolbar reports a shake.
 */
package com.pelvalix.popweblibrary;

class ToolbarListener implements ToolbarCallback {

	final MainActivity activity;
	
	ToolbarListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onShake() {
		activity.deleteAllWebViews();
	}

}
