package com.elvelin.tv.sports;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not part of the test run: mvn -B -q test -Dtest=StartApp [-Dmenu=ID]. It starts the
 * stand-in servers, launches MainActivity as the launcher does, clicks the drawer entry of id ID
 * of layout main (now, this_evening, calendar, videos, parameters, menu_foot ...), lets the
 * background work finish and prints the texts that the screen shows, on a screen tall enough
 * for a whole day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h2000dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		AppRunner.prepare();
		MainActivity activity = AppRunner.launch(new Intent(Intent.ACTION_MAIN));
		String menu = System.getProperty("menu", "");
		if (!menu.isEmpty()) {
			activity.findViewById(activity.getResources().getIdentifier(menu, "id", activity.getPackageName())).performClick();
			activity = AppRunner.launchNext(activity);
		}
		// The logos and thumbnails that Picasso fetches from the image server.
		Thread.sleep(1000);
		AppRunner.idle();

		System.out.println("==== " + activity.getClass().getSimpleName() + (menu.isEmpty() ? "" : " (" + menu + ")"));
		print(activity.getWindow().getDecorView(), "");
		if (AppRunner.dialog(activity) instanceof DialogFragment) {
			Dialog dialog = ((DialogFragment) AppRunner.dialog(activity)).getDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("==== dialog");
				print(dialog.getWindow().getDecorView(), "");
			}
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("==== toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Prints the texts of the TextViews under view that show on the screen, in layout order. */
	private static void print(View view, String indent) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), view instanceof android.widget.AdapterView ? indent + "  " : indent);
			}
		}
	}
}
