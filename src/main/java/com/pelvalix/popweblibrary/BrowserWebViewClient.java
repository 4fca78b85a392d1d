/*
 * Drives a PageView's title, progress bar, URL, archive, history and controls from WebView page
 * events, and sends link clicks either into the same WebView or to a new window. onPageStarted
 * sets misStillLoading and onPageFinished always clears it, so a second finish without a new start
 * skips the update steps unless the user-URL flag is set. The PageView's counter tracks in-place
 * navigations; when a page finishes with it at 1, a two-second DelayTask clears the web history.
 */
package com.pelvalix.popweblibrary;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class BrowserWebViewClient extends WebViewClient {
    final PageView browser;

    BrowserWebViewClient(PageView browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (browser.webView != null) {
            // The user flag is cleared here, so the next finish event takes the misStillLoading
            // branch.
            if (browser.webView.geturlfromuserflag()) {
                browser.webView.seturlfromuserflag(false);
                browser.mTitle.setText(browser.webView.getTitle());
                if (browser.mProgressBar != null) {
                    browser.mProgressBar.setVisibility(View.GONE);
                }
                browser.updateUrl(url);
                browser.saveArchive();
                browser.recordHistory(browser.mUrltoLoad);
                browser.hideControls();
            } else if (browser.misStillLoading) {
                browser.mTitle.setText(browser.webView.getTitle());
                if (browser.mProgressBar != null) {
                    browser.mProgressBar.setVisibility(View.GONE);
                }
                browser.updateUrl(url);
                browser.saveArchive();
                browser.recordHistory(browser.mUrltoLoad);
                browser.hideControls();
            }

            // shouldOverrideUrlLoading moves counter from 0 to 1 to 2 and no further, so 1 means
            // exactly one in-place navigation since it was last 0.
            if (browser.counter == 1) {
                new DelayTask(browser).execute(2000);
            }
        }
        browser.misStillLoading = false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        browser.misStillLoading = true;
        if (browser.mTitle != null) browser.mTitle.setText(url);
        if (browser.mProgressBar != null) browser.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(browser.getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String inputUrl) {
        // about:blank is left unhandled, and every call returns true, so pages load only through
        // the explicit calls below.
        if (inputUrl.compareTo("about:blank") != 0) {
            UrlTarget target = browser.handleUrl(inputUrl);
            if (!target.isSpecialScheme) {
                String url = target.url;
                // Loads in place unless the user flag is set and both creation locks are off; in
                // that case the link opens in a new window and the flag is cleared.
                if (!browser.webView.geturlfromuserflag() || browser.mLockCreation || browser.getMainLockCreation()) {
                    if (browser.counter == 0) {
                        browser.counter = 1;
                    } else if (browser.counter == 1) {
                        browser.counter = 2;
                    }
                    browser.webView.loadUrl(url);
                } else {
                    browser.openInNewWindow(url);
                    browser.webView.seturlfromuserflag(false);
                }
            }
        }
        return true;
    }
}
