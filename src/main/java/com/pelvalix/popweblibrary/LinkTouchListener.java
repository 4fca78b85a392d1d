/*
 * Routes every touch on the link layout into that layout's gesture detector and reports the
 * detector's result as whether the event was consumed.
 */
package com.pelvalix.popweblibrary;

import android.view.MotionEvent;
import android.view.View;

class LinkTouchListener implements View.OnTouchListener {

    final ParamLinkLayout owner;

    LinkTouchListener(ParamLinkLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return owner.gestureDetector.onTouchEvent(event);
    }
}

// End of file.
