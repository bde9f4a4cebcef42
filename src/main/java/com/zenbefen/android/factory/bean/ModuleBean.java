package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class ModuleBean implements Serializable {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
