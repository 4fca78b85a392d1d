/*
 * Advances the scroll view one frame through ZoomScrollView.stepScroll, and posts itself for the
 * next animation frame only while that call returns true.
 */
package com.pelvalix.popweblibrary;

/**
 * Moves the scroll view one frame along its fling or smooth scroll, and posts itself again until
 * the scroller has finished.
 */
class ScrollStepRunnable implements Runnable {
	final ZoomScrollView scrollView;
	ScrollStepRunnable(ZoomScrollView v) { scrollView = v; }

	@Override
	public void run() {
		if (scrollView.stepScroll()) {
			scrollView.postOnAnimation(this);
		}
	}
}
