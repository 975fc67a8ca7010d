/*
 * Holds one programme's fields, all set by the constructor and read through getters with no
 * setters; compareTo orders by start date, so a sorted list of programmes runs in time order.
 */
package com.elvelin.tv.sports.model;

import java.util.Date;

/**
 * One televised programme of the sports RSS. The natural ordering is by date, earliest first.
 */
public class Program implements Comparable<Program> {

	private String tv;
	private String image;
	private String title;
	private Date date;
	private String home;
	private String away;
	/**
	 * Boxed so a team id can be null as well as a number.
	 */
	private Integer homeId;
	private Integer awayId;
	private String type;
	private String sport;
	private String sportUrl;
	private String description;
	private String competition;
	private String idMatch;

	/**
	 * Stores every argument as given, with no checks; any of them may be null.
	 */
	public Program(String tv, String image, String title, Date date, String home, String away, Integer homeId, Integer awayId,
			String type, String sport, String sportUrl, String description, String competition, String idMatch) {
		this.tv = tv;
		this.image = image;
		this.title = title;
		this.date = date;
		this.home = home;
		this.away = away;
		this.homeId = homeId;
		this.awayId = awayId;
		this.type = type;
		this.sport = sport;
		this.sportUrl = sportUrl;
		this.description = description;
		this.competition = competition;
		this.idMatch = idMatch;
	}

	public String getTv() {
		return tv;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public Date getDate() {
		return date;
	}

	public String getHome() {
		return home;
	}

	public String getAway() {
		return away;
	}

	public Integer getHomeId() {
		return homeId;
	}

	public Integer getAwayId() {
		return awayId;
	}

	public String getType() {
		return type;
	}

	public String getSport() {
		return sport;
	}

	public String getSportUrl() {
		return sportUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getCompetition() {
		return competition;
	}

	public String getIdMatch() {
		return idMatch;
	}

	@Override
	public int compareTo(Program p) {
		// Both dates must be non-null; a 20:00 programme sorts before a 21:00 one, and equal start
		// times compare as 0.
		return date.compareTo(p.getDate());
	}

}
