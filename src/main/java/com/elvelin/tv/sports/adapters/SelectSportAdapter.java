/*
 * Shows selectable sports, each row with a logo loaded by Picasso, a name and a checkbox that
 * mirrors the Sport's checked flag.
 */
package com.elvelin.tv.sports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Sport;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Select sports adapter class
 */
public class SelectSportAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<Sport> listSports;

	
	public SelectSportAdapter(Context c, ArrayList<Sport> list) {
	mInflater = LayoutInflater.from(c);
	listSports = list;
	}

	@Override
	public int getCount() {
		if(listSports == null)
			return 0;
		return(listSports.size());
	}

	@Override
	public Object getItem(int position) {
		return(listSports.get(position));
	}

	@Override
	public long getItemId(int position) {
		return(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		
		// Rows are built only for positions inside the list; otherwise the incoming view, possibly
		// null, is returned unchanged. A fresh row is inflated on every call and no holder is
		// stored as a tag.
		if(listSports.size()>position){

			view = mInflater.inflate(R.layout.list_item_team, null);
				holder = new ViewHolder();
				holder.logo = view.findViewById(R.id.list_item_club_logo);
				holder.team = view.findViewById(R.id.list_item_club_name);
				holder.check = view.findViewById(R.id.list_item_club_check);

			Picasso.get().load(listSports.get(position).getLogo()).into(holder.logo);
			holder.team.setText(listSports.get(position).getName());

			if(listSports.get(position).getChecked())
				holder.check.setChecked(Boolean.TRUE);
			else
				holder.check.setChecked(Boolean.FALSE);
			// The checkbox is display-only: making it unclickable leaves taps to the list row, so
			// its state follows the Sport's checked flag on each redraw.
			holder.check.setClickable(Boolean.FALSE);
		}

		return view;
	}

	static class ViewHolder{
		TextView league;
		TextView leagueBlank;
		TextView team;
		ImageView logo;
		CheckBox check;
	}
}
