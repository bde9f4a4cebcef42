/*
 * Models one live item as a mix of text, number, flag and nested values: three ImageData objects
 * for the index picture, video picture and avatar, a typed list of SpotLiveInfo entries, and a raw
 * picture list, beside many text fields. Each getter returns the stored field and each setter
 * replaces it, with no copying or checks. Serializing a SpotBean also writes its nested objects
 * and list elements, so each must be Serializable; ImageData and SpotLiveInfo are, while picList's
 * element type is not fixed by its declaration.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotBean implements Serializable {
	private String title;
	/**
	 * start_time, start_time_show, create_time and end_time are all kept as text; nothing here
	 * parses them, so ordering items by time needs the caller to convert them first.
	 */
	private String start_time;
	private String start_time_show;
	/**
	 * clickCount is text, not a number; sorting or adding counts needs a parse, and a null or
	 * non-numeric value has to be handled by the caller.
	 */
	private String clickCount;
	/**
	 * time_status and enable are primitives, so until set they read 0 and false, and an unset
	 * value cannot be told apart from a real 0 or false.
	 */
	private int time_status;
	private boolean enable;
	private ImageData indexPic;
	private String id;
	private String style;
	private String outlink;
	/**
	 * is_reporter, like the other is_ fields below, is text rather than a boolean; nothing here
	 * decides which strings mean yes, so readers compare the text themselves.
	 */
	private String is_reporter;
	private String tuwenol_manage;
	private String status_text;
	private String status_colour;
	private ImageData videoPic;
	/**
	 * picList is a raw ArrayList, so its element type is not checked at compile time and a reader
	 * casts each element to whatever type was put in.
	 */
	private ArrayList picList;
	private String content;
	private ImageData avatar;
	private String username;
	private String create_time;
	private String is_live_detail;
	private String status;
	private String is_device;
	private String end_time;
	private String is_comment;
	private String is_reward;
	/**
	 * getSpot_live_infos hands back this same list rather than a copy, so a caller that adds or
	 * removes entries changes the bean; the list is null until setSpot_live_infos runs.
	 */
	private ArrayList<SpotLiveInfo> spot_live_infos;
	private String share_url;
	private String content_url;
	private String brief;
	private String sid;
	private String thread_id;
	private String user_id;
	private String topic_prefix;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getStart_time_show() {
		return start_time_show;
	}

	public void setStart_time_show(String start_time_show) {
		this.start_time_show = start_time_show;
	}

	public String getClickCount() {
		return clickCount;
	}

	public void setClickCount(String clickCount) {
		this.clickCount = clickCount;
	}

	public int getTime_status() {
		return time_status;
	}

	public void setTime_status(int time_status) {
		this.time_status = time_status;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public ImageData getIndexPic() {
		return indexPic;
	}

	public void setIndexPic(ImageData indexPic) {
		this.indexPic = indexPic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getOutlink() {
		return outlink;
	}

	public void setOutlink(String outlink) {
		this.outlink = outlink;
	}

	public String getIs_reporter() {
		return is_reporter;
	}

	public void setIs_reporter(String is_reporter) {
		this.is_reporter = is_reporter;
	}

	public String getTuwenol_manage() {
		return tuwenol_manage;
	}

	public void setTuwenol_manage(String tuwenol_manage) {
		this.tuwenol_manage = tuwenol_manage;
	}

	public String getStatus_text() {
		return status_text;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	public String getStatus_colour() {
		return status_colour;
	}

	public void setStatus_colour(String status_colour) {
		this.status_colour = status_colour;
	}

	public ImageData getVideoPic() {
		return videoPic;
	}

	public void setVideoPic(ImageData videoPic) {
		this.videoPic = videoPic;
	}

	public ArrayList getPicList() {
		return picList;
	}

	public void setPicList(ArrayList picList) {
		this.picList = picList;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public ImageData getAvatar() {
		return avatar;
	}

	public void setAvatar(ImageData avatar) {
		this.avatar = avatar;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getIs_live_detail() {
		return is_live_detail;
	}

	public void setIs_live_detail(String is_live_detail) {
		this.is_live_detail = is_live_detail;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIs_device() {
		return is_device;
	}

	public void setIs_device(String is_device) {
		this.is_device = is_device;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getIs_comment() {
		return is_comment;
	}

	public void setIs_comment(String is_comment) {
		this.is_comment = is_comment;
	}

	public String getIs_reward() {
		return is_reward;
	}

	public void setIs_reward(String is_reward) {
		this.is_reward = is_reward;
	}

	public ArrayList<SpotLiveInfo> getSpot_live_infos() {
		return spot_live_infos;
	}

	public void setSpot_live_infos(ArrayList<SpotLiveInfo> spot_live_infos) {
		this.spot_live_infos = spot_live_infos;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getContent_url() {
		return content_url;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getThread_id() {
		return thread_id;
	}

	public void setThread_id(String thread_id) {
		this.thread_id = thread_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTopic_prefix() {
		return topic_prefix;
	}

	public void setTopic_prefix(String topic_prefix) {
		this.topic_prefix = topic_prefix;
	}
}
