/*
 * Clears the refresh indicator and then reloads the WebView, reading both from the PageView when
 * it runs.
 */
package com.pelvalix.popweblibrary;

class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.browser.mRefreshLayout.setRefreshing(false);
        listener.browser.webView.reload();
    }
}
