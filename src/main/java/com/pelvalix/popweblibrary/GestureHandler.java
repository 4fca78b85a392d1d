/*
 * Turns gestures on a PageView into panel actions; every action is skipped while dragging is
 * blocked, and some are also skipped while the panel is resizing or being dragged.
 */
package com.pelvalix.popweblibrary;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    final PageView browser;

    GestureHandler(PageView browser) {
        this.browser = browser;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (!browser.mdragBlocked && !browser.mResizing) {
            browser.toggleFullScreen();
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true on down lets the detector go on to report taps, double taps and long
        // presses.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // The vibration needs the PageView's context to be a MainActivity.
        if (!browser.mdragBlocked && !browser.isDragged && !browser.mResizing) {
            ((MainActivity) browser.getContext()).vibrateShort();
            // With controls visible a long press opens the URL bar; otherwise it selects the page.
            if (browser.controlsVisible) {
                browser.showUrlBar(true);
            } else {
                browser.notifyPageSelected();
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (!browser.mdragBlocked) {
            // A tap on a panel that is not expanded and shows its controls centres it on the screen first.
            if (!browser.expanded && browser.controlsVisible) {
                browser.centerOnScreen();
            }
            browser.showControls();
        }
        return true;
    }
}
