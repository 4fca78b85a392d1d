package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards item clicks to the advanced parameter list with the tapped row and its position.
 */
class AdvancedParamItemClickListener implements AdapterView.OnItemClickListener {
	final AdvancedParamListView listView;
	AdvancedParamItemClickListener(AdvancedParamListView v) { listView = v; }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		listView.handleItemClick(view, position);
	}
}
