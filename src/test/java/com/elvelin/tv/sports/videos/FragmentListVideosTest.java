/*
 * Drives the videos screen end to end under Robolectric by opening MainActivity on the videos
 * fragment, checking the stored and listed videos, then clicking one row and following the started
 * intent into VideoActivity. The player is then checked for its default link, a link picked from
 * the menu, hiding the title in landscape, and quality changes after recreation. All steps share
 * one method, so each relies on the list and player left by earlier ones.
 */
package com.elvelin.tv.sports.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import com.elvelin.tv.sports.AppRunner;
import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.VideoActivity;
import com.elvelin.tv.sports.model.Video;
import com.elvelin.tv.sports.service.UpdateVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentListVideosTest {

	@Test
	public void listsTheFeedLoadsMoreAtTheEndAndPlaysTheChosenQuality() throws Exception {
		Application app = AppRunner.prepare();
		MainActivity activity = AppRunner.launch(new Intent().putExtra("screen", "videos"));
		FragmentListVideos fragment = (FragmentListVideos) AppRunner.content(activity);
		ListView list = fragment.getListView();
		List<Video> videos = ((VideoListAdapter) list.getAdapter()).getListVideos();
		// The six videos of the feed's page are stored, and all showing, the end of the list loads more.
		assertEquals(6, UpdateVideo.getFromDatabase(app).size());
		assertEquals("Les buts de PSG - OM", videos.get(0).getTitle());
		assertEquals(app.getString(R.string.add_more_videos), ShadowToast.getTextOfLatestToast());
		// The last of them has only four qualities.
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Les coulisses du classique", videos.get(6).getTitle());

		// Position 1 is clicked, so every later link check reads videos.get(1).
		list.performItemClick(null, 1, 1);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		ActivityController<VideoActivity> playing = Robolectric.buildActivity(VideoActivity.class, play).setup();
		VideoActivity player = playing.get();
		VideoView view = player.findViewById(R.id.videoView);
		// With no menu choice yet, the player starts on the first link.
		assertEquals(videos.get(1).getLink1(), shadowOf(view).getVideoPath());
		shadowOf(player).clickMenuItem(6);
		assertEquals(videos.get(1).getLink6(), shadowOf(view).getVideoPath());

		Configuration landscape = new Configuration(player.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Called directly rather than by recreating, so the same player instance and view are
		// checked.
		player.onConfigurationChanged(landscape);
		assertEquals(View.GONE, player.findViewById(R.id.videoTitle).getVisibility());

		// Recreated from its saved state, the player still changes the quality.
		playing.recreate();
		// Recreation builds a new activity, so the VideoView is looked up again instead of reusing
		// the old reference.
		shadowOf(playing.get()).clickMenuItem(3);
		assertEquals(videos.get(1).getLink3(), shadowOf((VideoView) playing.get().findViewById(R.id.videoView)).getVideoPath());

		// With no video chosen, the player closes.
		UpdateVideo.currentVideo = null;
		assertTrue(AppRunner.launch(VideoActivity.class, new Intent()).isFinishing());
	}
}
