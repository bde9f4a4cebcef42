/*
 * Bundles a flag and three ints behind getters and setters that store any value as given, with no
 * range check, and rand_start and rand_end are not checked against each other. Until set, the ints
 * read 0 and the flag false.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXExtraRuleBean implements Serializable {
	private boolean window_status;
	private int multiple;
	private int rand_start;
	private int rand_end;

	public boolean isWindow_status() {
		return window_status;
	}

	public void setWindow_status(boolean window_status) {
		this.window_status = window_status;
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public int getRand_start() {
		return rand_start;
	}

	public void setRand_start(int rand_start) {
		this.rand_start = rand_start;
	}

	public int getRand_end() {
		return rand_end;
	}

	public void setRand_end(int rand_end) {
		this.rand_end = rand_end;
	}
}
