/*
 * Tests the parameters screen of MainActivity. Two checkboxes write the NOTIFICATION and
 * rebroadcast settings to the "tvsports" preferences and show them again on a new launch. Three
 * entries start the channel picker, the sports picker and a page carrying the confidentiality
 * rules link.
 */
package com.elvelin.tv.sports.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.SelectChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentParametersTest {

	@Test
	public void checkboxesStoreTheSettingsAndShowThemAgain() throws Exception {
		Application app = AppRunner.prepare();
		SharedPreferences prefs = app.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
		MainActivity activity = AppRunner.launch(new Intent().putExtra("screen", "parameters"));
		CheckBox notifications = activity.findViewById(R.id.notifOnOff);
		CheckBox reruns = activity.findViewById(R.id.rebroadcastOnOff);
		// With nothing saved, notifications start on and the rerun box starts unchecked.
		assertTrue(notifications.isChecked());
		assertFalse(reruns.isChecked());

		notifications.performClick();
		reruns.performClick();
		// NOTIFICATION is a string flag with "0" for off; the "1" default applies only when
		// nothing was written.
		assertEquals("0", prefs.getString("NOTIFICATION", "1"));
		assertTrue(prefs.getBoolean("rebroadcast", false));

		// A fresh activity reads the saved values back, so the boxes reflect the preferences and
		// not just their last click.
		activity = AppRunner.launch(new Intent().putExtra("screen", "parameters"));
		assertFalse(((CheckBox) activity.findViewById(R.id.notifOnOff)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.rebroadcastOnOff)).isChecked());
	}

	@Test
	public void favouriteChannelsOpenThePickerEvenWithChannelsSaved() throws Exception {
		Application app = AppRunner.prepare();
		app.getSharedPreferences("tvsports", Context.MODE_PRIVATE).edit().putString("MY_CHANNELS", "TF1#").commit();
		MainActivity activity = AppRunner.launch(new Intent().putExtra("screen", "parameters"));

		activity.findViewById(R.id.fav_channels).performClick();
		// Even with MY_CHANNELS already saved, the tap starts another activity whose dialog is the
		// SelectChannel picker.
		assertTrue(AppRunner.dialog(AppRunner.launchNext(activity)) instanceof SelectChannel);
		activity.findViewById(R.id.fav_sports).performClick();
		Intent sports = shadowOf(activity).getNextStartedActivity();
		// The sports entry starts the type 20 screen with change_favorite_sport set.
		assertEquals(20, sports.getIntExtra("type", 0));
		assertTrue(sports.getBooleanExtra("change_favorite_sport", false));
		activity.findViewById(R.id.fav_confidentiality_rules).performClick();
		// The confidentiality entry passes the link string resource in the "link" extra.
		assertEquals(app.getString(R.string.confidentiality_rules_link), shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
	}
}
