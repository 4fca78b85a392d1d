/*
 * Feeds every touch on the zoom layout to its scale detector and always consumes the event,
 * whether or not a pinch is in progress.
 */
package com.pelvalix.popweblibrary;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {

    final ZoomLayout owner;

    ZoomTouchListener(ZoomLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.scaleDetector.onTouchEvent(event);
        return true;
    }
}

// End of file.
