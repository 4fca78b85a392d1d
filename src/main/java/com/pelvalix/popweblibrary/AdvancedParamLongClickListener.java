/*
 * Turns a long press on a list row into an action on the owning list view. The pressed view's id
 * chooses between clearHistory and importBookmarks, and any other id does nothing. The press is
 * always reported as consumed.
 */
package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

class AdvancedParamLongClickListener implements AdapterView.OnItemLongClickListener {

    final AdvancedParamListView owner;

    AdvancedParamLongClickListener(AdvancedParamListView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        int itemId = view.getId();
        if (itemId == 222222) {
            owner.clearHistory();
        } else if (itemId == 222223) {
            owner.importBookmarks();
        }
        return true;
    }
}

// End of file.
