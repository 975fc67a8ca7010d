/*
 * A centred TextView cell that holds one time slot's label and its start and end times in
 * milliseconds. It is filled either from a TimeObject or by copying another TimeView through its
 * getters. setupView fixes the size, the weight and a base colour once. setOutOfBounds later dims
 * that colour and restores it, telling bold cells from plain ones by their typeface.
 */
package com.elvelin.tv.sports.dateslider.timeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.elvelin.tv.sports.dateslider.TimeObject;

public class TimeTextView extends TextView implements TimeView{
    protected long startTime;
    protected long endTime;
    protected boolean isOutOfBounds=false;

    public TimeTextView(Context context, boolean bold, int textSize) {
        super(context);
        setupView(bold,textSize);
    }

    /**
     * Text size is in dp. Bold cells get the darker 0xff333333; plain cells get 0xff666666.
     * setOutOfBounds relies on this pairing when it restores a cell.
     */
    protected void setupView(boolean bold, int textSize){

        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if(bold){
            setTypeface(Typeface.DEFAULT_BOLD);
            setTextColor(0xff333333);
        }else{
            setTextColor(0xff666666);
        }
    }

    @Override
    public void setVals(TimeObject tObj) {
        setText(tObj.text);
        startTime=tObj.startTime;
        endTime=tObj.endTime;
    }
    /**
     * Copies the label and the times only. Colour and the out-of-bounds state stay as this cell
     * had them.
     */
    public void setVals(TimeView tView){
        setText(tView.getTimeText());
        startTime=tView.getStartTime();
        endTime=tView.getEndTime();
    }
    public long getStartTime(){
        return startTime;
    }
    public long getEndTime(){
        return endTime;
    }
    public String getTimeText(){
        // Returns the displayed text, so a copy through setVals(TimeView) carries exactly what the
        // source shows.
        return this.getText().toString();
    }
    public boolean isOutOfBounds(){
        return isOutOfBounds;
    }

    @Override
    public void setOutOfBounds(boolean outOfBounds) {
        // Colour changes only on a transition; the dimmed colour is the same grey at alpha 0x44,
        // and coming back in bounds gives a cell its colour from setupView.
        if(outOfBounds && !isOutOfBounds) {
            setTextColor(0x44666666);
        }else if(!outOfBounds && isOutOfBounds){
            setTextColor(getTypeface() != null && getTypeface().isBold() ? 0xff333333 : 0xff666666);
        }
        isOutOfBounds=outOfBounds;
    }
}
