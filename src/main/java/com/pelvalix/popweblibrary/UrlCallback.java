/*
 * Carries out a load request for the PageView, either in its current WebView or through
 * openInNewWindow.
 */
package com.pelvalix.popweblibrary;

class UrlCallback implements LoadingListener {
    final PageView browser;

    UrlCallback(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onOpenInPlace(String url) {
        browser.webView.loadUrl(url);
    }

    @Override
    public void onOpenInNewPage(String url) {
        browser.openInNewWindow(url);
    }
}
