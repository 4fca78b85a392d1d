/*
 * Forwards each click to the RemoveBookmarkButton it was built with by calling its removeBookmark
 * method; the clicked view is ignored.
 */
package com.pelvalix.popweblibrary;

import android.view.View;

class RemoveBookmarkClickListener implements View.OnClickListener {
	final RemoveBookmarkButton button;

	RemoveBookmarkClickListener(RemoveBookmarkButton button){
		this.button = button;
	}
	
	@Override
	public void onClick(View view) {		
		button.removeBookmark();
	}
}
