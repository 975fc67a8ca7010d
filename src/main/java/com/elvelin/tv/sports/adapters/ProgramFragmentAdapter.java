package com.elvelin.tv.sports.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elvelin.tv.sports.fragments.FragmentListProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Programs fragment adapter class
 *
 */
public class ProgramFragmentAdapter extends FragmentStatePagerAdapter {
	
	/**
	 * String content
	 */
	public static String[] CONTENT = new String[] { "" };
	/**
	 * Read from CONTENT while this object is being constructed, before any subclass constructor
	 * body runs.
	 */
	private int mCount = CONTENT.length;
	/**
	 * List of Program Fragments
	 */
	public static List<FragmentListProgram> listFragments;

	/**
	 * Constructor
	 *
	 * @param c Activity context
	 * @param fm FragmentManager
	 * @param dayValue Day value
	 * @param sport Sport filter
	 */
	public ProgramFragmentAdapter(Context c, FragmentManager fm, Integer dayValue, String sport) {
		super(fm);

		// Builds one fragment per CONTENT entry. The list is static, so each new adapter replaces
		// the fragments of the previous one.
		listFragments = new ArrayList<>();
		for (int i = 0; i < CONTENT.length; i++) {
			FragmentListProgram f = FragmentListProgram.newInstance(c, CONTENT[i], dayValue, sport);
			f.setRetainInstance(true);
			listFragments.add(f);
		}
	}

	@Override
	public Fragment getItem(int position) {
		return listFragments.get(position);
	}

	@Override
	public int getCount() {
		return mCount;
	}

	/**
	 * Set number of pages to show
	 *
	 * @param count page count
	 */
	public void setCount(int count) {
		// Counts outside 1..10 are ignored, and the current count is kept.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return listFragments.get(position).getTitle();
	}

}
