/*
 * Drives the pages of the first space of a fresh MainActivity: opening, moving, resizing, closing
 * and renumbering pages, the URL bar, the page menu's nine rows, link context menus, downloads,
 * one- and two-finger flings, gyroscope and accelerometer gestures, pull to refresh and
 * full-screen video. Before each test, start resets the database, makes AsyncTasks run at once,
 * and keeps the canvas and a base time. Touches are built as MotionEvents timed from that base,
 * and settle runs a second of main-looper time between steps so that posted and delayed work
 * completes.
 */
package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.android.internal.view.menu.ContextMenuBuilder;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** J8-J17: pages of a space, their web views, menus, downloads and gestures. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	MainActivity a;
	WebPageCanvas c;
	long t0;

	@Before
	public void start() throws Exception {
		// Downloads check external storage, so it is marked as mounted for every test.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		FreshDatabase.forget();
		// AsyncTasks run on the calling thread, so their results are there when the call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		c = ((CanvasScrollView) a.webSpaceFragment.getView()).overview;
		// The base time for ev; tests pass times relative to it.
		t0 = SystemClock.uptimeMillis();
	}

	void settle() {
		// One second of looper time covers delayed posts such as the long-press timeout.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	PageView page(int i) {
		return (PageView) c.getHolderListWebrl().get(i);
	}

	int pages() {
		return c.getHolderListWebrl().size();
	}

	MotionEvent ev(int action, float x, float y, long t) {
		// Every event shares the down time t0; only the event time moves.
		return MotionEvent.obtain(t0, t0 + t, action, x, y, 0);
	}

	void touch(View v, float[] xyt) {
		for (int i = 0; i < xyt.length; i += 3) {
			// The first triple is the down, the last is the up, and any in between are moves; two
			// triples give a plain tap.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xyt.length - 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(ev(action, xyt[i], xyt[i + 1], (long) xyt[i + 2]));
		}
	}

	void doubleTap(View v, float x, float y, long t) {
		// Two taps 150 ms apart, each 50 ms long, form a double tap.
		touch(v, new float[]{x, y, t, x, y, t + 50});
		touch(v, new float[]{x, y, t + 150, x, y, t + 200});
	}

	/** A click on a link of the page: a touch, then the web view asks to load the link. */
	void click(PageView p, String url) {
		// Robolectric's WebView does not follow links, so after the down the test calls the
		// client's shouldOverrideUrlLoading the way a link click would.
		p.webView.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 10, 100, 0));
		shadowOf(p.webView).getWebViewClient().shouldOverrideUrlLoading(p.webView, url);
		settle();
	}

	String loaded(PageView p) {
		return shadowOf(p.webView).getLastLoadedUrl();
	}

	CanvasScrollView scroller() {
		return (CanvasScrollView) a.webSpaceFragment.getView();
	}

	PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The page's menu button, then a row of the menu. */
	void menu(PageView p, int row) {
		// The page's menu button is found at the page's id plus 50000.
		p.findViewById(p.getId() + 50000).performClick();
		ListView list = (ListView) popup().getContentView().findViewById(ViewIds.listView_popupwebviewparam);
		// The row numbers passed to menu refer to these nine rows.
		assertEquals(9, list.getAdapter().getCount());
		list.performItemClick(null, row, row);
		settle();
	}

	Intent shared() {
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Shares go through a chooser, and the share intent itself is its EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void newPageByLongPressAndPlusButton() {
		assertEquals(1, pages());
		// the new page covers the place of "+"
		c.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 300, 440, 0));
		settle();
		assertEquals(2, pages());
		PageView p = page(1);
		// The new page is centred on the press, to within one pixel.
		assertEquals(300 - p.getWidth() / 2, p.getX(), 1);
		assertEquals(440 - p.getHeight() / 2, p.getY(), 1);
		assertEquals("about:blank", loaded(p));
		assertSame(c, c.popupBox.getParent());
		assertSame(p.webView, c.popupBox.webView);
		// The URL bar moves onto the canvas, targets the new page's web view and takes focus.
		assertTrue(c.popupBox.urlEditText.hasFocus());
		// the URL bar spans the visible screen, at its top
		assertEquals(scroller().getScrollX(), c.popupBox.getX(), 1);
		assertEquals(a.getScreenSize().x, c.popupBox.getWidth());

		// a tap where "+" is drawn reaches it above the pages
		View b = null;
		for (int i = 0; i < c.getChildCount(); i++) {
			// The last ImageButton among the canvas children is the plus button.
			if (c.getChildAt(i) instanceof ImageButton) b = c.getChildAt(i);
		}
		// The tap lands 20 pixels inside the button and is timed well after the press, so it is
		// not read as part of it.
		touch(c, new float[]{b.getX() + 20, b.getY() + 20, 3000, b.getX() + 20, b.getY() + 20, 3050});
		settle();
		assertEquals(3, pages());
		// The page from the plus button opens to the right of the first new page.
		assertTrue(page(2).getX() > p.getX() + p.getWidth());
	}

	@Test
	public void urlBarLoadsSearchesAndSuggests() {
		UrlBar bar = c.popupBox;
		PageView p = page(0);
		assertSame(p.webView, bar.webView);
		bar.urlEditText.setText("example.com");
		bar.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals("http://example.com", loaded(p));
		a.setSearchEngine(a.getString(AppResourceIds.Bing_Engine));
		bar.urlEditText.setText("web spaces");
		bar.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
		// Text with a space is searched: it is appended, as typed, to the engine's URL.
		assertEquals(a.getString(AppResourceIds.Bing_Engine_url) + "web spaces", loaded(p));

		// a finished load is written to the history, and opens no page
		WebViewClient client = shadowOf(p.webView).getWebViewClient();
		client.onPageStarted(p.webView, "http://example.com/", null);
		client.onPageFinished(p.webView, "http://example.com/");
		settle();
		// A finished load is added to the history without opening a page.
		assertEquals(1, pages());
		bar.urlEditText.setText("exa");
		// Setting the text triggers the suggestions, which show the stored URL that matches the
		// prefix.
		assertEquals(1, bar.historyAdapter.getCount());
		assertEquals("http://example.com/", bar.historyAdapter.getItem(0));
	}

	@Test
	public void clickedLinkOpensLinkedChildOrLoadsInPlaceWhenLocked() {
		PageView p = page(0);
		click(p, "http://example.com/a");
		assertEquals(2, pages());
		PageView child = page(1);
		// A child opened from a link takes its parent's id and line colour, and opens to the
		// parent's right.
		assertEquals(p.getId(), child.getmParentId());
		assertEquals(p.mColorLine, child.mColorLine);
		assertTrue(child.getX() > p.getX() + p.getWidth());
		assertEquals("http://example.com/a", loaded(child));

		a.setLockCreation(true);
		click(p, "http://example.com/b");
		// With page creation locked, a link loads in the same page.
		assertEquals(2, pages());
		assertEquals("http://example.com/b", loaded(p));

		click(p, "mailto:someone@example.com");
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:someone@example.com", mail.getDataString());
		// A mailto link is handed to another activity and leaves the page unchanged.
		assertEquals("http://example.com/b", loaded(p));
	}

	@Test
	public void pageDragsResizesExpandsAndCloses() throws Exception {
		PageView p = page(0);
		float x = p.getX(), y = p.getY();
		int w = p.getWidth(), h = p.getHeight();
		// A drag that starts 5 pixels below the page's top edge moves the page by the finger's
		// offset, 60 each way.
		touch(p, new float[]{w / 2, 5, 0, w / 2 + 60, 65, 20, w / 2 + 60, 65, 40});
		assertEquals(x + 60, p.getX(), 0);
		assertEquals(y + 60, p.getY(), 0);
		// A drag that starts 3 pixels inside the bottom-right corner resizes the page by the same
		// offset.
		touch(p, new float[]{w - 3, h - 3, 100, w + 40, h + 30, 120, w + 40, h + 30, 140});
		assertEquals(w + 40, p.getLayoutParams().width);
		assertEquals(h + 30, p.getLayoutParams().height);
		settle();

		// A double tap on the top edge expands the page to the scroll view's width and turns full
		// screen on; a second double tap restores the earlier width.
		doubleTap(p, w / 2, 5, 1000);
		assertTrue(a.isFullScreen());
		assertEquals(scroller().getWidth(), p.getLayoutParams().width);
		doubleTap(p, w / 2, 5, 2000);
		assertFalse(a.isFullScreen());
		assertEquals(w + 40, p.getLayoutParams().width);

		// The archive is named after the page id in cacheDir, and closing the page deletes it.
		File archive = new File(c.cacheDir, p.getId() + ".mht");
		assertTrue(archive.createNewFile());
		p.mClose.performClick();
		settle();
		assertEquals(0, pages());
		assertNull(p.getParent());
		assertFalse(archive.exists());
	}

	@Test
	public void pageMenuRows() {
		PageView p = page(0);
		menu(p, 0);
		// Row 0 opens the bookmark folders with the new-folder row shown, that is, in save mode.
		assertEquals(View.VISIBLE, popup().getContentView().findViewById(ViewIds.textView_popupbookmark_new).getVisibility());
		menu(p, 1);
		// Row 1 locks the page.
		assertTrue(c.isPageLocked(p.getId()));
		menu(p, 2);
		assertEquals(2, pages());
		assertEquals(p.getX() + 150, page(1).getX(), 0);
		// Row 2 copies the page 150 pixels to the right with the same URL.
		assertEquals(p.getmUrltoLoad(), page(1).getmUrltoLoad());

		a.setLockCreation(false);
		// The lock from row 1 is undone so that the link click below opens a child.
		c.toggleLock(p.getId());
		click(p, "http://example.com/c");
		PageView child = page(2);
		assertEquals(p.getId(), child.getmParentId());
		// Rows 3 and 5 on the child and row 4 on the parent each leave the child without a parent;
		// the link is restored between checks.
		menu(child, 3);
		assertEquals(0, child.getmParentId());
		c.setParentLink(child.getId(), p.getId());
		menu(p, 4);
		assertEquals(0, child.getmParentId());
		c.setParentLink(child.getId(), p.getId());
		menu(child, 5);
		assertEquals(0, child.getmParentId());

		child.getLayoutParams().width = 100;
		menu(child, 6);
		// Row 6 sets the width back to the canvas's default page width.
		assertEquals(c.getWebPageSize().x, child.getLayoutParams().width);

		// Adds a second space to send to, with every number at zero.
		a.database.insertSpace(new SpaceRecord(2, "Two", 0, 0, 0, 0, 0, 0, 0));
		// Row 7 lists the spaces to send to; item 0 in that list is space 2.
		menu(child, 7);
		((ListView) popup().getContentView().findViewById(ViewIds.listView_popupselect)).performItemClick(null, 0, 0);
		List records = a.database.getWebRecords(2);
		assertEquals(1, records.size());
		// The sent page takes the first id of space 2 and keeps its URL, and the space now counts
		// one page.
		assertEquals(2001, ((PageRecord) records.get(0)).id);
		assertEquals("http://example.com/c", ((PageRecord) records.get(0)).url);
		assertEquals(1, a.database.getSpace(2).nbView);

		menu(child, 8);
		// Row 8 shares the page's URL.
		assertEquals("http://example.com/c", shared().getStringExtra(Intent.EXTRA_TEXT));

		// the menu's back button: back in the page's history
		shadowOf(child.webView).setCanGoBack(true);
		child.findViewById(child.getId() + 50000).performClick();
		popup().getContentView().findViewById(ViewIds.imageBtn_popupwebviewparam_previous).performClick();
		// The menu's back button goes back once in the page's history.
		assertEquals(1, shadowOf(child.webView).getGoBackInvocations());
	}

	@Test
	public void linkContextMenuItems() {
		PageView p = page(0);
		// The web view reports a link under the press, so createContextMenu builds the link items.
		shadowOf(p.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/d.zip"));
		ContextMenuBuilder menu = new ContextMenuBuilder(a);
		p.webView.createContextMenu(menu);
		// A link gives four items.
		assertEquals(4, menu.size());
		// As the assertions below show, item 300006 opens the link in a new page, 300008 copies
		// it, 300009 downloads it and 300010 shares it.
		menu.performIdentifierAction(300006, 0);
		settle();
		assertEquals(2, pages());
		assertEquals("http://example.com/d.zip", loaded(page(1)));
		menu.performIdentifierAction(300008, 0);
		ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://example.com/d.zip", clip.getPrimaryClip().getItemAt(0).getText().toString());
		a.setDefaultDownloadFolder(true);
		menu.performIdentifierAction(300009, 0);
		assertEquals(1, shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
		menu.performIdentifierAction(300010, 0);
		assertEquals("http://example.com/d.zip", shared().getStringExtra(Intent.EXTRA_TEXT));

		// an image, in an expanded page: "Open in new page" too
		p.toggleFullScreen();
		shadowOf(p.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://example.com/i.png"));
		menu = new ContextMenuBuilder(a);
		p.webView.createContextMenu(menu);
		// An image in an expanded page gives five items, and 300002 opens it in another page.
		assertEquals(5, menu.size());
		menu.performIdentifierAction(300002, 0);
		settle();
		assertEquals(3, pages());
	}

	@Test
	public void downloadGoesToDownloadsOrToAFolderPickedFirst() {
		PageView p = page(0);
		ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
		a.setDefaultDownloadFolder(true);
		shadowOf(p.webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "", "", "application/zip", 10);
		// With the default folder on, the download is queued at once with the link's address.
		assertEquals(1, downloads.getRequestCount());
		assertEquals(Uri.parse("http://example.com/f.zip"), shadowOf(downloads.getRequest(0)).getUri());

		a.setDefaultDownloadFolder(false);
		shadowOf(p.webView).getDownloadListener().onDownloadStart("https://example.com/g.pdf", "", "", "application/pdf", 10);
		settle();
		// Otherwise nothing is queued until a folder is picked in the dialog.
		assertEquals(1, downloads.getRequestCount());
		View picker = p.webView.folderDialog.getView();
		// The create-folder button opens an alert, and its positive button makes NewFolder in
		// external storage.
		picker.findViewById(ViewIds.btnCreateFolder).performClick();
		settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		File folder = new File(android.os.Environment.getExternalStorageDirectory(), "NewFolder");
		assertTrue(folder.isDirectory());
		picker.findViewById(ViewIds.btnConfirm).performClick();
		settle();
		assertEquals(2, downloads.getRequestCount());
		// Confirming queues the download into the picked folder under the file name from the URL,
		// and removes the dialog.
		assertEquals(Uri.parse("file://" + folder.getAbsolutePath() + "/g.pdf"), shadowOf(downloads.getRequest(1)).getDestination());
		assertFalse(p.webView.folderDialog.isAdded());
	}

	/** A one-finger fling of dx across the web view, or a two-finger one of dy. */
	void fling(CustomWebView v, float dx, float dy, boolean twoFingers, long t) {
		if (!twoFingers) {
			// Three points 10 ms apart cover dx in 20 ms, so 200 pixels comes to 10,000 pixels per
			// second.
			touch(v, new float[]{100, 150, t, 100 + dx / 2, 150, t + 10, 100 + dx, 150, t + 20});
			return;
		}
		MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		props[1].id = 1;
		props[0].id = 0;
		// The first finger goes down alone, then the second joins it.
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 300, t));
		for (int i = 0; i <= 2; i++) {
			MotionEvent.PointerCoords[] xy = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
			xy[0].x = 100; xy[1].x = 150; xy[0].y = xy[1].y = 300 + dy * i / 2;
			// Pointer index 1 is packed above the action bits, so the pointer down and pointer up
			// refer to the second finger.
			int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
					: i == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
			// Both fingers keep the same y and move dy/2 per step; the trailing arguments set
			// metaState, buttonState, precisions of 1, deviceId, edge flags, source and flags.
			v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + t + 10 * i, action, 2, props, xy, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		// The first finger lifts last, at the full offset.
		v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 100, 300 + dy, t + 20));
	}

	@Test
	public void flingsTiltAndShake() {
		SensorManager sensors = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
		Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(gyro);
		shadowOf(sensors).addSensor(accel);
		PageView p = page(0);
		click(p, "http://example.com/e");
		PageView child = page(1);
		// A link click scrolls the canvas to show the child on the right.
		assertTrue(scroller().getScrollX() > 0);
		fling(child.webView, 200, 0, false, 0);
		settle();
		// A right fling on the child scrolls back to the parent at x 0, and the left fling on the
		// parent below returns to the child.
		assertEquals(0, scroller().getScrollX());
		fling(p.webView, -200, 0, false, 100);
		settle();
		assertTrue(scroller().getScrollX() > 0);

		// tilt to move: a quick turn and back goes back, here from the child to its parent
		a.setTiltToMove(true);
		for (int i = 0; i < 2; i++) {
			// Gyroscope readings of 3 and then -3 rad/s on the x axis, 300 ms apart by their
			// nanosecond timestamps, make the quick turn and back.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyro)
					.setValues(new float[]{i == 0 ? 3 : -3, 0, 0}).setTimestamp((1000 + 300 * i) * 1000000L).build());
		}
		settle();
		assertEquals(0, scroller().getScrollX());

		shadowOf(p.webView).setCanGoBack(true);
		fling(p.webView, 200, 0, false, 200);
		// When the page can go back, a right fling goes back in its history instead.
		assertEquals(1, shadowOf(p.webView).getGoBackInvocations());
		fling(child.webView, 0, -200, true, 300);
		settle();
		// A two-finger upward fling closes the child.
		assertEquals(1, pages());

		// shake to clean: six strong moves clear the space, an expanded page and a video too
		p.toggleFullScreen();
		// A video view is shown on top of the expanded page.
		shadowOf(p.webView).getWebChromeClient().onShowCustomView(new View(a), () -> { });
		a.setShakeToClean(true);
		for (int i = 0; i < 6; i++) {
			// Six readings alternating between 20 and -20 on x, 150 ms apart.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
					.setValues(new float[]{i % 2 == 0 ? 20 : -20, 0, 0}).setTimestamp((4000 + 150 * i) * 1000000L).build());
		}
		assertEquals(0, pages());
		assertFalse(a.isFullScreen());
		// The shake also ends the expanded page and the video.
		assertFalse(a.isVideoFullScreen());
	}

	@Test
	public void pullDownReloadsWhileUrlBarShows() throws Exception {
		PageView p = page(0);
		assertEquals(View.VISIBLE, c.popupBox.getVisibility());
		// A pull from y 60 to y 360 in 100-pixel steps starts refreshing while the URL bar shows.
		touch(p, new float[]{100, 60, 0, 100, 160, 20, 100, 260, 40, 100, 360, 60, 100, 360, 80});
		assertTrue(p.mRefreshLayout.isRefreshing());
		// the spinner tells its end on a drawn frame, which never comes here: its listener is called
		java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(p.mRefreshLayout)).onRefresh();
		// The listener reloads the page and stops the spinner.
		assertEquals(1, shadowOf(p.webView).getReloadInvocations());
		assertFalse(p.mRefreshLayout.isRefreshing());

		// without the URL bar, a pull does not refresh
		c.hidePopupIfVisible();
		// The same pull after the URL bar is hidden does not refresh.
		touch(p, new float[]{100, 60, 200, 100, 160, 220, 100, 260, 240, 100, 360, 260, 100, 360, 280});
		assertFalse(p.mRefreshLayout.isRefreshing());
	}

	@Test
	public void videoFullScreenLeftWithBackAndFileChooser() {
		PageView p = page(0);
		WebChromeClient chrome = shadowOf(p.webView).getWebChromeClient();
		View video = new View(a);
		// An array, so that the lambda can set the flag.
		boolean[] hidden = {false};
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		FrameLayout container = a.getFullScreenContainer();
		assertEquals(View.VISIBLE, container.getVisibility());
		assertSame(container, video.getParent());
		assertTrue(a.isVideoFullScreen());
		// Full-screen video sets the window's full-screen flag and hides the action bar.
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(a.getActionBar().isShowing());
		a.onBackPressed();
		settle();
		assertTrue(hidden[0]);
		assertEquals(View.GONE, container.getVisibility());
		assertFalse(a.isVideoFullScreen());
		assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(a.getActionBar().isShowing());
		// Back leaves only the video: the container is hidden, the flag cleared and the action bar
		// shown again, while the activity keeps running.
		assertFalse(a.isFinishing());

		Uri[][] chosen = {null};
		chrome.onShowFileChooser(p.webView, (ValueCallback<Uri[]>) value -> chosen[0] = value, null);
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		// The file chooser sends a GET_CONTENT intent inside a chooser and waits for a result.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
		// The picked URI reaches the page's callback as a one-element array.
		assertEquals(Uri.parse("content://files/1"), chosen[0][0]);
	}

	@Test
	public void urlBarInputBecomesUrlOrSearch() {
		UrlBar bar = c.popupBox;
		a.setSearchEngine(a.getString(AppResourceIds.Bing_Engine));
		assertEquals("https://example.com/a", bar.resolveUrl("https://example.com/a"));
		assertEquals("http://example.com:8080/x", bar.resolveUrl("example.com:8080/x"));
		assertEquals(a.getString(AppResourceIds.Bing_Engine_url) + "spaces", bar.resolveUrl("spaces"));
		bar.urlEditText.setText("tel:123");
		bar.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
		// A tel: entry loads nothing, so the page keeps about:blank.
		assertEquals("about:blank", loaded(page(0)));
	}

	@Test
	public void linksGoToTheAppThatHandlesThemUnlessTheBrowserDoes() {
		PageView p = page(0);
		a.setHandleMapsLinks(false);
		a.setHandlePlayStoreLinks(false);
		// Each link is paired with the package it must go to; the store-scheme link names none.
		String[][] links = {{"intent://maps.google.com/?q=x", "com.google.android.apps.maps"},
				{"https://play.google.com/store/apps/details?id=x", "com.android.vending"},
				{"market://details?id=x", null}};
		for (String[] link : links) {
			click(p, link[0]);
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(link[1], intent.getPackage());
		}
		// Links handed to apps open no page.
		assertEquals(1, pages());
		click(p, "https://www.youtube.com/watch?v=1");
		// A video-site link is not handed out; it opens in a child page.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("https://www.youtube.com/watch?v=1", loaded(page(1)));
	}

	@Test
	public void closingAPageRenumbersLaterPagesAndRelinksItsChildren() throws Exception {
		PageView root = page(0);
		click(root, "http://example.com/b");
		PageView b = page(1);
		click(b, "http://example.com/c");
		PageView leaf = page(2);
		assertEquals(1003, leaf.getId());
		// Page ids in space 1 run 1001, 1002, 1003 in opening order, and each child's parent id is
		// the page it came from.
		assertEquals(1002, leaf.getmParentId());
		java.nio.file.Files.write(new File(c.cacheDir, "1002.mht").toPath(), "b".getBytes());
		java.nio.file.Files.write(new File(c.cacheDir, "1003.mht").toPath(), "c".getBytes());
		b.mClose.performClick();
		settle();
		assertEquals(2, pages());
		assertSame(leaf, page(1));
		// After 1002 closes, 1003 becomes 1002 and its parent link moves to the closed page's
		// parent, 1001.
		assertEquals(1002, leaf.getId());
		assertEquals(1001, leaf.getmParentId());
		assertEquals(new File(c.cacheDir, "1002.mht").getAbsolutePath(), leaf.getWebArchFile());
		// Its archive is renamed along with it, replacing the closed page's file.
		assertEquals("c", new String(java.nio.file.Files.readAllBytes(new File(c.cacheDir, "1002.mht").toPath())));
		assertFalse(new File(c.cacheDir, "1003.mht").exists());
		click(root, "http://example.com/d");
		// The next page takes the next free number, 1003.
		assertEquals(1003, page(2).getId());
		// the stored pages renumber the same way: a parent below the removed id keeps its id
		for (int[] r : new int[][]{{9001, 0}, {9002, 9001}, {9003, 9001}, {9004, 9003}})
			a.database.insertWebRecord(new PageRecord(r[0], 9, r[1], "", 0, 0, 0, 0, 0, 0, "", ""));
		a.database.removeWebRecord(9, 9002);
		List records = a.database.getWebRecords(9);
		// With 9002 removed, the old 9003 keeps parent 9001 and becomes 9002, and the old 9004's
		// parent 9003 becomes 9002.
		assertEquals(9001, ((PageRecord) records.get(1)).parentId);
		assertEquals(9002, ((PageRecord) records.get(2)).parentId);
	}

	@Test
	public void downloadNamesTheFileOrTellsWhyNot() {
		a.setDefaultDownloadFolder(true);
		android.webkit.DownloadListener listener = shadowOf(page(0).webView).getDownloadListener();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
		listener.onDownloadStart("http://example.com/report", "", "", "text/html", 10);
		// An HTML answer whose URL ends in a segment with no extension is saved as url.htm.
		assertTrue(shadowOf(downloads.getRequest(0)).getDestination().toString().endsWith("/url.htm"));
		listener.onDownloadStart("ftp://example.com/f.zip", "", "", "", 10);
		// An ftp link is refused with a toast.
		assertEquals(a.getString(AppResourceIds.cmenu_downloadimpossible), ShadowToast.getTextOfLatestToast());
		listener.onDownloadStart("", "", "", "", 0);
		// An empty URL gets its own toast.
		assertEquals(a.getString(AppResourceIds.cmenu_downloadnothing), ShadowToast.getTextOfLatestToast());
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
		listener.onDownloadStart("http://example.com/f.zip", "", "", "", 10);
		// Without mounted storage a third toast shows, and only the first call queued a request.
		assertEquals(a.getString(AppResourceIds.cmenu_downloadnostorage), ShadowToast.getTextOfLatestToast());
		assertEquals(1, downloads.getRequestCount());
	}
}
