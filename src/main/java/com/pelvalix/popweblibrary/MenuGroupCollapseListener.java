package com.pelvalix.popweblibrary;

import android.widget.ExpandableListView;

/**
 * Registered for collapse events; takes no action on collapse.
 */
class MenuGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final MenuExpandableListView menuView;
	MenuGroupCollapseListener(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public void onGroupCollapse(int groupPosition) {
		
	}
}
