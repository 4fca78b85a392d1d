package com.pelvalix.popweblibrary;

/**
 * Called with true right after a fullscreen view is shown and with false right after it is hidden.
 */
public interface CustomViewListener {
	
	// appelé quand la vue fullscreen est affichée ou cachée
	void onCustomViewChanged(boolean isFullscreen);
}
