package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ViewPagerIndicator library's TitlePageIndicator, compiled with the app. The
 * library is served only as an apklib built on the old support-library ViewPager, which this
 * code's androidx ViewPager is not, so layout fragment_pager_video gets this plain View instead.
 */
public class TitlePageIndicator extends View {

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
