/*
 * Hands only the tapped row's position to MainActivity.sendSelectedToSpace, then dismisses the
 * popup. The popup closes only after that call returns, so a send that throws leaves the list
 * open.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * A space picked in the page menu's Send to space list receives the selected page; the list closes.
 */
class SendToSpaceClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	private final PopupWindow popup;

	SendToSpaceClickListener(MainActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.sendSelectedToSpace(position);
		popup.dismiss();
	}
}
