/*
 * Shows a dialog listing a fixed set of sport names with logos and checkboxes, and stores the
 * user's picks in the "tvsports" preferences under MY_SPORTS as "#"-terminated names. onCreate
 * reads the stored string. onCreateView pre-checks the saved rows and wires a row click handler
 * that edits that string in memory. The save button persists the string, calls updateView on the
 * FragmentProgram passed at construction, if any, and dismisses the dialog. It shows a toast
 * instead when nothing is selected. The dialog reuses the channel dialog's layouts and view ids.
 */
package com.elvelin.tv.sports;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.elvelin.tv.sports.fragments.FragmentProgram;
import com.squareup.picasso.Picasso;

public class SelectSport extends DialogFragment {
	
	private View mContentView;
	private ListView mListView;
	private BaseAdapter mAdapter;
	
	/**
	 * The adapter and both handlers index this array by list position, so its order fixes which
	 * name each row saves.
	 */
	private String[] mSport = {"Football", "Rugby", "Tennis", "Basket", "Handball", "Cyclisme", "Golf", "Volley-ball", 
			"Formule 1", "Automobile", "Moto", "Boxe", "Sports d'Hiver"};

	private Button mButton;
	/**
	 * Holds entries such as "Tennis#Golf#"; it starts from the stored value and is changed on each
	 * row click.
	 */
	private String savedValues;
	/**
	 * Null when the no-argument constructor is used, including recreation by the framework, in
	 * which case saving skips the refresh.
	 */
	private FragmentProgram fragment;
	
	public SelectSport() { }
	
	public SelectSport(FragmentProgram fragmentProgram) { this.fragment = fragmentProgram; }
	
	public static SelectSport newInstance(FragmentProgram fragmentProgram) {
		return new SelectSport(fragmentProgram);
	}
	
	// Factory
    public static SelectSport newInstance() {
        return new SelectSport();
    }
	
	public void onCreate(Bundle savedInstanceState) {
		
		 super.onCreate(savedInstanceState);
		 
		 // Get the saved values from SharedPreferences for check the item
		 SharedPreferences prefs = getActivity().getSharedPreferences("tvsports", Context.MODE_PRIVATE);
		 // Defaults to "" on first run, which leaves every row unchecked.
		 savedValues = prefs.getString("MY_SPORTS", "");
		 
         // Must run before the dialog is created for the no-title style and theme to apply.
         setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
	 }
	 
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     
		 // Initialisation - inflate the layout resource that'll be returned
		 mContentView = inflater.inflate(R.layout.select_channel, null);
		 mButton = mContentView.findViewById(R.id.button_select_channel);
		 
		 mListView = mContentView.findViewById(R.id.list_select_channel);
		 // Multiple-choice mode makes the ListView flip a row's checked state itself before the
		 // click listener below is called.
		 mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		 // Creates the adapter and set it to the list
		 mAdapter = new SportAdapter();
		 mListView.setAdapter(mAdapter);	
		 
		 mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		 
		 // Check the selected items based on the saved values
		 for (int i=0; i<mSport.length; i++) {
			 // This matches by plain substring anywhere in the saved string. getView, by contrast,
			 // compares whole "#"-separated entries. For example, saved "Formule 1#" checks row
			 // "Formule 1" here.
			 if (savedValues.contains(mSport[i])) {
				 mListView.setItemChecked(i, true);
			 }
		 }
		 
		 // On click on an item of the list
		 mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View view, int position,
		                long id) {
		        	
		        	// Take in account if the item is checked or not and update the list of saved values
		        	if (mListView.isItemChecked(position)) {
		        		mListView.setItemChecked(position, true);
		        		// Appends the name with its terminator, e.g. "Tennis#" becomes
		        		// "Tennis#Golf#".
		        		savedValues += mSport[position] + "#";
		        		
		        	} else {
		        		mListView.setItemChecked(position, false);
		        		// Strips every "name#" occurrence, e.g. unchecking Golf turns
		        		// "Tennis#Golf#" back into "Tennis#".
		        		savedValues = savedValues.replace(mSport[position] + "#", "");
		        	}
		        	
		        	((SportAdapter) mListView.getAdapter()).notifyDataSetChanged();
		        	
		        }
		    }); 
		 
		 
		
		 // Button (save) on click
		 mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// An empty string means every row is unchecked; saving it is refused.
					if (savedValues != null && !"".equals(savedValues)) {
						
						// Save the selected items in SharedPreferences
						SharedPreferences prefs = getActivity().getSharedPreferences("tvsports", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("MY_SPORTS", savedValues);
						// apply() changes the in-memory preferences immediately and writes to disk
						// asynchronously, so the refresh below sees the new value.
						editor.apply();
						
						if (fragment != null) {
							fragment.updateView();
						}
						getDialog().dismiss();
					} else {
						Toast.makeText(getActivity(), R.string.at_least_one_sport, Toast.LENGTH_SHORT).show();
					}						
			}
		 });
		 
		 return mContentView;
	 }

	// Adapter for the list
	private class SportAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mSport.length;
		}

		@Override
		public Object getItem(int position) {
			return mSport[position];
		}

		@Override
		public long getItemId(int position) {
			// All rows share id 0; only the position identifies a row.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Inflates a fresh row for every position, ignoring convertView, so a checkbox never
			// inherits another row's state.
			View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_channel, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.image = rowView.findViewById(R.id.image_channel);
			viewHolder.text = rowView.findViewById(R.id.txt_channel);	
			viewHolder.checkbox = rowView.findViewById(R.id.cbx_channel);	
			
			// With the checkbox not clickable, taps go to the list row and its item click
			// handling.
			viewHolder.checkbox.setClickable(false);
			
			viewHolder.text.setText(mSport[position]);
			
			// Load the logo of the sport
			Picasso.get().load("http://images.example/images/logo-sport-" + mSport[position].toLowerCase().replace(" ", "").replace("'", "") + ".png")
		     .into(viewHolder.image);
					
			// split discards trailing empty strings, so "Tennis#Golf#" yields ["Tennis","Golf"],
			// and "" yields [""], which matches no sport.
			String[] list_sports = savedValues.split("#");
			
			for (String sport : list_sports) {
			
				if (mSport[position].equals(sport)) {
					viewHolder.checkbox.setChecked(true);
					break;
				}
			}

			return rowView;
		}
	}

	// Class to get the different components of the each row of the list
	static class ViewHolder {
		ImageView image;
		TextView text;
		CheckBox checkbox;
	}
}
