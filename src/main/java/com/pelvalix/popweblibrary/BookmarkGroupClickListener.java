/*
 * Passes a tap on a bookmark group header to the list's saveBookmark.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.ExpandableListView;

class BookmarkGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final BookmarkExpandableListView bookmarkList;
	
	BookmarkGroupClickListener(BookmarkExpandableListView bookmarkList) {
        this.bookmarkList = bookmarkList;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// The boolean from saveBookmark decides the click; when it is true, the list skips its
		// default expand or collapse for that group.
		return(bookmarkList.saveBookmark(groupPosition));
	}

}
