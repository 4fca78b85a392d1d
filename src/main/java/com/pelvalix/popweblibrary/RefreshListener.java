/*
 * On a swipe-to-refresh, posts RefreshRunnable to the current thread's handler, which stops the
 * spinner and reloads the page.
 */
package com.pelvalix.popweblibrary;

import android.os.Handler;

class RefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final PageView browser;

    RefreshListener(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onRefresh() {
        new Handler().post(new RefreshRunnable(this));
    }
}
