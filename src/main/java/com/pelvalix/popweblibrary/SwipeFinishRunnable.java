package com.pelvalix.popweblibrary;

/**
 * Posted after a swipe animation ends; removes the canvas popup.
 */
class SwipeFinishRunnable implements Runnable {
	final SwipeAnimatorListener listener;
	SwipeFinishRunnable(SwipeAnimatorListener sa) { listener = sa; }
	
	@Override
	public void run() {
		listener.swipeView.removePopup();
	}
}
