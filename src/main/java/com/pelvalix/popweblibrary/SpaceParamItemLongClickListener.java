/*
 * Forwards each long press on a list row to SpaceParamListView.performCheckedAction by position,
 * and always returns true so the long press is consumed.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

class SpaceParamItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final SpaceParamListView listView;
	
	SpaceParamItemLongClickListener(SpaceParamListView pView) {
		super();
		listView = pView;
	}

	
	
	@Override
	public boolean onItemLongClick(AdapterView itemView, View v, int position, long id) {
		listView.performCheckedAction(position);
		return true;
	}

}
