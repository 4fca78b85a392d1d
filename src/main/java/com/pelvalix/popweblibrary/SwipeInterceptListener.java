package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class SwipeInterceptListener implements View.OnTouchListener {
	final WebPageCanvas swipeView;
	SwipeInterceptListener(WebPageCanvas w) { swipeView = w; }

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Stops parent views from intercepting this gesture; returning false leaves the event to
		// the view itself.
		swipeView.requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
