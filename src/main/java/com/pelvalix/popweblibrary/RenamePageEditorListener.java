/*
 * On the IME Done action, renames the folder whose id was fixed at construction, using the entered
 * text unless that text is empty. Done then hides the keyboard and dismisses the popup in every
 * case, so empty input simply closes it. Other actions return false and are left to the text view.
 */
package com.pelvalix.popweblibrary;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Done handler that renames the folder of the stored id.
 */
class RenamePageEditorListener implements TextView.OnEditorActionListener {
	
	private final int folderId;
	private final PopupWindow window;
	final MainActivity activity;
	
	RenamePageEditorListener(MainActivity activity, int folderId, PopupWindow window) {
		this.activity = activity;
		this.folderId = folderId;
		this.window = window;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
        	String value = v.getText().toString();	
        	if (value.length() > 0)
        		activity.renameBookmarkFolder(folderId, value);
        	
        	activity.hideKeyboardIfShown();
        	window.dismiss();
        	handled = true;
        }
        return handled;
	}

}
