/*
 * On Done, non-empty text goes to updateBookmarkAndRefresh with the folder and bookmark ids fixed
 * at construction. Every Done then hides the keyboard, dismisses the popup and reports the action
 * as handled. Any other action id returns false, so the text view applies its default behaviour.
 */
package com.pelvalix.popweblibrary;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Done handler that updates the bookmark of the stored folder and bookmark ids.
 */
class ReplacePageEditorListener implements TextView.OnEditorActionListener {
	
	private final int folderId;
	private final int bookmarkId;
	private final PopupWindow window;
	final MainActivity activity;
	
	ReplacePageEditorListener(MainActivity activity, int folderId, int bookmarkId, PopupWindow window) {
		this.activity = activity;
		this.folderId = folderId;
		this.bookmarkId = bookmarkId;
		this.window = window;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
        	String value = v.getText().toString();
        	if (value.length() > 0)
        		activity.updateBookmarkAndRefresh(folderId, bookmarkId, value);
        	
        	activity.hideKeyboardIfShown();
        	window.dismiss();
        	handled = true;
        }
        return handled;
	}

}
