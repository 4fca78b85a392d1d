package com.pelvalix.popweblibrary;

/**
 * Forwards url requests to the PageView, either loading in place or opening a new window.
 */
class UrlCallback implements UrlListener {
    final PageView browser;

    UrlCallback(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onLoadUrl(String url) {
        browser.webView.loadUrl(url);
    }

    @Override
    public void onOpenInNewWindow(String url) {
        browser.openInNewWindow(url);
    }
}
