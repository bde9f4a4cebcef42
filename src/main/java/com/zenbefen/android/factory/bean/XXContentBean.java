/*
 * Holds one entry made of a nested user, a nested Video with one play address, and ten text
 * fields, each with a plain getter and setter. Serializing an instance also writes user and video;
 * Video implements Serializable, and the user's class must as well for the write to succeed.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXContentBean implements Serializable {
	private XXUserBean user;
	private String audience_num;
	private String title;
	private String cover;
	/**
	 * is_following is text rather than a boolean, and audience_num is text rather than a number;
	 * readers convert them and handle null themselves.
	 */
	private String is_following;
	private String group_id;
	private String room_id;
	private String live_url;
	private String id;
	private Video video;
	private String type;
	private String create_time;

	/** The play addresses of a recorded live. */
	public static class Video implements Serializable {
		/**
		 * Video is a static nested class, so it can be built and set without an XXContentBean
		 * instance; video stays null until setVideo runs, so check getVideo before calling
		 * getPlayVideo.
		 */
		private String playVideo;

		public String getPlayVideo() {
			return playVideo;
		}

		public void setPlayVideo(String playVideo) {
			this.playVideo = playVideo;
		}
	}

	public XXUserBean getUser() {
		return user;
	}

	public void setUser(XXUserBean user) {
		this.user = user;
	}

	public String getAudience_num() {
		return audience_num;
	}

	public void setAudience_num(String audience_num) {
		this.audience_num = audience_num;
	}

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

	public String getIs_following() {
		return is_following;
	}

	public void setIs_following(String is_following) {
		this.is_following = is_following;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getRoom_id() {
		return room_id;
	}

	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}

	public String getLive_url() {
		return live_url;
	}

	public void setLive_url(String live_url) {
		this.live_url = live_url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
