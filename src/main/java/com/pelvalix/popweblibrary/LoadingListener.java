/*
 * Receives URLs that CustomWebView asks to open in the current page or in a new page.
 */
package com.pelvalix.popweblibrary;

public interface LoadingListener {

	void onOpenInPlace(String pUrl);
	void onOpenInNewPage(String pUrl);
	
}
