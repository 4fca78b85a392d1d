/*
 * Handles the Done key of a popup text field: non-empty text becomes a new bookmark folder at
 * lastBookmarkFolderId+1, the bookmark is saved into that folder and the bookmark state refreshed.
 * Done always closes the popup, even when the text is empty.
 */
package com.pelvalix.popweblibrary;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

class AddPageEditorListener implements TextView.OnEditorActionListener {
	
	private final PopupWindow window;
	final MainActivity activity;
	
	AddPageEditorListener(MainActivity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
        	String value = v.getText().toString();	
        	if (value.length() > 0) {
        		activity.addBookmarkFolder(activity.lastBookmarkFolderId+1, value);
        		activity.saveBookmarkToFolder(activity.lastBookmarkFolderId+1);
        		
        		activity.refreshBookmarkState();
        	}
        	window.dismiss();
        	handled = true;
        }
        // Other action ids return false, which leaves them to the text view's default handling.
        return handled;
	}

}
