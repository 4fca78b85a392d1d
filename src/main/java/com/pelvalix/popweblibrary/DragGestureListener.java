/*
 * Forwards gestures detected for one DraggableImage back to it: confirmed single taps, long
 * presses made outside a drag, and double taps.
 */
package com.pelvalix.popweblibrary;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    final DraggableImage owner;

    DragGestureListener(DraggableImage owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false leaves the down event unconsumed, so DraggableImage.onTouchEvent still
        // reaches its own ACTION_DOWN branch.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        owner.notifySingleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // only when no drag is in progress
        if (!owner.dragging) {
            owner.notifyLongPress();
        }
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        owner.notifyParentDoubleTap(e);
        return false;
    }
}
