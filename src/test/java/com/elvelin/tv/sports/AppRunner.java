package com.elvelin.tv.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvelin.tv.sports.model.Program;
import com.elvelin.tv.sports.service.UpdateProgram;
import com.elvelin.tv.sports.service.UpdateVideo;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Runs the app as its host does, against the stand-in servers: the Picasso provider made, the
 * AsyncTasks run in place, the main looper idled after each step.
 */
public class AppRunner {

	public static Application prepare() throws Exception {
		stubs.StandIns.start();
		Robolectric.setupContentProvider(PicassoProvider.class, "com.elvelin.tv.sports.com.squareup.picasso");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The process-wide state that a new process starts without.
		UpdateProgram.lastUpdate = null;
		UpdateProgram.currentProgram = null;
		UpdateVideo.quality = 1;
		return RuntimeEnvironment.getApplication();
	}

	/** A program of title "home - away", starting fromNowMillis from now. */
	public static Program program(String title, String tv, long fromNowMillis, String type, String sport, Integer homeId) {
		String[] teams = title.split(" - ");
		return new Program(tv, null, title, new Date(System.currentTimeMillis() + fromNowMillis), teams[0],
				teams[teams.length - 1], homeId, 0, type, sport, "", "", "Ligue 1", "");
	}

	/** The titles of the programs that adapter lists. */
	public static List<String> titles(Adapter adapter) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(((Program) adapter.getItem(i)).getTitle());
		}
		return titles;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The drawable that Picasso sets on image, waited for at most 5 s. */
	public static Drawable image(ImageView image) throws InterruptedException {
		for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		return image.getDrawable();
	}

	public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
		T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		idle();
		return activity;
	}

	public static MainActivity launch(Intent intent) {
		return launch(MainActivity.class, intent);
	}

	/** Launches the MainActivity that the last click of activity started. */
	public static MainActivity launchNext(Activity activity) {
		return launch(shadowOf(activity).getNextStartedActivity());
	}

	public static Fragment content(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	public static Fragment dialog(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentByTag("dialog");
	}
}
