package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXSendGiftBean implements Serializable {
	private String this_month;
	private String earlier;

	public String getThis_month() {
		return this_month;
	}

	public void setThis_month(String this_month) {
		this.this_month = this_month;
	}

	public String getEarlier() {
		return earlier;
	}

	public void setEarlier(String earlier) {
		this.earlier = earlier;
	}
}
