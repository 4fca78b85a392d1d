/*
 * Stops the bar and its ancestors from intercepting touches on the bookmark button, then returns
 * false so the button still handles the touch, click included.
 */
package com.pelvalix.popweblibrary;

import android.view.MotionEvent;
import android.view.View;

class UrlBarButtonTouchListener implements View.OnTouchListener {
    final UrlBar bar;

    UrlBarButtonTouchListener(UrlBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        bar.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
