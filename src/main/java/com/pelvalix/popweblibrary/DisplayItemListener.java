/*
 * Callbacks through which CustomWebView enables, shows and hides the host's display items.
 */
package com.pelvalix.popweblibrary;

public interface DisplayItemListener {

	void setItemsEnabled(boolean pEnabled);
	void onItemsShow();
	void onItemsHide();
}
