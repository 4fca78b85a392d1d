package com.pelvalix.popweblibrary;

import android.view.View;

/**
 * Any click on the attached view opens a new page at the right of the others.
 */
class SwipeClickListener implements View.OnClickListener {
	final WebPageCanvas swipeView;
	SwipeClickListener(WebPageCanvas w) { swipeView = w; }
	
	@Override
	public void onClick(View v) {
		swipeView.openNewPage();
	}
}
