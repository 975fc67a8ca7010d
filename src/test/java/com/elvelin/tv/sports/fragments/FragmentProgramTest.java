/*
 * Tests the day-by-day program screen of MainActivity, whose pages are the FragmentListProgram
 * instances in ProgramFragmentAdapter.listFragments, with page 0 matching UpdateProgram.listDays
 * entry 0. The intent's type extra picks the filter: none for all programs, 10 for saved channels,
 * 20 for saved sports, and 1000 with a sport name. Two helpers read a page's titles and drive a
 * picker dialog. The tests check which titles each page keeps, what the pickers store, and the
 * details dialog that a tap opens.
 */
package com.elvelin.tv.sports.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.SelectChannel;
import com.elvelin.tv.sports.SelectSport;
import com.elvelin.tv.sports.adapters.ProgramFragmentAdapter;
import com.elvelin.tv.sports.service.UpdateProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentProgramTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		app = AppRunner.prepare();
		prefs = app.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
	}

	/** The titles that the page of day index lists. */
	private static List<String> page(int index) {
		// Reads a static list that the launched activity fills, so call it only after
		// AppRunner.launch.
		return AppRunner.titles(ProgramFragmentAdapter.listFragments.get(index).getListAdapter());
	}

	/** Checks the named rows of the picker, then taps its save button. */
	private static void pick(DialogFragment picker, int listId, int buttonId, String... names) {
		// Clicks each row whose item equals a given name, so unnamed rows stay unchecked and a
		// name with no row is ignored.
		ListView list = picker.getView().findViewById(listId);
		for (String name : names) {
			for (int i = 0; i < list.getCount(); i++) {
				if (list.getItemAtPosition(i).equals(name)) {
					list.performItemClick(null, i, 0);
				}
			}
		}
		// Taps save after the checks, then idles so the save and the dialog's dismissal finish
		// before the caller asserts.
		picker.getView().findViewById(buttonId).performClick();
		AppRunner.idle();
	}

	@Test
	public void programByDayHidesRerunsWhenAskedAndATapOpensTheMatch() throws Exception {
		prefs.edit().putBoolean("rebroadcast", true).commit();
		MainActivity activity = AppRunner.launch(new Intent());

		List<String> today = page(0);
		assertTrue(today.contains("Lyon - Lille"));
		assertFalse(today.contains("Finale Roland-Garros"));
		// Hiding reruns drops exactly one of today's feed programs, Finale Roland-Garros.
		assertEquals(UpdateProgram.getList(UpdateProgram.listDays.get(0)).size() - 1, today.size());
		assertEquals(Arrays.asList("Monaco - ASVEL"), page(4));

		FragmentListProgram first = ProgramFragmentAdapter.listFragments.get(0);
		// A tap on position 1 must open the program shown at row 1 of the filtered page.
		first.onListItemClick(first.getListView(), null, 1, 1);
		AppRunner.idle();
		assertEquals(today.get(1), UpdateProgram.currentProgram.getTitle());
		DialogFragment dialog = (DialogFragment) AppRunner.dialog(activity);
		View details = dialog.getView();
		assertEquals(today.get(1), ((TextView) details.findViewById(R.id.list_program_sport)).getText().toString());
		// The dialog takes most of the width, and its button's text stands out from its background.
		View window = dialog.getDialog().getWindow().getDecorView();
		assertTrue(window.getWidth() >= 0.9 * activity.getWindow().getDecorView().getWidth());
		Button add = details.findViewById(R.id.add_to_calendar);
		// Compares the luminance of the button's tint in its current state with that of its text
		// colour; on the 0–1 scale the gap must exceed 0.5.
		assertTrue(Math.abs(Color.luminance(add.getBackgroundTintList().getColorForState(add.getDrawableState(), 0)) - Color.luminance(add.getCurrentTextColor())) > 0.5);

		// The rows show the channel's and the sport's logo, fetched from the image server.
		View row = first.getListView().getChildAt(0);
		assertNotNull(AppRunner.image(row.findViewById(R.id.logo_tv)));
		assertNotNull(AppRunner.image(row.findViewById(R.id.list_logo_sport)));
	}

	@Test
	public void myChannelsPickerSavesTheCheckedOnesAndTheListKeepsThem() {
		MainActivity activity = AppRunner.launch(new Intent().putExtra("type", 10));
		SelectChannel picker = (SelectChannel) AppRunner.dialog(activity);

		// Saving with nothing checked shows at_least_one_channel, stores nothing and keeps the
		// dialog open.
		pick(picker, R.id.list_select_channel, R.id.button_select_channel);
		assertEquals(app.getString(R.string.at_least_one_channel), ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getString("MY_CHANNELS", ""));
		assertTrue(picker.getDialog().isShowing());

		pick(picker, R.id.list_select_channel, R.id.button_select_channel, "TF1", "M6");
		// Checked channels are saved as '#'-terminated names.
		assertEquals("TF1#M6#", prefs.getString("MY_CHANNELS", ""));
		assertNull(AppRunner.dialog(activity));
		// With TF1 and M6 saved, day 1 keeps only Marseille - Nice, although the feed also has
		// Open d'Australie that day.
		assertEquals(Arrays.asList("Marseille - Nice"), page(1));
		assertEquals(Arrays.asList("Monaco - ASVEL"), page(4));
	}

	@Test
	public void channelPickerChecksSavedChannelsByWholeName() {
		// Matching is on whole names: only the row equal to "BeIn Max3" may be checked, even if
		// other channel names share part of it.
		prefs.edit().putString("MY_CHANNELS", "BeIn Max3#").commit();
		// change_favorite_channel is set with type 10, and the picker still opens with a channel
		// already saved.
		MainActivity activity = AppRunner.launch(new Intent().putExtra("type", 10).putExtra("change_favorite_channel", true));
		ListView list = AppRunner.dialog(activity).getView().findViewById(R.id.list_select_channel);

		for (int i = 0; i < list.getCount(); i++) {
			assertEquals(list.getItemAtPosition(i).equals("BeIn Max3"), list.isItemChecked(i));
		}
	}

	@Test
	public void mySportsPickerSavesTheCheckedOnesAndTheListKeepsThem() {
		MainActivity activity = AppRunner.launch(new Intent().putExtra("type", 20));
		SelectSport picker = (SelectSport) AppRunner.dialog(activity);

		pick(picker, R.id.list_select_channel, R.id.button_select_channel);
		// Saving with nothing checked shows at_least_one_sport and stores nothing.
		assertEquals(app.getString(R.string.at_least_one_sport), ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs.getString("MY_SPORTS", ""));

		pick(picker, R.id.list_select_channel, R.id.button_select_channel, "Football", "Tennis");
		// Sports are stored here as '#'-terminated names, unlike the numbers the calendar picker
		// writes to MY_SPORTS.
		assertEquals("Football#Tennis#", prefs.getString("MY_SPORTS", ""));
		assertNull(AppRunner.dialog(activity));
		assertTrue(page(0).contains("Lyon - Lille"));
		// Toulouse - Clermont is today but is neither Football nor Tennis, so it is filtered out,
		// and Monaco - ASVEL leaves page 4 the same way.
		assertFalse(page(0).contains("Toulouse - Clermont"));
		assertTrue(page(4).isEmpty());
	}

	@Test
	public void oneSportKeepsItsProgramsAndWinterSportsTheirDisciplines() {
		// Type 1000 filters by the sport extra, and "Sports d'Hiver" keeps programs whose sport is
		// a winter discipline such as Biathlon, not only that exact name.
		AppRunner.launch(new Intent().putExtra("type", 1000).putExtra("sport", "Sports d'Hiver"));

		assertTrue(page(0).isEmpty());
		assertEquals(Arrays.asList("Biathlon Oberhof"), page(2));
		assertEquals(Arrays.asList("Slalom de Wengen"), page(3));
	}
}
