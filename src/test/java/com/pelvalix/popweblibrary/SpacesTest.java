/*
 * Robolectric tests for spaces in `MainActivity`: creating, switching and deleting them from the
 * left drawer, the right drawer's space settings, and a space coming back after the activity is
 * rebuilt. They also cover the overview, links saved through `SaveInBkgdActivity` into space 9999,
 * and links sent to the app. The fragment's root view id is the current space's number. The page
 * ids asserted here follow a space number times 1000 plus a counter, as in 1001 and 9999001. Both
 * `@Before` methods run before every test: AsyncTask background work runs inline and the database
 * is cleared. `idle()` advances the main looper by one second after each action, and `touch` and
 * `pinch` build `MotionEvent`s by hand to drive gestures in the overview.
 */
package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** J6, J7, J18-J21: spaces, their settings, persistence, overview and shared links. */
@RunWith(RobolectricTestRunner.class)
public class SpacesTest {

	@Before
	public void runTasksAtOnce() {
		// a space loads from the database in an AsyncTask: run its background part at once
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Before
	public void forgetDatabase() throws Exception {
		FreshDatabase.forget();
	}

	private static void idle() {
		// Moves the main looper's clock one second ahead and runs everything due in that window,
		// including delayed posts such as a long-press timeout.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private static MainActivity start(ActivityController<MainActivity> c) {
		c.setup();
		// Lets the space's load, posted during `setup()`, finish before the activity is used.
		idle();
		return c.get();
	}

	private static WebPageCanvas canvas(MainActivity a) {
		return ((CanvasScrollView) a.webSpaceFragment.getView()).overview;
	}

	private static PageView page(MainActivity a, int i) {
		return (PageView) canvas(a).getHolderListWebrl().get(i);
	}

	private static String url(PageView p) {
		// The shadow records the last URL given to the `WebView`, which is how the tests see what
		// a page loaded.
		return shadowOf(p.webView).getLastLoadedUrl();
	}

	private static void clickMenu(MainActivity a, int flatPosition) {
		MenuExpandableListView menu = (MenuExpandableListView) a.findViewById(ViewIds.left_drawer);
		// With the Spaces group collapsed, flat 0 is New space and flat 2 is Saved for later. Once
		// group 1 is expanded, flat 2 and 3 are its first and second children.
		menu.performItemClick(null, flatPosition, 0);
		idle();
	}

	private static List spaceTitles(MainActivity a) {
		List titles = new java.util.ArrayList();
		for (Object s : a.database.getSpaces()) titles.add(((SpaceRecord) s).title);
		return titles;
	}

	@Test
	public void spacesAreCreatedOpenedAndDeleted() throws Exception {
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		MenuExpandableListView menu = (MenuExpandableListView) a.findViewById(ViewIds.left_drawer);
		clickMenu(a, 0); // New space
		// The new space becomes space 2, and its canvas view takes that id.
		assertEquals(2, a.webSpaceFragment.getView().getId());
		PageView root = page(a, 0);
		// A child of the root placed 900 px to its right. As the first added page of space 2, it
		// gets id 2001.
		canvas(a).addPage(root.getX() + 900, root.getY(), "http://example.com/child", "hyperlink", root.getId(), 0, 0, 0, 0, 0, 0, 0, false);
		// An empty archive file for page 2002 in space 2's cache. After space 1 is deleted, the
		// test expects it at `101/1002.mht`, following the renumbered space and page.
		new File(canvas(a).cacheDir, "2002.mht").createNewFile();
		root.toggleFullScreen();
		clickMenu(a, 0); // New space
		// Creating a space leaves full screen mode.
		assertFalse(a.isFullScreen());
		assertEquals(java.util.Arrays.asList("Space 1", "Space 2", "Space 3"), spaceTitles(a));
		menu.expandGroup(1);
		clickMenu(a, 3); // Spaces, second child
		assertEquals(2, a.webSpaceFragment.getView().getId());
		// Reopening space 2 brings back both pages, with the child still linked to 2001 and its
		// URL restored.
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertEquals(2001, page(a, 1).getmParentId());
		assertEquals("http://example.com/child", url(page(a, 1)));

		// long-press the row of space 1, then its delete button
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		View row = adapter.getChildView(1, 0, false, null, menu);
		// Position 2 is the first child of group 1, which is space 1. The long click reveals the
		// delete button on the row view passed in.
		menu.getOnItemLongClickListener().onItemLongClick(menu, row, 2, 0);
		View delete = row.findViewById(ViewIds.button_removeSpace);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		idle();
		// The titles do not change, but the spaces are renumbered: old space 2 becomes space 1 and
		// stays open.
		assertEquals(java.util.Arrays.asList("Space 2", "Space 3"), spaceTitles(a));
		assertEquals(2, adapter.getChildrenCount(1));
		// the live space is now space 1, its pages and their link with it
		assertEquals(1, a.webSpaceFragment.getView().getId());
		// The child page takes the new numbering too, and its parent link follows: 2002 with
		// parent 2001 becomes 1002 with parent 1001.
		assertEquals(1002, page(a, 1).getId());
		assertEquals(1001, page(a, 1).getmParentId());
		page(a, 1).toggleFullScreen();
		assertTrue(a.isFullScreen());
		page(a, 1).toggleFullScreen();
		assertTrue(new File(a.getFilesDir(), "101/1002.mht").exists());
		assertFalse(new File(a.getFilesDir(), "103").exists());
		// Space 2 is now old space 3, whose single page was renumbered to 2001.
		List records = a.database.getWebRecords(2);
		assertEquals(1, records.size());
		assertEquals(2001, ((PageRecord) records.get(0)).id);
		// deleting the current space opens the last one left
		a.removeSpace(1);
		idle();
		// Old space 3 becomes space 1 and is shown. Its records under number 2 are gone.
		assertEquals(1, a.webSpaceFragment.getView().getId());
		assertEquals(java.util.Arrays.asList("Space 3"), spaceTitles(a));
		assertEquals(0, a.database.getWebRecords(2).size());
		// Saved for later, with nothing saved yet
		menu.collapseGroup(1);
		clickMenu(a, 2);
		// 9999 is the Saved for later space, and the right drawer shows its title.
		assertEquals(9999, a.webSpaceFragment.getView().getId());
		assertEquals("Saved for later", settings(a).getAdapter().getItem(0));
	}
	@Test
	public void sharedLinksAreSavedForLater() {
		// The link sits inside other text. `SaveInBkgdActivity` picks out only the URL.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Read this http://example.com/a today");
		Robolectric.buildActivity(SaveInBkgdActivity.class, send).setup();
		assertEquals("Link saved for later", ShadowToast.getTextOfLatestToast());
		// A `VIEW` intent's data URI is saved too.
		Robolectric.buildActivity(SaveInBkgdActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/"))).setup();
		// `putExtra` replaces the text on the same intent, so this send carries no link at all.
		Robolectric.buildActivity(SaveInBkgdActivity.class, send.putExtra(Intent.EXTRA_TEXT, "no link")).setup();
		assertEquals("This is not a web link", ShadowToast.getTextOfLatestToast());
		// The same singleton database that `SaveInBkgdActivity` wrote to.
		SpaceDatabase db = SpaceDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		List pages = db.getWebRecords(9999);
		assertEquals(2, pages.size());
		PageRecord first = (PageRecord) pages.get(0), second = (PageRecord) pages.get(1);
		assertEquals(9999001, first.id);
		assertEquals("http://example.com/a", first.url);
		assertEquals("https://example.org/", second.url);
		// two roots in a row: 200 from the left, the second one past the first with its margins
		assertEquals(200, first.posX);
		assertEquals(200, first.posY);
		// The second root is placed after the first's width, a 150 px margin and 200 px. For
		// example, a width of 800 puts it at x 1150.
		assertEquals(first.width + 150 + 200, second.posX);
		// The space's page count is updated along with the records.
		assertEquals(2, db.getSpace(9999).nbView);

		// the app shows them under Saved for later
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
		MainActivity a = start(c);
		clickMenu(a, 2);
		assertEquals(9999, a.webSpaceFragment.getView().getId());
		assertEquals("Saved for later", settings(a).getAdapter().getItem(0));
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertEquals("https://example.org/", url(page(a, 1)));
		// The saved x position is used as the page's place on the canvas.
		assertEquals(second.posX, (int) page(a, 1).getX());
		// one more saved while the app shows them comes in when the app comes back, and stays
		c.pause();
		Robolectric.buildActivity(SaveInBkgdActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.net/"))).setup();
		c.resume();
		idle();
		// Resuming loads the link saved while paused. The later pause writes the space, and the
		// record count stays at 3 with no duplicate.
		assertEquals(3, canvas(a).getHolderListWebrl().size());
		c.pause();
		assertEquals(3, db.getWebRecords(9999).size());
	}

	@Test
	public void linksSharedWithTheAppOpenAsPages() {
		// A launch with a `VIEW` intent opens that URL as the only page.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
		MainActivity a = start(c);
		assertEquals(1, canvas(a).getHolderListWebrl().size());
		assertEquals("http://example.com/", url(page(a, 0)));
		// A send arriving at the running activity adds a page to the right of the first page's
		// right edge.
		c.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "see https://example.org/x now"));
		idle();
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertEquals("https://example.org/x", url(page(a, 1)));
		assertTrue(page(a, 1).getX() > page(a, 0).getX() + page(a, 0).getWidth());
		c.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link"));
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		// A send without a link adds nothing and leaves no link pending.
		assertFalse(a.isLinkPending());
	}
	private static ZoomLayout zoom(MainActivity a) {
		android.view.ViewGroup frame = (android.view.ViewGroup) a.findViewById(ViewIds.content_frame);
		// Scans `content_frame` for a `ZoomLayout` and returns null when none is attached.
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i) instanceof ZoomLayout) return (ZoomLayout) frame.getChildAt(i);
		}
		return null;
	}

	private static SpaceParamListView settings(MainActivity a) {
		return (SpaceParamListView) a.findViewById(ViewIds.right_drawer);
	}

	private static void tapSetting(MainActivity a, int row, boolean longPress) {
		SpaceParamListView list = settings(a);
		// The long press uses the attached child at that index, so the row must be laid out in the
		// drawer.
		if (longPress) list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
		else list.performItemClick(list.getChildAt(row), row, row);
		idle();
	}

	private static boolean checked(MainActivity a, int row, int id) {
		// Built fresh from the adapter, so the check box shows the current stored state.
		View view = settings(a).getAdapter().getView(row, null, settings(a));
		return ((android.widget.CheckedTextView) view.findViewById(id)).isChecked();
	}

	@Test
	public void spaceSettingsRowsDoTheirJob() throws Exception {
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		WebPageCanvas canvas = canvas(a);
		PageView root = page(a, 0);
		// A child of the root, used by Organize, Resize all and Offline below.
		canvas.addPage(0, 0, "http://example.com/c", "hyperlink", root.getId(), 0, 0, 0, 0, 0, 0, 0, false);
		idle();
		// Title
		tapSetting(a, 0, false);
		android.widget.EditText title = (android.widget.EditText) shadowOf(a.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(ViewIds.editText_popupspaceparam_title_value);
		title.setText("Reading");
		// The Done action commits the title to the database and to drawer item 0.
		title.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		assertEquals("Reading", a.database.getSpace(1).title);
		assertEquals("Reading", settings(a).getAdapter().getItem(0));
		// Organize: the child goes right of its root; long-press switches to centred trees
		tapSetting(a, 2, false);
		// Organize puts the root at x 200 and its child one width plus 150 px to its right.
		assertEquals(200, (int) root.getX());
		assertEquals(200 + root.getWidth() + 150, (int) page(a, 1).getX());
		tapSetting(a, 2, true);
		// A long press on Organize switches the organize mode preference to "center".
		assertEquals("center", a.getStringPref(AppResourceIds.pref_organizemode, AppResourceIds.pref_organizemode_default));
		// Resize all
		page(a, 1).getLayoutParams().width = 50;
		tapSetting(a, 3, false);
		assertEquals(canvas.getWebPageSize().x, page(a, 1).getLayoutParams().width);
		// Overview; long-press takes its zoom bar away
		tapSetting(a, 4, false);
		assertTrue(a.isOverviewMode());
		tapSetting(a, 4, true);
		assertEquals("zoombaroff", a.getOverviewZoomMode());
		// With "zoombaroff" the `ZoomLayout` keeps only its first child. The bar, otherwise child
		// 1, is gone.
		assertEquals(1, zoom(a).getChildCount());
		tapSetting(a, 4, false);
		assertFalse(a.isOverviewMode());
		// Desktop version
		tapSetting(a, 6, false);
		assertTrue(checked(a, 6, ViewIds.chktextView_spaceparam_desktopversion));
		assertEquals(a.getString(AppResourceIds.UserAgent_Desktop), root.webView.getSettings().getUserAgentString());
		// Private browsing
		tapSetting(a, 7, false);
		assertTrue(a.isPrivateBrowsing());
		assertFalse(root.webView.getSettings().getSaveFormData());
		assertTrue(checked(a, 7, ViewIds.chktextView_spaceparam_private));
		// Turns private browsing off again, so the later rows run in normal mode.
		tapSetting(a, 7, false);
		// Offline: archives are kept, the space remembers it and loads them first
		tapSetting(a, 1, false);
		assertTrue(checked(a, 1, ViewIds.chktextView_spaceparam_offline));
		clickMenu(a, 0);
		// the archive WebView.saveWebArchive writes on a device
		java.nio.file.Files.write(new File(canvas.cacheDir, "1002.mht").toPath(), "MIME".getBytes());
		SpaceRecord space = a.database.getSpace(1);
		assertEquals(1, space.offline);
		assertEquals(1, space.desktop);
		((MenuExpandableListView) a.findViewById(ViewIds.left_drawer)).expandGroup(1);
		// Reopens space 1, now the first child of the expanded group. The page loads its archive
		// from `files/101`, while its original URL is kept as the URL to load.
		clickMenu(a, 2);
		assertTrue(checked(a, 1, ViewIds.chktextView_spaceparam_offline));
		assertTrue(url(page(a, 1)).endsWith("files/101/1002.mht"));
		assertEquals("http://example.com/c", page(a, 1).getmUrltoLoad());
		// Clean space (long-press), here from the overview
		tapSetting(a, 4, false);
		tapSetting(a, 5, true);
		assertEquals(0, canvas(a).getHolderListWebrl().size());
		assertEquals(0, canvas(a).cacheDir.list().length);
		assertEquals(0, links(a).getChildCount());
	}
	@Test
	public void spaceComesBackAsItWasLeft() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
		MainActivity a = start(c);
		// Turns auto pause on before leaving the app, so pausing the activity also pauses the
		// `WebView`s.
		a.getSharedPreferences("com.pelvalix.popweblibrary.MainActivity", 0).edit()
				.putBoolean(a.getString(AppResourceIds.pref_autopause), true).commit();
		WebPageCanvas canvas = canvas(a);
		canvas.addPage(0, 0, "http://example.com/b", "hyperlink", 1001, 0, 0, 0, 0, 0, 0, 0, false);
		canvas.addPage(0, 0, "http://example.com/c", "hyperlink", 1002, 0, 0, 0, 0, 0, 0, 0, false);
		idle();
		// leaving the app and coming back pauses and resumes the pages; a page closed after that
		// does not come back
		c.pause().resume();
		page(a, 1).mClose.performClick(); // closes 1002: 1003 becomes 1002, child of 1001
		idle();
		PageView kept = page(a, 1);
		assertTrue(shadowOf(kept.webView).wasOnPauseCalled());
		assertTrue(shadowOf(kept.webView).wasOnResumeCalled());
		kept.mTitle.setText("Example C");
		kept.setX(1500);
		kept.setY(900);
		kept.getLayoutParams().width = 300;
		kept.getLayoutParams().height = 200;
		kept.requestLayout();
		// A scroll position that the next activity must restore.
		a.webSpaceFragment.getView().scrollTo(300, 400);
		idle();
		// A full teardown, so the next activity rebuilds everything from the database.
		c.pause().stop().destroy();

		MainActivity b = start(Robolectric.buildActivity(MainActivity.class));
		assertEquals(2, canvas(b).getHolderListWebrl().size());
		PageView back = page(b, 1);
		assertEquals(1002, back.getId());
		assertEquals(1001, back.getmParentId());
		assertEquals("http://example.com/c", url(back));
		assertEquals("Example C", back.getmTitle());
		assertEquals(1500, (int) back.getX());
		assertEquals(900, (int) back.getY());
		assertEquals(300, back.getLayoutParams().width);
		assertEquals(200, back.getLayoutParams().height);
		assertEquals(300, b.webSpaceFragment.getView().getScrollX());
		assertEquals(400, b.webSpaceFragment.getView().getScrollY());
	}
	/** One gesture: the events 60 ms apart, then the looper runs. */
	private static void touch(View v, float x, float y, int... actions) {
		long now = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i < actions.length; i++) {
			// All events share one down time and are 60 ms apart. For example, a double tap spans
			// 0 to 180 ms, then the looper runs once at the end.
			MotionEvent e = MotionEvent.obtain(now, now + 60 * i, actions[i], x, y, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
		idle();
	}

	private static void doubleTap(View v, float x, float y) {
		touch(v, x, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
	}

	private static void pinch(View v, int action, float span) {
		// Two pointers, ids 0 and 1, both at y 400 and `span` apart in x, starting at x 100. Sent
		// as one two-pointer event, so successive calls change only the distance.
		MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		props[1].id = 1;
		coords[0].x = 100;
		coords[0].y = coords[1].y = 400;
		coords[1].x = 100 + span;
		long now = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static ParamLinkLayout links(MainActivity a) {
		// The overview's node layer is the first child of the `ZoomLayout`'s scroll view, and it
		// holds one `DraggableImage` per page.
		return (ParamLinkLayout) zoom(a).scrollView.getChildAt(0);
	}

	private static DraggableImage node(MainActivity a, int id) {
		for (int i = 0; i < links(a).getChildCount(); i++) {
			DraggableImage node = (DraggableImage) links(a).getChildAt(i);
			// Nodes are matched by their page id, not by their child index.
			if (node.getmId() == id) return node;
		}
		return null;
	}

	/** Long-presses a node, or taps it first to select its linked group, then picks a menu row. */
	private static void nodeMenu(MainActivity a, int id, boolean group, int row) {
		// An optional tap first selects the node's linked group. `DOWN` and `UP` then come in
		// separate `touch` calls, and the one second idled between them exceeds the long-press
		// timeout.
		if (group) touch(node(a, id), 5, 5, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		touch(node(a, id), 5, 5, MotionEvent.ACTION_DOWN);
		touch(node(a, id), 5, 5, MotionEvent.ACTION_UP);
		pickRow(a, row);
	}

	private static void pickRow(MainActivity a, int row) {
		android.widget.PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
		android.widget.ListView list = (android.widget.ListView) popup.getContentView().findViewById(ViewIds.listView_popupoverviewparam);
		list.performItemClick(null, row, row);
		// Picking a row closes the node menu.
		assertFalse(popup.isShowing());
		idle();
	}

	private static int parentOf(MainActivity a, int id) {
		// Reads the link from the page on the canvas, not from its overview node.
		return ((PageView) canvas(a).findViewById(id)).getmParentId();
	}

	@Test
	public void overviewShowsAndEditsTheSpace() {
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		WebPageCanvas canvas = canvas(a);
		canvas.addPage(0, 0, "http://example.com/b", "hyperlink", 1001, 0, 0, 0, 0, 0, 0, 0, false);
		canvas.openPage("http://example.com/c");
		idle();
		// A double tap near the canvas's bottom left corner opens the overview, which has one node
		// per page.
		doubleTap(canvas, 5, canvas.getLayoutParams().height - 5);
		assertTrue(a.isOverviewMode());
		assertEquals(3, links(a).getChildCount());
		assertEquals(1001, node(a, 1002).getmParentId());
		// The third page's node carries a thumbnail drawable.
		assertNotNull(((android.widget.ImageView) node(a, 1003).getChildAt(0)).getDrawable());
		// zoom by the bar, then by pinching out
		android.widget.SeekBar bar = (android.widget.SeekBar) zoom(a).getChildAt(1);
		android.widget.SeekBar.OnSeekBarChangeListener seek = shadowOf(bar).getOnSeekBarChangeListener();
		seek.onStartTrackingTouch(bar);
		bar.setProgress(40);
		seek.onStopTrackingTouch(bar);
		// Bar progress 40 gives a scale of 0.4.
		assertEquals(0.4f, links(a).getScaleX(), 0.001f);
		touch(zoom(a), 100, 400, MotionEvent.ACTION_DOWN); // on no node
		pinch(zoom(a), MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200);
		pinch(zoom(a), MotionEvent.ACTION_MOVE, 200);
		pinch(zoom(a), MotionEvent.ACTION_MOVE, 250);
		pinch(zoom(a), MotionEvent.ACTION_MOVE, 300);
		// The spans grow from 200 to 300, so the scale grows by 1.5: 0.4 × 300 / 200 = 0.6.
		assertEquals(0.6f, links(a).getScaleX(), 0.01f);
		// dragging a node moves its page
		PageView c = (PageView) canvas.findViewById(1003);
		float x = c.getX(), y = c.getY();
		DraggableImage nodeC = node(a, 1003);
		touch(nodeC, 10, 10, MotionEvent.ACTION_DOWN);
		touch(nodeC, 110, 60, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
		// A drag of (100, 50) on the node moves its page by the same amount, within 1 px.
		assertEquals(x + 100, c.getX(), 1);
		assertEquals(y + 50, c.getY(), 1);
		// tap one node, then another: Create link
		touch(node(a, 1003), 5, 5, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		touch(node(a, 1002), 5, 5, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		pickRow(a, 0);
		assertEquals(1002, parentOf(a, 1003));
		assertEquals(1002, node(a, 1003).getmParentId());
		// the linked group of 1001: Duplicate copies it with its links
		nodeMenu(a, 1001, true, 1);
		assertEquals(6, links(a).getChildCount());
		assertEquals(1004, parentOf(a, 1005));
		assertEquals(1005, parentOf(a, 1006));
		// the copies' group: Remove all links; one copy alone: Delete
		nodeMenu(a, 1004, true, 2);
		// Both parent links in the copies' group are gone, so the sum is 0.
		assertEquals(0, parentOf(a, 1005) + parentOf(a, 1006));
		nodeMenu(a, 1006, false, 0);
		// For a single node, row 0 is Delete. It removes 1006, leaving five pages.
		assertEquals(5, canvas.getHolderListWebrl().size());
		// 1002 alone: Remove parent link, then Remove child links
		nodeMenu(a, 1002, false, 2);
		assertEquals(0, parentOf(a, 1002));
		assertEquals(1002, parentOf(a, 1003));
		// For a single node, row 2 removes its parent link and row 3 removes its child links.
		nodeMenu(a, 1002, false, 3);
		assertEquals(0, parentOf(a, 1003));
		// Organize from the overview: the pages keep their new places when it closes
		tapSetting(a, 2, false);
		// a double-tap goes back to the space, centred on that spot
		doubleTap(links(a), 2000, 1500);
		assertFalse(a.isOverviewMode());
		assertEquals(200, (int) canvas.findViewById(1001).getX());
		android.graphics.Point screen = a.getScreenSize();
		// The scroll centres the tapped spot. For example, a 1080 × 1920 screen gives a scroll of
		// (1460, 540).
		assertEquals(2000 - screen.x / 2, a.webSpaceFragment.getView().getScrollX());
		assertEquals(1500 - screen.y / 2, a.webSpaceFragment.getView().getScrollY());
		// an overview fragment added with no container builds no view and is removed without a crash
		OverviewFragment bare = new OverviewFragment();
		a.getFragmentManager().beginTransaction().add(bare, "bare").commitNow();
		a.getFragmentManager().beginTransaction().remove(bare).commitNow();
	}
	@Test
	public void organizeLaysPagesOutAsTrees() {
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		WebPageCanvas canvas = canvas(a);
		// root 1001 > 1002 > 1003, root 1001 > 1004
		int[] parents = {1001, 1002, 1001};
		for (int parent : parents) canvas.addPage(0, 0, "about:blank", "hyperlink", parent, 0, 0, 0, 0, 0, 0, 0, false);
		idle();
		int h = page(a, 0).getHeight();
		// centred: each parent moves down to the middle of its subtree
		canvas.layoutAll("center");
		// The root sits in the middle of its subtree. For example, h = 500 puts it at 600, and the
		// second subtree root 1004 at 200 + h + 225 = 925.
		assertEquals(200 + (h + 300) / 2, (int) page(a, 0).getY());
		assertEquals(275, (int) page(a, 1).getY());
		assertEquals(275, (int) page(a, 2).getY());
		assertEquals(200 + h + 150 + 75, (int) page(a, 3).getY());
	}

	@Test
	public void canvasGrowsPastTheFarthestPageAndTheOverviewFitsIt() {
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		android.graphics.Point screen = a.getScreenSize();
		// The canvas starts at three screens in each direction.
		assertEquals(new android.graphics.Point(3 * screen.x, 3 * screen.y), a.getCanvasSize());
		PageView p = page(a, 0);
		p.setX(5000);
		a.refreshCanvas();
		android.graphics.Point size = a.getCanvasSize();
		// The width reaches the farthest page's right edge plus two screens. For example, a 1080
		// px screen and an 800 px page give 7960. The height stays at three screens.
		assertEquals(5000 + p.getWidth() + 2 * screen.x, size.x);
		assertEquals(3 * screen.y, size.y);
		a.toggleOverview();
		// The overview scale fits the canvas minus one screen into one screen, using the tighter
		// of the two axes.
		float fit = Math.min((float) screen.x / (size.x - screen.x), (float) screen.y / (size.y - screen.y));
		assertEquals(fit, links(a).getScaleX(), 0.0001f);
	}

	@Test
	public void overviewThumbnailsStayWithinTheLargeHeap() {
		org.robolectric.shadows.ShadowSystemProperties.override("dalvik.vm.heapsize", "2m");
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		// Four pages in all: the root plus three opened. Only two get a drawable.
		for (int i = 0; i < 3; i++) canvas(a).openPage("about:blank");
		idle();
		a.toggleOverview();
		// 80 % of 2 MB (1 MB) holds two thumbnails of 256 x 376; the others show no image
		int images = 0;
		for (int i = 0; i < links(a).getChildCount(); i++) {
			if (((android.widget.ImageView) ((DraggableImage) links(a).getChildAt(i)).getChildAt(0)).getDrawable() != null) images++;
		}
		assertEquals(2, images);
		assertEquals(a.getString(AppResourceIds.spacetoobig), ShadowToast.getTextOfLatestToast());
	}
}
