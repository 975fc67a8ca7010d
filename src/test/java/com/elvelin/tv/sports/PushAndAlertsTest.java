/*
 * Checks push token registration with the local push server and the alert fetch, both against the
 * servers that AppRunner.prepare starts.
 */
package com.elvelin.tv.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvelin.tv.sports.service.AlertService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class PushAndAlertsTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = AppRunner.prepare();
	}

	@Test
	public void aNewTokenIsRegisteredAtThePushServerAndUnregistered() {
		// A new token from the messaging service is registered under the "MatchsTV" key of
		// StandIns.pushTokens.
		Robolectric.setupService(ERBFirebaseMessagingService.class).onNewToken("abc");
		assertTrue(StandIns.pushTokens.get("MatchsTV").contains("abc"));

		// Unregistering removes the same token from that set.
		ServerUtilities.unregister(app, "abc");
		assertFalse(StandIns.pushTokens.get("MatchsTV").contains("abc"));
	}

	@Test
	public void alertsAreFetchedAndAMalformedOneIsDropped() throws Exception {
		AlertService.getAlerts(app);
		// Polls every 50 ms for up to 5 s until two alerts arrive, since getAlerts returns before
		// the fetch ends.
		for (int i = 0; i < 100 && AlertService.listAlerts.size() < 2; i++) {
			Thread.sleep(50);
		}
		// A further 300 ms lets any late extra alert arrive before the exact count is checked.
		Thread.sleep(300);

		assertEquals(2, AlertService.listAlerts.size());
		assertEquals("Nouveau : les vidéos du football français.", AlertService.listAlerts.get(0).getMessage());
		assertEquals("http://feed.example/videos.html", AlertService.listAlerts.get(0).getLink());
		// The second alert has no link, so getLink returns null.
		assertNull(AlertService.listAlerts.get(1).getLink());
	}
}
