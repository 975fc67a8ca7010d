/*
 * Builds the drawer, toolbar and ad banner, then picks the content fragment once from the
 * launching intent. Every drawer entry routes only through intent extras: a click starts
 * MainActivity again, and that instance's newContentFragment reads "when", "link" or "screen",
 * falling back to FragmentProgram. The options menu is kept from onCreateOptionsMenu so fragments
 * can later toggle the refresh item through setRefreshActionItemState. Back presses go to
 * FragmentWebview first when it fills the container.
 */
package com.elvelin.tv.sports;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.databinding.MainBinding;
import com.elvelin.tv.sports.fragments.FragmentFavorite;
import com.elvelin.tv.sports.fragments.FragmentParameters;
import com.elvelin.tv.sports.fragments.FragmentProgram;
import com.elvelin.tv.sports.fragments.FragmentProgramNow;
import com.elvelin.tv.sports.fragments.FragmentWebview;
import com.elvelin.tv.sports.service.AlertService;
import com.elvelin.tv.sports.videos.FragmentListVideos;
import com.google.android.gms.ads.AdRequest;

/**
 * The launcher. It shows the drawer and the banner, and one screen chosen by the intent's extras,
 * which the fragments read back through getActivity().getIntent(). Each drawer entry starts this
 * activity again with the extras of its screen.
 */
public class MainActivity extends AppCompatActivity {

	/**
	 * View binding of the main layout, set in onCreate and also used by the click listeners to
	 * close the drawer.
	 */
	private MainBinding binding;
	/**
	 * Links the drawer to the toolbar's home button; onOptionsItemSelected hands it every selected
	 * item first.
	 */
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Null until onCreateOptionsMenu runs; setRefreshActionItemState skips the menu while it is
	 * null.
	 */
	private Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Shows the home button that the drawer toggle uses as its drawer indicator.
		getSupportActionBar().setDisplayHomeAsUpEnabled(Boolean.TRUE);
		getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
		// The app name serves as both the open and the close description of the drawer.
		drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name);
		binding.drawerLayout.addDrawerListener(drawerToggle);
		// Draws the indicator for the drawer's current open or closed state.
		drawerToggle.syncState();

		binding.adView.loadAd(new AdRequest.Builder().build());

		// Any "when" value gives FragmentProgramNow in newContentFragment; the value itself is not
		// checked here.
		setEntry(binding.now, screen().putExtra("when", "now"));
		setEntry(binding.thisEvening, screen().putExtra("when", "evening"));
		setEntry(binding.calendar, screen().putExtra("screen", "calendar"));
		// Type entries carry no "screen", "when" or "link" extra, so newContentFragment falls
		// through to FragmentProgram.
		setEntry(binding.favoriteChannel, screen().putExtra("type", 10));
		setEntry(binding.favoriteSports, screen().putExtra("type", 20));
		setEntry(binding.menuAllSport, screen().putExtra("type", 0));
		// Each sport entry sends type 1000 with the sport's name read from string resources.
		setEntry(binding.menuFoot, sport(R.string.value_football));
		setEntry(binding.menuRugby, sport(R.string.value_rugby));
		setEntry(binding.menuTennis, sport(R.string.value_tennis));
		setEntry(binding.menuBasket, sport(R.string.value_basketball));
		setEntry(binding.menuHand, sport(R.string.value_handball));
		setEntry(binding.menuCycle, sport(R.string.value_cycling));
		setEntry(binding.menuGolf, sport(R.string.value_golf));
		setEntry(binding.menuVolley, sport(R.string.value_volleyball));
		setEntry(binding.menuFormule1, sport(R.string.value_formule1));
		setEntry(binding.menuAuto, sport(R.string.value_driving));
		setEntry(binding.menuMoto, sport(R.string.value_moto));
		setEntry(binding.menuBoxe, sport(R.string.value_fighting));
		setEntry(binding.menuWinter, sport(R.string.value_winter_sport));
		setEntry(findViewById(R.id.videos), screen().putExtra("screen", "videos"));
		setEntry(binding.parameters, screen().putExtra("screen", "parameters"));

		// When restored, the fragment manager puts back the fragment that was shown.
		if (savedInstanceState == null) {
			// Adding here also after a restore would put a second fragment over the restored one.
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newContentFragment()).commit();
		}

		// Alerts are fetched on every onCreate, whatever screen is shown.
		AlertService.getAlerts(this);
	}

	/**
	 * The checks run in order and the first match wins: an intent with both "when" and "link" gets
	 * FragmentProgramNow, and unknown "screen" values fall through to FragmentProgram like an
	 * intent with no extras.
	 */
	private Fragment newContentFragment() {
		Intent intent = getIntent();
		String screen = intent.getStringExtra("screen");
		if (intent.hasExtra("when")) {
			return new FragmentProgramNow();
		} else if (intent.hasExtra("link")) {
			Fragment fragment = new FragmentWebview();
			// The webview fragment receives the whole extras bundle as its arguments, "link"
			// included.
			fragment.setArguments(intent.getExtras());
			return fragment;
		} else if ("calendar".equals(screen)) {
			return new FragmentFavorite();
		} else if ("videos".equals(screen)) {
			// The videos screen always opens on the "Football" list.
			return FragmentListVideos.newInstance(this, "Football");
		} else if ("parameters".equals(screen)) {
			return new FragmentParameters();
		}
		// "type" (0 when absent), "sport" and the change_favorite_* extras are read by the fragment.
		return new FragmentProgram();
	}

	/**
	 * A bare explicit intent for this activity; callers add the extras that select the screen.
	 */
	private Intent screen() {
		return new Intent(this, MainActivity.class);
	}

	private Intent sport(int sportName) {
		return screen().putExtra("type", 1000).putExtra("sport", getString(sportName));
	}

	/**
	 * The intent is built once, at setup, and the same instance is started on every click.
	 */
	private void setEntry(View entry, final Intent intent) {
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
				// Closing after startActivity leaves this activity's drawer shut when the user
				// comes back to it.
				binding.drawerLayout.closeDrawers();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The fragments add their items to this same menu.
		this.menu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button opens and closes the drawer.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	// To change the state of the ActionBar item
	public void setRefreshActionItemState(Boolean state) {
		// Before the options menu exists, only the progress indicators change.
		if (menu != null) {
			MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
			if (refreshItem != null) {
				// The refresh item is hidden while the progress indicator is shown.
				refreshItem.setVisible(!state);
			}
		}
		setProgressBarIndeterminateVisibility(state);
		setSupportProgressBarIndeterminateVisibility(state);
	}

	@Override
	public void onBackPressed() {
		// Reads whichever fragment currently fills the container, as chosen by newContentFragment
		// or restored.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// A webview screen takes the back press instead of the activity; super.onBackPressed is
		// not called in that branch, so the fragment alone decides what back does.
		if (fragment instanceof FragmentWebview) {
			((FragmentWebview) fragment).onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
