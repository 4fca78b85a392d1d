/*
 * Toolbar button click handler that opens the new folder popup through the activity, whichever
 * view was clicked.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class ToolbarThreeClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ToolbarThreeClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {	
		activity.showNewFolderPopup();
	}
	
	

}
