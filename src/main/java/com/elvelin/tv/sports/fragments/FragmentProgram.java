/*
 * Hosts a tabbed ViewPager of day pages for the program type and sport taken from the activity's
 * intent. onCreateView reads the intent and opens the channel or sport picker when favourites are
 * missing or a change was requested. It also starts loading an interstitial ad. onActivityCreated
 * sets the context and runs GetProgramInDB. updateView rebuilds the pager adapter from
 * UpdateProgram.listDays, keeping the page that was showing, and shows the ad on page changes once
 * it has loaded.
 */
package com.elvelin.tv.sports.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.SelectChannel;
import com.elvelin.tv.sports.SelectSport;
import com.elvelin.tv.sports.adapters.ProgramFragmentAdapter;
import com.elvelin.tv.sports.adapters.TitleFragmentAdapter;
import com.elvelin.tv.sports.service.UpdateProgram;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

public class FragmentProgram extends MyContentFragment {

	private View mContentView;

	private ProgramFragmentAdapter mAdapter;

	private ViewPager pager;

	/**
	 * Page index saved across updateView calls so a rebuild does not jump back to the first day.
	 */
	private int position;
	
	public int type=0;
	
	private String sport="";

	private InterstitialAd mInterstitialAd;
	
	private boolean changeFavoriteChannel = false;
	private boolean changeFavoriteSport = false;


	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fragment_program, null);

		if (getActivity() != null && getActivity().getIntent() != null) {
			type = getActivity().getIntent().getIntExtra("type",0);
			// getStringExtra gives null when the extra is absent, replacing the "" default.
			sport = getActivity().getIntent().getStringExtra("sport");
			changeFavoriteChannel = getActivity().getIntent().getBooleanExtra("change_favorite_channel", false);
			changeFavoriteSport = getActivity().getIntent().getBooleanExtra("change_favorite_sport", false);
		}
		
		SharedPreferences prefs = getActivity().getSharedPreferences("tvsports", Activity.MODE_PRIVATE);
		String myChannelsString = prefs.getString("MY_CHANNELS", "");
		String mySportsString = prefs.getString("MY_SPORTS", "");
		
		// 10: favorite channels, 20: favorite sports
		if(type==10 && (changeFavoriteChannel || myChannelsString.equals(""))) {
			SelectChannel.newInstance(this).show(getActivity().getSupportFragmentManager(), "dialog");	
		}else if (type==20 && (changeFavoriteSport || mySportsString.equals(""))) {
			SelectSport.newInstance(this).show(getActivity().getSupportFragmentManager(), "dialog");
		}
		
		// One ad is created and loaded per view creation; updateView only shows it and never
		// requests another.
		mInterstitialAd = new InterstitialAd(getActivity());

		mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

		AdRequest adRequestInter = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequestInter);


		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		new GetProgramInDB().execute();

	}

	@Override
	public void onPause() {
		super.onPause();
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

		// The first call has no pager yet, so the pager starts on page 0.
		if (pager != null) {
			position = pager.getCurrentItem();
		} else {
			position = 0;
		}

		if (context != null) {
			try {
				// The cast needs the host activity to be MainActivity; otherwise the exception is
				// caught below and the pager stays as it was.
				mAdapter = new TitleFragmentAdapter(
						((MainActivity) context).getSupportFragmentManager(), context, UpdateProgram.listDays, type, sport);
				if (mAdapter != null) {
					pager = mContentView.findViewById(R.id.pager);
					// The listeners of an earlier call are dropped, the tabs' one included, which
					// setupWithViewPager adds back.
					pager.clearOnPageChangeListeners();
					pager.setAdapter(mAdapter);
					TabLayout tabLayout = mContentView.findViewById(R.id.tab_layout);
					tabLayout.setupWithViewPager(pager);
					pager.setCurrentItem(position);
					// Added after setCurrentItem, so restoring the saved page does not trigger the
					// ad.
					pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int i, float v, int i1) {

						}

						@Override
						public void onPageSelected(int i) {
							if (mInterstitialAd.isLoaded()) {
								// Shown on any page selection while the ad reports as loaded.
								mInterstitialAd.show();
							}
						}

						@Override
						public void onPageScrollStateChanged(int i) {

						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
