/*
 * Covers the start-up dialogs and the premium state of MainActivity. Each test builds the activity
 * with or without the EULA marked as accepted in its preferences, then reads dialogs by fragment
 * tag or as the latest one shown, taps their buttons and lets the main looper run. Menu taps go
 * through the drawer's ExpandableListView as real clicks at flat positions, and purchases are
 * recorded directly on billingHelper. Statistics are checked by counting log lines with the tag
 * GAv4.
 */
package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import com.pelvalix.billing.BillingResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** J2 EULA, J3 licence, J4 premium, J5 limitation, J26 statistics, and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	private static SharedPreferences prefs() {
		// The activity keeps its flags in this preferences file, so values written here are seen
		// by the next activity built.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.pelvalix.popweblibrary.MainActivity", Context.MODE_PRIVATE);
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static MainActivity start(boolean eulaAccepted) {
		// Skipping the EULA needs both the accepted flag and a stored EULA version equal to the
		// app version.
		if (eulaAccepted) prefs().edit().putBoolean(str(AppResourceIds.pref_eulaaccepted), true)
				.putString(str(AppResourceIds.pref_eulaversion), str(AppResourceIds.app_versionName)).commit();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	private static AlertDialog dialog(MainActivity a, String tag) {
		DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
		// Returns null when no fragment has that tag, which the tests use to prove a dialog was
		// not shown.
		return f == null ? null : (AlertDialog) f.getDialog();
	}

	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Button handlers may post work, and idling runs it before the next assertion.
		ShadowLooper.idleMainLooper();
	}

	private static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	/** Taps a menu group (collapsed list) or, with child >= 0, a child row, as the list dispatches it. */
	private static void tapMenu(MainActivity a, int group, int child) {
		MenuExpandableListView menu = (MenuExpandableListView) a.findViewById(ViewIds.left_drawer);
		ExpandableListAdapter ad = menu.getExpandableListAdapter();
		if (child < 0) {
			// A collapsed group is clicked at its flat position, with its group view passed as the
			// row.
			menu.performItemClick(ad.getGroupView(group, false, null, menu), menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		} else {
			// The group is expanded so the child has a flat position, then collapsed again so the
			// next tap finds the list as it was.
			menu.expandGroup(group);
			menu.performItemClick(ad.getChildView(group, child, false, null, menu), menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
			menu.collapseGroup(group);
		}
		ShadowLooper.idleMainLooper();
	}

	private static int menuGroups(MainActivity a) {
		return ((MenuExpandableListView) a.findViewById(ViewIds.left_drawer)).getExpandableListAdapter().getGroupCount();
	}

	@Test
	public void eulaCancelExitsAcceptIsStoredAndNotShownAgain() {
		MainActivity a = start(false);
		AlertDialog eula = dialog(a, "euladialog");
		assertEquals(str(AppResourceIds.app_name) + " v" + str(AppResourceIds.app_versionName), shadowOf(eula).getTitle().toString());
		// Back does not dismiss the dialog; only a button can.
		eula.onBackPressed();
		assertTrue(eula.isShowing());
		click(eula, AlertDialog.BUTTON_NEGATIVE);
		// Declining the EULA finishes the activity.
		assertTrue(a.isFinishing());
		MainActivity b = start(false);
		// The licence dialog waits until the EULA has been accepted.
		assertNull(dialog(b, "licensedialog"));
		click(dialog(b, "euladialog"), AlertDialog.BUTTON_POSITIVE);
		// Accepting stores the flag and shows the licence dialog at once.
		assertTrue(prefs().getBoolean(str(AppResourceIds.pref_eulaaccepted), false));
		assertNotNull(dialog(b, "licensedialog"));
		MainActivity c = start(false);
		// A third start reads the stored acceptance and shows no EULA.
		assertNull(dialog(c, "euladialog"));
	}

	@Test
	public void licenceRefusedAtStartBuyOpensStoreQuitExits() {
		MainActivity a = start(true);
		AlertDialog lic = dialog(a, "licensedialog");
		assertEquals(str(AppResourceIds.unlicensed_dialog_body), message(lic));
		// The licence dialog's positive button is the buy button.
		assertEquals(str(AppResourceIds.buy_button), lic.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		lic.onBackPressed();
		assertTrue(lic.isShowing());
		click(lic, AlertDialog.BUTTON_POSITIVE);
		// Buying opens the app's store page and also finishes the activity.
		assertEquals("market://details?id=com.pelvalix.popweblibrary", shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(a.isFinishing());
		MainActivity b = start(true);
		click(dialog(b, "licensedialog"), AlertDialog.BUTTON_NEGATIVE);
		// The negative button quits.
		assertTrue(b.isFinishing());
	}

	@Test
	public void refusalWithRetryShowsRetryAndChecksAgain() {
		MainActivity a = start(true);
		// The start-up dialog is dismissed so that the next dialog shown is the one this refusal
		// produces.
		dialog(a, "licensedialog").dismiss();
		// A refusal with this code gives the retry body instead of the plain one.
		new PrintListener(a).dontAllow(291);
		ShadowLooper.idleMainLooper();
		AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(str(AppResourceIds.unlicensed_dialog_retry_body), message(retry));
		click(retry, AlertDialog.BUTTON_POSITIVE);
		assertFalse(a.isFinishing());
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Retrying checks again and shows a new dialog with the plain body, without finishing the
		// activity.
		assertNotSame(retry, again);
		assertEquals(str(AppResourceIds.unlicensed_dialog_body), message(again));
	}

	@Test
	public void licenceApplicationErrorShowsMessage() {
		MainActivity a = start(true);
		// An application error gives its own message dialog.
		new PrintListener(a).applicationError(3);
		ShadowLooper.idleMainLooper();
		assertEquals(str(AppResourceIds.application_error), message((AlertDialog) ShadowAlertDialog.getLatestDialog()));
	}

	@Test
	public void premiumEntryPurchaseUnpaidThenRecordedPurchaseUnlocks() {
		MainActivity a = start(true);
		assertEquals(7, menuGroups(a));
		// Premium is the last of seven menu groups.
		assertEquals("Premium", ((MenuExpandableListView) a.findViewById(ViewIds.left_drawer)).getExpandableListAdapter().getGroup(6));
		AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		tapMenu(a, 6, -1);
		// Before a purchase, tapping Premium shows no new dialog and unlocks nothing.
		assertSame(before, ShadowAlertDialog.getLatestDialog());
		assertFalse(a.isUpgradeShown());
		assertEquals(7, menuGroups(a));
		// The purchase is recorded directly, so the next tap finds premium owned.
		a.billingHelper.recordPurchase("premium");
		tapMenu(a, 6, -1);
		assertEquals(str(AppResourceIds.premiumcongrat), message((AlertDialog) ShadowAlertDialog.getLatestDialog()));
		assertTrue(a.isUpgradeShown());
		// Once the app is upgraded, the Premium group leaves the menu.
		assertEquals(6, menuGroups(a));
	}

	@Test
	public void autoPauseInFreeEditionShowsLimitationBuyStartsPurchase() {
		MainActivity a = start(true);
		boolean autoPause = a.isAutoPause();
		// In the free edition, group 3, child 8 opens the limitation dialog instead of changing
		// the automatic pause setting.
		tapMenu(a, 3, 8);
		AlertDialog lim = dialog(a, "limitationdialog");
		assertEquals(str(AppResourceIds.limitation_title_2), shadowOf(lim).getTitle().toString());
		click(lim, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(lim.isShowing());
		// Cancelling leaves the setting unchanged.
		assertEquals(autoPause, a.isAutoPause());
		tapMenu(a, 3, 8);
		a.billingHelper.recordPurchase("premium");
		// With a purchase recorded while the dialog shows, its buy button ends in the
		// congratulation, and the setting is still unchanged.
		click(dialog(a, "limitationdialog"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(str(AppResourceIds.premiumcongrat), message((AlertDialog) ShadowAlertDialog.getLatestDialog()));
		assertEquals(autoPause, a.isAutoPause());
	}

	@Test
	public void ownedPremiumAtStartHidesEntryAndAutoPauseToggles() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
		// Preferences are written after the controller is built but before create.
		prefs().edit().putBoolean(str(AppResourceIds.pref_eulaaccepted), true)
				.putString(str(AppResourceIds.pref_eulaversion), str(AppResourceIds.app_versionName)).commit();
		MainActivity a = c.create().get();
		// The purchase is recorded between create and start, so start-up already sees premium as
		// owned.
		a.billingHelper.recordPurchase("premium");
		c.start().postCreate(null).resume().visible();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isUpgradeShown());
		assertEquals(6, menuGroups(a));
		boolean autoPause = a.isAutoPause();
		tapMenu(a, 3, 8);
		assertNull(dialog(a, "limitationdialog"));
		// With premium, the same row toggles the setting without showing a dialog.
		assertEquals(!autoPause, a.isAutoPause());
	}

	@Test
	public void failedBillingSetupHidesPremium() {
		MainActivity a = start(true);
		// A failed billing setup clears billingAvailable and removes the Premium group.
		new SubscriptionStatusListener(a).onSetupFinished(new BillingResult(BillingResult.ERROR, "no billing"));
		assertFalse(a.billingAvailable);
		assertEquals(6, menuGroups(a));
	}

	@Test
	public void screenViewsTrackedOnlyWithAnonymousStats() {
		MainActivity a = start(true);
		String hit = "&cd=" + str(AppResourceIds.screenname_spaceview);
		// The space view screen is logged once at start-up.
		assertEquals(1, hits(hit));
		a.setAnonymousStats(false);
		tapMenu(a, 0, -1);
		// With statistics off, showing the space view again logs nothing.
		assertEquals(1, hits(hit));
		a.setAnonymousStats(true);
		tapMenu(a, 0, -1);
		// With statistics back on, the same tap logs a second hit.
		assertEquals(2, hits(hit));
	}

	private static int hits(String screen) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) if (item.msg.contains(screen)) n++;
		return n;
	}
}
