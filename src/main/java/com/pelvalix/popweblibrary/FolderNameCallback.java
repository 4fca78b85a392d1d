/*
 * Links the folder-name dialog back to CustomWebView: cancel only dismisses the dialog, while
 * confirm dismisses it and downloads the stored URL into the chosen folder.
 */
package com.pelvalix.popweblibrary;

import com.pelvalix.dialog.FolderNameListener;

class FolderNameCallback implements FolderNameListener {

	final CustomWebView webView;
	private final String url;

	
	
	FolderNameCallback(CustomWebView pView, String purl) {
		super();
		webView = pView;
		url = purl;
	}

	
	
	@Override
	public void onCancel() {
		webView.folderDialog.dismiss();
	}

	@Override
	public void onConfirm(String folderpath) {
		webView.folderDialog.dismiss();
		webView.download(url, folderpath);
	}

}
