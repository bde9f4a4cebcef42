/*
 * Represents one entry as eight text fields whose getters and setters store values unchanged and
 * leave them null until set.
 */
package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/** Data parsed from the live server's JSON (field names are its keys). */
public class VodBean implements Serializable {
	private String title;
	private String publish_time;
	/**
	 * indexpic is a single String here, while SpotBean holds its index picture as an ImageData
	 * object, so code showing both reads them differently.
	 */
	private String indexpic;
	private String id;
	private String module_id;
	private String outlink;
	/**
	 * comment_num and click_num are text; a caller that adds to or compares them parses them first
	 * and handles null or non-numeric values.
	 */
	private String comment_num;
	private String click_num;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public String getIndexpic() {
		return indexpic;
	}

	public void setIndexpic(String indexpic) {
		this.indexpic = indexpic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

	public String getOutlink() {
		return outlink;
	}

	public void setOutlink(String outlink) {
		this.outlink = outlink;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public String getClick_num() {
		return click_num;
	}

	public void setClick_num(String click_num) {
		this.click_num = click_num;
	}
}
