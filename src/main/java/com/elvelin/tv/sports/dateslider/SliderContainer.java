package com.elvelin.tv.sports.dateslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of the date slider layout, holding the slider rows.
 */
public class SliderContainer extends LinearLayout {

	public SliderContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
