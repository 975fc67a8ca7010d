package com.elvelin.tv.sports.dateslider;

/**
 * The label and the time span, in epoch milliseconds, that one slider cell shows.
 */
public class TimeObject {

	public final CharSequence text;
	public final long startTime;
	public final long endTime;

	public TimeObject(CharSequence text, long startTime, long endTime) {
		this.text = text;
		this.startTime = startTime;
		this.endTime = endTime;
	}
}
