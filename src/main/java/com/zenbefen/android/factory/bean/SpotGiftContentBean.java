/*
 * Records one gift as five text fields with plain getters and setters. goods_value and goods_num
 * are text here, while SpotLiveGiftBean keeps goods_value as an int, so moving a value from one to
 * the other needs a parse and a plan for null or non-numeric text.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotGiftContentBean implements Serializable {
	private String goods_value;
	private String id;
	private String user_name;
	private String goods_title;
	private String goods_num;

	public String getGoods_value() {
		return goods_value;
	}

	public void setGoods_value(String goods_value) {
		this.goods_value = goods_value;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getGoods_title() {
		return goods_title;
	}

	public void setGoods_title(String goods_title) {
		this.goods_title = goods_title;
	}

	public String getGoods_num() {
		return goods_num;
	}

	public void setGoods_num(String goods_num) {
		this.goods_num = goods_num;
	}
}
