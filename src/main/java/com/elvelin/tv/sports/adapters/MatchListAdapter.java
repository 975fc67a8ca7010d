/*
 * Backs a list of matches, one row per Match, grouping consecutive rows under a competition
 * header. getView inflates a fresh row, decides header visibility by comparing each match's
 * competition with the previous one, then fills club names, score, a status or kick-off label and
 * two club logos loaded asynchronously by Picasso. updateList swaps the list and redraws, and
 * removeTime is a standalone helper that truncates a Date to midnight.
 */
package com.elvelin.tv.sports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.model.Match;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MatchListAdapter extends BaseAdapter{
	
		private LayoutInflater mInflater;
		/**
		 * Formats kick-off time with a literal h between hours and minutes, so 20:45 is shown as
		 * 20h45.
		 */
		private final SimpleDateFormat simpleDateFormat;
        List<Match> listMatch;

        private Context context;


	public void updateList (List<Match> list){
		this.listMatch = list;
		notifyDataSetChanged();
	}
	
	public MatchListAdapter(Context c, List<Match> list) {
		
		mInflater = LayoutInflater.from(c);
		listMatch = list;
		context = c;
        simpleDateFormat = new SimpleDateFormat("HH'h'mm");
	}

	@Override
	public int getCount() {
		if(listMatch == null)
			return 0;
		return(listMatch.size());
	}

	@Override
	public Object getItem(int position) {
		return(listMatch.get(position));
	}

	@Override
	public long getItemId(int position) {
		return(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		
			view = mInflater.inflate(R.layout.list_item_results, null);
			holder = new ViewHolder();
			holder.blank = view.findViewById(R.id.list_blank_match);
			holder.section = view.findViewById(R.id.list_section_match);
			holder.sectionUnderline = view.findViewById(R.id.list_section_underline_match);
			holder.clubHome = view.findViewById(R.id.item_clubHome);
			holder.clubAway = view.findViewById(R.id.item_clubAway);
			holder.logoHome = view.findViewById(R.id.logo_clubHome);
			holder.logoAway = view.findViewById(R.id.logo_clubAway);
			holder.score = view.findViewById(R.id.item_score);
			holder.date = view.findViewById(R.id.item_results_date);
			view.setTag(holder);

		if(listMatch.size()>=position) {
				// The header appears on the first row, when either competition is null, or when
				// the competition changes; position == 0 is tested first so get(position-1) is
				// never reached for the first row. E.g. competitions A, A, B give headers on rows
				// 0 and 2.
				if (position == 0 || listMatch.get(position).getCompetition()==null || listMatch.get(position-1).getCompetition() == null || !listMatch.get(position).getCompetition().equals(listMatch.get(position-1).getCompetition())) {
					holder.blank.setVisibility(View.VISIBLE);
					holder.section.setVisibility(View.VISIBLE);
					holder.sectionUnderline.setVisibility(View.VISIBLE);
					holder.section.setText("   " + listMatch.get(position).getCompetition());
				} else {
					holder.blank.setVisibility(View.GONE);
					holder.section.setVisibility(View.GONE);
					holder.sectionUnderline.setVisibility(View.GONE);
				}

				// The spacer above the header is hidden on the first row so the list does not open
				// with a gap.
				if(position == 0){
					holder.blank.setVisibility(View.GONE);
				}
		
			
				holder.clubHome.setText(listMatch.get(position).getClubDomicile());
				holder.clubAway.setText(listMatch.get(position).getClubExterieur());
                // Only the home goal count is checked; when it is null the score reads " - ",
                // otherwise goals 2 and 1 give "2 - 1".
                if(listMatch.get(position).getNbButClubDomicile()!=null)
                    holder.score.setText(listMatch.get(position).getNbButClubDomicile()+ " - " + listMatch.get(position).getNbButClubExterieur());
                else
                    holder.score.setText(" - ");

				// Any non-null status other than NSY, HT, Finished and Postponed is treated as a
				// running minute and gets an apostrophe, e.g. 67 shows 67'. HT, Finished and
				// Postponed map to fixed French labels, and NSY or null falls to the kick-off time
				// from getDate.
				if(listMatch.get(position).getMinutes() != null && !listMatch.get(position).getMinutes().equals("NSY") && !listMatch.get(position).getMinutes().equals("HT") && !listMatch.get(position).getMinutes().equals("Finished") && !listMatch.get(position).getMinutes().equals("Postponed"))
                    holder.date.setText(listMatch.get(position).getMinutes() + "'");
				else if (listMatch.get(position).getMinutes() != null && listMatch.get(position).getMinutes().equals("HT"))
					holder.date.setText("Mi-temps");
				else if (listMatch.get(position).getMinutes() != null && listMatch.get(position).getMinutes().equals("Finished"))
					holder.date.setText("Terminé");
                else if (listMatch.get(position).getMinutes() != null && listMatch.get(position).getMinutes().equals("Postponed"))
                    holder.date.setText("Reporté");
                else
					holder.date.setText("début du match à " + simpleDateFormat.format(listMatch.get(position).getDate()));


                // Logos come from a remote image path built from each team ID plus .png; Picasso
                // loads them off the main thread and sets them into the views when ready.
                Picasso.get().load("http://cdj.topmercato.com/images/clubs/40x40/" + listMatch.get(position).getHomeTeamID() + ".png").into(holder.logoHome);
                Picasso.get().load("http://cdj.topmercato.com/images/clubs/40x40/" + listMatch.get(position).getAwayTeamID() + ".png").into(holder.logoAway);
                }

		return view;
	}

	/**
	 * Copies the date into a default-zone Calendar and zeroes hour, minute, second and
	 * millisecond, so 14:30:12.500 becomes 00:00:00.000 on that same day.
	 */
	public Date removeTime(Date date) {    
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    cal.set(Calendar.HOUR_OF_DAY, 0);
	    cal.set(Calendar.MINUTE, 0);
	    cal.set(Calendar.SECOND, 0);
	    cal.set(Calendar.MILLISECOND, 0);
	    return cal.getTime();
	}
	
	static class ViewHolder{
		TextView blank;
		TextView section;
		TextView sectionUnderline;
		TextView clubHome;
		TextView clubAway;
		ImageView logoHome;
		ImageView logoAway;
		TextView score;
		TextView date;
	}
	
}
