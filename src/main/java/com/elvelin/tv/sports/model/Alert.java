package com.elvelin.tv.sports.model;

import java.util.Date;

/**
 * One alert of the notification service; link is null when the alert has none.
 */
public class Alert {

	private String id;
	private Date date;
	private String message;
	private String link;

	public Alert(String id, Date date, String message, String link) {
		this.id = id;
		this.date = date;
		this.message = message;
		this.link = link;
	}

	public String getMessage() {
		return message;
	}

	public String getLink() {
		return link;
	}

}
