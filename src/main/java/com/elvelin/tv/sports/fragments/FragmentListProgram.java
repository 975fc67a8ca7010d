/*
 * One page of the program list for a given day, type and sport. newInstance stores those values in
 * plain fields and sets an adapter over UpdateProgram.getList(day). Because the values are not
 * kept in fragment arguments, a fragment recreated by the system has no adapter and empty fields.
 * In that case onResume rebuilds the adapter, defaulting type to 0. Tapping a row stores that
 * program in UpdateProgram.currentProgram and shows the details dialog.
 */
package com.elvelin.tv.sports.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;

import com.elvelin.tv.sports.adapters.ProgramListAdapter;
import com.elvelin.tv.sports.service.UpdateProgram;

import java.util.Objects;

public class FragmentListProgram extends ListFragment {

	private ProgramListAdapter programListAdapter;
	private String day;
	private Integer type;
	private String sport;
	private int cpt=0;


	public static FragmentListProgram newInstance(final Context context, final String day, final Integer type, final String sport) {
        final FragmentListProgram fragmentListCurrent = new FragmentListProgram();
        fragmentListCurrent.day = day;
        fragmentListCurrent.type = type;
        fragmentListCurrent.sport = sport;
        // A freshly constructed fragment never has an adapter, so this branch always runs here.
        if (null == fragmentListCurrent.programListAdapter) {
        	fragmentListCurrent.programListAdapter = new ProgramListAdapter(context, UpdateProgram.getList(day), type, sport, false);
        	fragmentListCurrent.setListAdapter(fragmentListCurrent.programListAdapter);
		}
		return fragmentListCurrent;
    }
	

	@Override
	public void onResume() {
		try{
			// Reached with a null adapter only when the fragment did not come from newInstance,
			// e.g. after recreation.
			if(programListAdapter==null){
				if(type==null)
					type=0;
				programListAdapter = new ProgramListAdapter(getActivity(), UpdateProgram.getList(day), type, sport, false);
				setListAdapter(programListAdapter);		
				
				getListView().setFooterDividersEnabled(false);
			}
		}catch (Exception e){
			// Errors are only printed; super.onResume still runs.
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getListView().setBackgroundColor(Color.TRANSPARENT);
		getListView().setCacheColorHint(Color.TRANSPARENT);
		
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
	public void onListItemClick(ListView l, View v, int position, long id) {

		// The item comes from the adapter by list position, which assumes no header rows shift
		// positions.
		UpdateProgram.currentProgram = programListAdapter.getItem(position);

		DialogFragment newFragment = MatchDetailsDialogFragment.newInstance();
		newFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "dialog");
			
		super.onListItemClick(l, v, position, id);
	}
		
	public String getTitle() {
		return day;
	}

}
