package com.pelvalix.popweblibrary;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches go to the canvas's gesture detector, whose result decides whether they are consumed.
 */
class SwipeGestureListener implements View.OnTouchListener {	
	final WebPageCanvas swipeView;
	SwipeGestureListener(WebPageCanvas w) { swipeView = w; }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return swipeView.gestureDetector.onTouchEvent(event);
	}
}
