/*
 * Shows the favourite-programs list and opens a match-details dialog for a tapped row. On activity
 * creation it installs an adapter with no list and asks for favourite sports if none are saved. It
 * then shows the cached "favorite" list and starts a background load for the saved sports. When
 * the load ends, updateView builds a new adapter from UpdateProgram.getList("favorite"). The
 * tapped program reaches the dialog through the static UpdateProgram.currentProgram.
 */
package com.elvelin.tv.sports.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.adapters.ProgramListAdapter;
import com.elvelin.tv.sports.service.UpdateProgram;
import com.elvelin.tv.sports.utils.AsyncTaskIO;

public class FragmentFavorite extends MyContentFragment{

	private View mContentView;
	/**
	 * Static, so every instance shares one value; it is read each time an adapter is built.
	 */
	public static int type;

	private ProgramListAdapter mAdapter;

	private ListView list;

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
		list = mContentView.findViewById(R.id.list);
		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Stored in the context field that updateView and the background task use; before this
		// point, updateView does nothing.
		context =getActivity();
		// The click listener reads the mAdapter field when a row is clicked, so it follows
		// whichever adapter updateView has swapped in since.
		mAdapter= new ProgramListAdapter(context, null, type, "", true);
		list.setAdapter(mAdapter);

		list.setBackgroundColor(Color.TRANSPARENT);
		list.setCacheColorHint(Color.TRANSPARENT);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The adapter's item, so that rows hidden by its filter don't shift the position.
				UpdateProgram.currentProgram = mAdapter.getItem(i);

				DialogFragment newFragment = MatchDetailsDialogFragment.newInstance();
				newFragment.show(getActivity().getSupportFragmentManager(), "dialog");
			}
		});
		
		SharedPreferences prefs = context.getSharedPreferences("tvsports", Activity.MODE_PRIVATE);
		String mySportsString = prefs.getString("MY_SPORTS", "");
		// An empty string means no sports are saved yet, so the picker opens. The load below still
		// runs with the empty string.
		if (mySportsString.equals("")) {
			SelectMySportDialogFragment.newInstance(this).show(getActivity().getSupportFragmentManager(), "dialog");
		}
		
		list.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
		        new int[] {Color.BLACK,Color.BLACK,Color.BLACK}));
		list.setDividerHeight(4);

		// Shows the cached list at once; sync then reloads it and refreshes again when done.
		updateView();
		
		sync();

	}

	public void sync(){
		// Each call starts a new task, and each one refreshes the list when it finishes.
		new GetDataTaskProgram().execute();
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
			mAdapter = new ProgramListAdapter(context,
					UpdateProgram.getList("favorite"), type, "", true);
			list.setAdapter(mAdapter);
		}
	}

	private class GetDataTaskProgram extends AsyncTaskIO<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				
				// Preferences are read when the task runs, not when it is created.
				SharedPreferences prefs = context.getSharedPreferences("tvsports", Activity.MODE_PRIVATE);
				String mySportsString = prefs.getString("MY_SPORTS", "");
				
				UpdateProgram.loadList(context, mySportsString);
				
			} catch (Exception e) {
				// A failure returns false, but onPostExecute ignores the result and refreshes from
				// whatever list is cached.
				e.printStackTrace();
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			updateView();
		}
	}
}
