/*
 * Holds one playable stream of a live: its address, title, camera-angle label and schedule
 * strings, carried between screens as a Serializable. VideoPlayerPro uses three of its fields,
 * picking the play type from m3u8, showing angle on an angle button and title as the programme
 * name.
 */
package com.zenbefen.android.factory.player.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class PlayBean implements Serializable {
	private String theme;
	private String start_time;
	private String dates;
	private String display;
	private boolean canplay;
	private boolean live;
	/**
	 * Despite its name it may hold an rtmp or flv address as well as HLS; VideoPlayerPro tells
	 * them apart by the text.
	 */
	private String m3u8;
	private String id;
	private String channel_id;
	private String title;
	/**
	 * Label of the angle button; a null label shows an empty button.
	 */
	private String angle;

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getDates() {
		return dates;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public boolean getCanplay() {
		return canplay;
	}

	public void setCanplay(boolean canplay) {
		this.canplay = canplay;
	}

	public boolean getLive() {
		return live;
	}

	public void setLive(boolean live) {
		this.live = live;
	}

	public String getM3u8() {
		return m3u8;
	}

	public void setM3u8(String m3u8) {
		this.m3u8 = m3u8;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAngle() {
		return angle;
	}

	public void setAngle(String angle) {
		this.angle = angle;
	}
}
