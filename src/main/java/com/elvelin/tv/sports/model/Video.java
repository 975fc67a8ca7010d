/*
 * Holds one video's fields, all fixed by the constructor, with six link slots read either one by
 * one or by quality number through getHtmlLink; compareTo reverses date order so sorting puts the
 * latest video first.
 */
package com.elvelin.tv.sports.model;

import java.util.Date;

/**
 * One video of the MRSS feed, with up to six links, one per quality. The natural ordering is by
 * date, newest first.
 */
public class Video implements Comparable<Video> {

	private String title;
	private String description;
	private Date date;
	private String thumbnail;
	private String category;
	/**
	 * link1 is also what getHtmlLink returns for any quality it does not match.
	 */
	private String link1;
	private String link2;
	private String link3;
	private String link4;
	private String link5;
	private String link6;

	public Video(String title, String description, Date date, String thumbnail, String category, String link1,
			String link2, String link3, String link4, String link5, String link6) {
		this.title = title;
		this.description = description;
		this.date = date;
		this.thumbnail = thumbnail;
		this.category = category;
		this.link1 = link1;
		this.link2 = link2;
		this.link3 = link3;
		this.link4 = link4;
		this.link5 = link5;
		this.link6 = link6;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public Date getDate() {
		return date;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getCategory() {
		return category;
	}

	public String getLink1() {
		return link1;
	}

	public String getLink2() {
		return link2;
	}

	public String getLink3() {
		return link3;
	}

	public String getLink4() {
		return link4;
	}

	public String getLink5() {
		return link5;
	}

	public String getLink6() {
		return link6;
	}

	/**
	 * The link of a quality of VideoActivity's menu, from 1 (384p) to 6 (1024p).
	 */
	public String getHtmlLink(int quality) {
		// Any number outside 2 to 6, such as 0, 7 or -1, falls to the default and returns link1.
		switch (quality) {
		case 2:
			return link2;
		case 3:
			return link3;
		case 4:
			return link4;
		case 5:
			return link5;
		case 6:
			return link6;
		default:
			return link1;
		}
	}

	@Override
	public int compareTo(Video v) {
		// Compares the argument's date with this one, the reverse of Program: a video from 10:00
		// sorts before one from 09:00 the same day. Both dates must be non-null.
		return v.getDate().compareTo(date);
	}

}
