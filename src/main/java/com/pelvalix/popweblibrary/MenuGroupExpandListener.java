package com.pelvalix.popweblibrary;

import android.widget.ExpandableListView;

/**
 * Registered for expand events; takes no action on expansion.
 */
class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final MenuExpandableListView menuView;
	MenuGroupExpandListener(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public void onGroupExpand(int groupPosition) {
		
	}
}
