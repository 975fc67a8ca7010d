/*
 * Binds two switches to the "tvsports" preferences and wires three rows that each start
 * MainActivity with extras choosing its screen. Each switch is set from the stored value before
 * its listener is attached, and every later toggle is written straight back.
 */
package com.elvelin.tv.sports.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.databinding.ParametersBinding;

/**
 * The parameters screen: notifications ("NOTIFICATION", "1" or "0") and hidden reruns
 * ("rebroadcast") in the "tvsports" preferences, and the ways to the favourites pickers and the
 * confidentiality rules.
 */
public class FragmentParameters extends Fragment {

	/**
	 * Opened in onCreateView and read by both switch listeners after it.
	 */
	private SharedPreferences settings;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ParametersBinding binding = ParametersBinding.inflate(inflater, container, false);
		settings = getActivity().getSharedPreferences("tvsports", Context.MODE_PRIVATE);

		// Stored as a string, not a boolean; a missing key reads as "1", so notifications start
		// on.
		binding.notifOnOff.setChecked(settings.getString("NOTIFICATION", "1").equals("1"));
		// Attached after setChecked, so restoring the saved value does not write it back.
		binding.notifOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// apply saves in the background without blocking the UI thread.
				settings.edit().putString("NOTIFICATION", isChecked ? "1" : "0").apply();
			}
		});

		// A missing key reads as false.
		binding.rebroadcastOnOff.setChecked(settings.getBoolean("rebroadcast", false));
		binding.rebroadcastOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				settings.edit().putBoolean("rebroadcast", isChecked).apply();
			}
		});

		// The pickers open in FragmentProgram when asked by these extras.
		open(binding.favChannels, new Intent(getActivity(), MainActivity.class).putExtra("type", 10).putExtra("change_favorite_channel", true));
		// Same as the channel row, with type 20 and the change_favorite_sport flag.
		open(binding.favSports, new Intent(getActivity(), MainActivity.class).putExtra("type", 20).putExtra("change_favorite_sport", true));
		// The "link" extra makes MainActivity show the rules in FragmentWebview.
		open(binding.favConfidentialityRules, new Intent(getActivity(), MainActivity.class).putExtra("link", getString(R.string.confidentiality_rules_link)));

		return binding.getRoot();
	}

	/**
	 * The intent is built once when the view is created and reused for each click.
	 */
	private void open(View view, final Intent intent) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}
}
