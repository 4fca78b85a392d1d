package com.pelvalix.popweblibrary;

import android.view.View;

/**
 * Any click on the attached view scrolls the canvas to a new page.
 */
class SwipeClickListener implements View.OnClickListener {
	final WebPageCanvas swipeView;
	SwipeClickListener(WebPageCanvas w) { swipeView = w; }
	
	@Override
	public void onClick(View v) {
		swipeView.scrollToNewPage();
	}
}
