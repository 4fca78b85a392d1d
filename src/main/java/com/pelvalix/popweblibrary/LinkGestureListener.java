/*
 * Forwards the coordinates of a double tap to the owning link layout. onDown returns true, and the
 * touch listener passes that result on, so the later events of the gesture keep arriving.
 */
package com.pelvalix.popweblibrary;

import android.view.GestureDetector;
import android.view.MotionEvent;

class LinkGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ParamLinkLayout owner;

    LinkGestureListener(ParamLinkLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        owner.onDoubleTapAt(e.getX(), e.getY());
        return super.onDoubleTap(e);
    }
}

// End of file.
