package com.zenbefen.android.factory.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** Data parsed from the live server's JSON (field names are its keys). */
public class SpotLiveListGiftBean implements Serializable {
	private String errorText;
	private ArrayList<SpotLiveGiftBean> result;

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public ArrayList<SpotLiveGiftBean> getResult() {
		return result;
	}

	public void setResult(ArrayList<SpotLiveGiftBean> result) {
		this.result = result;
	}
}
