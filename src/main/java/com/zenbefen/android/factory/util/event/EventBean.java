package com.zenbefen.android.factory.util.event;

/** An event posted on the module's bus: the module sign, an action name and its payload. */
public class EventBean {
	public String sign;
	public String action;
	public Object object;

	public EventBean(String sign, String action, Object object) {
		this.sign = sign;
		this.action = action;
		this.object = object;
	}
}
