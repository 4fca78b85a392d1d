/*
 * Maps gestures on the web page canvas to canvas calls. A confirmed single tap calls
 * notifyActivity, and a double tap calls toggleOverview with the tap point. Every touch-down hides
 * a visible popup and is consumed so the rest of the gesture arrives, and a long press calls
 * openAtPoint with the point and "longpress".
 */
package com.pelvalix.popweblibrary;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WebPageCanvas owner;

	WebViewGestureListener(WebPageCanvas owner) {
		this.owner = owner;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		owner.notifyActivity();
		return true;
	}

	// Detector of gestures - double tap
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		owner.toggleOverview(e.getX(), e.getY());
		return super.onDoubleTap(e);
	}

	// Detector of gestures - down
	@Override
	public boolean onDown(MotionEvent e) {
		owner.hidePopupIfVisible();
		return true;
	}

	// Detector of gestures - long press
	@Override
	public void onLongPress(MotionEvent e) {
		owner.openAtPoint(e.getX(), e.getY(), "longpress");
	}
}
