/*
 * A vertical pair of centred TextViews showing one TimeObject: setVals splits the label at its
 * first space into the two lines and keeps the time span, and getTimeText joins them back with a
 * space. The centre cell gets its own colours and a bold bottom line, and setOutOfBounds dims both
 * lines only when the flag changes.
 */
package com.elvelin.tv.sports.dateslider.timeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvelin.tv.sports.dateslider.TimeObject;

/**
 * Two-line slider cell: the label's first word on top, the rest below.
 */
public class TimeLayoutView extends LinearLayout implements TimeView {
	protected long startTime;
	protected long endTime;
	protected boolean isOutOfBounds=false;
	protected boolean isCenter;
	protected TextView topView;
	protected TextView bottomView;

	/**
	 * textSize is in dip; the top line is scaled by viewRatio, and the cell is at least twice
	 * viewHalfHeight tall.
	 */
	public TimeLayoutView(Context context, boolean isCenter, int textSize, int viewHalfHeight, float viewRatio) {
		super(context);
		this.isCenter=isCenter;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setMinimumHeight(2*viewHalfHeight);

		topView=new TextView(context);
		topView.setGravity(Gravity.CENTER);
		topView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*viewRatio);
		bottomView=new TextView(context);
		bottomView.setGravity(Gravity.CENTER);
		bottomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		if(isCenter){
			bottomView.setTypeface(Typeface.DEFAULT_BOLD);
			topView.setTextColor(0xff333333);
			bottomView.setTextColor(0xff444444);
		}else{
			topView.setTextColor(0xff666666);
			bottomView.setTextColor(0xff666666);
		}
		addView(topView);
		addView(bottomView);
	}

	@Override
	public void setVals(TimeObject tObj) {
		String text=tObj.text.toString();
		// Only the first space splits: "Sat 12 Jan" gives top "Sat" and bottom "12 Jan"; with no
		// space, as in "Today", the bottom is empty.
		int space=text.indexOf(' ');
		topView.setText(space<0 ? text : text.substring(0, space));
		bottomView.setText(space<0 ? "" : text.substring(space+1));
		startTime=tObj.startTime;
		endTime=tObj.endTime;
	}

	@Override
	public void setVals(TimeView tView) {
		// Copies through getTimeText, which adds a space: "Today" comes back as "Today ", and that
		// splits again into "Today" and an empty bottom.
		setVals(new TimeObject(tView.getTimeText(), tView.getStartTime(), tView.getEndTime()));
	}

	public long getStartTime(){
		return startTime;
	}
	public long getEndTime(){
		return endTime;
	}
	public String getTimeText(){
		return topView.getText()+" "+bottomView.getText();
	}
	public boolean isOutOfBounds(){
		return isOutOfBounds;
	}

	@Override
	public void setOutOfBounds(boolean outOfBounds) {
		// Colours change only on a transition, so repeated calls with the same flag leave them
		// alone.
		if(outOfBounds && !isOutOfBounds) {
			topView.setTextColor(0x44666666);
			bottomView.setTextColor(0x44666666);
		}else if(!outOfBounds && isOutOfBounds){
			topView.setTextColor(0xff666666);
			bottomView.setTextColor(0xff666666);
		}
		isOutOfBounds=outOfBounds;
	}
}
