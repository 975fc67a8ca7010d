/*
 * Lists the programs for the "when" key taken from the intent, or, when that list is empty, a
 * French message naming the next match. It is set up like the favourites list. A placeholder
 * adapter and a click listener pass the tapped program to the details dialog through
 * UpdateProgram.currentProgram. updateView then decides between showing the list and showing the
 * message.
 */
package com.elvelin.tv.sports.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.adapters.ProgramListAdapter;
import com.elvelin.tv.sports.model.Program;
import com.elvelin.tv.sports.service.UpdateProgram;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FragmentProgramNow extends MyContentFragment {

	private View mContentView;
	/**
	 * Static, so every instance shares it; it is read each time an adapter is built.
	 */
	public static int type = 0;

	private ProgramListAdapter mAdapter;

	private ListView list;
	private Spinner spinner;
	private TextView tvNoMatch;

	private String when = "";

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fragment_list, null);

		if (getActivity() != null && getActivity().getIntent() != null) {
			// getStringExtra gives null when the extra is absent, and that null is then the key
			// passed to UpdateProgram.getList.
			when = getActivity().getIntent().getStringExtra("when");
		}

		list = mContentView.findViewById(R.id.list);
		tvNoMatch = mContentView.findViewById(R.id.tv_no_match);
		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		context =getActivity();

		
		list.setBackgroundColor(Color.TRANSPARENT);
		list.setCacheColorHint(Color.TRANSPARENT);
		
		mAdapter= new ProgramListAdapter(context, null, type, "",false);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The adapter's item, so that rows hidden by its filter don't shift the position.
				UpdateProgram.currentProgram = mAdapter.getItem(i);

				DialogFragment newFragment = MatchDetailsDialogFragment.newInstance();
				newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
			}
		});

		updateView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void updateView() {
		if (context != null) {
			// A null list and an empty list both count as no current match.
			if (UpdateProgram.getList(when) == null || UpdateProgram.getList(when).isEmpty()) {
				tvNoMatch.setVisibility(View.VISIBLE);
				list.setVisibility(View.GONE);

				Program nextProgram = UpdateProgram.nextMatch();
				// With no next match, tvNoMatch is shown with whatever text it already held.
				if (nextProgram != null) {
					// The quoted h is literal, so 14:05 prints as "14h05"; the formatter uses the
					// default locale and time zone.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH'h'mm");
					Date currentTime = new Date();
					tvNoMatch.setText("Il est " + simpleDateFormat.format(currentTime) + ", aucun match n'est retransmis en ce moment. Le prochain match (" + nextProgram.getHome() + " - " + nextProgram.getAway() + ") est diffusé à " +  simpleDateFormat.format(nextProgram.getDate()) + " sur " + nextProgram.getTv() + ".");
				}

			} else {
				tvNoMatch.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				// A new adapter is built on every refresh, replacing the one the click listener
				// reads.
				mAdapter = new ProgramListAdapter(context,
						UpdateProgram.getList(when), type, "", false);
				list.setAdapter(mAdapter);
			}
		}
	}
}
