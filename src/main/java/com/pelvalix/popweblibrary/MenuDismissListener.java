package com.pelvalix.popweblibrary;

import android.widget.PopupWindow;

/**
 * Updates the overview checkbox whenever the popup closes, however it was dismissed.
 */
class MenuDismissListener implements PopupWindow.OnDismissListener {

	final MainActivity activity;
	
	MenuDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {		
		activity.updateOverviewCheckbox();
	}
	

}
