/*
 * Starts the main activity under Robolectric and checks the first screen: a CustomDrawerLayout,
 * the six left-menu groups in order, a non-empty right-drawer list and a canvas holding an
 * ImageButton, under view id 1. It then opens list entries 0 and 1, destroys the activity and
 * builds another, which must again show view id 1 and find two spaces.
 */
package com.pelvalix.popweblibrary;

import static org.junit.Assert.*;

import android.widget.ExpandableListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J1: the start shows the drawer layout, the menu, the space settings and a space with its "+". */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsMenuSpaceSettingsAndSpaceOne() throws Exception {
		FreshDatabase.forget();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		// Runs tasks posted to the main looper during setup, so views the activity adds late exist
		// before the lookups.
		ShadowLooper.idleMainLooper();
		assertTrue(a.findViewById(ViewIds.drawer_layout) instanceof CustomDrawerLayout);
		ExpandableListAdapter menu = ((MenuExpandableListView) a.findViewById(ViewIds.left_drawer)).getExpandableListAdapter();
		String[] labels = {"New space", "Spaces", "Saved for later", "Parameters", "Help", "Exit"};
		for (int i = 0; i < labels.length; i++) assertEquals(labels[i], menu.getGroup(i));
		assertTrue(((SpaceParamListView) a.findViewById(ViewIds.right_drawer)).getAdapter().getCount() > 0);
		assertNotNull(a.webSpaceFragment);
		WebPageCanvas canvas = ((CanvasScrollView) a.webSpaceFragment.getView()).overview;
		boolean plus = false;
		// Any ImageButton child counts, wherever it sits among the canvas children.
		for (int i = 0; i < canvas.getChildCount(); i++) plus |= canvas.getChildAt(i) instanceof android.widget.ImageButton;
		assertTrue(plus);
		assertEquals(1, a.webSpaceFragment.getView().getId());
		// the next start opens the last space used, not the newest
		a.openSpaceFromList(0);
		a.openSpaceFromList(1);
		// The first activity is fully ended, so the second start has no live activity to take the
		// last space from.
		c.pause().stop().destroy();
		MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals(1, b.webSpaceFragment.getView().getId());
		assertEquals(2, b.database.getSpaces().size());
	}
}
