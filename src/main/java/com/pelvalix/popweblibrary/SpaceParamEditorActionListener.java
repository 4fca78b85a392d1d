/*
 * Handles the Done key of the rename field in a popup: a non-empty name renames the current space
 * through the list view's activity, and the popup closes either way.
 */
package com.pelvalix.popweblibrary;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

class SpaceParamEditorActionListener implements TextView.OnEditorActionListener {

	final SpaceParamListView listView;
	private final PopupWindow popupWindow;

	SpaceParamEditorActionListener(SpaceParamListView pView, PopupWindow pPopup) {
		super();
		listView = pView;
		popupWindow = pPopup;
	}



	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			String sname = v.getText().toString();
			// An empty entry closes the popup without renaming anything.
			if (sname.length() > 0) {
				listView.activity.renameCurrentSpace(sname);
			}
			popupWindow.dismiss();
			return true;
		}
		// Other editor actions return false so the default handling still runs.
		return false;
	}




}
