package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class ItemBaseBean implements Serializable {
	private String imgUrl;
	private String child_datas;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getChild_datas() {
		return child_datas;
	}

	public void setChild_datas(String child_datas) {
		this.child_datas = child_datas;
	}
}
