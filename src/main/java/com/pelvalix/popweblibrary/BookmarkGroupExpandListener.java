/*
 * Expand listener for the bookmark list; it keeps the list but its callback is empty, so expanding
 * a group runs nothing extra.
 */
package com.pelvalix.popweblibrary;

import android.widget.ExpandableListView;

class BookmarkGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final BookmarkExpandableListView bookmarkList;
	
	BookmarkGroupExpandListener(BookmarkExpandableListView bookmarkList) {
        this.bookmarkList = bookmarkList;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
	}

}
