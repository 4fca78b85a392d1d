/*
 * Forwards each tap on a list row to SpaceParamListView.performAction, passing only the position
 * and ignoring the view and id.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

class SpaceParamItemClickListener implements AdapterView.OnItemClickListener {

	final SpaceParamListView listView;
	
	SpaceParamItemClickListener(SpaceParamListView pView) {
		super();
		listView = pView;
	}

	
	
	@Override
	public void onItemClick(AdapterView itemView, View v, int position, long id) {
		listView.performAction(position);
	}

}
