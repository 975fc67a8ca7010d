/*
 * Robolectric tests of the favourite-sports calendar screen of MainActivity, opened with the
 * "calendar" screen extra. One test drives the SelectMySportDialogFragment picker, whose choice is
 * saved in MY_SPORTS and then lists the matching programs. The other checks that, with reruns
 * hidden, a tap on the first visible row opens that row's program.
 */
package com.elvelin.tv.sports.fragments;

import static com.elvelin.tv.sports.AppRunner.program;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.service.UpdateProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentFavoriteTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		app = AppRunner.prepare();
		prefs = app.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
	}

	@Test
	public void calendarPicksSportsByIdAndListsTheirMatches() throws Exception {
		// Loads the program feed so the picker and the favourites list have data.
		UpdateProgram.synchronization(app);
		MainActivity activity = AppRunner.launch(new Intent().putExtra("screen", "calendar"));
		SelectMySportDialogFragment picker = (SelectMySportDialogFragment) AppRunner.dialog(activity);
		ListView sports = picker.getView().findViewById(R.id.list_select_team);

		// Saving with nothing checked shows the at_least_one_check toast and leaves MY_SPORTS
		// unset.
		picker.getView().findViewById(R.id.button_select_team).performClick();
		assertEquals(app.getString(R.string.at_least_one_check), ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getString("MY_SPORTS", ""));

		sports.performItemClick(null, 0, 0);
		sports.performItemClick(null, 2, 0);
		picker.getView().findViewById(R.id.button_select_team).performClick();
		// Lets queued main-thread work finish before the saved value and the dialog are checked.
		AppRunner.idle();
		// Rows 0 and 2 are stored as '/'-terminated numbers, unlike the '#'-terminated names that
		// the type 20 screens keep in MY_SPORTS.
		assertEquals("10001/10003/", prefs.getString("MY_SPORTS", ""));
		assertNull(AppRunner.dialog(activity));
		ListView favorites = activity.findViewById(R.id.list);
		// Five programs of the synchronized feed belong to the two chosen sports.
		assertEquals(5, favorites.getAdapter().getCount());
	}

	@Test
	public void aTapWithRerunsHiddenOpensTheMatchOfTheRow() throws Exception {
		// With rebroadcast true, reruns are hidden, so Rerun - A drops out and Live - B becomes
		// row 0.
		prefs.edit().putBoolean("rebroadcast", true).putString("MY_SPORTS", "10001/").commit();
		UpdateProgram.saveDatabase(app, Arrays.asList(program("Rerun - A", "TF1", -1200000, "rediffusion", "Football", 10001),
				program("Live - B", "M6", -600000, "direct", "Football", 10001)));

		MainActivity activity = AppRunner.launch(new Intent().putExtra("screen", "calendar"));
		ListView list = activity.findViewById(R.id.list);
		list.performItemClick(null, 0, 0);
		AppRunner.idle();
		// Position 0 must map to the filtered list; in the unfiltered list it would be Rerun - A.
		assertEquals("Live - B", UpdateProgram.currentProgram.getTitle());
	}
}
