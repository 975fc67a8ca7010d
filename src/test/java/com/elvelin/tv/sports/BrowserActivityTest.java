package com.elvelin.tv.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elvelin.tv.sports.fragments.FragmentWebview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	private static final String LINK = "http://feed.example/videos.html";

	@Before
	public void setUp() throws Exception {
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
		MainActivity activity = AppRunner.launch(new Intent().putExtra("link", LINK));
		assertTrue(AppRunner.content(activity) instanceof FragmentWebview);
		assertEquals(LINK, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
