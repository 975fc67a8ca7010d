/*
 * Filters a list of programs by a numeric type and shows them in rows with section headers, a
 * start time and channel and sport logos. The constructor picks the time format from favorite,
 * then calls updateList, which builds a new filtered list using either a program type, the
 * channels or sports saved in the tvsports SharedPreferences, or the sport passed in. getView
 * inflates each row and shows a header where the program type changes, but only for the unfiltered
 * and preference-based types. It also greys out programs that started more than 110 minutes before
 * the adapter was created.
 */
package com.elvelin.tv.sports.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.constants.Constants;
import com.elvelin.tv.sports.model.Program;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Adapter class for Program fragment
 *
 */
public class ProgramListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<Program> listProgram;
	private Context context;
	private boolean favorite = false;
	private int type;
	/**
	 * Replaced in the constructor: favorite rows show weekday, day, month and time, other rows the
	 * time alone, e.g. 20:45 as 20h45.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH'h'mm");
	/**
	 * Captured once when the adapter is built; every later greying decision compares against this
	 * instant, not the current time.
	 */
	private Date today = new Date();
	private String sport;

	/**
	 * Constructor
	 *
	 * @param c Context activity
	 * @param list list of programs to show
	 * @param type Filter type
	 * @param s Sport
	 * @param favorite Favorite or not
	 */
	public ProgramListAdapter(Context c, List<Program> list, int type, String s, boolean favorite) {
		this.type = type;
		sport = s;
		mInflater = LayoutInflater.from(c);
		context = c;

		if (favorite) {
			sdf = new SimpleDateFormat("EEE d MMM HH:mm");
		} else {
			sdf = new SimpleDateFormat("HH'h'mm");
		}

		this.favorite = favorite;
		updateList(list, type);
	}

	/**
	 * Fill program list according to desired type
	 *
	 * @param list programs to filter
	 * @param type filter type
	 */
	public void updateList(List<Program> list, int type) {
		// A null or empty input leaves the previous listProgram untouched and skips
		// notifyDataSetChanged, so the rows already shown stay.
		this.type = type;
		SharedPreferences settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
		// Filter list here according to type and preference values
		if (list != null && !list.isEmpty()) {
			if (type == Constants.PROGRAM_DIRECT) {
				listProgram = new ArrayList<>();
				for (Program p : list) {
					if (p.getType().equals("direct"))
						listProgram.add(p);
				}
			} else if (type == 2) {
				listProgram = new ArrayList<>();
				for (Program p : list) {
					if (p.getType().equals("différé"))
						listProgram.add(p);
				}
			} else if (type == 3) {
				listProgram = new ArrayList<>();
				for (Program p : list) {
					if (p.getType().equals("rediffusion"))
						listProgram.add(p);
				}
			} else if (type == 10) {
				listProgram = new ArrayList<>();
				for (Program p : list) {
					// MY_CHANNELS holds channel names separated by #; a program is kept when its
					// getTv equals one of them, e.g. A#B keeps channels A and B, and break stops
					// it being added twice.
					String chaines = settings.getString("MY_CHANNELS", "");
					Log.i("MATCHTV", "saved channels : " + chaines);
					if (chaines != null && !chaines.equals("")) {
						String[] cs = chaines.split("#");
						for (String c : cs) {
							if (p.getTv().equals(c.replace("#", ""))) {
								listProgram.add(p);
								break;
							}
						}
					}
				}
			} else if (type == 20) {
				listProgram = new ArrayList<>();
				for (Program p : list) {
					String sports = settings.getString("MY_SPORTS", "");
					Log.i("MATCHTV", "saved sports : " + sports);
					if (sports != null && !sports.equals("")) {
						String[] sportA = sports.split("#");
						for (String s : sportA) {
							s = s.replace("#", "");
							// Saved sports match by substring, so a saved Tennis also keeps a
							// sport named Tennis de table. The winter sport value is a group: it
							// keeps any sport containing ski in any case, luge in any case, or
							// exactly Snowboard, nordique or Biathlon.
							if(p.getSport().contains(s)){
								listProgram.add(p);
								break;
							} else if(s.equals(context.getString(R.string.value_winter_sport))){
								if (p.getSport().toLowerCase().contains("ski") || p.getSport().equals("Snowboard") ||
										p.getSport().equals("nordique") || p.getSport().toLowerCase().equals("luge") ||
										p.getSport().equals("Biathlon")) {
									listProgram.add(p);
									break;
								}
							}
						}
					}
				}
			} else if(type == 1000) {
				listProgram = new ArrayList<>();
				for(Program p : list) {
					// Same substring and winter-group matching as type 20, but against the sport
					// given to the constructor instead of saved preferences; each program is
					// tested once, so no break is needed.
					if(p.getSport().contains(sport)){
						listProgram.add(p);
					} else if(sport.equals(context.getString(R.string.value_winter_sport))){
						if (p.getSport().toLowerCase().contains("ski") || p.getSport().equals("Snowboard") ||
								p.getSport().equals("nordique") || p.getSport().toLowerCase().equals("luge") ||
								p.getSport().equals("Biathlon")) {
							listProgram.add(p);
						}
					}
				}
			} else {
				listProgram = new ArrayList<>();
				// Every other type keeps the whole list, dropping rediffusion programs only when
				// the rebroadcast preference is true.
				if (settings.getBoolean("rebroadcast", false)) {
					for (Program p : list) {
						if (!p.getType().equals("rediffusion"))
							listProgram.add(p);
					}
				} else {
					listProgram.addAll(list);
				}
			}

			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		if (listProgram == null)
			return 0;
		return (listProgram.size());
	}

	@Override
	public Program getItem(int position) {
		return listProgram.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;

		view = mInflater.inflate(R.layout.list_item_program2, null);
		holder = new ViewHolder();
		holder.sectionBlank = view.findViewById(R.id.list_section_blank);
		holder.section = view.findViewById(R.id.list_section);
		holder.title = view.findViewById(R.id.list_program_title);
		holder.logo = view.findViewById(R.id.logo_tv);
		holder.hour = view.findViewById(R.id.list_program_hour);
		holder.competition = view.findViewById(R.id.list_program_competition);
		holder.layout = view.findViewById(R.id.program_layout);
		holder.sport = view.findViewById(R.id.list_logo_sport);
		view.setTag(holder);

		if (listProgram.size() >= position) {
			// Headers are shown only for these types, whose lists can mix program types; the
			// single-type filters 2 and 3 get none.
			if (type == 0 || type == 10 || type == 20|| type == 1000) {
				if (position != 0 && listProgram.get(position).getType().equals(listProgram.get(position - 1).getType())) {
					holder.section.setVisibility(View.GONE);
					holder.sectionBlank.setVisibility(View.GONE);
				} else {
					holder.section.setVisibility(View.VISIBLE);
					holder.sectionBlank.setVisibility(View.VISIBLE);
					// Header text capitalises the first letter of the type and appends s, so
					// direct becomes Directs.
					holder.section.setText(listProgram.get(position).getType().substring(0, 1).toUpperCase() + listProgram.get(position).getType().substring(1) + "s");
				}
			}

			// The spacer above the header is hidden on the first row so the list starts without a
			// gap.
			if (position == 0) {
				holder.sectionBlank.setVisibility(View.GONE);
			}

			if (!listProgram.get(position).getSportUrl().isEmpty())
				Picasso.get().load(listProgram.get(position).getSportUrl()).into(holder.sport);
			if (listProgram.get(position).getImage() != null)
				Picasso.get().load(listProgram.get(position).getImage()).into(holder.logo);
			holder.title.setText(listProgram.get(position).getTitle());
			if (favorite)
				holder.hour.setText(this.sdf.format(listProgram.get(position).getDate()));
			else
				holder.hour.setText(sdf.format(listProgram.get(position).getDate()));
			holder.competition.setText(listProgram.get(position).getCompetition());
			// A program counts as over 110 minutes after its start: one starting at 20:00 is
			// greyed, with translucent text and logos at 40% alpha, once today is past 21:50.
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(listProgram.get(position).getDate());
			gc.add(Calendar.MINUTE, 110);
			if (today.getTime() > gc.getTime().getTime()) {
				holder.title.setTextColor(Color.parseColor("#77000000"));
				holder.competition.setTextColor(Color.parseColor("#77000000"));
				holder.hour.setTextColor(Color.parseColor("#77000000"));
				holder.logo.setAlpha(0.4f);
				holder.sport.setAlpha(0.4f);
			} else {
				holder.sport.setAlpha(1f);
				holder.logo.setAlpha(1f);
			}
		}

		return view;
	}

	static class ViewHolder {
		TextView sectionBlank;
		TextView section;
		TextView title;
		ImageView logo;
		TextView competition;
		TextView hour;
		RelativeLayout layout;
		View logoGrey;
		ImageView sport;
	}

}
