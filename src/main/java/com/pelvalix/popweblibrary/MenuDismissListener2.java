package com.pelvalix.popweblibrary;

import android.widget.PopupWindow;

/**
 * Runs the menu's main action whenever the popup closes.
 */
class MenuDismissListener2 implements PopupWindow.OnDismissListener {
	final MenuExpandableListView menuView;
	MenuDismissListener2(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public void onDismiss() {
		menuView.triggerMainAction();
	}
}
