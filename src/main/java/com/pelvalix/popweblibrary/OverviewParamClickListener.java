/*
 * Passes the clicked row's position to the owning overview list, which decides the action. The
 * clicked view, the parent and the row id are ignored.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

class OverviewParamClickListener implements AdapterView.OnItemClickListener {

    final OverviewParamListView owner;

    OverviewParamClickListener(OverviewParamListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        owner.handleItemClick(position);
    }
}

// End of file.
