/*
 * Tests the static state of UpdateProgram. synchronization stores the feed through DataProvider
 * and splits it into day, now and evening lists; needSynchronization decides from the last update
 * time; nextMatch picks today's next program; loadList builds favourites and sets reminder alarms.
 * These lists live in static fields shared across calls, so each test rebuilds them, either with
 * synchronization or with saveDatabase followed by getFromDatabase, before it reads them.
 */
package com.elvelin.tv.sports.service;

import static com.elvelin.tv.sports.AppRunner.program;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.database.DataProvider;
import com.elvelin.tv.sports.model.Program;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateProgramTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = AppRunner.prepare();
	}

	/**
	 * Maps programs to their titles in order, so the lists can be compared with plain string
	 * lists.
	 */
	static List<String> titles(List<Program> programs) {
		List<String> titles = new ArrayList<>();
		for (Program p : programs) {
			titles.add(p.getTitle());
		}
		return titles;
	}

	@Test
	public void synchronizationStoresTheFeedAndSortsItByDay() throws Exception {
		UpdateProgram.synchronization(app);

		Cursor cursor = app.getContentResolver().query(DataProvider.URI_PROGRAM, DataProvider.projection_program, null, null, null);
		// The feed holds nine programs, spread over five days.
		assertEquals(9, cursor.getCount());
		cursor.close();
		assertEquals(5, UpdateProgram.listDays.size());
		assertTrue(titles(UpdateProgram.getList(UpdateProgram.listDays.get(0))).contains("Lyon - Lille"));
		assertEquals(Arrays.asList("Open d'Australie", "Marseille - Nice"), titles(UpdateProgram.getList(UpdateProgram.listDays.get(1))));
		assertEquals(Arrays.asList("Monaco - ASVEL"), titles(UpdateProgram.getList(UpdateProgram.listDays.get(4))));
		// now keeps what is on air: PSG - OM, but not Marseille - Nice, which is on day 1.
		assertTrue(titles(UpdateProgram.getList("now")).contains("PSG - OM"));
		assertFalse(titles(UpdateProgram.getList("now")).contains("Marseille - Nice"));
		assertTrue(titles(UpdateProgram.getList("evening")).containsAll(Arrays.asList("Toulouse - Clermont", "Lyon - Lille")));
		assertFalse(titles(UpdateProgram.getList("evening")).contains("Finale Roland-Garros"));
		// An item without teams nor description is kept, with empty fields.
		Program biathlon = UpdateProgram.getList(UpdateProgram.listDays.get(2)).get(0);
		assertEquals("Biathlon", biathlon.getSport());
		assertEquals("", biathlon.getHome());
		assertEquals("", biathlon.getDescription());
		// A successful synchronization records its time, so no new one is needed right after it.
		assertFalse(UpdateProgram.needSynchronization(app));
	}

	@Test
	public void needsSynchronizationAfterTwoHours() {
		app.getSharedPreferences("tvsports", Context.MODE_PRIVATE).edit()
				.putLong("lastUpdate", System.currentTimeMillis() - 3600000).commit();
		assertFalse(UpdateProgram.needSynchronization(app));

		// Clearing the static lastUpdate makes the next call use the preference written below.
		UpdateProgram.lastUpdate = null;
		app.getSharedPreferences("tvsports", Context.MODE_PRIVATE).edit()
				.putLong("lastUpdate", System.currentTimeMillis() - 7300000).commit();
		assertTrue(UpdateProgram.needSynchronization(app));
	}

	@Test
	public void nextMatchIsTheFirstOfTodayNotStarted() throws Exception {
		UpdateProgram.saveDatabase(app, Arrays.asList(program("Past", "TF1", -60000, "direct", "Football", 0),
				program("Later", "TF1", 120000, "direct", "Football", 0), program("Next", "M6", 60000, "direct", "Football", 0)));
		UpdateProgram.getFromDatabase(app);
		assertEquals("Next", UpdateProgram.nextMatch().getTitle());

		// With only a past program saved there is no next match, and nextMatch returns null.
		UpdateProgram.saveDatabase(app, Arrays.asList(program("Past", "TF1", -60000, "direct", "Football", 0)));
		UpdateProgram.getFromDatabase(app);
		assertNull(UpdateProgram.nextMatch());
	}

	@Test
	public void favouritesSetAReminderBeforeEachFutureLiveMatchUnlessNotificationsAreOff() throws Exception {
		UpdateProgram.synchronization(app);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

		// Builds the favourite list from the '/'-terminated sport numbers and schedules reminders
		// as it does so.
		UpdateProgram.loadList(app, "10001/10003/");
		List<Program> favorites = UpdateProgram.getList("favorite");
		assertEquals(new HashSet<>(Arrays.asList("PSG - OM", "Finale Roland-Garros", "Lyon - Lille", "Open d'Australie",
				"Marseille - Nice")), new HashSet<>(titles(favorites)));
		// The last favourite is expected to be Marseille - Nice, the latest by date.
		Program marseille = favorites.get(favorites.size() - 1);
		boolean reminder = false;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// A reminder is due 300000 ms, five minutes, before the program starts.
			reminder |= alarm.getTriggerAtMs() == marseille.getDate().getTime() - 300000;
		}
		assertTrue(reminder);

		// With NOTIFICATION set to "0", reloading must leave no alarm scheduled, so the reminders
		// set earlier are removed.
		app.getSharedPreferences("tvsports", Context.MODE_PRIVATE).edit().putString("NOTIFICATION", "0").commit();
		UpdateProgram.loadList(app, "10001/10003/");
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
