/*
 * Tests how ProgramListAdapter filters and groups Program rows by the type code and sport string
 * it is built with. setUp creates five programs that mix channels, broadcast kinds ("direct",
 * "différé", "rediffusion") and sports. AppRunner.titles reads back, in order, the titles the
 * adapter keeps.
 */
package com.elvelin.tv.sports.adapters;

import static com.elvelin.tv.sports.AppRunner.program;
import static com.elvelin.tv.sports.AppRunner.titles;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Program;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgramListAdapterTest {

	private Application app;
	private List<Program> programs;

	@Before
	public void setUp() throws Exception {
		app = AppRunner.prepare();
		// The order matters: the header test expects each kind to open a new run, so the two live
		// programs, the one delayed program and the two reruns stay grouped.
		programs = Arrays.asList(program("Live - A", "TF1", 0, "direct", "Football", 0),
				program("Live - B", "TF1 HD", 0, "direct", "Ski alpin", 0),
				program("Later - C", "M6", 0, "différé", "Snowboard", 0),
				program("Rerun - D", "M6", 0, "rediffusion", "Football US", 0),
				program("Rerun - E", "W9", 0, "rediffusion", "Luge", 0));
	}

	@Test
	public void typeCodesKeepTheirKindOfProgram() {
		// Type 1 keeps "direct", type 2 keeps "différé" and type 3 keeps "rediffusion"; type 0
		// keeps all five.
		assertEquals(Arrays.asList("Live - A", "Live - B"), titles(new ProgramListAdapter(app, programs, 1, "", false)));
		assertEquals(Arrays.asList("Later - C"), titles(new ProgramListAdapter(app, programs, 2, "", false)));
		assertEquals(Arrays.asList("Rerun - D", "Rerun - E"), titles(new ProgramListAdapter(app, programs, 3, "", false)));
		assertEquals(5, new ProgramListAdapter(app, programs, 0, "", false).getCount());
	}

	@Test
	public void savedChannelsMatchWholeNamesAndSavedSportsPartOfTheSport() {
		// Favourites are '#'-terminated lists in the "tvsports" preferences; commit writes them
		// synchronously, so the adapters built below read them.
		app.getSharedPreferences("tvsports", Context.MODE_PRIVATE).edit().putString("MY_CHANNELS", "TF1#W9#")
				.putString("MY_SPORTS", "Football#Sports d'Hiver#").commit();

		// Type 10 filters by MY_CHANNELS on whole names: "TF1" keeps TF1 but not "TF1 HD", and
		// "W9" keeps Rerun - E.
		assertEquals(Arrays.asList("Live - A", "Rerun - E"), titles(new ProgramListAdapter(app, programs, 10, "", false)));
		// Type 20 filters by MY_SPORTS on part of the sport: "Football" also keeps "Football US",
		// and "Sports d'Hiver" keeps the ski, snowboard and luge programs, so all five pass.
		assertEquals(Arrays.asList("Live - A", "Live - B", "Later - C", "Rerun - D", "Rerun - E"),
				titles(new ProgramListAdapter(app, programs, 20, "", false)));
		// Type 1000 uses the sport argument instead of the preferences, and here it matches both
		// Football and Football US.
		assertEquals(Arrays.asList("Live - A", "Rerun - D"), titles(new ProgramListAdapter(app, programs, 1000, "Football", false)));
	}

	@Test
	public void aHeaderStartsEachRunOfOneType() {
		ProgramListAdapter adapter = new ProgramListAdapter(app, programs, 0, "", false);
		// A null entry marks a row that continues the previous kind and so hides its list_section
		// header.
		String[] headers = {"Directs", null, "Différés", "Rediffusions", null};

		for (int i = 0; i < headers.length; i++) {
			View row = adapter.getView(i, null, null);
			TextView header = row.findViewById(R.id.list_section);
			assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, header.getVisibility());
			if (headers[i] != null) {
				assertEquals(headers[i], header.getText().toString());
			}
			assertEquals(programs.get(i).getTitle(), ((TextView) row.findViewById(R.id.list_program_title)).getText().toString());
		}
	}
}
