/*
 * Covers the two ways a link is shown: BrowserActivity loads it and, opened from a notification,
 * starts MainActivity on back and finishes; MainActivity with a "link" extra loads it in
 * FragmentWebview, gives the page back from full-screen video on stop, and finishes on back.
 */
package com.elvelin.tv.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elvelin.tv.sports.fragments.FragmentWebview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	/**
	 * Robolectric's WebView records the last URL loaded without fetching it.
	 */
	private static final String LINK = "http://feed.example/videos.html";

	@Before
	public void setUp() throws Exception {
		// Resets the shared state and starts the local servers before each test.
		AppRunner.prepare();
	}

	@Test
	public void loadsTheLinkAndFromANotificationGoesBackToTheApp() {
		BrowserActivity activity = AppRunner.launch(BrowserActivity.class,
				new Intent().putExtra("link", LINK).putExtra("article_type", "notification"));
		assertEquals(LINK, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

		activity.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainActivityShowsALinkInItsWebviewAndBackClosesIt() {
		// Built by hand rather than through AppRunner.launch to keep the controller for the pause,
		// stop and restart below.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("link", LINK)).setup();
		MainActivity activity = controller.get();
		assertTrue(AppRunner.content(activity) instanceof FragmentWebview);
		// The fragment's view uses id webView, unlike BrowserActivity's webview.
		WebView webView = activity.findViewById(R.id.webView);
		assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());

		// A full-screen video left by stopping the screen gives the page back.
		View video = new View(activity);
		// Entering full screen with a no-op hide callback hides the main content.
		shadowOf(webView).getWebChromeClient().onShowCustomView(video, () -> { });
		assertEquals(View.GONE, activity.findViewById(R.id.main_content).getVisibility());
		controller.pause().stop();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.main_content).getVisibility());
		assertNull(video.getParent());
		// Brought back to resumed so the back press below runs as on a visible screen.
		controller.restart().resume();

		// Back goes through MainActivity to FragmentWebview, and here ends with the activity
		// finishing.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
