package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXExtraRuleBean implements Serializable {
	private boolean window_status;
	private String multiple;
	private String rand_start;
	private String rand_end;

	public boolean getWindow_status() {
		return window_status;
	}

	public void setWindow_status(boolean window_status) {
		this.window_status = window_status;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getRand_start() {
		return rand_start;
	}

	public void setRand_start(String rand_start) {
		this.rand_start = rand_start;
	}

	public String getRand_end() {
		return rand_end;
	}

	public void setRand_end(String rand_end) {
		this.rand_end = rand_end;
	}
}
