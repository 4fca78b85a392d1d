/*
 * Receives the up, right and left flings that CustomWebView recognizes.
 */
package com.pelvalix.popweblibrary;

public interface FlingListener {

	void onFlingUp();
	void onFlingRight();
	void onFlingLeft();
	
}
