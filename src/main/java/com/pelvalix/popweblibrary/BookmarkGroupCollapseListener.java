/*
 * Collapse listener for the bookmark list; it keeps the list but its callback is empty, so
 * collapsing a group runs nothing extra.
 */
package com.pelvalix.popweblibrary;

import android.widget.ExpandableListView;

class BookmarkGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	final BookmarkExpandableListView bookmarkList;
	
	BookmarkGroupCollapseListener(BookmarkExpandableListView bookmarkList) {
        this.bookmarkList = bookmarkList;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
	}

}
