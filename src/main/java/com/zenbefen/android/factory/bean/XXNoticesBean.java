/*
 * Holds one live notice: title, cover, cover_video, description, time and id as strings, the
 * publishing user as a nested XXUserBean, an int reservation and two flags. time stays a string,
 * so any date arithmetic needs parsing first.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXNoticesBean implements Serializable {
	private String title;
	private String cover;
	private String time;
	private String cover_video;
	private String description;
	private String id;
	/**
	 * Stays null unless the parser or setUser fills it, so check it before reading its fields.
	 */
	private XXUserBean user;
	/**
	 * An int that is independent of the boolean reserver; no setter links the two.
	 */
	private int reservation;
	private boolean reserver;
	private boolean is_following;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCover_video() {
		return cover_video;
	}

	public void setCover_video(String cover_video) {
		this.cover_video = cover_video;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public XXUserBean getUser() {
		return user;
	}

	public void setUser(XXUserBean user) {
		this.user = user;
	}

	public int getReservation() {
		return reservation;
	}

	public void setReservation(int reservation) {
		this.reservation = reservation;
	}

	public boolean isReserver() {
		return reserver;
	}

	public void setReserver(boolean reserver) {
		this.reserver = reserver;
	}

	public boolean getIs_following() {
		return is_following;
	}

	public void setIs_following(boolean is_following) {
		this.is_following = is_following;
	}

	/**
	 * Returns the same field as getIs_following, so the two accessors always agree.
	 */
	public boolean is_following() {
		return is_following;
	}
}
