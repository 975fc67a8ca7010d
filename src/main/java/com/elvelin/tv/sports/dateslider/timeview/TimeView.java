/*
 * Contract for a date-slider cell: a time range, its label, an out-of-bounds flag, and filling
 * from data or another cell.
 */
package com.elvelin.tv.sports.dateslider.timeview;

import com.elvelin.tv.sports.dateslider.TimeObject;

public interface TimeView {
    public long getStartTime();
    public long getEndTime();
    public String getTimeText();
    public boolean isOutOfBounds();
    public void setOutOfBounds(boolean outOfBounds);
    public void setVals(TimeObject timeObject);
    public void setVals(TimeView timeTextView);
}
