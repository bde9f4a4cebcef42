/*
 * Splits a gift history into two lists of XXSendGiftItemBean, this_month and earlier. Either list
 * can be null when unset, and the setters keep the list passed in rather than a copy.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXSendGiftBean implements Serializable {
	private ArrayList<XXSendGiftItemBean> this_month;
	private ArrayList<XXSendGiftItemBean> earlier;

	public ArrayList<XXSendGiftItemBean> getThis_month() {
		return this_month;
	}

	public void setThis_month(ArrayList<XXSendGiftItemBean> this_month) {
		this.this_month = this_month;
	}

	public ArrayList<XXSendGiftItemBean> getEarlier() {
		return earlier;
	}

	public void setEarlier(ArrayList<XXSendGiftItemBean> earlier) {
		this.earlier = earlier;
	}
}
