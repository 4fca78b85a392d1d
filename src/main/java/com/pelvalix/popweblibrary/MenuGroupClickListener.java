package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Returning true from handleMenuAction stops the list from expanding or collapsing that group.
 */
class MenuGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final MenuExpandableListView menuView;
	MenuGroupClickListener(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return menuView.handleMenuAction(groupPosition);
	}
}
