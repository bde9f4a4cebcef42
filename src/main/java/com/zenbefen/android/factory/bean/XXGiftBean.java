/*
 * Holds one gift entry as the live server sends it: an int id and value plus name and mini_image
 * strings. The ints stay 0 and the strings null when the parser leaves a key unset.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXGiftBean implements Serializable {
	private int id;
	private int value;
	private String name;
	private String mini_image;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMini_image() {
		return mini_image;
	}

	public void setMini_image(String mini_image) {
		this.mini_image = mini_image;
	}
}
