package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListAdapter;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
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

	@After
	public void forgetDatabase() throws Exception {
		// SpaceDatabase keeps one instance per process; each test has a new application
		Field instance = SpaceDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static void idle() {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private static MainActivity start(ActivityController<MainActivity> c) {
		c.setup();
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
		return shadowOf(p.webView).getLastLoadedUrl();
	}

	private static void clickMenu(MainActivity a, int flatPosition) {
		MenuExpandableListView menu = (MenuExpandableListView) a.findViewById(ViewIds.left_drawer);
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
		assertEquals(2, a.webSpaceFragment.getView().getId());
		PageView root = page(a, 0);
		canvas(a).addPage(root.getX() + 900, root.getY(), "http://example.com/child", "hyperlink", root.getId(), 0, 0, 0, 0, 0, 0, 0, false);
		new File(canvas(a).cacheDir, "2002.mht").createNewFile();
		clickMenu(a, 0); // New space
		assertEquals(java.util.Arrays.asList("Space 1", "Space 2", "Space 3"), spaceTitles(a));
		menu.expandGroup(1);
		clickMenu(a, 3); // Spaces, second child
		assertEquals(2, a.webSpaceFragment.getView().getId());
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertEquals(2001, page(a, 1).getmParentId());
		assertEquals("http://example.com/child", url(page(a, 1)));

		// long-press the row of space 1, then its delete button
		ExpandableListAdapter adapter = menu.getExpandableListAdapter();
		View row = adapter.getChildView(1, 0, false, null, menu);
		menu.getOnItemLongClickListener().onItemLongClick(menu, row, 2, 0);
		View delete = row.findViewById(ViewIds.button_removeSpace);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		idle();
		assertEquals(java.util.Arrays.asList("Space 2", "Space 3"), spaceTitles(a));
		assertEquals(2, adapter.getChildrenCount(1));
		// the live space is now space 1, its pages and their link with it
		assertEquals(1, a.webSpaceFragment.getView().getId());
		assertEquals(1002, page(a, 1).getId());
		assertEquals(1001, page(a, 1).getmParentId());
		assertTrue(new File(a.getFilesDir(), "101/1002.mht").exists());
		assertFalse(new File(a.getFilesDir(), "103").exists());
		List records = a.database.getWebRecords(2);
		assertEquals(1, records.size());
		assertEquals(2001, ((PageRecord) records.get(0)).id);
		// deleting the current space opens the last one left
		a.initView(1);
		idle();
		assertEquals(1, a.webSpaceFragment.getView().getId());
		assertEquals(java.util.Arrays.asList("Space 3"), spaceTitles(a));
		assertEquals(0, a.database.getWebRecords(2).size());
	}
	@Test
	public void sharedLinksAreSavedForLater() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Read this http://example.com/a today");
		Robolectric.buildActivity(SaveInBkgdActivity.class, send).setup();
		assertEquals("Link saved for later", ShadowToast.getTextOfLatestToast());
		Robolectric.buildActivity(SaveInBkgdActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/"))).setup();
		Robolectric.buildActivity(SaveInBkgdActivity.class, send.putExtra(Intent.EXTRA_TEXT, "no link")).setup();
		assertEquals("This is not a web link", ShadowToast.getTextOfLatestToast());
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
		assertEquals(first.width + 150 + 200, second.posX);
		assertEquals(2, db.getSpace(9999).nbView);

		// the app shows them under Saved for later
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		clickMenu(a, 2);
		assertEquals(9999, a.webSpaceFragment.getView().getId());
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertEquals("https://example.org/", url(page(a, 1)));
		assertEquals(second.posX, (int) page(a, 1).getX());
	}

	@Test
	public void linksSharedWithTheAppOpenAsPages() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
		MainActivity a = start(c);
		assertEquals(1, canvas(a).getHolderListWebrl().size());
		assertEquals("http://example.com/", url(page(a, 0)));
		c.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "see https://example.org/x now"));
		idle();
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertEquals("https://example.org/x", url(page(a, 1)));
		assertTrue(page(a, 1).getX() > page(a, 0).getX() + page(a, 0).getWidth());
		c.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link"));
		assertEquals(2, canvas(a).getHolderListWebrl().size());
		assertFalse(a.isLinkPending());
	}
	private static ZoomLayout zoom(MainActivity a) {
		android.view.ViewGroup frame = (android.view.ViewGroup) a.findViewById(ViewIds.content_frame);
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
		if (longPress) list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
		else list.performItemClick(list.getChildAt(row), row, row);
		idle();
	}

	private static boolean checked(MainActivity a, int row, int id) {
		View view = settings(a).getAdapter().getView(row, null, settings(a));
		return ((android.widget.CheckedTextView) view.findViewById(id)).isChecked();
	}

	@Test
	public void spaceSettingsRowsDoTheirJob() throws Exception {
		MainActivity a = start(Robolectric.buildActivity(MainActivity.class));
		WebPageCanvas canvas = canvas(a);
		PageView root = page(a, 0);
		canvas.addPage(0, 0, "http://example.com/c", "hyperlink", root.getId(), 0, 0, 0, 0, 0, 0, 0, false);
		idle();
		// Title
		tapSetting(a, 0, false);
		android.widget.EditText title = (android.widget.EditText) shadowOf(a.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(ViewIds.editText_popupspaceparam_title_value);
		title.setText("Reading");
		title.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		assertEquals("Reading", a.database.getSpace(1).title);
		assertEquals("Reading", settings(a).getAdapter().getItem(0));
		// Organize: the child goes right of its root; long-press switches to centred trees
		tapSetting(a, 2, false);
		assertEquals(200, (int) root.getX());
		assertEquals(200 + root.getWidth() + 150, (int) page(a, 1).getX());
		tapSetting(a, 2, true);
		assertEquals("center", a.getStringPref(AppResourceIds.pref_organizemode, AppResourceIds.pref_organizemode_default));
		// Resize all
		page(a, 1).getLayoutParams().width = 50;
		tapSetting(a, 3, false);
		assertEquals(canvas.getWebPageSize().x, page(a, 1).getLayoutParams().width);
		// Overview; long-press takes its zoom bar away
		tapSetting(a, 4, false);
		assertTrue(a.isOverviewMode());
		tapSetting(a, 4, true);
		assertEquals("zoombaroff", a.getPendingUrl());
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
		assertTrue(checked(a, 7, ViewIds.chktextView_spaceparam_private));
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
		clickMenu(a, 2);
		assertTrue(checked(a, 1, ViewIds.chktextView_spaceparam_offline));
		assertTrue(url(page(a, 1)).endsWith("files/101/1002.mht"));
		assertEquals("http://example.com/c", page(a, 1).getmUrltoLoad());
		// Clean space (long-press)
		tapSetting(a, 5, true);
		assertEquals(0, canvas(a).getHolderListWebrl().size());
		assertEquals(0, canvas(a).cacheDir.list().length);
	}
	@Test
	public void spaceComesBackAsItWasLeft() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
		MainActivity a = start(c);
		a.getSharedPreferences("com.pelvalix.popweblibrary.MainActivity", 0).edit()
				.putBoolean(a.getString(AppResourceIds.pref_autopause), true).commit();
		WebPageCanvas canvas = canvas(a);
		canvas.addPage(0, 0, "http://example.com/b", "hyperlink", 1001, 0, 0, 0, 0, 0, 0, 0, false);
		canvas.addPage(0, 0, "http://example.com/c", "hyperlink", 1002, 0, 0, 0, 0, 0, 0, 0, false);
		idle();
		page(a, 1).mClose.performClick(); // closes 1002: 1003 becomes 1002, child of 1001
		idle();
		PageView kept = page(a, 1);
		kept.mTitle.setText("Example C");
		kept.setX(1500);
		kept.setY(900);
		kept.getLayoutParams().width = 300;
		kept.getLayoutParams().height = 200;
		kept.requestLayout();
		a.webSpaceFragment.getView().scrollTo(300, 400);
		idle();
		// leaving the app and coming back pauses and resumes the pages
		c.pause().resume();
		assertTrue(shadowOf(kept.webView).wasOnResumeCalled());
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
}
