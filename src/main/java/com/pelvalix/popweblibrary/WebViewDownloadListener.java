/*
 * Sends every download the WebView starts to CustomWebView.promptDownload, which uses only the
 * URL; the user agent, content disposition, MIME type and length are dropped.
 */
package com.pelvalix.popweblibrary;

import android.webkit.DownloadListener;

class WebViewDownloadListener implements DownloadListener {

	final CustomWebView webView;



	WebViewDownloadListener(CustomWebView pView) {
		super();
		webView = pView;
	}



	@Override
	public void onDownloadStart(String url, String useragent, String contentdisposition, String mimetype, long contentlength) {
		webView.promptDownload(url);
	}

}
