/*
 * Holds one comment record as eighteen text fields, each with a plain getter and setter that store
 * and return the value as given, with no checks, defaults or conversions, so a field stays null
 * until its setter runs. The class is Serializable with no declared serialVersionUID, so the
 * runtime derives one from the class shape; adding, removing or retyping a field changes it, and
 * instances serialized before the change then fail to read back.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class CommentBean implements Serializable {
	private String nickName;
	private String userName;
	private String pubTime;
	private String content;
	/**
	 * ori_content and ori_username are kept apart from content and userName; nothing in this class
	 * copies or links one pair to the other.
	 */
	private String ori_content;
	private String ori_username;
	/**
	 * floor, like useful below, is held as a String, so a caller that needs a number parses it and
	 * handles a null or non-numeric value itself.
	 */
	private String floor;
	private String id;
	private String memberId;
	private String tablename;
	private String title;
	private String contentID;
	private String app_uniqueid;
	private String mod_uniqueid;
	private String client_url;
	private String useful;
	private String cmid;
	/**
	 * avatar is a plain String here, while SpotBean holds its avatar as an ImageData object, so
	 * the two cannot be assigned to each other directly.
	 */
	private String avatar;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getOri_content() {
		return ori_content;
	}

	public void setOri_content(String ori_content) {
		this.ori_content = ori_content;
	}

	public String getOri_username() {
		return ori_username;
	}

	public void setOri_username(String ori_username) {
		this.ori_username = ori_username;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContentID() {
		return contentID;
	}

	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	public String getApp_uniqueid() {
		return app_uniqueid;
	}

	public void setApp_uniqueid(String app_uniqueid) {
		this.app_uniqueid = app_uniqueid;
	}

	public String getMod_uniqueid() {
		return mod_uniqueid;
	}

	public void setMod_uniqueid(String mod_uniqueid) {
		this.mod_uniqueid = mod_uniqueid;
	}

	public String getClient_url() {
		return client_url;
	}

	public void setClient_url(String client_url) {
		this.client_url = client_url;
	}

	public String getUseful() {
		return useful;
	}

	public void setUseful(String useful) {
		this.useful = useful;
	}

	public String getCmid() {
		return cmid;
	}

	public void setCmid(String cmid) {
		this.cmid = cmid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
