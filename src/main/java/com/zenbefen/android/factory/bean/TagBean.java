package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class TagBean implements Serializable {
	private String column_num;

	public String getColumn_num() {
		return column_num;
	}

	public void setColumn_num(String column_num) {
		this.column_num = column_num;
	}
}
