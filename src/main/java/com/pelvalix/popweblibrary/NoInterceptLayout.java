package com.pelvalix.popweblibrary;

import android.content.Context;

/**
 * Always asks its parent not to intercept touch events, so the contained view keeps them.
 */
class NoInterceptLayout extends android.support.v4.widget.SwipeRefreshLayout {
    final PageView browser;

    NoInterceptLayout(PageView browser, Context context) {
        super(context);
        this.browser = browser;
    }

    /**
     * Ignores the argument and always passes true upward; this throws if the layout has no parent.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // dont call super
        this.getParent().requestDisallowInterceptTouchEvent(true);
    }
}
