package com.pelvalix.popweblibrary;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch while a bookmark is in edit mode leaves edit mode and swallows that whole gesture.
 */
class BookmarkTouchListener implements View.OnTouchListener {

	final BookmarkExpandableListView bookmarkList;
	
	BookmarkTouchListener(BookmarkExpandableListView bookmarkList) {
        this.bookmarkList = bookmarkList;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		boolean onTouched = false;
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(bookmarkList.modeEdit) {
				// on recupere la vue qui etait en mode edit
				bookmarkList.hideRemoveButton(bookmarkList.headerView);
				bookmarkList.hideEditButton(bookmarkList.headerView);
				bookmarkList.headerView = null;
				// on sort du mode edit
				bookmarkList.modeEdit = false;
				// on consomme les evenements jusqu'au prochain up
				bookmarkList.dirty = true;
				// dirty stays true until the matching up, so the moves and the up of this gesture
				// are consumed as well and trigger no click.
				onTouched = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if(bookmarkList.dirty) {
				// on permet de nouveau d'etre touché
				bookmarkList.dirty = false;
				onTouched = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(bookmarkList.dirty)
				onTouched = true;
			break;
		default:
			break;
		}
		
		// Returning false lets the list handle the event as usual.
		return(onTouched);
	}

}
