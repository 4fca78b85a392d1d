/*
 * Toolbar button click handler that calls goBackOnSelected on the activity, whichever view was
 * clicked.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class ToolbarOneClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ToolbarOneClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.goBackOnSelected();
	}

}
