/*
 * Sorts flings detected on a CustomWebView into actions. A two-finger vertical fling calls
 * fling-up or shows the display items, and a one-finger horizontal fling calls fling left or
 * right. Thresholds are read from the view's fields, which setTouchLimits sets. Returning true
 * consumes the event, so CustomWebView.onTouchEvent skips its own handling.
 */
package com.pelvalix.popweblibrary;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CustomWebView webView;



	FlingGestureListener(CustomWebView pView) {
		webView = pView;
	}



	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if ((e1 == null) || (e2 == null)) { 
			return false; 
		} else {
			// The flag is cleared at once, so a second fling in the same gesture is judged as a
			// one-finger fling.
			if (webView.multiTouch) { // multi-touch vertical fling
				webView.multiTouch = false;
				// Velocity is in pixels per second; vertical two-finger flings need only 800,
				// while horizontal flings need 4000.
				if (Math.abs(velocityY) > 800) {
					if ((e1.getY() - e2.getY()) > webView.flingMinY) {
						webView.onFlingUp();
						webView.overScrollTop = false;
						webView.overScrollArmed = false;
						webView.multiTouch = false;
						return true;
					} else if ((e2.getY() - e1.getY()) > webView.flingMinY) {
						webView.showDisplayItems();
						webView.overScrollTop = false;
						webView.overScrollArmed = false;
						webView.multiTouch = false;
						return true;
					}
				}	
				return false;
			} else if (Math.abs(e1.getY() - e2.getY()) > webView.flingMaxDrift) {
				return false;
			} else if (Math.abs(velocityX) > 4000) {
				if ((e1.getX() - e2.getX()) > webView.flingMinX) {
					webView.onFlingLeft();
					webView.overScrollTop = false;
					webView.overScrollArmed = false;
					webView.multiTouch = false;
					return true;
				} else if ((e2.getX() - e1.getX()) > webView.flingMinX) {
					webView.onFlingRight();
					webView.overScrollTop = false;
					webView.overScrollArmed = false;
					webView.multiTouch = false;
					return true;
				}
			}
			return false;
		}
	}

}
