package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Stores the tapped view before dispatching so onMenuItemSelected can use it; every child click is
 * consumed.
 */
class MenuChildClickListener implements ExpandableListView.OnChildClickListener {
	final MenuExpandableListView menuView;
	MenuChildClickListener(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		menuView.selectedView = v;
		menuView.onMenuItemSelected(groupPosition, childPosition);
		return true;
	}
}
