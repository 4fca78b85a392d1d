/*
 * Drives bookmarks through MainActivity on a fresh database. The first test saves a page into a
 * new folder and a second page into that existing folder, loads a bookmark back from the URL bar's
 * button, then renames a bookmark and the folder. The second test fills three folders and checks
 * that deleting a bookmark or a folder renumbers the rest. Popups are read as the latest popup
 * window, so each helper works on whichever popup was shown last.
 */
package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J22: bookmarks saved from a page, loaded from the URL bar's button, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
	private MainActivity a;

	/**
	 * The database singleton is dropped before the activity is built, so bookmarks from an earlier
	 * test do not carry over.
	 */
	private WebPageCanvas start() throws Exception {
		FreshDatabase.forget();
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs posted main-thread work so that the space fragment's view exists before it is read.
		ShadowLooper.idleMainLooper();
		return ((CanvasScrollView) a.webSpaceFragment.getView()).overview;
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static BookmarkExpandableListView list() {
		// Finds the list in whichever popup was shown last, so call this only after the bookmark
		// popup has opened.
		return (BookmarkExpandableListView) popup().getContentView().findViewById(ViewIds.listView_popupbookmark);
	}

	/** Types the name into the shown name popup and presses Done. */
	private static void typeName(String name) {
		// Names are typed into the same title field the space parameter popup uses, and Done
		// submits it.
		EditText field = (EditText) popup().getContentView().findViewById(ViewIds.editText_popupspaceparam_title_value);
		field.setText(name);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	/** A long press on the row shows its buttons; the button with that id is tapped. */
	private static void longPressAndTap(BookmarkExpandableListView list, View row, int buttonId) {
		// The position and id are passed as 0 because the listener is given the row view itself.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		View button = row.findViewById(buttonId);
		// The buttons stay hidden until the long press, so a visible button proves the press took
		// effect.
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
	}

	private PageView openPage(WebPageCanvas canvas, String url) {
		canvas.openPage(url);
		// The page just opened is the last entry in the canvas's holder list.
		return (PageView) canvas.getHolderListWebrl().get(canvas.getHolderListWebrl().size() - 1);
	}

	@Test
	public void saveIntoNewFolderAndFolderLoadInPageRename() throws Exception {
		WebPageCanvas canvas = start();
		PageView one = openPage(canvas, "http://one.example/");
		// the page menu's Bookmark row: the selected page, folders in save mode
		one.notifyPageSelected();
		// The notifyPageSelected call before this one chooses which page's URL gets saved.
		a.showBookmarkPopup("save");
		PopupWindow folders = popup();
		folders.getContentView().findViewById(ViewIds.textView_popupbookmark_new).performClick();
		typeName("News");
		// Typing the name and pressing Done also closes the folder popup.
		assertFalse(folders.isShowing());
		assertEquals(1, a.lastBookmarkFolderId);
		assertEquals("News", ((IndexedLabel) a.database.getBookmarkFolders().get(0)).label);
		// getBookmarkUrl takes a folder number and a bookmark number, both counting from 1.
		assertEquals("http://one.example/", a.database.getBookmarkUrl(1, 1));

		PageView two = openPage(canvas, "http://two.example/");
		two.notifyPageSelected();
		a.showBookmarkPopup("save");
		// Position 0 is the folder News; clicking it in save mode stores the second page there as
		// bookmark 2.
		list().performItemClick(null, 0, 0);
		assertEquals("http://two.example/", a.database.getBookmarkUrl(1, 2));
		// Saving into an existing folder adds no folder.
		assertEquals(1, a.database.getBookmarkFolders().size());

		// the URL bar of page one: its bookmark button, then the second bookmark
		one.showUrlBar(true);
		canvas.popupBox.bookmarkButton.performClick();
		BookmarkExpandableListView list = list();
		list.expandGroup(0);
		// With folder 0 expanded, flat position 0 is the folder, 1 its first bookmark and 2 its
		// second, so the second page's URL is loaded into page one.
		list.performItemClick(null, 2, 0);
		// Choosing a bookmark closes the list.
		assertFalse(list.isShown());
		assertEquals("http://two.example/", shadowOf(one.webView).getLastLoadedUrl());

		// rename a bookmark and the folder from their rows' edit buttons
		canvas.popupBox.bookmarkButton.performClick();
		list = list();
		// Row views are built from the adapter, not taken from the list's laid-out children.
		View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
		longPressAndTap(list, row, ViewIds.button_editTitleBookmark);
		typeName("First");
		assertEquals("First", ((Bookmark) a.database.getBookmarks(1).get(0)).title);
		// The adapter shows the new title without the list being rebuilt.
		assertEquals("First", list.getExpandableListAdapter().getChild(0, 0));
		row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
		longPressAndTap(list, row, ViewIds.button_editTitleBookmarkFolder);
		typeName("Read");
		assertEquals("Read", list.getExpandableListAdapter().getGroup(0));
		// The renamed folder keeps its number, 1.
		assertEquals(1, a.database.getBookmarkFolderId("Read"));
	}

	@Test
	public void deletingRenumbersBookmarksAndFolders() throws Exception {
		start();
		// Folders F1 to F3 get bookmarks named after these strings, each URL built from its name.
		String[][] data = {{"a1", "a2", "a3"}, {"b1"}, {"c1", "c2"}};
		for (int f = 0; f < data.length; f++) {
			a.addBookmarkFolder(f + 1, "F" + (f + 1));
			// Bookmark numbers restart at 1 inside each folder.
			for (int b = 0; b < data[f].length; b++) a.database.insertBookmark(new Bookmark(b + 1, data[f][b], "http://" + data[f][b] + "/", f + 1));
		}
		a.showBookmarkPopup("load");
		// Opening the load popup sets lastBookmarkFolderId to the number of stored folders, here
		// 3.
		assertEquals(3, a.lastBookmarkFolderId);
		BookmarkExpandableListView list = list();
		// Child 1 of folder 0 is a2.
		longPressAndTap(list, list.getExpandableListAdapter().getChildView(0, 1, false, null, list), ViewIds.button_removeBookmark);
		assertEquals(2, a.database.getBookmarks(1).size());
		// Once a2 is gone, a3 moves down to number 2.
		assertEquals("http://a3/", a.database.getBookmarkUrl(1, 2));
		// A number with no bookmark gives an empty string.
		assertEquals("", a.database.getBookmarkUrl(1, 3));

		// Group 1 is F2, which holds only b1.
		longPressAndTap(list, list.getExpandableListAdapter().getGroupView(1, false, null, list), ViewIds.button_removeBookmarkFolder);
		// F3 becomes folder 2 and its bookmarks move with it, which leaves folder 3 empty.
		assertEquals(2, a.lastBookmarkFolderId);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals("F3", list.getExpandableListAdapter().getGroup(1));
		assertEquals("http://c2/", a.database.getBookmarkUrl(2, 2));
		assertEquals(2, a.database.getBookmarks(2).size());
		assertEquals(0, a.database.getBookmarks(3).size());
	}
}
