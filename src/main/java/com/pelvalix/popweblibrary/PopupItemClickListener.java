package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * Stores the chosen position and text in the menu, then dismisses the popup, which fires its
 * dismiss listener.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {
	final MenuExpandableListView menuView;
	private final PopupWindow popup;
	PopupItemClickListener(MenuExpandableListView e, PopupWindow p) { menuView = e; popup = p;}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		menuView.setSelection(position);
		menuView.setTextValue(parent.getItemAtPosition(position).toString());
		popup.dismiss();
	}
}
