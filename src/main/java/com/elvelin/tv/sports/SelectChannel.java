/*
 * Shows a dialog listing a fixed set of channel names, each row with a logo and a checkbox, and
 * stores the user's picks in the "tvsports" preferences under MY_CHANNELS. onCreate loads the
 * stored string, and onCreateView builds the list and pre-checks the saved rows. Each row click
 * then adds the name to the in-memory string or removes it, and the list redraws. The save button
 * writes the string, asks the FragmentProgram given at construction to refresh, and closes the
 * dialog. It refuses to save an empty selection.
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

import java.util.Objects;

public class SelectChannel extends DialogFragment {
	
	private View mContentView;
	private ListView mListView;
	private BaseAdapter mAdapter;
	
	/**
	 * Row position i stands for mChannel[i] in the adapter, the pre-check loop and the click
	 * handler, so changing the order changes which name each position saves.
	 */
	private String[] mChannel = {"BeIn 1", "BeIn 2", "BeIn Max", "Canal +", "Canal + Sport", "Orange Sport", "Sport +", 
			"OL TV", "OM TV", "Onzeo", "Grand Lille TV", "Girondins TV", "Eurosport", "Eurosport2", "Ma Chaine Sport",
			"BeIn Max", "BeIn Max3", "BeIn Max4", "BeIn Max5", "BeIn Max6", "BeIn Max7", "BeIn Max8", "Foot +", 
			"Foot + 201", "Foot + 202", "Foot + 203", "Foot + 204", "Foot + 205", "Foot + 206", "Foot + 207", 
			"Foot + 208", "TMC", "TPS", "TF1", "France 2", "France 3", "France 4", "France O", "France TV Sport", 
			"M6", "W9", "D8", "D17", "TLT", "L'Equipe TV", "L'Equipe 21", "Dailymotion" ,"RMC Sport 1", 
			"RMC Sport 2", "RMC Sport 3"};

	private Button mButton;
	/**
	 * Each selected name is followed by "#", e.g. "TF1#M6#", and an empty string means nothing is
	 * chosen. It is read in onCreate, edited on each row click, parsed by every getView call and
	 * written by the save button.
	 */
	private String savedValues;
	/**
	 * Stays null when the no-argument constructor is used, which the framework also uses when it
	 * recreates the dialog, and then a save refreshes nothing.
	 */
	private FragmentProgram fragment;
	
	public SelectChannel() { }
	
	public SelectChannel(FragmentProgram fragmentProgram) { this.fragment = fragmentProgram; }
	
	public static SelectChannel newInstance(FragmentProgram fragmentProgram) {
		return new SelectChannel(fragmentProgram);
	}
	
	// Factory
    public static SelectChannel newInstance() {
        return new SelectChannel();
    }
	
	public void onCreate(Bundle savedInstanceState) {
		
		 super.onCreate(savedInstanceState);
		 
		 // requireNonNull throws if the dialog is not attached to an activity. The "" default
		 // covers a first run with nothing stored yet.
		 SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("tvsports", Context.MODE_PRIVATE);
		 savedValues = prefs.getString("MY_CHANNELS", "");
		 
         // setStyle only takes effect when called before the dialog itself is created, which is
         // why it runs here rather than in onCreateView.
         setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
	 }
	 
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     
		 // Initialisation - inflate the layout resource that'll be returned
		 mContentView = inflater.inflate(R.layout.select_channel, null);
		 mButton = mContentView.findViewById(R.id.button_select_channel);
		 
		 mListView = mContentView.findViewById(R.id.list_select_channel);
		 // In multiple-choice mode the ListView toggles a row's checked state itself on each
		 // click, before the item click listener runs.
		 mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		 // Creates the adapter and set it to the list
		 mAdapter = new ChannelAdapter();
		 mListView.setAdapter(mAdapter);	
		 
		 // With a transparent selector a pressed row gets no highlight, so the checkbox is the
		 // only visible mark of a selection.
		 mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		 
		 // Saved values are "#"-terminated entries; match whole entries only
		 for (int i=0; i<mChannel.length; i++) {
			 // Wrapping both sides in "#" matches whole entries only: with saved "BeIn Max3#",
			 // "#BeIn Max3#" does not contain "#BeIn Max#", so "BeIn Max" stays unchecked.
			 if (("#" + savedValues).contains("#" + mChannel[i] + "#")) {
				 mListView.setItemChecked(i, true);
			 }
		 }
		 
		 mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View view, int position,
		                long id) {
		        	
		        	// Because the list has already toggled the row, this reads the new state: true
		        	// means the user just checked it.
		        	if (mListView.isItemChecked(position)) {
		        		mListView.setItemChecked(position, true);
		        		// Appends in click order, e.g. "TF1#" becomes "TF1#M6#" after checking M6.
		        		savedValues += mChannel[position] + "#";
		        	} else {
		        		mListView.setItemChecked(position, false);
		        		// Removes every occurrence of "name#", e.g. "TF1#M6#" becomes "TF1#" when
		        		// M6 is unchecked.
		        		savedValues = savedValues.replace(mChannel[position] + "#", "");
		        	}
		        	
		        	((ChannelAdapter) mListView.getAdapter()).notifyDataSetChanged();
		        	
		        }
		    }); 
		 
		 
		
		 // Button (save) on click
		 mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// An empty string means every row was unchecked, so nothing is saved and a
					// toast asks for at least one channel.
					if (savedValues != null && !"".equals(savedValues)) {
						
						SharedPreferences prefs = Objects.requireNonNull(getActivity()).getSharedPreferences("tvsports", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("MY_CHANNELS", savedValues);
						// apply() updates the in-memory preferences at once and writes to disk in
						// the background, so updateView below already reads the new value.
						editor.apply();
						if (fragment != null) {
							fragment.updateView();
						}
						getDialog().dismiss();
					} else {
						Toast.makeText(getActivity(), R.string.at_least_one_channel, Toast.LENGTH_SHORT).show();
					}						
			}
		 });
		 
		 return mContentView;
	 }

	// Adapter for the list
	private class ChannelAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mChannel.length;
		}

		@Override
		public Object getItem(int position) {
			return mChannel[position];
		}

		@Override
		public long getItemId(int position) {
			// Every row reports the same id, 0. Row identity comes only from the position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new row is inflated on every call and convertView is ignored, so no recycled row
			// can carry a stale checkbox state.
			View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_channel, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.image = rowView.findViewById(R.id.image_channel);
			viewHolder.text = rowView.findViewById(R.id.txt_channel);	
			viewHolder.checkbox = rowView.findViewById(R.id.cbx_channel);	
			
			// A non-clickable checkbox lets the touch reach the row, so the list's own toggle and
			// the click listener above do the work.
			viewHolder.checkbox.setClickable(false);
			
			viewHolder.text.setText(mChannel[position]);
			
			// The logo name is the lowercased channel name with spaces and apostrophes removed,
			// e.g. "L'Equipe TV" becomes "lequipetv".
			Picasso.get().load("http://images.example/images/logo-" + mChannel[position].toLowerCase().replace(" ", "").replace("'", "") + ".gif")
		     .into(viewHolder.image);
					
			// split drops trailing empty strings, so "TF1#M6#" gives ["TF1","M6"]. An empty saved
			// string gives [""], which equals no channel name, so the box stays unchecked.
			String[] list_channels = savedValues.split("#");
			
			for (String channel : list_channels) {
			
				if (mChannel[position].equals(channel)) {
					viewHolder.checkbox.setChecked(true);
					break;
				}
			}

			return rowView;
		}
	}

	static class ViewHolder {
		ImageView image;
		TextView text;
		CheckBox checkbox;
	}
}
