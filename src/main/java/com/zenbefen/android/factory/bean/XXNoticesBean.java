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
	private String user;
	private String reservation;
	private boolean reserver;
	private boolean _following;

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

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getReservation() {
		return reservation;
	}

	public void setReservation(String reservation) {
		this.reservation = reservation;
	}

	public boolean getReserver() {
		return reserver;
	}

	public void setReserver(boolean reserver) {
		this.reserver = reserver;
	}

	public boolean get_following() {
		return _following;
	}

	public void set_following(boolean _following) {
		this._following = _following;
	}
}
