/*
 * Checks the text colours that DayTimeLayoutView gives its top and bottom lines on a Sunday and on
 * another day, both as the centre view and as a side view that copies another view's values.
 */
package com.elvelin.tv.sports.dateslider.timeview;

import static org.junit.Assert.assertEquals;

import com.elvelin.tv.sports.dateslider.TimeObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DayTimeLayoutViewTest {

	private static TimeObject day(int dayOfMonth) {
		// day(20) gives a Sunday and day(21) a Monday, which the colour checks below rely on.
		long time = new GregorianCalendar(2026, Calendar.DECEMBER, dayOfMonth, 12, 0).getTimeInMillis();
		// The label reads "Dim" even for the Monday, so the colour must come from the timestamp,
		// which is passed as both start and end.
		return new TimeObject("Dim " + dayOfMonth, time, time);
	}

	@Test
	public void sundaysTakeTheirOwnColours() {
		DayTimeLayoutView center = new DayTimeLayoutView(RuntimeEnvironment.getApplication(), true, 16, 30, 0.8f);
		center.setVals(day(20));
		assertEquals(0xff553333, center.topView.getCurrentTextColor());
		assertEquals(0xff773333, center.bottomView.getCurrentTextColor());

		center.setVals(day(21));
		assertEquals(0xff333333, center.topView.getCurrentTextColor());
		assertEquals(0xff444444, center.bottomView.getCurrentTextColor());

		DayTimeLayoutView side = new DayTimeLayoutView(RuntimeEnvironment.getApplication(), false, 16, 30, 0.8f);
		center.setVals(day(20));
		// setVals(center) copies the centre view's Sunday, and the side view gives its bottom line
		// its own Sunday colour, distinct from the centre's.
		side.setVals(center);
		assertEquals(0xff442222, side.bottomView.getCurrentTextColor());
	}
}
