/*
 * Robolectric tests for the drawer menu's Parameters group, the advanced parameters popup, Help
 * and Exit. Each test starts from `start()`, which clears the database through
 * `FreshDatabase.forget()`, builds `MainActivity`, opens one page on the canvas and expands group
 * 3. The tests tap child rows by building a row from the adapter and passing it to
 * `performItemClick`. They then check the stored `SharedPreferences`, the row's check box or value
 * text, and the effect on the page, the window or the activity. `BrowserBookmarks` is registered
 * under the "browser" authority and feeds the bookmark import from its static rows.
 */
package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J23 to J25: the menu's Parameters rows, the advanced parameters popup, Help and Exit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private MainActivity a;
	private MenuExpandableListView menu;
	/**
	 * The page whose title bar, lock, size and `WebView` settings the tests check after a
	 * parameter changes.
	 */
	private PageView page;

	@Before
	public void start() throws Exception {
		// Called before the activity is built, so the activity opens whatever database state
		// `forget` leaves behind.
		FreshDatabase.forget();
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work that `setup()` posted, so the drawer and the fragment's view exist before
		// they are looked up.
		ShadowLooper.idleMainLooper();
		menu = (MenuExpandableListView) a.findViewById(ViewIds.left_drawer);
		WebPageCanvas canvas = ((CanvasScrollView) a.webSpaceFragment.getView()).overview;
		canvas.openPage("http://one.example/");
		page = (PageView) canvas.getHolderListWebrl().get(0);
		// Only group 3 is expanded and groups 0 to 2 stay collapsed. So group 3's children sit at
		// flat positions 4 and up, which is the offset `tapParameter` relies on.
		menu.expandGroup(3);
	}

	private static PopupWindow popup() {
		// The application-wide latest popup, so it is always the one that the tap just before
		// opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private SharedPreferences prefs() {
		// The same preference file the app writes to, opened with mode 0 (private).
		return a.getSharedPreferences("com.pelvalix.popweblibrary.MainActivity", 0);
	}

	/** Taps the Parameters row (children follow the 4 groups above them). */
	private View tapParameter(int child) {
		// The row is built fresh from the adapter and is the view passed to the click, so the
		// listener updates this very row. For example, child 6 is clicked at flat position 10.
		View row = menu.getExpandableListAdapter().getChildView(3, child, false, null, menu);
		menu.performItemClick(row, 4 + child, child);
		return row;
	}

	private boolean ticked(View row) {
		// Returns the state of the first known check box id found in the row. A row with none of
		// them fails with an `AssertionError` rather than returning a value.
		for (int id : new int[]{ViewIds.chktextView_param_titlebar, ViewIds.chktextView_param_lockcreation, ViewIds.chktextView_param_tilt,
				ViewIds.chktextView_param_shake, ViewIds.chktextView_param_fullscreen, ViewIds.chktextView_param_orientation}) {
			if (row.findViewById(id) != null) return ((CheckedTextView) row.findViewById(id)).isChecked();
		}
		throw new AssertionError("no check box");
	}

	private AdvancedParamListView openAdvanced() {
		// Child 9 opens the advanced parameters popup, at flat position 13.
		tapParameter(9);
		return (AdvancedParamListView) popup().getContentView().findViewById(ViewIds.listView_popupadvancedparam);
	}

	private View tapAdvanced(AdvancedParamListView list, int position) {
		// Uses `getView` with a null convertView, so the row reflects the currently stored values.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	@Test
	public void parametersToggleStoreAndApply() {
		// The keys follow the row order, so `keys[i]` belongs to child `i`.
		String[] keys = {"pref_titlebar", "pref_lockcreation", "pref_tilttomove", "pref_shaketocleanspace", "pref_fullscreen", "pref_lockorientation"};
		// Each key's default value before any tap, also passed as the fallback when reading. Every
		// tap flips it, so the expected value is `!before[i]`.
		boolean[] before = {true, false, false, false, false, false};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(!before[i], ticked(tapParameter(i)));
			assertEquals(!before[i], prefs().getBoolean(keys[i], before[i]));
			// a row built again shows the stored value
			assertEquals(!before[i], ticked(menu.getExpandableListAdapter().getChildView(3, i, false, null, menu)));
		}
		// After all six rows are toggled, each one shows its effect: the title bar is gone,
		// creation is locked, the window is fullscreen and the orientation is locked.
		assertEquals(View.GONE, page.mTitle.getVisibility());
		assertTrue(page.getMainLockCreation());
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, a.getRequestedOrientation());

		// web page size: the seek bar, clamped to 10-90 %, resizes the pages when the popup closes
		View sizeRow = tapParameter(6);
		SeekBar seekBar = (SeekBar) popup().getContentView().findViewById(ViewIds.seekBar_popuppercent);
		// 80 is the starting page size before any change.
		assertEquals(80, seekBar.getProgress());
		// 5 is below the range, so closing the popup stores 10. For example, a screen 1080 px wide
		// then gives pages 108 px wide.
		seekBar.setProgress(5);
		popup().dismiss();
		assertEquals("10", prefs().getString("pref_webpagesize", null));
		assertEquals("10%", ((TextView) sizeRow.findViewById(ViewIds.textView_param_text_value)).getText().toString());
		assertEquals(a.getScreenSize().x / 10, page.getLayoutParams().width);

		View engineRow = tapParameter(7);
		PopupWindow engines = popup();
		ListView list = (ListView) engines.getContentView().findViewById(ViewIds.listView_popupselect);
		// Item 1 of the engine list. Picking it closes the popup, stores its name and updates the
		// row's value text.
		list.performItemClick(null, 1, 1);
		assertFalse(engines.isShowing());
		assertEquals("Bing", prefs().getString("pref_searchengine", null));
		assertEquals("Bing", ((TextView) engineRow.findViewById(ViewIds.textView_param_text_value)).getText().toString());
	}

	@Test
	public void advancedParametersRowsDoWhatTheySay() {
		// One visit that matches "seen", so clearing the history has something to remove.
		a.database.recordHistoryVisit(new TitledPosition("http://seen.example/", 1));
		// The third column is the bookmark flag. The provider returns only rows whose flag matches
		// the query argument, so with argument 1 the import sees the two flagged rows and skips
		// "Visited", giving "2 found".
		BrowserBookmarks.rows = new Object[][]{{"One", "http://one.example/", 1}, {"Visited", "http://visited.example/", 0}, {"Two", "http://two.example/", 1}};
		Robolectric.setupContentProvider(BrowserBookmarks.class, "browser");
		AdvancedParamListView list = openAdvanced();

		tapAdvanced(list, 0);
		assertTrue(a.database.searchHistory("seen").isEmpty());
		assertEquals("History deleted", ShadowToast.getTextOfLatestToast());

		// Row 1 imports into a folder named "Import bookmarks", which gets id 1. It holds exactly
		// the two flagged rows.
		tapAdvanced(list, 1);
		int folder = a.database.getBookmarkFolderId("Import bookmarks");
		assertEquals(1, folder);
		assertEquals("http://two.example/", a.database.getBookmarkUrl(folder, 2));
		assertEquals(2, a.database.getBookmarks(folder).size());
		assertEquals("2 found, 2 added. Import done", ShadowToast.getTextOfLatestToast());
		// a long press imports too; what is there already is not added again
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("2 found, 0 added. Import done", ShadowToast.getTextOfLatestToast());

		String[] keys = {"pref_defaultdownloadfolder", "pref_autofocus", "pref_vibration", "pref_handlemapslinks",
				"pref_handleplaystorelinks", "pref_handleyoutubelinks", "pref_javascript", "pref_blockpopup"};
		// Rows 2 to 9 in key order. Only the download folder row starts off.
		boolean[] before = {false, true, true, true, true, true, true, true};
		for (int i = 0; i < keys.length; i++) {
			tapAdvanced(list, i + 2);
			assertEquals(keys[i], !before[i], prefs().getBoolean(keys[i], before[i]));
		}
		// Rows 8 and 9 went off, so JavaScript is disabled on the live page and automatic window
		// opening is allowed.
		assertFalse(page.webView.getSettings().getJavaScriptEnabled());
		assertTrue(page.webView.getSettings().getJavaScriptCanOpenWindowsAutomatically());

		// Row 10 moves the touch sensitivity to "large" and shows it in the row's value text.
		View touch = tapAdvanced(list, 10);
		assertEquals("large", ((TextView) touch.findViewById(ViewIds.textView_advancedparam_touchsens_value)).getText().toString());
		assertEquals("large", a.getTouchSensitivity());
		tapAdvanced(list, 11);
		assertTrue(a.isBlackBackground());
		tapAdvanced(list, 12);
		assertFalse(a.isAnonymousStats());

		// a long press shows the row's info
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(8, null, list), 8, 8);
		assertEquals(a.getString(AppResourceIds.InfoJavascript), ((TextView) popup().getContentView()).getText().toString());
	}

	@Test
	public void helpShowsItsTextsAndExitFinishes() {
		// With every group collapsed, flat positions equal group indexes, so 4 is Help and 5 is
		// Exit.
		menu.collapseGroup(3);
		menu.performItemClick(null, 4, 4);
		View help = popup().getContentView();
		assertTrue(popup().isShowing());
		assertEquals(a.getString(R.string.Hleftmenu_1), ((TextView) help.findViewById(R.id.textView_popuphelp_leftmenu_1)).getText().toString());
		assertFalse(a.isFinishing());
		menu.performItemClick(null, 5, 5);
		assertTrue(a.isFinishing());
	}

	/** The browser bookmarks provider, with rows of title, url and bookmark flag. */
	public static class BrowserBookmarks extends ContentProvider {
		/**
		 * Static so that a test can set it before `setupContentProvider`. Every query reads it
		 * afresh.
		 */
		static Object[][] rows;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// The columns come from the caller's projection, and each added row has two values
			// (title then url). `MatrixCursor` rejects a row whose length differs from the column
			// count, so the projection must name exactly two columns.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (Object[] row : rows) {
				// Only the selection "bookmark = ?" returns rows. The flag is compared as text, so
				// `{"One", ..., 1}` matches the argument "1". Any other selection gives an empty
				// cursor.
				if (selection.equals("bookmark = ?") && String.valueOf(row[2]).equals(args[0])) cursor.addRow(new Object[]{row[0], row[1]});
			}
			return cursor;
		}

		@Override
		public boolean onCreate() { return true; }
		@Override
		public String getType(Uri uri) { return null; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
