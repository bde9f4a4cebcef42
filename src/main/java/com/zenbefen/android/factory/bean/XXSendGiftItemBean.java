/*
 * One line of a gift history: the gift's name and image, an int num and value, create_time as a
 * string, and a nested XXUserBean.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXSendGiftItemBean implements Serializable {
	private String gift_name;
	private String gift_image;
	/**
	 * num and value are separate ints; nothing here multiplies them, so any total is computed by
	 * the reader.
	 */
	private int num;
	private int value;
	private String create_time;
	private XXUserBean user;

	public String getGift_name() {
		return gift_name;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public String getGift_image() {
		return gift_image;
	}

	public void setGift_image(String gift_image) {
		this.gift_image = gift_image;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public XXUserBean getUser() {
		return user;
	}

	public void setUser(XXUserBean user) {
		this.user = user;
	}
}
