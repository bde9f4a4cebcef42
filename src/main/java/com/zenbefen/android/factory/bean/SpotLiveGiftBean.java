package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotLiveGiftBean implements Serializable {
	private String goods_value;
	private String goods_title;
	private String goods_id;
	private String goods_img;

	public String getGoods_value() {
		return goods_value;
	}

	public void setGoods_value(String goods_value) {
		this.goods_value = goods_value;
	}

	public String getGoods_title() {
		return goods_title;
	}

	public void setGoods_title(String goods_title) {
		this.goods_title = goods_title;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}
}
