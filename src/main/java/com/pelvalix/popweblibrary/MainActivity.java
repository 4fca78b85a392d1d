/*
 * Every piece of app state lives in this activity's fields or in one SharedPreferences file whose
 * keys are resource strings, and the other classes call its public methods rather than each other.
 * A space is shown by replacing a SpaceFragment in content_frame; that fragment's view is the
 * CanvasScrollView, whose overview field is the WebPageCanvas most methods act on. Page ids are
 * spaceId * 1000 + n and archives sit in files/(spaceId + 100), so database rows, files and canvas
 * must always be renumbered together. The overview is a second fragment added over the hidden
 * space fragment. Menus first store their target (setMenuTarget, setSelectedPage) and act on it
 * later.
 */
package com.pelvalix.popweblibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.vending.licensing.LicenseChecker;
import com.pelvalix.billing.BillingHelper;
import com.pelvalix.billing.BillingPurchase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the program: a drawer layout with the menu on the left, the settings of the
 * current space on the right and the space (or its overview) in the middle. Every custom view
 * reaches its settings, database and actions through this activity.
 */
public class MainActivity extends Activity {

	/**
	 * One preferences file holds every setting and the last space; all keys except PREF_LAST_SPACE
	 * are resource strings read with getString.
	 */
	private static final String PREFS_NAME = "com.pelvalix.popweblibrary.MainActivity";
	private static final String PREF_LAST_SPACE = "pref_lastspace";
	/** 0 is the free edition: premium features need the premium purchase. */
	private static final int EDITION = 0;
	/**
	 * Package visible: onActivityResult treats a result with this code as the answer of a file
	 * chooser and hands it to fileUploadCallback.
	 */
	static final int REQUEST_FILE_UPLOAD = 1;
	/**
	 * Request code of the premium purchase flow; its result is taken by
	 * billingHelper.handleActivityResult before anything else in onActivityResult.
	 */
	private static final int REQUEST_PURCHASE = 10001;

	// fields read by the other classes
	SpaceDatabase database;
	/**
	 * The fragment of the shown space, replaced by each openSpace; its view is the
	 * CanvasScrollView, or null before that view exists.
	 */
	SpaceFragment webSpaceFragment;
	/**
	 * Highest bookmark folder id, 0 without folders. refreshBookmarkState recomputes it, so
	 * callers refresh before reading it, as importBrowserBookmarks and showNewFolderPopup do.
	 */
	int lastBookmarkFolderId = 0;
	BillingHelper billingHelper;
	/**
	 * While false, purchasePremium does nothing and setUpgradeVisible keeps the Premium entry
	 * hidden.
	 */
	boolean billingAvailable = false;
	boolean upgradeShown = false;
	PremiumCheckListener purchaseListener;

	// views
	private CustomDrawerLayout drawerLayout;
	private MenuExpandableListView menuList;
	private MenuExpandableListAdapter menuAdapter;
	private SpaceParamListView spaceParamList;
	private SpaceParamAdapter spaceParamAdapter;
	private ImageView splashView;
	private FrameLayout fullScreenContainer;
	private OverviewFragment overviewFragment;

	// state of the current space
	private int currentSpaceId = 0;
	/**
	 * The load of the current space, or null. saveCurrentSpace and onNewIntent act only when it is
	 * null or finished, so a half-loaded space is neither written nor given a shared page.
	 */
	private PageLoadTask pageLoadTask;
	/**
	 * Per space: openSpace clears offline and desktop, and loadSpaceParams sets them again from
	 * the stored record.
	 */
	private boolean offlineMode = false;
	private boolean desktopMode = false;
	private boolean privateBrowsing = false;
	private boolean overviewMode = false;
	/**
	 * Read from the preferences once in onCreate; setOrganizeMode changes only this field, not the
	 * stored value.
	 */
	private String organizeMode;
	private String overviewZoomMode;
	/**
	 * Scroll of the space at the moment the overview opened; restoreScroll goes back to it.
	 */
	private int savedScrollX = 0;
	private int savedScrollY = 0;

	// pages
	private boolean linkPending = false;
	/**
	 * A link shared to the app while its space was not ready; handleIntent sets it with
	 * linkPending, and both are cleared once the page is opened.
	 */
	private String sharedUrl = null;
	/**
	 * True while a page is expanded to the screen; this is separate from the Full screen setting
	 * and from videoFullScreen.
	 */
	private boolean pageExpanded = false;
	private boolean videoFullScreen = false;
	/**
	 * Set from outside with setReloadPending; showOverviewFragment reads it for the retry and then
	 * clears it.
	 */
	private boolean reloadPending = false;
	/**
	 * Callback of a page's file chooser; onActivityResult answers it once and then drops it.
	 */
	private ValueCallback fileUploadCallback;
	/**
	 * The web view a bookmark loads into; loadBookmarkUrl looks it up in the current canvas by
	 * this id.
	 */
	private int webViewId = 0;
	/**
	 * Target of the page menu, stored by setSelectedPage; every page menu action reads these three
	 * fields.
	 */
	private int selectedPageId = 0;
	private String selectedPageUrl;
	private String selectedPageTitle;
	private PopupWindow pageMenu;
	/**
	 * Spaces listed by the Send to space popup, in the order of its rows, so a row position
	 * indexes this list in sendSelectedToSpace.
	 */
	private List<SpaceRecord> sendTargets = new ArrayList<>();

	// overview node menu
	private String menuMode = "alone";
	/**
	 * "alone" acts on menuItemId and "linked" on menuSelectedIds; setMenuTarget sets all four
	 * fields together.
	 */
	private int menuItemId = 0;
	private List menuSelectedIds = new ArrayList();
	private int menuLinkId = 0;
	private PopupWindow overviewParamPopup;

	// bookmarks
	private PopupWindow bookmarkPopup;
	private BookmarkExpandableListView bookmarkList;
	private BookmarkExpandableAdapter bookmarkAdapter;
	private PopupWindow namePopup;

	// sensors and licence
	private ShakeDetector shakeDetector;
	private GyroSwipeDetector gyroSwipeDetector;
	private LicenseChecker licenseChecker;

	// ==== Start and wiring ====
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = SpaceDatabase.getInstance(this);
		organizeMode = getStringPref(AppResourceIds.pref_organizemode, AppResourceIds.pref_organizemode_default);
		overviewZoomMode = getStringPref(AppResourceIds.pref_overviewmode, AppResourceIds.pref_overviewmode_default);
		applyOrientationLock();

		setContentView(LayoutIds.activity_main);
		drawerLayout = (CustomDrawerLayout) findViewById(ViewIds.drawer_layout);
		// The drawers' touch limits scale with the touch sensitivity setting, for example 1.3 for
		// large.
		drawerLayout.setTouchLimits(getTouchMultiplier());

		// left drawer: the menu
		menuList = (MenuExpandableListView) findViewById(ViewIds.left_drawer);
		setupMenuAdapter();

		// right drawer: the settings of the current space
		spaceParamList = (SpaceParamListView) findViewById(ViewIds.right_drawer);
		spaceParamAdapter = new SpaceParamAdapter(this, spaceParamList.getlistItem());
		spaceParamAdapter.setInflaterAndActivity(getLayoutInflater(), this);
		spaceParamAdapter.setTitleVisible(true);
		spaceParamList.setAdapter(spaceParamAdapter);

		// container of a page's video in full screen, and the splash screen over everything
		fullScreenContainer = (FrameLayout) findViewById(R.id.fullscreen_container);
		splashView = (ImageView) findViewById(R.id.splash_screen);
		Animation splashAnimation = AnimationUtils.loadAnimation(this, AnimIds.grow_out_fade_in);
		splashAnimation.setStartOffset(1000);
		splashAnimation.setAnimationListener(new PageAnimationListener(this));
		splashView.startAnimation(splashAnimation);

		// Both detectors are built here but started only in onResume, and only when their settings
		// are on; onPause stops both.
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setListener(new ToolbarListener(this));
		gyroSwipeDetector = new GyroSwipeDetector(this);
		gyroSwipeDetector.setListener(new PageActionListener(this));

		// a shared link waits for the space to be opened
		handleIntent(getIntent());

		// space 1 on first start, else the last space used
		int spaceId = getPrefs().getInt(PREF_LAST_SPACE, 0);
		// Nothing is stored on the first start, so getLastSpaceId gives 0 and openSpace(0) creates
		// space 0 + 1 = 1. A remembered space that has since been deleted falls back to the
		// highest stored id.
		if (database.getSpace(spaceId) == null) spaceId = getLastSpaceId();
		if (savedInstanceState != null) {
			// After a restart, the fragment manager brings back the old space and overview
			// fragments. They are removed before openSpace fills content_frame, and the saved id
			// wins over the preference.
			removeRestoredFragments();
			spaceId = savedInstanceState.getInt("space_numer", spaceId);
		}
		openSpace(spaceId);

		// billing: the premium entry of the menu follows the inventory
		purchaseListener = new PremiumCheckListener(this);
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new SubscriptionStatusListener(this));

		// EULA first; the licence check follows its acceptance
		licenseChecker = new LicenseChecker(this);
		String versionName = getString(AppResourceIds.app_versionName);
		boolean eulaAccepted = getBoolPref(AppResourceIds.pref_eulaaccepted, BoolIds.pref_eulaaccepted_default);
		String eulaVersion = getStringPref(AppResourceIds.pref_eulaversion, AppResourceIds.pref_eulaversion_default);
		// The EULA shows again whenever the stored version differs from the app's version name.
		// acceptEula stores both values and only then starts the licence check, so the licence is
		// never checked before acceptance.
		if (!eulaAccepted || !eulaVersion.equals(versionName)) {
			EulaDialogFragment eula = EulaDialogFragment.newInstance(versionName);
			eula.setCancelable(false);
			eula.show(getFragmentManager(), "euladialog");
		} else {
			checkLicense();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this newer intent instead of the one the activity
		// started with.
		setIntent(intent);
		handleIntent(intent);
		WebPageCanvas canvas = getCurrentCanvas();
		// a space still loading adds the pending link itself once its pages are back
		if (linkPending && canvas != null && (pageLoadTask == null || pageLoadTask.getStatus() == AsyncTask.Status.FINISHED)) {
			// the flag stays set while the page is added, as when a space opens with it
			canvas.openPage(sharedUrl);
			setLinkPending(false);
			setSharedUrl(null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Settings may have changed while the activity was away, so full screen and both sensors
		// are applied again on every resume.
		applyFullScreen(isFullScreenSetting());
		if (isShakeToClean()) startShakeDetector();
		if (isTiltToMove()) startGyroDetector();
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null && isAutoPause()) canvas.resumeAllPages();
		// links saved for later while space 9999 was shown come in from the database
		SpaceRecord later = database.getSpace(9999);
		// sendSelectedToSpace raises the stored page count of the target space. When space 9999 is
		// shown and its stored count is above the canvas counter, the shown copy is out of date,
		// so it is opened again from the database.
		if (currentSpaceId == 9999 && canvas != null && later != null && later.nbView > canvas.getCounterTWBId()) openSpace(9999);
		refreshSpaceMenu();
	}

	@Override
	protected void onPause() {
		shakeDetector.stop();
		gyroSwipeDetector.stop();
		// Writes the leaving space and remembers its id; onCreate reads that id back on the next
		// start.
		saveCurrentSpace();
		getPrefs().edit().putInt(PREF_LAST_SPACE, currentSpaceId).apply();
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null && isAutoPause()) canvas.pauseAllPages();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key "space_numer" is read back in onCreate.
		outState.putInt("space_numer", currentSpaceId);
	}

	@Override
	protected void onDestroy() {
		// cancel(false) lets a running load end without interrupting it; billingHelper is set to
		// null so onActivityResult and purchasePremium skip it afterwards.
		if (pageLoadTask != null) pageLoadTask.cancel(false);
		if (billingHelper != null) billingHelper.dispose();
		billingHelper = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing results are checked first; a true return means the purchase flow consumed this
		// result.
		if (billingHelper != null && billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			return;
		}
		if (requestCode == REQUEST_FILE_UPLOAD) {
			if (fileUploadCallback != null) {
				Uri[] chosen = null;
				// A cancelled chooser is still answered, with null: WebView waits for one
				// onReceiveValue per chooser and opens no new chooser until it gets it.
				if (resultCode == RESULT_OK && data != null && data.getData() != null) {
					chosen = new Uri[]{data.getData()};
				}
				fileUploadCallback.onReceiveValue(chosen);
				// Dropped after the one answer, so a later result with the same code cannot call
				// it again.
				fileUploadCallback = null;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		WebPageCanvas canvas = getCurrentCanvas();
		// This is called only for changes the activity handles itself, so the activity is not
		// recreated and the canvas adapts instead.
		if (canvas != null) canvas.applyConfigChange();
	}

	/**
	 * Back closes an open drawer, then the overview, then a video in full screen or steps back
	 * in an expanded page, then collapses that page; only then the activity leaves.
	 */
	@Override
	public void onBackPressed() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
			drawerLayout.closeDrawers();
		} else if (overviewMode) {
			toggleOverview();
		} else if (canvas != null && canvas.goBack()) {
			// left the video or went back inside the expanded page
		} else if (canvas != null && pageExpanded) {
			// Every page whose double tap flag is set is toggled back from its expanded size.
			for (Object item : canvas.getHolderListWebrl()) {
				PageView page = (PageView) item;
				if (page.getdoubletapflag()) page.toggleFullScreen();
			}
		} else {
			super.onBackPressed();
		}
	}

	private void handleIntent(Intent intent) {
		// ACTION_SEND carries the text in EXTRA_TEXT; ACTION_VIEW carries the link as the intent
		// data.
		String url = null;
		if (Intent.ACTION_SEND.equals(intent.getAction())) {
			url = intent.getStringExtra(Intent.EXTRA_TEXT);
		} else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			url = intent.getDataString();
		}
		if (url != null && url.contains("http")) {
			// shared text: keep the link, from its "http" to the next space; text with no link is left
			url = url.substring(url.indexOf("http"));
			// For 30 characters of text with "http" at 6 and the next space 14 characters further
			// on, the 14 characters starting at "http" are kept. Without a later space, everything
			// from "http" to the end is kept.
			int end = url.indexOf(' ');
			if (end > 0) url = url.substring(0, end);
			setSharedUrl(url);
			setLinkPending(true);
		}
	}

	public boolean isLinkPending() {
		return linkPending;
	}

	public void setLinkPending(boolean pending) {
		linkPending = pending;
	}

	public String getSharedUrl() {
		return sharedUrl;
	}

	public void setSharedUrl(String url) {
		sharedUrl = url;
	}

	/**
	 * Fragments restored after a restart are dropped before their views exist; the space is
	 * opened again from the database.
	 */
	private void removeRestoredFragments() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		if (fm.findFragmentByTag("space") != null) transaction.remove(fm.findFragmentByTag("space"));
		if (fm.findFragmentByTag("overview") != null) transaction.remove(fm.findFragmentByTag("overview"));
		transaction.commit();
	}

	/**
	 * The highest stored space id, 0 when there is none yet (space 9999 is not counted).
	 */
	private int getLastSpaceId() {
		int last = 0;
		for (Object item : database.getSpaces()) {
			SpaceRecord space = (SpaceRecord) item;
			if (space.id > last) last = space.id;
		}
		return last;
	}

	/**
	 * Opens a stored space by id, or a new one for 0 (numbered after the last stored space).
	 */
	private void openSpace(int spaceId) {
		// Any load still running for the previous space is cancelled without interruption, and the
		// per-space flags are reset; for a stored space, loadSpaceParams sets offline and desktop
		// again.
		if (pageLoadTask != null) pageLoadTask.cancel(false);
		pageLoadTask = null;
		offlineMode = false;
		desktopMode = false;
		pageExpanded = false;

		SpaceFragment fragment = new SpaceFragment();
		Bundle args = new Bundle();
		args.putInt("space_numer", spaceId);
		fragment.setArguments(args);
		// For 0, the new id is the highest stored id plus one: with spaces 1 to 3, the new space
		// is 4. The fragment keeps 0 as its argument and gets the new id through setNextSpaceId.
		if (spaceId == 0) {
			currentSpaceId = getLastSpaceId() + 1;
			fragment.setNextSpaceId(currentSpaceId);
		} else {
			currentSpaceId = spaceId;
		}
		// Saved for later keeps its name before the first link is saved into it
		if (spaceId == 9999 && database.getSpace(9999) == null) {
			database.insertSpace(new SpaceRecord(9999, getString(AppResourceIds.SavedForLater), 0, 0, 0, 0, 0, 0, 0));
		}

		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// The overview fragment goes in the same transaction, so opening a space from the overview
		// never leaves it behind; overviewMode is cleared along with it.
		if (overviewFragment != null) transaction.remove(overviewFragment);
		transaction.replace(ViewIds.content_frame, fragment, "space");
		transaction.commit();
		overviewFragment = null;
		overviewMode = false;
		// webSpaceFragment points at the new fragment at once, but its view exists only after the
		// committed transaction runs. Until then getCurrentScroller and getCurrentCanvas return
		// null, which is why callers such as openSpaceFromList run executePendingTransactions.
		webSpaceFragment = fragment;
		updateOverviewCheckbox();
	}

	/**
	 * Writes the current space and its pages. Its page rows go first, so closed pages do not come
	 * back; nothing is written while the space is still being loaded.
	 */
	private void saveCurrentSpace() {
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller != null && (pageLoadTask == null || pageLoadTask.getStatus() == AsyncTask.Status.FINISHED)) {
			scroller.overview.saveAllArchives();
			database.removeWebRecordsOfSpace(scroller.getId());
			webSpaceFragment.saveSpace();
		}
	}

	private void setupMenuAdapter() {
		// Built again from the menu view's lists whenever the Premium entry changes; see
		// setUpgradeVisible and hideUpgrade.
		menuAdapter = new MenuExpandableListAdapter(this, menuList.getgroupItem(), menuList.getchildItem());
		menuAdapter.setup(getLayoutInflater(), this);
		menuAdapter.setSelectedSpace(currentSpaceId);
		menuList.setAdapter(menuAdapter);
	}

	/**
	 * Fills the Spaces group with the stored titles, marks the current space and shows its title
	 * in the settings list.
	 */
	private void refreshSpaceMenu() {
		List titles = new ArrayList();
		for (Object item : database.getSpaces()) {
			SpaceRecord space = (SpaceRecord) item;
			titles.add(space.title);
		}
		// also for space 9999 (saved for later), which the list leaves out
		SpaceRecord current = database.getSpace(currentSpaceId);
		// Item 0 of the settings list shows the space title.
		if (current != null) spaceParamList.replaceItem(0, current.title);
		// Group 1 of the menu is the Spaces group; its children are replaced by the titles in
		// database order.
		menuList.replaceChildItems(1, titles);
		menuAdapter.setSelectedSpace(currentSpaceId);
		menuAdapter.notifyDataSetChanged();
		spaceParamAdapter.notifyDataSetChanged();
	}

	private CanvasScrollView getCurrentScroller() {
		if (webSpaceFragment == null) return null;
		// getView is null before the fragment's view is created and after it is destroyed, and
		// callers get null in those cases.
		return (CanvasScrollView) webSpaceFragment.getView();
	}

	private WebPageCanvas getCurrentCanvas() {
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller == null) return null;
		return scroller.overview;
	}

	/**
	 * The page under the centre of the screen, or null.
	 */
	private PageView getCurrentPage() {
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller == null) return null;
		Point screen = getScreenSize();
		// Canvas coordinates of the screen centre: with scroll 2000, 1000 on a 1080x1920 screen,
		// the centre is 2540, 1960. The first page in holder order whose bounds contain that point
		// wins, edges included.
		float centerX = scroller.getScrollX() + screen.x / 2;
		float centerY = scroller.getScrollY() + screen.y / 2;
		for (Object item : scroller.overview.getHolderListWebrl()) {
			PageView page = (PageView) item;
			if (centerX >= page.getX() && centerX <= page.getX() + page.getWidth()
					&& centerY >= page.getY() && centerY <= page.getY() + page.getHeight()) {
				return page;
			}
		}
		return null;
	}

	private void checkLicense() {
		licenseChecker.checkAccess(new PrintListener(this));
	}

	private void startShakeDetector() {
		try {
			shakeDetector.start();
		} catch (UnsupportedOperationException e) {
			// no accelerometer: shake to clean does nothing
		}
	}

	private void startGyroDetector() {
		try {
			gyroSwipeDetector.start();
		} catch (UnsupportedOperationException e) {
			// no gyroscope: tilt to move does nothing
		}
	}

	private void applyOrientationLock() {
		if (isLockOrientation()) {
			// SCREEN_ORIENTATION_LOCKED keeps whatever orientation the screen has at this moment.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	/**
	 * Hides the status and navigation bars, or shows them again.
	 */
	private void applyFullScreen(boolean fullScreen) {
		View decor = getWindow().getDecorView();
		if (fullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// IMMERSIVE_STICKY lets a swipe show the bars for a moment without leaving full
			// screen.
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
	}

	/**
	 * The touch sensitivity as the multiplier the views use.
	 */
	private float getTouchMultiplier() {
		String sensitivity = getTouchSensitivity();
		// Any other stored value gives 1.0.
		if (sensitivity.equals("small")) return 0.7f;
		if (sensitivity.equals("large")) return 1.3f;
		if (sensitivity.equals("xlarge")) return 1.7f;
		if (sensitivity.equals("xxlarge")) return 2.2f;
		return 1.0f;
	}

	private SharedPreferences getPrefs() {
		return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	}

	private boolean getBoolPref(int key, int defaultId) {
		// Key and default are both resource ids: the key is the string resource's text, and the
		// default is the boolean resource's value.
		return getPrefs().getBoolean(getString(key), getResources().getBoolean(defaultId));
	}

	private void putBoolPref(int key, boolean value) {
		// apply writes in the background, but getPrefs sees the new value at once.
		getPrefs().edit().putBoolean(getString(key), value).apply();
	}

	private void showOverviewFragment(boolean refresh) {
		// The space fragment is hidden, not removed, so its pages stay alive under the overview;
		// an older overview is removed in the same transaction. executePendingTransactions runs
		// the transaction now, so the overview's view exists when this method continues.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (overviewFragment != null) transaction.remove(overviewFragment);
		overviewFragment = new OverviewFragment();
		transaction.hide(webSpaceFragment);
		transaction.add(ViewIds.content_frame, overviewFragment, "overview");
		transaction.commit();
		getFragmentManager().executePendingTransactions();
		// a page not laid out yet gave an empty thumbnail: build the overview once more
		if (reloadPending && !refresh) {
			Toast.makeText(this, AppResourceIds.reloadingoverview, Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new ActivityRefreshRunnable(this), 500);
		}
		// Cleared in every case, so the next showing retries only if the flag is set again.
		// Rebuilds pass refresh true and never start the retry.
		reloadPending = false;
	}

	// ==== Settings ====
	public boolean isTiltToMove() {
		return getBoolPref(AppResourceIds.pref_tilttomove, BoolIds.pref_tilttomove_default);
	}

	public void setTiltToMove(boolean value) {
		putBoolPref(AppResourceIds.pref_tilttomove, value);
		// The detector starts or stops at once; onResume and onPause follow the stored value
		// afterwards.
		if (value) startGyroDetector();
		else gyroSwipeDetector.stop();
	}

	public boolean isShowTitleBar() {
		return getBoolPref(AppResourceIds.pref_titlebar, BoolIds.pref_titlebar_default);
	}

	public void setTitleBar(boolean value) {
		putBoolPref(AppResourceIds.pref_titlebar, value);
		// Applied at once to every page of the current space.
		for (Object item : getHolderList()) {
			PageView page = (PageView) item;
			if (value) page.showControls();
			else page.hideControls();
		}
	}

	public boolean isLockCreation() {
		return getBoolPref(AppResourceIds.pref_lockcreation, BoolIds.pref_lockcreation_default);
	}

	public void setLockCreation(boolean value) {
		putBoolPref(AppResourceIds.pref_lockcreation, value);
	}

	public boolean isShakeToClean() {
		return getBoolPref(AppResourceIds.pref_shaketocleanspace, BoolIds.pref_shaketocleanspace_default);
	}

	public void setShakeToClean(boolean value) {
		putBoolPref(AppResourceIds.pref_shaketocleanspace, value);
		if (value) startShakeDetector();
		else shakeDetector.stop();
	}

	public boolean isLockOrientation() {
		return getBoolPref(AppResourceIds.pref_lockorientation, BoolIds.pref_lockorientation_default);
	}

	public void setLockOrientationPref(boolean value) {
		putBoolPref(AppResourceIds.pref_lockorientation, value);
		applyOrientationLock();
	}

	public boolean isAutoPause() {
		return getBoolPref(AppResourceIds.pref_autopause, BoolIds.pref_autopause_default);
	}

	public void setAutoPause(boolean value) {
		putBoolPref(AppResourceIds.pref_autopause, value);
	}

	public boolean isAutoFocus() {
		return getBoolPref(AppResourceIds.pref_autofocus, BoolIds.pref_autofocus_default);
	}

	public void setAutoFocus(boolean value) {
		// The Auto focus setting is what turns swipe moves on: it goes to the shown scroller now,
		// and through loadSpaceParams to every space loaded later.
		putBoolPref(AppResourceIds.pref_autofocus, value);
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller != null) scroller.setmSwipeMoves(value);
	}

	public boolean isVibration() {
		return getBoolPref(AppResourceIds.pref_vibration, BoolIds.pref_vibration_default);
	}

	public void setVibration(boolean value) {
		putBoolPref(AppResourceIds.pref_vibration, value);
	}

	public boolean isHandleMapsLinks() {
		return getBoolPref(AppResourceIds.pref_handlemapslinks, BoolIds.pref_handlemapslinks_default);
	}

	public void setHandleMapsLinks(boolean value) {
		putBoolPref(AppResourceIds.pref_handlemapslinks, value);
	}

	public boolean isHandlePlayStoreLinks() {
		return getBoolPref(AppResourceIds.pref_handleplaystorelinks, BoolIds.pref_handleplaystorelinks_default);
	}

	public void setHandlePlayStoreLinks(boolean value) {
		putBoolPref(AppResourceIds.pref_handleplaystorelinks, value);
	}

	public boolean isHandleYoutubeLinks() {
		return getBoolPref(AppResourceIds.pref_handleyoutubelinks, BoolIds.pref_handleyoutubelinks_default);
	}

	public void setHandleYoutubeLinks(boolean value) {
		putBoolPref(AppResourceIds.pref_handleyoutubelinks, value);
	}

	public boolean isDefaultDownloadFolder() {
		return getBoolPref(AppResourceIds.pref_defaultdownloadfolder, BoolIds.pref_defaultdownloadfolder_default);
	}

	public void setDefaultDownloadFolder(boolean value) {
		putBoolPref(AppResourceIds.pref_defaultdownloadfolder, value);
	}

	public boolean isJavascript() {
		return getBoolPref(AppResourceIds.pref_javascript, BoolIds.pref_javascript_default);
	}

	public void setJavascript(boolean value) {
		putBoolPref(AppResourceIds.pref_javascript, value);
	}

	public boolean isBlockPopup() {
		return getBoolPref(AppResourceIds.pref_blockpopup, BoolIds.pref_blockpopup_default);
	}

	public void setBlockPopup(boolean value) {
		putBoolPref(AppResourceIds.pref_blockpopup, value);
	}

	public boolean isBlackBackground() {
		return getBoolPref(AppResourceIds.pref_blackbackground, BoolIds.pref_blackbackground_default);
	}

	public void setBlackBackground(boolean value) {
		putBoolPref(AppResourceIds.pref_blackbackground, value);
	}

	public boolean isAnonymousStats() {
		return getBoolPref(AppResourceIds.pref_anonymousstats, BoolIds.pref_anonymousstats_default);
	}

	public void setAnonymousStats(boolean value) {
		putBoolPref(AppResourceIds.pref_anonymousstats, value);
	}

	public void setJavascriptEnabled(boolean enabled) {
		WebPageCanvas canvas = getCurrentCanvas();
		// Acts on the current canvas only; the stored value is written separately by
		// setJavascript.
		if (canvas != null) canvas.setJavascript(enabled);
	}

	public void setBlockPopups(boolean block) {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.setBlockPopUp(block);
	}

	public void applyTheme() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.setDarkMode(isBlackBackground());
		if (overviewMode && overviewFragment != null && overviewFragment.getView() != null) {
			((ZoomLayout) overviewFragment.getView()).updateColors();
		}
	}

	public void applyTouchSensitivity() {
		drawerLayout.setTouchLimits(getTouchMultiplier());
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.setTouchLimits(0);
	}

	public String getWebPageSize() {
		return getStringPref(AppResourceIds.pref_webpagesize, AppResourceIds.pref_webpagesize_default);
	}

	public void setWebPageSize(String percent) {
		// Stored as a percent string, which getScaledScreenSize reads back; the current pages
		// resize at once.
		putStringPref(AppResourceIds.pref_webpagesize, percent);
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.resizeAllPages();
	}

	public String getSearchEngine() {
		return getStringPref(AppResourceIds.pref_searchengine, AppResourceIds.pref_searchengine_default);
	}

	public void setSearchEngine(String engineName) {
		putStringPref(AppResourceIds.pref_searchengine, engineName);
	}

	public String getStringPref(int key, int defaultId) {
		return getPrefs().getString(getString(key), getString(defaultId));
	}

	public void putStringPref(int key, String value) {
		getPrefs().edit().putString(getString(key), value).apply();
	}

	public String getTouchSensitivity() {
		return getStringPref(AppResourceIds.pref_touchsensitivity, AppResourceIds.pref_touchsensitivity_default);
	}

	public void setTouchSensitivity(String sensitivity) {
		putStringPref(AppResourceIds.pref_touchsensitivity, sensitivity);
	}

	public void toggleFullScreen() {
		// Flips the stored value and applies it; onResume applies it again after each return to
		// the activity.
		boolean fullScreen = !isFullScreenSetting();
		putBoolPref(AppResourceIds.pref_fullscreen, fullScreen);
		applyFullScreen(fullScreen);
	}

	/**
	 * The Full screen setting: true while the system bars are hidden.
	 */
	public boolean isFullScreenSetting() {
		return getBoolPref(AppResourceIds.pref_fullscreen, BoolIds.pref_fullscreen_default);
	}

	public void setOrganizeMode(String mode) {
		// Changes the mode for this run only; the stored preference is not written here.
		organizeMode = mode;
	}

	/**
	 * The overview's zoom bar mode, "zoombaron" or "zoombaroff".
	 */
	public void setOverviewZoomMode(String zoomMode) {
		overviewZoomMode = zoomMode;
	}

	public String getOverviewZoomMode() {
		return overviewZoomMode;
	}

	/**
	 * Applies the zoom bar mode to a shown overview by building it again.
	 */
	public void applyOverviewZoomMode() {
		// Building again with refresh true skips the empty-thumbnail retry of
		// showOverviewFragment.
		if (overviewMode) showOverviewFragment(true);
	}

	public boolean isOverviewMode() {
		return overviewMode;
	}

	public void clearHistory() {
		database.clearHistory();
		Toast.makeText(this, AppResourceIds.historydeleted, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Copies the bookmarks of the browser bookmarks provider that are not there yet into the
	 * folder named for the import.
	 */
	public void importBrowserBookmarks() {
		int found = 0;
		int added = 0;
		String folderTitle = getString(AppResourceIds.ImportBookmarks);
		refreshBookmarkState();
		// refreshBookmarkState has just made lastBookmarkFolderId current. A folder with the
		// import title is reused, with 0 meaning there is none; otherwise the next id is used, so
		// folders 1 to 4 give 5.
		int folderId = database.getBookmarkFolderId(folderTitle);
		if (folderId == 0) folderId = lastBookmarkFolderId + 1;
		Cursor cursor = getContentResolver().query(Uri.parse("content://browser/bookmarks"), new String[]{"title", "url"}, "bookmark = ?", new String[]{"1"}, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String url = cursor.getString(1);
				found++;
				// Rows without a url, or with a url already in the folder, count as found but are
				// not added, so a second import adds nothing.
				if (url == null || database.getBookmark(folderId, url) != null) continue;
				String title = cursor.getString(0) == null ? url : cursor.getString(0);
				// Ids count from 1 within the folder: a folder that holds 3 bookmarks gives the
				// new one id 4.
				database.insertBookmark(new Bookmark(database.getBookmarks(folderId).size() + 1, title, url, folderId));
				added++;
			}
			cursor.close();
		}
		// The folder row is written only when something was added, so an import that finds nothing
		// new leaves no empty folder.
		if (added > 0) addBookmarkFolder(folderId, folderTitle);
		refreshBookmarkState();
		// Shows both counts, for example 12 and 5, followed by the found, added and importdone
		// strings.
		Toast.makeText(this, found + " " + getString(AppResourceIds.found) + ", " + added + " " + getString(AppResourceIds.added) + ". " + getString(AppResourceIds.importdone), Toast.LENGTH_LONG).show();
	}

	/**
	 * A small popup with the text, under the row.
	 */
	public void showInfoPopup(View anchor, MainActivity activity, String message) {
		TextView text = new TextView(activity);
		text.setText(message);
		text.setPadding(20, 20, 20, 20);
		// Focusable and with a background set, so a tap outside closes the popup.
		PopupWindow popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(DrawableIds.boxshadowbottom));
		popupWindow.showAsDropDown(anchor);
	}

	public int getEdition() {
		return EDITION;
	}

	public boolean isUpgradeShown() {
		return upgradeShown;
	}

	public void showLimitationDialog(int level) {
		LimitationDialogFragment.newInstance(level).show(getFragmentManager(), "limitationdialog");
	}

	public void closeActivity() {
		finish();
	}

	public void vibrateShort() {
		if (isVibration()) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// A 50 ms pulse, given only with the Vibration setting on.
			if (vibrator != null) vibrator.vibrate(50);
		}
	}

	// ==== Spaces ====
	public void openSpaceFromList(int spaceId) {
		// The leaving space is written before its fragment is replaced. executePendingTransactions
		// makes the new fragment's view exist before the menu is refreshed.
		saveCurrentSpace();
		openSpace(spaceId);
		getFragmentManager().executePendingTransactions();
		drawerLayout.closeDrawers();
		refreshSpaceMenu();
	}

	/**
	 * Deletes a stored space with its pages and its archive folder (files/(id + 100)); the later
	 * spaces and their folders take the next lower numbers, the live space too. Deleting the
	 * current space opens the last one left, or a new one.
	 */
	public void removeSpace(int spaceId) {
		// lastId is read before the row goes, so the database knows the range of later spaces to
		// move down.
		int lastId = getLastSpaceId();
		database.removeSpace(spaceId, lastId);
		// Folder of the removed space: its archives are deleted, then the folder itself, which
		// frees its number for the next space.
		File folder = new File(getFilesDir(), String.valueOf(spaceId + 100));
		File[] archives = folder.listFiles();
		if (archives != null) {
			for (File archive : archives) archive.delete();
		}
		folder.delete();
		// Removing space 2 of 4 moves folder 103 to 102 and 104 to 103; inside them, 3001.mht
		// becomes 2001.mht and 4002.mht becomes 3002.mht. Folders move lowest first, so each
		// target name is already free. An archive name that is not a number followed by .mht makes
		// parseInt throw.
		for (int id = spaceId + 1; id <= lastId; id++) {
			// archives are named by page id: 3002.mht in folder 103 becomes 2002.mht in folder 102
			folder = new File(getFilesDir(), String.valueOf(id + 99));
			new File(getFilesDir(), String.valueOf(id + 100)).renameTo(folder);
			archives = folder.listFiles();
			if (archives != null) {
				for (File archive : archives) {
					int pageId = Integer.parseInt(archive.getName().replace(".mht", ""));
					archive.renameTo(new File(folder, (pageId - 1000) + ".mht"));
				}
			}
		}
		// Deleting the shown space opens the highest id left, or a new space 1 when none is left.
		if (currentSpaceId == spaceId) {
			openSpace(getLastSpaceId());
			getFragmentManager().executePendingTransactions();
		} else if (currentSpaceId > spaceId && currentSpaceId != 9999) {
			// page ids and links move down one space (1000), archives follow their renamed folder
			CanvasScrollView scroller = getCurrentScroller();
			currentSpaceId--;
			// The scroller's id is the space id, so it moves with the space. The cache folder is
			// made for the new number, and each page's archive path is pointed into it.
			scroller.setId(currentSpaceId);
			scroller.overview.decrementStackLevel();
			scroller.overview.createCacheDir();
			for (Object item : scroller.overview.getHolderListWebrl()) {
				PageView page = (PageView) item;
				// A parent of 0 means no parent and is kept as it is.
				if (page.getmParentId() != 0) page.setmParentId(page.getmParentId() - 1000);
				page.setWebArchFile(new File(scroller.overview.cacheDir, page.getId() + ".mht").getAbsolutePath());
			}
		}
		refreshSpaceMenu();
	}

	public void loadSpaceAsync(int spaceId) {
		// A new task every time, since an AsyncTask can run only once.
		pageLoadTask = new PageLoadTask(this);
		pageLoadTask.execute(spaceId);
	}

	/**
	 * Runs off the UI thread: what the stored space restores, or null when it is not stored. Its
	 * offline and desktop flags apply before its pages are added.
	 */
	public SpaceParams loadSpaceParams(int spaceId) {
		SpaceRecord space = database.getSpace(spaceId);
		if (space == null) return null;
		offlineMode = space.offline == 1;
		desktopMode = space.desktop == 1;
		SpaceParams params = new SpaceParams();
		params.scrollX = space.lastScrollX;
		params.scrollY = space.lastScrollY;
		params.title = space.title;
		params.swipeMoves = isAutoFocus();
		// The stored page rows of the space; saveCurrentSpace deletes and writes them all again on
		// every save.
		params.pages = database.getWebRecords(spaceId);
		return params;
	}

	public void renameCurrentSpace(String name) {
		if (webSpaceFragment == null) return;
		// saveCurrentSpace runs before refreshSpaceMenu, which reads the titles from the database,
		// so the menu shows the new name.
		webSpaceFragment.setTitle(name);
		spaceParamList.replaceItem(0, name);
		saveCurrentSpace();
		refreshSpaceMenu();
	}

	public void toggleOffline() {
		offlineMode = !offlineMode;
		updateOfflineCheckbox();
		WebPageCanvas canvas = getCurrentCanvas();
		// Switching on saves an archive of every page right away; switching off leaves the
		// archives in place.
		if (offlineMode && canvas != null) canvas.saveAllArchives();
	}

	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void setOfflineMode(boolean offline) {
		offlineMode = offline;
	}

	public void updateOfflineCheckbox() {
		spaceParamList.setOfflineChk(offlineMode);
	}

	public void toggleDesktopMode() {
		desktopMode = !desktopMode;
		WebPageCanvas canvas = getCurrentCanvas();
		// The current pages change user agent at once; getUserAgent gives the agent now in force.
		if (canvas != null) canvas.refreshUserAgents();
		updateDesktopCheckbox();
	}

	public boolean isDesktopMode() {
		return desktopMode;
	}

	public void setDesktopMode(boolean desktop) {
		desktopMode = desktop;
	}

	public void updateDesktopCheckbox() {
		spaceParamList.setDesktopVersionChk(desktopMode);
	}

	public String getUserAgent() {
		if (desktopMode) return getString(AppResourceIds.UserAgent_Desktop);
		// WebSettings.getDefaultUserAgent is the platform's default agent for this device.
		return WebSettings.getDefaultUserAgent(this);
	}

	public void togglePrivateBrowsing() {
		privateBrowsing = !privateBrowsing;
		WebPageCanvas canvas = getCurrentCanvas();
		// form data and cache are kept only outside private browsing
		if (canvas != null) canvas.clearBrowsingData(!privateBrowsing);
		spaceParamList.setPrivateBrowsingChk(privateBrowsing);
	}

	public boolean isPrivateBrowsing() {
		return privateBrowsing;
	}

	public void organizeSpaces() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.layoutAll(organizeMode);
		// a shown overview takes the new places, else its nodes would put the pages back
		rebuildOverview();
	}

	public void resizeAllPages() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.resizeAllPages();
	}

	/**
	 * Cleans the space: its pages and their archives go.
	 */
	public void deleteAllWebViews() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas == null) return;
		// a video in full screen is left first, while its page is still there
		if (videoFullScreen) canvas.goBack();
		canvas.clearAll();
		// The counter is read as the page count, for example by deleteWebViewFile and onResume, so
		// it restarts at 0 with the pages gone.
		canvas.setCounterTWBId(0);
		// an expanded page went with the others
		pageExpanded = false;
		// Every archive file of the space goes; the folder itself stays.
		File[] archives = canvas.cacheDir.listFiles();
		if (archives != null) {
			for (File archive : archives) archive.delete();
		}
		// a shown overview loses their nodes too
		rebuildOverview();
	}

	public void toggleOverview() {
		if (overviewMode) {
			// Leaving: the overview is removed and the space shown again in one transaction, then
			// the canvas takes its size and redraws, and ProgressSleepTask is started with 300.
			overviewMode = false;
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.remove(overviewFragment);
			transaction.show(webSpaceFragment);
			transaction.commit();
			overviewFragment = null;
			refreshCanvas();
			new ProgressSleepTask(this).execute(300);
		} else if (webSpaceFragment != null) {
			// Entering: without a space fragment nothing opens and the mode stays off. The scroll
			// is saved before the overview hides the space, for restoreScroll.
			CanvasScrollView scroller = getCurrentScroller();
			if (scroller != null) saveScrollPosition(scroller.getScrollX(), scroller.getScrollY());
			overviewMode = true;
			showOverviewFragment(false);
		}
		updateOverviewCheckbox();
	}

	/**
	 * Builds a shown overview again, after its pages or links changed.
	 */
	public void rebuildOverview() {
		if (overviewMode) showOverviewFragment(true);
	}

	public void updateOverviewCheckbox() {
		spaceParamList.setOverviewChk(overviewMode);
	}

	/**
	 * Scrolls the space so the rectangle x, y, width, height is centred on the screen.
	 */
	public void scrollToPoint(float x, float y, int width, int height, boolean smooth) {
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller == null) return;
		Point screen = getScreenSize();
		// Example: a 864x1536 page at 2000, 1000 on a 1080x1920 screen gives 2000 + 432 - 540 =
		// 1892 and 1000 + 768 - 960 = 808. A rectangle near the top left clamps to 0.
		int targetX = (int) (x + width / 2 - screen.x / 2);
		int targetY = (int) (y + height / 2 - screen.y / 2);
		if (targetX < 0) targetX = 0;
		if (targetY < 0) targetY = 0;
		// Smooth scrolling takes the distance from the current scroll; direct scrolling takes the
		// target itself.
		if (smooth) scroller.animateScrollBy(targetX - scroller.getScrollX(), targetY - scroller.getScrollY());
		else scroller.scrollTo(targetX, targetY);
	}

	public void saveScrollPosition(int scrollX, int scrollY) {
		savedScrollX = scrollX;
		savedScrollY = scrollY;
	}

	public void restoreScroll() {
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller != null) scroller.scrollTo(savedScrollX, savedScrollY);
	}

	public void refreshCanvas() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) {
			canvas.updateCanvasSize();
			canvas.invalidate();
		}
	}

	public Point getScreenSize() {
		Point size = new Point();
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getSize(size);
		return size;
	}

	/**
	 * The screen scaled by the web page size setting, e.g. 80 % of 1080x1920 is 864x1536.
	 */
	public Point getScaledScreenSize() {
		Point screen = getScreenSize();
		float percent = Float.valueOf(getWebPageSize()) / 100;
		return new Point((int) (screen.x * percent), (int) (screen.y * percent));
	}

	/**
	 * The size of the current canvas, always larger than the screen.
	 */
	public Point getCanvasSize() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null && canvas.getLayoutParams() != null) {
			// The canvas's layout params hold its size. Before they exist, the size is three
			// screens each way: 3240x5760 for 1080x1920.
			return new Point(canvas.getLayoutParams().width, canvas.getLayoutParams().height);
		}
		Point screen = getScreenSize();
		return new Point(screen.x * 3, screen.y * 3);
	}

	public int getStatusBarHeight() {
		// The platform's own dimension, looked up by name; the result is 0 when the resource is
		// missing.
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}

	public int getNavigationBarHeight() {
		int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public int getLargeMemoryClass() {
		return ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass();
	}

	public int getMaxMemoryMb() {
		// Bytes to whole megabytes: 268435456 gives 256.
		return (int) (Runtime.getRuntime().maxMemory() / (1024 * 1024));
	}

	public List getHolderList() {
		WebPageCanvas canvas = getCurrentCanvas();
		// A fresh empty list when there is no canvas, so callers can loop without a null check.
		if (canvas == null) return new ArrayList();
		return canvas.getHolderListWebrl();
	}

	/**
	 * PageResizeTask, started by the page menu's Resize row: the selected page stops loading, then
	 * takes the web page size and is centred on the screen.
	 */
	public void stopSelectedPage() {
		PageView page = (PageView) getCurrentCanvas().findViewById(selectedPageId);
		if (page != null) page.webView.stopLoading();
	}

	public void pauseWebFragment() {
		// nothing to do off the UI thread: the page's views only change on it
	}

	public void resizePage(int pageId) {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.resizePage(pageId);
	}

	public void scrollToPage(int pageId) {
		WebPageCanvas canvas = getCurrentCanvas();
		PageView page = canvas == null ? null : (PageView) canvas.findViewById(pageId);
		if (page == null) return;
		canvas.updateCanvasSize();
		// The canvas size is updated before the page is centred.
		scrollToPoint(page.getX(), page.getY(), page.getLayoutParams().width, page.getLayoutParams().height, true);
	}

	public void hideSplashScreen() {
		// clearAnimation stops the splash animation wherever it is before the image is removed.
		splashView.clearAnimation();
		splashView.setVisibility(View.GONE);
	}

	/**
	 * A screen view for the statistics, only with Anonymous stats on.
	 */
	public void sendTrackerEvent(int screenNameId) {
		if (isAnonymousStats()) {
			// The app object's tracker; the screen name is a string resource.
			Tracker tracker = ((AnalyticsApp) getApplication()).getTracker(TrackerType.APP_TRACKER);
			tracker.setScreenName(getString(screenNameId));
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	// ==== Overview node menu ====
	public void setMenuTarget(String mode, int itemId, List selectedIds, int linkId) {
		menuMode = mode;
		menuItemId = itemId;
		// A copy, so later changes to the caller's list do not move the targets; null gives an
		// empty list.
		menuSelectedIds = selectedIds == null ? new ArrayList() : new ArrayList(selectedIds);
		menuLinkId = linkId;
	}

	public String getMenuMode() {
		return menuMode;
	}

	/**
	 * The node menu of the overview; its rows follow the mode set by setMenuTarget.
	 */
	public void showOverviewParamPopup() {
		View popupView = getLayoutInflater().inflate(LayoutIds.popup_overviewparam, null);
		OverviewParamListView list = (OverviewParamListView) popupView.findViewById(ViewIds.listView_popupoverviewparam);
		ParamAdapter adapter = new ParamAdapter(this, list.getlistItem());
		adapter.setInflater(getLayoutInflater());
		adapter.setActivity(this);
		list.setAdapter(adapter);
		overviewParamPopup = showPopup(popupView, getResources().getDimensionPixelSize(DimenIds.popupparam_width));
		// MenuDismissListener is told whenever the popup closes, in whichever way it closes.
		overviewParamPopup.setOnDismissListener(new MenuDismissListener(this));
	}

	/**
	 * The pages a node menu row acts on: the selected group in "linked" mode, else the node.
	 */
	private List getMenuTargets() {
		if ("linked".equals(menuMode)) return menuSelectedIds;
		List ids = new ArrayList();
		ids.add(menuItemId);
		return ids;
	}

	/**
	 * Closes the node menu and builds the nodes and links of the overview again.
	 */
	private void reloadOverview() {
		// The final step of every node menu action: the menu closes, the selection is cleared and
		// the overview draws the changed nodes and links.
		if (overviewParamPopup != null) overviewParamPopup.dismiss();
		if (overviewFragment != null && overviewFragment.getView() != null) {
			ZoomLayout zoomLayout = (ZoomLayout) overviewFragment.getView();
			zoomLayout.clearSelection();
			zoomLayout.reload();
		}
	}

	public void removeMenuPages() {
		List ids = getMenuTargets();
		// highest id first: removing a page moves the ids above it down by one
		for (int i = ids.size() - 1; i >= 0; i--) getCurrentCanvas().closePage((Integer) ids.get(i));
		reloadOverview();
	}

	public void duplicateMenuPages() {
		// In linked mode the whole selected group is duplicated together; otherwise only the
		// single node is.
		if ("linked".equals(menuMode)) getCurrentCanvas().duplicatePages(menuSelectedIds);
		else getCurrentCanvas().duplicatePage(menuItemId);
		reloadOverview();
	}

	public void removeMenuParentLink() {
		getCurrentCanvas().detachParent(menuItemId);
		reloadOverview();
	}

	public void removeMenuChildLinks() {
		getCurrentCanvas().detachChildren(menuItemId);
		reloadOverview();
	}

	public void removeMenuLinks() {
		for (Object id : getMenuTargets()) getCurrentCanvas().unlinkPage((Integer) id);
		reloadOverview();
	}

	public void createMenuLink() {
		// Links menuItemId with menuLinkId, both stored by setMenuTarget.
		getCurrentCanvas().setParentLink(menuItemId, menuLinkId);
		reloadOverview();
	}

	// ==== Page menu ====
	public void setSelectedPage(int pageId, String url, String title) {
		selectedPageId = pageId;
		selectedPageUrl = url;
		selectedPageTitle = title;
	}

	/**
	 * The page menu: back and forward buttons over the nine rows of WebViewParamListView.
	 */
	public void showPageMenu() {
		View popupView = getLayoutInflater().inflate(LayoutIds.popup_webviewparam, null);
		WebViewParamListView list = (WebViewParamListView) popupView.findViewById(ViewIds.listView_popupwebviewparam);
		WebViewParamAdapter adapter = new WebViewParamAdapter(this, list.getlistItem());
		adapter.attachActivity(getLayoutInflater(), this);
		list.setAdapter(adapter);
		popupView.findViewById(ViewIds.imageBtn_popupwebviewparam_previous).setOnClickListener(new ToolbarOneClickListener(this));
		popupView.findViewById(ViewIds.imageBtn_popupwebviewparam_next).setOnClickListener(new ToolbarTwoClickListener(this));
		pageMenu = showPopup(popupView, getResources().getDimensionPixelSize(DimenIds.popupparam_width));
	}

	private void closePageMenu() {
		// Each page menu action closes the menu first and then acts on selectedPageId.
		if (pageMenu != null) pageMenu.dismiss();
	}

	public void saveBookmark() {
		closePageMenu();
		// Save mode needs a url; showBookmarkPopup refuses it while the page has none.
		showBookmarkPopup("save");
	}

	public boolean isSelectedPageLocked() {
		WebPageCanvas canvas = getCurrentCanvas();
		return canvas != null && canvas.isPageLocked(selectedPageId);
	}

	/** Webpage creation lock: links of the page load in place. */
	public void toggleSelectedPageLock() {
		closePageMenu();
		getCurrentCanvas().toggleLock(selectedPageId);
	}

	/** Duplicate */
	public void duplicateSelectedPage() {
		closePageMenu();
		getCurrentCanvas().duplicatePage(selectedPageId);
	}

	/** Remove the parent link */
	public void removeSelectedParentLink() {
		closePageMenu();
		getCurrentCanvas().detachParent(selectedPageId);
	}

	/** Remove the child links */
	public void removeSelectedChildLinks() {
		closePageMenu();
		getCurrentCanvas().detachChildren(selectedPageId);
	}

	/** Remove all links */
	public void removeSelectedLinks() {
		closePageMenu();
		getCurrentCanvas().unlinkPage(selectedPageId);
	}

	/** Resize */
	public void resizeSelectedPage() {
		closePageMenu();
		new PageResizeTask(this).execute(selectedPageId);
	}

	/** Send to space: the other spaces are listed; the page is added to the one picked. */
	public void showSendToSpacePopup() {
		closePageMenu();
		List titles = new ArrayList();
		sendTargets.clear();
		// The current space is skipped. Titles and sendTargets grow together, so row n of the list
		// is sendTargets.get(n).
		for (Object item : database.getSpaces()) {
			SpaceRecord space = (SpaceRecord) item;
			if (space.id == currentSpaceId) continue;
			titles.add(space.title);
			sendTargets.add(space);
		}
		View popupView = getLayoutInflater().inflate(LayoutIds.popup_select, null);
		((TextView) popupView.findViewById(ViewIds.textView_popupselect_title)).setText(AppResourceIds.SendToSpace);
		ListView list = (ListView) popupView.findViewById(ViewIds.listView_popupselect);
		list.setAdapter(new ArrayAdapter(this, LayoutIds.popup_select_list_item, titles));
		// The click listener is given the popup it belongs to.
		list.setOnItemClickListener(new SendToSpaceClickListener(this, showPopup(popupView, getResources().getDimensionPixelSize(DimenIds.popupparam_width))));
	}

	/**
	 * Adds the selected page to the space at that position of the list, right of its pages, with
	 * the next page id of that space.
	 */
	public void sendSelectedToSpace(int position) {
		SpaceRecord space = sendTargets.get(position);
		PageView page = (PageView) getCurrentCanvas().findViewById(selectedPageId);
		int right = 0;
		// The new page goes 200 pixels right of the rightmost stored page and 200 down; a space
		// without pages puts it at 200, 200.
		for (Object item : database.getWebRecords(space.id)) {
			PageRecord record = (PageRecord) item;
			right = Math.max(right, record.posX + record.width);
		}
		// Space 3 with 4 pages gives page id 3005 and archive 3005.mht in folder 103.
		int pageId = space.id * 1000 + space.nbView + 1;
		File archive = new File(new File(getFilesDir(), String.valueOf(space.id + 100)), pageId + ".mht");
		database.insertWebRecord(new PageRecord(pageId, space.id, 0, selectedPageTitle, page.getWrlHeight(), page.getWrlWidth(),
				right + 200, 200, 0, 0, selectedPageUrl, archive.getAbsolutePath()));
		// The space record goes to insertSpace with one more page, so the next send gets the next
		// id and onResume notices the change for space 9999.
		database.insertSpace(new SpaceRecord(space.id, space.title, space.height, space.width, space.nbView + 1,
				space.lastScrollX, space.lastScrollY, space.offline, space.desktop));
	}

	/** Share */
	public void shareSelectedPage() {
		closePageMenu();
		shareLink(selectedPageUrl, selectedPageTitle);
	}

	// ==== Pages and web views ====
	public void hideKeyboardIfShown() {
		View focus = getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public void showKeyboard() {
		View focus = getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * true: the keyboard opens once the URL bar has its focus; false: it closes.
	 */
	public void startSearchOrKeyboard(boolean showKeyboard) {
		if (showKeyboard) new SleepTask(this).execute(200);
		else hideKeyboardIfShown();
	}

	/**
	 * A page is expanded to the screen (not the Full screen setting).
	 */
	public boolean isFullScreen() {
		return pageExpanded;
	}

	public void setFullScreenFlag(boolean expanded) {
		pageExpanded = expanded;
	}

	public void setVideoFullScreen(boolean fullScreen) {
		videoFullScreen = fullScreen;
	}

	public boolean isVideoFullScreen() {
		return videoFullScreen;
	}

	public void enterFullScreen() {
		// Hides the bars whatever the Full screen setting is.
		applyFullScreen(true);
	}

	public void exitFullScreen() {
		// Goes back to the stored setting instead of simply showing the bars, so leaving a video
		// keeps them hidden when Full screen is on.
		applyFullScreen(isFullScreenSetting());
	}

	/**
	 * A video in full screen: the title bar leaves the screen to it.
	 */
	public void hideActionBar() {
		// getActionBar is null under a theme without an action bar.
		if (getActionBar() != null) getActionBar().hide();
	}

	public void showActionBar() {
		if (getActionBar() != null) getActionBar().show();
	}

	/**
	 * While the video's container covers the space, the drawers stay closed.
	 */
	public void lockDrawers() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	public void unlockDrawers() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	public FrameLayout getFullScreenContainer() {
		return fullScreenContainer;
	}

	public void setFileUploadCallback(ValueCallback callback) {
		fileUploadCallback = callback;
	}

	public void shareLink(String url, String title) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, title);
		share.putExtra(Intent.EXTRA_TEXT, url);
		startActivity(Intent.createChooser(share, getString(AppResourceIds.ShareLinkTo)));
	}

	/**
	 * Deletes the page's archive; the archives of the later pages move down one id, as the pages
	 * do in WebPageCanvas.removePage.
	 */
	public void deleteWebViewFile(int pageId) {
		CanvasScrollView scroller = getCurrentScroller();
		if (scroller == null) return;
		File folder = scroller.overview.cacheDir;
		new File(folder, pageId + ".mht").delete();
		// Space 2 with 5 pages gives lastId 2005; deleting 2003 moves 2004.mht to 2003.mht and
		// 2005.mht to 2004.mht.
		int lastId = scroller.getId() * 1000 + scroller.overview.getCounterTWBId();
		for (int id = pageId + 1; id <= lastId; id++) {
			File archive = new File(folder, id + ".mht");
			// Only existing files move, so a page without an archive leaves a gap that is skipped.
			if (archive.exists()) archive.renameTo(new File(folder, (id - 1) + ".mht"));
		}
	}

	public void setReloadPending(boolean pending) {
		reloadPending = pending;
	}

	public void goBackOnSelected() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.goBackPage(selectedPageId, true);
	}

	public void goForwardOnSelected() {
		WebPageCanvas canvas = getCurrentCanvas();
		if (canvas != null) canvas.goForwardPage(selectedPageId, true);
	}

	/**
	 * Names a new folder; Done creates it and saves the selected page into it.
	 */
	public void showNewFolderPopup() {
		refreshBookmarkState();
		// refreshBookmarkState runs first, so lastBookmarkFolderId is current when Done creates
		// the folder.
		TextView field = showNamePopup(AppResourceIds.bookmark_newfolder, getString(AppResourceIds.bookmarkfolder_title_new));
		field.setOnEditorActionListener(new AddPageEditorListener(this, namePopup));
	}

	public void goBackWebView() {
		PageView page = getCurrentPage();
		// Acts on the page under the screen centre, not on selectedPageId.
		if (page != null) getCurrentCanvas().goBackPage(page.getId(), true);
	}

	public void goForwardWebView() {
		PageView page = getCurrentPage();
		if (page != null) getCurrentCanvas().goForwardPage(page.getId(), true);
	}

	public void stopWebView() {
		PageView page = getCurrentPage();
		if (page != null) page.webView.stopLoading();
	}

	public void reloadWebView() {
		PageView page = getCurrentPage();
		if (page != null) page.reloadPage();
	}

	public void setWebViewId(int id) {
		webViewId = id;
	}

	/**
	 * The bookmark folders: "save" saves the selected page into the tapped folder (New folder
	 * creates one for it); "load" loads the tapped bookmark in the web view set by setWebViewId,
	 * and a long press on a row shows its rename and delete buttons.
	 */
	public void showBookmarkPopup(String mode) {
		// Saving needs the page's url; an empty one means the page has not loaded yet.
		if (mode == "save" && (selectedPageUrl == null || selectedPageUrl.length() == 0)) {
			Toast.makeText(this, AppResourceIds.bookmark_waitloading, Toast.LENGTH_SHORT).show();
			return;
		}
		// Loading needs at least one folder to choose from.
		if (mode == "load" && database.getBookmarkFolders().isEmpty()) {
			Toast.makeText(this, AppResourceIds.nobookmark, Toast.LENGTH_SHORT).show();
			return;
		}
		View popupView = getLayoutInflater().inflate(LayoutIds.popup_bookmark, null);
		TextView newFolder = (TextView) popupView.findViewById(ViewIds.textView_popupbookmark_new);
		newFolder.setOnClickListener(new ToolbarThreeClickListener(this));
		// The New folder row shows only in save mode.
		newFolder.setVisibility(mode == "save" ? View.VISIBLE : View.GONE);
		bookmarkList = (BookmarkExpandableListView) popupView.findViewById(ViewIds.listView_popupbookmark);
		bookmarkList.setaccessMode(mode);
		bookmarkAdapter = new BookmarkExpandableAdapter(this, bookmarkList.getgroupItem(), bookmarkList.getchildItem());
		bookmarkAdapter.setInflater(getLayoutInflater());
		bookmarkList.setAdapter(bookmarkAdapter);
		// Called after the adapter is set, so the list fills from the database.
		refreshBookmarkState();
		bookmarkPopup = showPopup(popupView, getResources().getDimensionPixelSize(DimenIds.popupparam_width));
	}

	// ==== Bookmarks ====
	/**
	 * A popup with a shadow, centred on the screen.
	 */
	private PopupWindow showPopup(View popupView, int width) {
		PopupWindow popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// With a background set, a tap outside closes the popup.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(DrawableIds.boxshadowbottom));
		popupWindow.showAtLocation(drawerLayout, Gravity.CENTER, 0, 0);
		return popupWindow;
	}

	/**
	 * A popup (kept in namePopup) to type a name, starting from text; returns its field.
	 */
	private TextView showNamePopup(int titleId, String text) {
		View popupView = getLayoutInflater().inflate(LayoutIds.popup_spaceparam_title, null);
		((TextView) popupView.findViewById(ViewIds.textView_popupspaceparam_title)).setText(titleId);
		TextView field = (TextView) popupView.findViewById(ViewIds.editText_popupspaceparam_title_value);
		field.setText(text);
		// Select all on focus, so typing replaces the old text.
		field.setSelectAllOnFocus(true);
		namePopup = showPopup(popupView, ViewGroup.LayoutParams.WRAP_CONTENT);
		field.requestFocus();
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		return field;
	}

	public void loadBookmarkUrl(int folderId, int bookmarkId) {
		String url = database.getBookmarkUrl(folderId, bookmarkId);
		// The popup closes before the checks; an unknown webViewId or an empty url loads nothing.
		bookmarkPopup.dismiss();
		WebPageCanvas canvas = getCurrentCanvas();
		CustomWebView webView = canvas == null ? null : (CustomWebView) canvas.findViewById(webViewId);
		if (webView == null || url.length() == 0) return;
		canvas.hidePopupIfVisible();
		webView.seturlfromuserflag(false);
		webView.loadUrl(url);
	}

	/**
	 * The selected page becomes the last bookmark of the folder.
	 */
	public void saveBookmarkToFolder(int folderId) {
		// A missing or empty title falls back to the new bookmark title.
		String title = selectedPageTitle == null || selectedPageTitle.length() == 0 ? getString(AppResourceIds.bookmark_title_new) : selectedPageTitle;
		// Id is the count plus one: a folder with 3 bookmarks gives 4, so the page becomes the
		// last bookmark.
		database.insertBookmark(new Bookmark(database.getBookmarks(folderId).size() + 1, title, selectedPageUrl, folderId));
		if (bookmarkPopup != null) bookmarkPopup.dismiss();
	}

	/**
	 * Reads the folders again: lastBookmarkFolderId and a shown bookmark list follow them.
	 */
	public void refreshBookmarkState() {
		List folders = database.getBookmarkFolders();
		lastBookmarkFolderId = 0;
		// The highest folder index: folders 1, 2 and 5 give 5.
		for (Object item : folders) lastBookmarkFolderId = Math.max(lastBookmarkFolderId, ((IndexedLabel) item).index);
		// Without a bookmark list shown, only the id is updated.
		if (bookmarkList == null) return;
		List groups = bookmarkList.getgroupItem();
		groups.clear();
		bookmarkList.getchildItem().clear();
		for (Object item : folders) {
			IndexedLabel folder = (IndexedLabel) item;
			List titles = new ArrayList();
			for (Object bookmark : database.getBookmarks(folder.index)) titles.add(((Bookmark) bookmark).title);
			groups.add(folder.label);
			// The children go to the group just added, so group n and its children always stay
			// paired.
			bookmarkList.replaceChildren(groups.size() - 1, titles);
		}
		bookmarkAdapter.notifyDataSetChanged();
	}

	public void addBookmarkFolder(int folderId, String title) {
		database.insertBookmarkFolder(new IndexedLabel(folderId, title));
	}

	public void showRenameFolderPopup(int folderId) {
		// getGroup(folderId - 1) uses the folder id minus one as the group position in database
		// order.
		TextView field = showNamePopup(AppResourceIds.Title, (String) bookmarkAdapter.getGroup(folderId - 1));
		field.setOnEditorActionListener(new RenamePageEditorListener(this, folderId, namePopup));
	}

	public void renameBookmarkFolder(int folderId, String title) {
		database.updateBookmarkFolderTitle(folderId, title);
		refreshBookmarkState();
	}

	public void editBookmarkPopup(int folderId, int bookmarkId) {
		// Both ids minus one are used as group and child positions.
		TextView field = showNamePopup(AppResourceIds.Title, (String) bookmarkAdapter.getChild(folderId - 1, bookmarkId - 1));
		field.setOnEditorActionListener(new ReplacePageEditorListener(this, folderId, bookmarkId, namePopup));
	}

	public void updateBookmarkAndRefresh(int folderId, int bookmarkId, String title) {
		database.updateBookmarkTitle(folderId, bookmarkId, title);
		refreshBookmarkState();
	}

	/**
	 * Deletes the bookmark; the later ones of its folder move down one id.
	 */
	public void removeBookmark(int folderId, int bookmarkId) {
		database.removeBookmark(folderId, bookmarkId);
		refreshBookmarkState();
	}

	/**
	 * Deletes the folder and its bookmarks; the later folders move down one id.
	 */
	public void removeBookmarkFolder(int folderId) {
		// lastBookmarkFolderId gives the database the range of later folders to move down;
		// refreshBookmarkState keeps it current.
		database.removeBookmarkFolder(folderId, lastBookmarkFolderId);
		refreshBookmarkState();
	}

	// ==== EULA, licence, billing ====
	public void acceptEula() {
		putBoolPref(AppResourceIds.pref_eulaaccepted, true);
		// The version name is stored with the acceptance, so onCreate asks again when it changes.
		putStringPref(AppResourceIds.pref_eulaversion, getString(AppResourceIds.app_versionName));
		checkLicense();
	}

	public void exitApp() {
		finish();
	}

	public void exitAppFromDialog() {
		finish();
	}

	/**
	 * Called from the licence check when the licence is refused: the licence dialog shows on the
	 * UI thread, with Retry when the check can be retried, else Buy.
	 */
	public void postSpaceChange(boolean retry) {
		// A Handler on the main looper runs the dialog on the UI thread, whatever thread the check
		// answers on.
		new Handler(Looper.getMainLooper()).post(new LicenseDialogRunnable(this, retry));
	}

	public void showLicenseError() {
		showMessageDialog(getString(AppResourceIds.application_error));
	}

	/**
	 * Retry checks the licence again; Buy opens the store page and leaves.
	 */
	public void rateApp(boolean retry) {
		if (retry) {
			checkLicense();
		} else {
			try {
				// Opens the store page of this package; without a store app nothing opens, and the
				// app leaves anyway.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException e) {
				// no store app
			}
			finish();
		}
	}

	public void hideUpgrade() {
		menuList.setUpgradeVisible(false);
		// A true return means the menu's lists changed, so the adapter is built again.
		if (menuList.updateUpgradeItem()) setupMenuAdapter();
	}

	/**
	 * The Premium entry shows in the free edition while billing works and premium is not owned.
	 */
	public void setUpgradeVisible(boolean owned) {
		// Free edition, billing working and premium not owned shows the entry; owning premium
		// hides it.
		menuList.setUpgradeVisible(getEdition() == 0 && billingAvailable && !owned);
		if (menuList.updateUpgradeItem()) setupMenuAdapter();
	}

	public boolean isPremiumPurchase(BillingPurchase purchase) {
		// Only the "premium" sku counts.
		return purchase != null && "premium".equals(purchase.getSku());
	}

	public void showMessageDialog(String message) {
		new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}

	public void purchasePremium() {
		if (billingHelper != null && billingAvailable) {
			// The result comes back through onActivityResult, where billingHelper takes it first;
			// PurchaseListener gets the outcome.
			billingHelper.launchPurchaseFlow(this, "premium", REQUEST_PURCHASE, new PurchaseListener(this));
		}
	}
}
