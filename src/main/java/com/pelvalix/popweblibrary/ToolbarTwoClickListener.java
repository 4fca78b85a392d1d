/*
 * Toolbar button click handler that calls goForwardOnSelected on the activity, whichever view was
 * clicked.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class ToolbarTwoClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ToolbarTwoClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.goForwardOnSelected();
	}

}
