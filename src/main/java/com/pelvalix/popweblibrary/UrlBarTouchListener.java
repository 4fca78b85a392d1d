/*
 * Keeps the bar and its ancestors from intercepting touches on the URL field, then hands the event
 * to the field's own onTouchEvent and returns its result.
 */
package com.pelvalix.popweblibrary;

import android.view.MotionEvent;
import android.view.View;

class UrlBarTouchListener implements View.OnTouchListener {
    final UrlBar bar;

    UrlBarTouchListener(UrlBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        bar.requestDisallowInterceptTouchEvent(true);
        return bar.urlEditText.onTouchEvent(event);
    }
}
