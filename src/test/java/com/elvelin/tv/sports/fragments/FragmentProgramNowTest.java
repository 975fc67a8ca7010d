/*
 * Tests the "now" and "evening" lists of MainActivity, chosen by the "when" extra. The data comes
 * either from the full synchronized feed or from programs written with UpdateProgram.saveDatabase
 * and then loaded with getFromDatabase before the launch. When nothing is on now, the list hides
 * and a message names the next match. With reruns hidden, a tap still opens the program shown in
 * the tapped row, in a details dialog.
 */
package com.elvelin.tv.sports.fragments;

import static com.elvelin.tv.sports.AppRunner.program;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.service.UpdateProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FragmentProgramNowTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = AppRunner.prepare();
	}

	@Test
	public void nowAndTonightListTheirPrograms() throws Exception {
		UpdateProgram.synchronization(app);

		MainActivity evening = AppRunner.launch(new Intent().putExtra("when", "evening"));
		ListView list = evening.findViewById(R.id.list);
		// containsAll is used because the evening list may hold more feed programs than these two.
		assertTrue(AppRunner.titles(list.getAdapter()).containsAll(Arrays.asList("Toulouse - Clermont", "Lyon - Lille")));
		// When there are programs to show, the no-match message stays hidden.
		assertEquals(View.GONE, evening.findViewById(R.id.tv_no_match).getVisibility());

		MainActivity now = AppRunner.launch(new Intent().putExtra("when", "now"));
		list = now.findViewById(R.id.list);
		assertTrue(AppRunner.titles(list.getAdapter()).contains("PSG - OM"));
	}

	@Test
	public void nothingOnNowNamesTheNextMatch() throws Exception {
		// The program starts one minute from now, so it is not on now but is today's next match.
		UpdateProgram.saveDatabase(app, Collections.singletonList(program("Lens - Metz", "TF1", 60000, "direct", "Football", 0)));
		// Loads the lists that the screen reads from the database just written.
		UpdateProgram.getFromDatabase(app);

		MainActivity activity = AppRunner.launch(new Intent().putExtra("when", "now"));
		TextView message = activity.findViewById(R.id.tv_no_match);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
		// The expected time uses the message's HH'h'mm format and is read from nextMatch, so both
		// sides agree to the minute.
		String start = new SimpleDateFormat("HH'h'mm").format(UpdateProgram.nextMatch().getDate());
		// endsWith skips the message's opening part and checks only the part that names the title,
		// time and channel.
		assertTrue(message.getText().toString().endsWith("Le prochain match (Lens - Metz) est diffusé à " + start + " sur TF1."));
	}

	@Test
	public void aTapWithRerunsHiddenOpensTheMatchOfTheRow() throws Exception {
		app.getSharedPreferences("tvsports", Context.MODE_PRIVATE).edit().putBoolean("rebroadcast", true).commit();
		// Rerun - A started 20 minutes ago and Live - B 10 minutes ago; hiding reruns leaves Live
		// - B at row 0.
		UpdateProgram.saveDatabase(app, Arrays.asList(program("Rerun - A", "TF1", -1200000, "rediffusion", "Football", 0),
				program("Live - B", "M6", -600000, "direct", "Football", 0)));
		UpdateProgram.getFromDatabase(app);

		MainActivity activity = AppRunner.launch(new Intent().putExtra("when", "now"));
		ListView list = activity.findViewById(R.id.list);
		list.performItemClick(null, 0, 0);
		AppRunner.idle();
		assertEquals("Live - B", UpdateProgram.currentProgram.getTitle());
		// The details dialog shows the chosen program's title in list_program_sport.
		View details = AppRunner.dialog(activity).getView();
		assertEquals("Live - B", ((TextView) details.findViewById(R.id.list_program_sport)).getText().toString());
	}
}
