/*
 * Colours a date-slider day cell in reddish tones when its end time falls on a Sunday, and in
 * greys otherwise. Both setVals overloads let the superclass copy the values first, then compare
 * the new Sunday state with the cached isSunday flag. They recolour only when that state changes,
 * so refilling a cell with another weekday makes no colour calls.
 */
package com.elvelin.tv.sports.dateslider.timeview;

import android.content.Context;

import com.elvelin.tv.sports.dateslider.TimeObject;

import java.util.Calendar;

public class DayTimeLayoutView extends TimeLayoutView {
    /**
     * Cached Sunday state of the values last set. A cell copied from another cell reads this flag
     * from its source instead of working out the date again.
     */
    protected boolean isSunday=false;

    public DayTimeLayoutView(Context context, boolean isCenter, int textSize, int viewHalfHeight, float viewRatio) {
        super(context, isCenter,textSize, viewHalfHeight, viewRatio);
    }

    @Override
    public void setVals(TimeObject tObj) {
        super.setVals(tObj);

        Calendar calendar= Calendar.getInstance();
        // The end time decides the day, read in the device's default time zone.
        calendar.setTimeInMillis(tObj.endTime);

        if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !isSunday) {
            isSunday=true;
            colorMeSunday();
        }else if(isSunday && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY){
            isSunday=false;
            colorMeWorkday();
        }
    }

    protected void colorMeSunday(){
        // Dimmed cells keep their colours, yet isSunday has already been updated by the caller, so
        // the Sunday state is still recorded.
        if(isOutOfBounds) return;
        if(isCenter){
            bottomView.setTextColor(0xff773333);
            topView.setTextColor(0xff553333);
        }else{
            bottomView.setTextColor(0xff442222);
            topView.setTextColor(0xff553333);
        }
    }
    protected void colorMeWorkday(){
        if(isOutOfBounds) return;
        if(isCenter){
            topView.setTextColor(0xff333333);
            bottomView.setTextColor(0xff444444);
        }else{
            topView.setTextColor(0xff666666);
            bottomView.setTextColor(0xff666666);
        }
    }

    @Override
    public void setVals(TimeView tView) {
        super.setVals(tView);

        // The cast needs the source to be a DayTimeLayoutView; any other TimeView throws
        // ClassCastException.
        boolean isNextSunday=((DayTimeLayoutView)tView).isSunday;
        if(isNextSunday && !isSunday) {
            isSunday=true;
            colorMeSunday();
        }else if(isSunday && !isNextSunday){
            isSunday=false;
            colorMeWorkday();
        }
    }
}
