/*
 * Holds realname, phone, idnum and reason as strings, plus attachments kept as a fastjson
 * JSONArray whose elements stay unparsed, so readers convert each entry themselves.
 */
package com.zenbefen.android.factory.bean;

import com.alibaba.fastjson.JSONArray;
import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class XXLiveRightBean implements Serializable {
	private String realname;
	private String phone;
	private String idnum;
	/**
	 * The getter hands back this same array instance, so changes made through it change the bean.
	 */
	private JSONArray attachments;
	private String reason;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIdnum() {
		return idnum;
	}

	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}

	public JSONArray getAttachments() {
		return attachments;
	}

	public void setAttachments(JSONArray attachments) {
		this.attachments = attachments;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
