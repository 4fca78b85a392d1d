/*
 * Hands a tap on a parameter row to the list view's performAction with the tapped position; the
 * view and id are ignored.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

class WebViewParamItemClickListener implements AdapterView.OnItemClickListener {

	final WebViewParamListView listView;

	WebViewParamItemClickListener(WebViewParamListView listView) {
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		listView.performAction(position);
	}
}
