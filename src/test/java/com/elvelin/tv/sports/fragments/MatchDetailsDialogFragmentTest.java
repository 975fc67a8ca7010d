/*
 * Tests MatchDetailsDialogFragment, which shows UpdateProgram.currentProgram and offers an
 * add-to-calendar button. newInstance takes no arguments, so the static field must be set before
 * show is called. The parameters screen only serves as the host activity.
 */
package com.elvelin.tv.sports.fragments;

import static com.elvelin.tv.sports.AppRunner.program;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Program;
import com.elvelin.tv.sports.service.UpdateProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsDialogFragmentTest {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheMatchAndAddsItToTheCalendar() throws Exception {
		AppRunner.prepare();
		MainActivity activity = AppRunner.launch(new Intent().putExtra("screen", "parameters"));
		// 86400000 ms puts the program one day ahead, in the future.
		Program match = program("Lens - Metz", "TF1", 86400000, "direct", "Football", 0);
		UpdateProgram.currentProgram = match;
		MatchDetailsDialogFragment.newInstance().show(activity.getSupportFragmentManager(), "dialog");
		// Lets the fragment transaction run so the dialog's view exists.
		AppRunner.idle();

		View view = AppRunner.dialog(activity).getView();
		assertEquals("Lens - Metz", text(view, R.id.list_program_sport));
		// The hour line joins the EEE d MMM HH:mm date and the broadcast kind with a comma.
		assertEquals(new SimpleDateFormat("EEE d MMM HH:mm").format(match.getDate()) + ", direct", text(view, R.id.list_program_hour));
		// "Ligue 1" comes from the program that AppRunner.program builds, not from the arguments
		// given here.
		assertEquals("Ligue 1", text(view, R.id.competition));
		assertEquals(View.GONE, view.findViewById(R.id.description).getVisibility());

		view.findViewById(R.id.add_to_calendar).performClick();
		// The button starts the calendar editor with an ACTION_EDIT intent of the event item MIME
		// type.
		Intent event = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, event.getAction());
		assertEquals("vnd.android.cursor.item/event", event.getType());
		assertEquals(match.getDate().getTime(), event.getLongExtra("beginTime", 0));
		// The event lasts 90 minutes: end = begin + 90 × 60000 ms.
		assertEquals(match.getDate().getTime() + 90 * 60000, event.getLongExtra("endTime", 0));
		// The title is the program title followed by its channel in parentheses.
		assertEquals("Lens - Metz (TF1)", event.getStringExtra("title"));
	}
}
