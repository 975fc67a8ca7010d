package com.elvelin.tv.sports.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TitleFragmentAdapter extends ProgramFragmentAdapter {

	/**
	 * Constructor
	 *
	 * @param fm FragmentManager
	 * @param c Activity context
	 * @param content Desired fragment's content
	 * @param dayValue Fragment content day value
	 * @param sports Sport filter
	 */
	public TitleFragmentAdapter(FragmentManager fm, Context c, List<String> content, Integer dayValue, String sports) {
		super(c, fm, dayValue, sports);
		// Super has already built the fragments and count from the earlier CONTENT. Because
		// CONTENT is static, these titles also apply to other adapters.
		if (content != null) {
			CONTENT = content.toArray(new String[0]);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (CONTENT.length > 0) {
			// The modulo keeps any position in range, so position 5 with 3 titles shows the third
			// one.
			return CONTENT[position % CONTENT.length];
		}

		return "";
	}
}
