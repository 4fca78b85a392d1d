/*
 * Routes clicks on a long-press context menu to the matching CustomWebView action, such as open,
 * open in a new page, copy, download or share. It passes along the hit-test result that was
 * captured when the menu was built, so each action works on the image or link that was pressed.
 */
package com.pelvalix.popweblibrary;

import android.view.MenuItem;
import android.webkit.WebView;

class ContextMenuItemListener implements MenuItem.OnMenuItemClickListener {

	/**
	 * The view whose actions are run; it is also the view that built the menu and supplied the
	 * hit-test result.
	 */
	final CustomWebView webView;
	private final WebView.HitTestResult hitTestResult;



	ContextMenuItemListener(CustomWebView pView, WebView.HitTestResult pResult) {
		super();
		webView = pView;
		hitTestResult = pResult;
	}



	// ids 300001-300005 are the image items, 300006-300010 the link items
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()){
		case 300006:
			webView.openHitTestTarget(hitTestResult);
			break;
		case 300007:
			webView.openHitTestTargetInNewPage(hitTestResult);
			break;
		case 300001:
			webView.openHitTestTarget(hitTestResult);
			break;
		case 300002:
			webView.openHitTestTargetInNewPage(hitTestResult);
			break;
		case 300003:
			webView.copyHitTestLink(hitTestResult);
			break;
		case 300008:
			webView.copyHitTestLink(hitTestResult);
			break;
		case 300010:
			webView.shareHitTestTarget(hitTestResult);
			break;
		case 300005:
			webView.shareHitTestTarget(hitTestResult);
			break;
		case 300009:
			webView.downloadHitTestTarget(hitTestResult);
			break;			
		case 300004:
			webView.downloadHitTestTarget(hitTestResult);
			break;			
		default:
			break;
		}
		// Returns true for every id, including unknown ones, so the click counts as consumed and
		// no other handler is asked.
		return true;
	}

}
