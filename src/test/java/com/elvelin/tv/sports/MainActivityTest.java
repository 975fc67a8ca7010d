/*
 * Launches MainActivity through AppRunner against the locally served feed and checks its routing
 * and refresh item: the default screen and its day tabs, each drawer entry's intent and the
 * fragment that intent yields, and the refresh action's visibility and sync, including a sync left
 * running when its activity is destroyed.
 */
package com.elvelin.tv.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.fragments.FragmentFavorite;
import com.elvelin.tv.sports.fragments.FragmentParameters;
import com.elvelin.tv.sports.fragments.FragmentProgram;
import com.elvelin.tv.sports.fragments.FragmentProgramNow;
import com.elvelin.tv.sports.service.UpdateProgram;
import com.elvelin.tv.sports.videos.FragmentListVideos;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		AppRunner.prepare();
	}

	@Test
	public void startsOnTheProgramByDaySyncedFromTheFeed() {
		// An intent without extras falls through newContentFragment to FragmentProgram.
		MainActivity activity = AppRunner.launch(new Intent());

		Fragment fragment = AppRunner.content(activity);
		assertTrue(fragment instanceof FragmentProgram);
		// With no "type" extra the fragment's type is 0.
		assertEquals(0, ((FragmentProgram) fragment).type);
		TabLayout tabs = activity.findViewById(R.id.tab_layout);
		// Five day tabs, labelled in the order of UpdateProgram.listDays, which the sync fills.
		assertEquals(5, tabs.getTabCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(UpdateProgram.listDays.get(i), tabs.getTabAt(i).getText().toString());
		}
	}

	@Test
	public void eachDrawerEntryStartsMainActivityOnItsScreen() {
		MainActivity activity = AppRunner.launch(new Intent());
		// Each row holds the drawer view id, the extra key, its expected value and the fragment
		// class the started intent should produce.
		Object[][] entries = {
				{R.id.now, "when", "now", FragmentProgramNow.class},
				{R.id.this_evening, "when", "evening", FragmentProgramNow.class},
				{R.id.calendar, "screen", "calendar", FragmentFavorite.class},
				{R.id.favorite_channel, "type", 10, FragmentProgram.class},
				{R.id.favorite_sports, "type", 20, FragmentProgram.class},
				{R.id.menu_all_sport, "type", 0, FragmentProgram.class},
				{R.id.videos, "screen", "videos", FragmentListVideos.class},
				{R.id.parameters, "screen", "parameters", FragmentParameters.class}};
		for (Object[] entry : entries) {
			activity.findViewById((Integer) entry[0]).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			// Extras are compared as objects, so 10 must arrive as an Integer and "now" as a
			// String.
			assertEquals(entry[2], next.getExtras().get((String) entry[1]));
			// Launches a new MainActivity from the recorded intent and checks its content
			// fragment.
			assertTrue(((Class<?>) entry[3]).isInstance(AppRunner.content(AppRunner.launch(next))));
		}

		// Sport view ids, paired by index with the expected names in the next array.
		int[] sports = {R.id.menu_foot, R.id.menu_rugby, R.id.menu_tennis, R.id.menu_basket, R.id.menu_hand,
				R.id.menu_cycle, R.id.menu_golf, R.id.menu_volley, R.id.menu_formule1, R.id.menu_auto, R.id.menu_moto,
				R.id.menu_boxe, R.id.menu_winter};
		String[] names = {"Football", "Rugby", "Tennis", "Basket", "Handball", "Cyclisme", "Golf", "Volley-ball",
				"Formule 1", "Automobile", "Moto", "Boxe", "Sports d'Hiver"};
		Intent next = null;
		for (int i = 0; i < sports.length; i++) {
			activity.findViewById(sports[i]).performClick();
			next = shadowOf(activity).getNextStartedActivity();
			// Every sport entry sends type 1000 together with its name.
			assertEquals(1000, next.getIntExtra("type", 0));
			assertEquals(names[i], next.getStringExtra("sport"));
		}
		// Only the last recorded intent, the winter sports one, is launched.
		MainActivity winter = AppRunner.launch(next);
		assertEquals(1000, ((FragmentProgram) AppRunner.content(winter)).type);
	}

	@Test
	public void refreshItemSyncsAndHidesWhileRefreshing() {
		MainActivity activity = AppRunner.launch(new Intent());
		// The toolbar is the support action bar, so its menu holds the options items that
		// setRefreshActionItemState edits.
		MenuItem refresh = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_refresh);

		// true hides the item, false shows it again.
		activity.setRefreshActionItemState(true);
		assertFalse(refresh.isVisible());
		activity.setRefreshActionItemState(false);
		assertTrue(refresh.isVisible());

		// Cleared so a non-null value afterwards proves this click ran a sync.
		UpdateProgram.lastUpdate = null;
		shadowOf(activity).clickMenuItem(R.id.menu_refresh);
		AppRunner.idle();
		assertTrue(UpdateProgram.lastUpdate != null);
		// The item is visible again once the sync has ended.
		assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_refresh).isVisible());

		// Leaving the screen while a sync runs: the sync ends without its screen.
		ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		AppRunner.idle();
		UpdateProgram.lastUpdate = null;
		// The activity is destroyed before the looper is idled, so the sync's completion runs
		// after its screen is gone.
		shadowOf(left.get()).clickMenuItem(R.id.menu_refresh);
		left.pause().stop().destroy();
		AppRunner.idle();
		// The sync still recorded its update time.
		assertTrue(UpdateProgram.lastUpdate != null);
	}
}
