/*
 * Receives the four swipe directions reported by GyroSwipeDetector.
 */
package com.pelvalix.popweblibrary;

public interface GyroSwipeListener {
	void onSwipeLeft();
	void onSwipeRight();
	void onSwipeUp();
	void onSwipeDown();
}
