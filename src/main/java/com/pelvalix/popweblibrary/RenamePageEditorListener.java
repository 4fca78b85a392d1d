package com.pelvalix.popweblibrary;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Done handler that renames the folder at the stored index.
 */
class RenamePageEditorListener implements TextView.OnEditorActionListener {
	
	private final int index;
	private final PopupWindow window;
	final MainActivity activity;
	
	RenamePageEditorListener(MainActivity activity, int index, PopupWindow window) {
		this.activity = activity;
		this.index = index;
		this.window = window;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
        	String value = v.getText().toString();	
        	// Empty text keeps the old name; the keyboard is still hidden and the popup closed.
        	if (value.length() > 0)
        		activity.renameBookmarkFolder(index, value);
        	
        	activity.hideKeyboardIfShown();
        	window.dismiss();
        	handled = true;
        }
        return handled;
	}

}
