/*
 * Backs a list of match incidents with one row per Incident, built by getView in a team-specific
 * layout. The constructor decodes every icon bitmap once, and setImage picks among these shared
 * bitmaps from each incident's type and info strings, so rows never decode images themselves.
 * updateList swaps the backing list and triggers a redraw, and a null list reads as zero rows
 * through getCount.
 */
package com.elvelin.tv.sports.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Incident;

import java.util.List;

public class MatchDetailsListAdapter extends BaseAdapter{

        /**
         * Icon bitmaps decoded once in the constructor and shared by every row; blank is the
         * fallback for any type setImage does not recognise.
         */
        private final Bitmap blank;
		private final Bitmap penaltyMissed;
		private LayoutInflater mInflater;
		private List<Incident> listIncidents;

        private final Bitmap substitution;

		private final Bitmap yellowCard;

		private final Bitmap redCard;

        private final Bitmap secondYellowCard;

        private final Bitmap goal;
        private final Bitmap ownGoal;

        public MatchDetailsListAdapter(Context c, List<Incident> listIncidents) {
		mInflater = LayoutInflater.from(c);
		this.listIncidents = listIncidents;
		substitution = BitmapFactory.decodeResource(c.getResources(), R.drawable.remp);
			yellowCard = BitmapFactory.decodeResource(c.getResources(), R.drawable.cj);
			redCard = BitmapFactory.decodeResource(c.getResources(), R.drawable.cr);
			secondYellowCard = BitmapFactory.decodeResource(c.getResources(), R.drawable.cjr);
			goal = BitmapFactory.decodeResource(c.getResources(), R.drawable.but);
		ownGoal = BitmapFactory.decodeResource(c.getResources(),  R.drawable.csc);
			blank = BitmapFactory.decodeResource(c.getResources(), R.drawable.blank);
			penaltyMissed = BitmapFactory.decodeResource(c.getResources(), R.drawable.penrate);
	}

	/**
	 * Replaces the list reference rather than copying it, then notifyDataSetChanged makes the
	 * ListView call getCount and getView again.
	 */
	public void updateList (List<Incident> list){
		this.listIncidents = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is not called while it is null.
		if(listIncidents == null)
			return 0;
			return(listIncidents.size());
	}

	@Override
	public Object getItem(int position) {
		return(listIncidents.get(position));
	}

	@Override
	public long getItemId(int position) {
		return(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;

		if (listIncidents.size() >= position) {
			// Team 1 gets its own layout and every other team value falls to the second layout; a
			// new row is inflated on each call, so the recycled view argument is replaced.
			if(listIncidents.get(position).getTeam() == 1){
				view = mInflater.inflate(R.layout.list_item_matchdetails_team1, null);
			} else {
				view = mInflater.inflate(R.layout.list_item_matchdetails_team2, null);
            }
			holder = new ViewHolder();
			holder.player = view.findViewById(R.id.player);
			holder.playerOut = view.findViewById(R.id.playerOut);
			holder.img = view.findViewById(R.id.img_details);
			holder.minute = view.findViewById(R.id.minute);
			view.setTag(holder);

			setImage(holder.img, listIncidents.get(position).getType(), listIncidents.get(position).getInfo());

			// Absent names hide their TextView instead of showing empty text, e.g. an incident
			// with no player out keeps only one name visible.
			if(listIncidents.get(position).getPlayer() != null){
				holder.player.setText(listIncidents.get(position).getPlayer());
			} else
				holder.player.setVisibility(View.GONE);

			if(listIncidents.get(position).getPlayerOut() != null){
				holder.playerOut.setText(listIncidents.get(position).getPlayerOut());
			} else
				holder.playerOut.setVisibility(View.GONE);

			// The minute is suffixed with an apostrophe, so 45 is shown as 45'; with no minute the
			// field keeps its layout default.
			if(listIncidents.get(position).getMinute() != null)
				holder.minute.setText(listIncidents.get(position).getMinute()+"'");
		}


		return view;
	}

	static class ViewHolder{
		TextView player;
		TextView playerOut;
		TextView minute;
		ImageView img;
	}

	/**
	 * Maps type and info to an icon. Constant-first equals calls make a null type or info fall
	 * through to blank. Penalty reuses the goal bitmap, and a Card is told apart only by info
	 * (Yellow, Red or 2nd Yellow), with any other info value giving blank.
	 */
	private void setImage(ImageView v, String str, String info){
		if("Goal".equals(str)){
			v.setImageBitmap(goal);
		} else if ("Own Goal".equals(str)){
			v.setImageBitmap(ownGoal);
		} else if ("Penalty".equals(str)){
			v.setImageBitmap(goal);
		} else if ("Substitution".equals(str)){
			v.setImageBitmap(substitution);
		} else if ("Card".equals(str) && "Yellow".equals(info)){
			v.setImageBitmap(yellowCard);
		} else if ("Card".equals(str) && "Red".equals(info)){
			v.setImageBitmap(redCard);
		} else if ("Card".equals(str) && "2nd Yellow".equals(info)){
			v.setImageBitmap(secondYellowCard);
        } else if ("Penalty Missed".equals(str)){
            v.setImageBitmap(penaltyMissed);
        } else {
			v.setImageBitmap(blank);
		}
	}
}
