/*
 * Forwards a tap on a bookmark child row to the list's loadBookmark, passing the group and child
 * positions unchanged.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.ExpandableListView;

class BookmarkChildClickListener implements ExpandableListView.OnChildClickListener {

	final BookmarkExpandableListView bookmarkList;
	
	BookmarkChildClickListener(BookmarkExpandableListView bookmarkList) {
        this.bookmarkList = bookmarkList;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// on charge le bookmark
		bookmarkList.loadBookmark(groupPosition, childPosition);
		// Returning true reports the click as handled, so the list does no default child handling.
		return(true);
	}

}
