/*
 * Checks that the match alarm receiver posts exactly one notification, with the reminder text
 * built from the "match" extra, on the "Rappel" channel, whose tap opens MainActivity.
 */
package com.elvelin.tv.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmMatchNotificationTest {

	@Test
	public void postsTheReminderThatOpensTheApp() throws Exception {
		Application app = AppRunner.prepare();
		// Called directly with a bare intent; only the "match" extra is set.
		new AlarmMatchNotification().onReceive(app, new Intent().putExtra("match", "PSG - OM"));
		// Idles the main looper so work posted by onReceive runs before the checks.
		AppRunner.idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("PSG - OM va commencer dans 5 min.", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Rappel", notification.getChannelId());
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
