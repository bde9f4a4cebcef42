package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** A tab of a tab bar: its index (tag) and title. */
public class TabData implements Serializable {
	private int tag;
	private String title;

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
