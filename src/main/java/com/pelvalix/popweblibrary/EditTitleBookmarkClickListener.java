/*
 * Routes a click to the edit-title button's own handleClick, ignoring which view was passed in.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class EditTitleBookmarkClickListener implements View.OnClickListener {

	final EditTitleBookmarkButton button;

	EditTitleBookmarkClickListener(EditTitleBookmarkButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View arg0) {
		this.button.handleClick();
	}
}
