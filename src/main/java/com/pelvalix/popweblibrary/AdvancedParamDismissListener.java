/*
 * Dismissing the popup in any way, by a tap outside or from code, runs triggerMainAction once.
 */
package com.pelvalix.popweblibrary;

import android.widget.PopupWindow;

/**
 * Runs the menu's main action whenever the popup closes.
 */
class AdvancedParamDismissListener implements PopupWindow.OnDismissListener {
	final MenuExpandableListView menuView;
	AdvancedParamDismissListener(MenuExpandableListView e) { menuView = e; }
	
	@Override
	public void onDismiss() {
		menuView.triggerMainAction();
	}
}
