/*
 * Robolectric tests of two list adapters. MatchListAdapter turns Match objects into result rows
 * with a competition header, a score and a state text. MatchDetailsListAdapter turns Incident
 * objects into rows whose icon and side depend on the incident. Each test builds its adapter from
 * an in-memory list, calls getView for each position with no recycled view, and reads the inflated
 * widgets by id.
 */
package com.elvelin.tv.sports.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Incident;
import com.elvelin.tv.sports.model.Match;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MatchAdaptersTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		// The Application returned here is the context passed to every adapter built below.
		app = AppRunner.prepare();
	}

	/**
	 * Only the competition, home goals, state string and date vary; away goals stay 0, so a home
	 * score of 1 shows as "1 - 0", and null home goals give the " - " score checked at position 2.
	 */
	private static Match match(String competition, Integer homeGoals, String minutes, Date date) {
		return new Match(1, "1", "", date, "", "Lens", "Metz", 85, 86, homeGoals, 0, null, "", competition, "", minutes);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void resultsShowAHeaderPerCompetitionAndTheStateOfEachMatch() {
		Date kickOff = new Date();
		MatchListAdapter adapter = new MatchListAdapter(app, Arrays.asList(match("Ligue 1", 1, "HT", kickOff),
				match("Ligue 1", 2, "Finished", kickOff), match("Ligue 2", null, "67", kickOff),
				match("Ligue 2", null, "Postponed", kickOff), match("Ligue 2", null, "NSY", kickOff)));
		// Expected state text per row: "HT" becomes "Mi-temps", "Finished" "Terminé", a bare
		// minute "67" gets an apostrophe, "Postponed" becomes "Reporté", and "NSY" shows the
		// kick-off time in HH'h'mm form.
		String[] states = {"Mi-temps", "Terminé", "67'", "Reporté", "début du match à " + new SimpleDateFormat("HH'h'mm").format(kickOff)};
		// A header shows only on the first row of each competition: rows 0 and 2 start Ligue 1 and
		// Ligue 2, while rows 1, 3 and 4 repeat the previous competition and hide it.
		int[] headers = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE};

		for (int i = 0; i < states.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(states[i], text(row, R.id.item_results_date));
			assertEquals(headers[i], row.findViewById(R.id.list_section_match).getVisibility());
		}
		// The header text is the competition name after three leading spaces.
		assertEquals("   Ligue 2", text(adapter.getView(2, null, null), R.id.list_section_match));
		assertEquals("1 - 0", text(adapter.getView(0, null, null), R.id.item_score));
		assertEquals(" - ", text(adapter.getView(2, null, null), R.id.item_score));
	}

	@Test
	public void incidentsTakeTheRowOfTheirTeamAndTheIconOfTheirType() {
		MatchDetailsListAdapter adapter = new MatchDetailsListAdapter(app, Arrays.asList(
				new Incident(1, "Goal", null, "Mbappé", null, 12, 1), new Incident(1, "Card", "Yellow", "Payet", null, 30, 2),
				new Incident(1, "Card", "2nd Yellow", "Payet", null, 70, 2), new Incident(1, "Penalty Missed", null, "Kane", null, 80, 1),
				new Incident(1, "Substitution", null, "Dupont", "Martin", 60, 1), new Incident(1, "Card", "Blue", "X", null, 85, 2)));
		// Goal maps to but, a Yellow card to cj, a 2nd Yellow to cjr, Penalty Missed to penrate
		// and Substitution to remp; an unrecognised card detail such as "Blue" falls back to
		// blank.
		int[] icons = {R.drawable.but, R.drawable.cj, R.drawable.cjr, R.drawable.penrate, R.drawable.remp, R.drawable.blank};
		// The last Incident argument picks the side: 1 aligns the icon to the parent's left, 2 to
		// its right.
		int[] sides = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT};

		for (int i = 0; i < icons.length; i++) {
			ImageView icon = adapter.getView(i, null, null).findViewById(R.id.img_details);
			// Robolectric records the resource a bitmap was decoded from, so the icon is compared
			// by resource id rather than by pixels.
			assertEquals(icons[i], shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId());
			assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) icon.getLayoutParams()).getRule(sides[i]));
		}
		View substitution = adapter.getView(4, null, null);
		assertEquals("60'", text(substitution, R.id.minute));
		assertEquals("Martin", text(substitution, R.id.playerOut));
		// Only a substitution shows a second player; the goal row at position 0 hides playerOut.
		assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.playerOut).getVisibility());
	}
}
