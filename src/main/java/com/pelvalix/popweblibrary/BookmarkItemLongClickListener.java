package com.pelvalix.popweblibrary;

import android.view.View;
import android.widget.AdapterView;

class BookmarkItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final BookmarkExpandableListView bookmarkList;
	
	BookmarkItemLongClickListener(BookmarkExpandableListView bookmarkList) {
        this.bookmarkList = bookmarkList;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		
		// Edit mode is only entered in load access mode. The next touch down, handled in
		// BookmarkTouchListener, leaves it.
		if(bookmarkList.accessMode == "load") {
			// vibration d'un appui long
			bookmarkList.activity.vibrateShort();
			// on passe en mode edit
			bookmarkList.modeEdit = true;
			// on recupere la vue qui a ete appuyée longuement
			bookmarkList.headerView = view;
			// on affiche le bouton remove et le bouton edit associés au bookmark
			bookmarkList.showRemoveButton(bookmarkList.headerView);
			bookmarkList.showEditButton(bookmarkList.headerView);
		}
		// The long press is always consumed, even outside load mode, so it never also counts as a
		// click.
		return(true);
	}
}
