package com.elvelin.tv.sports.model;

/**
 * A sport of the favourites picker. It starts checked when its id is one of mySports, the saved
 * ids.
 */
public class Sport {

	private int id;
	private String name;
	private int logo;
	private boolean checked;

	public Sport(int id, String name, int logo, String[] mySports) {
		this.id = id;
		this.name = name;
		this.logo = logo;
		for (String mySport : mySports) {
			if (mySport.equals(String.valueOf(id))) {
				checked = true;
			}
		}
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLogo() {
		return logo;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
