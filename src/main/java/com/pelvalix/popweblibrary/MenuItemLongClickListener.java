package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a space row enters remove mode and shows that row's delete button.
 */
class MenuItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MenuExpandableListView menuView;
	MenuItemLongClickListener(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public boolean onItemLongClick(AdapterView<?> av, View v, int index,
			long itemId) {
		int id = v.getId();
		// space rows carry ids from 100000 upwards
		if (id >= 100000 && id < 110000) {
			menuView.mainActivity.vibrateShort();
			menuView.removeSpaceMode = true;
			menuView.anchorView = v;
			menuView.showRemoveSpaceButton(menuView.anchorView);
		};
		// Every long press is consumed, space row or not, so no click follows it.
		return true;
	}
}
