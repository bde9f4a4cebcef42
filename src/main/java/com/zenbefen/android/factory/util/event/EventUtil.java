package com.zenbefen.android.factory.util.event;

import org.greenrobot.eventbus.EventBus;

/** Posts module events on EventBus; subscribers take EventBean in onEventMainThread. */
public class EventUtil {
	private static final EventUtil INSTANCE = new EventUtil();

	public static EventUtil getInstance() {
		return INSTANCE;
	}

	public void register(Object subscriber) {
		if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
	}

	public void unregister(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	public void post(String sign, String action, Object object) {
		EventBus.getDefault().post(new EventBean(sign, action, object));
	}

	/** Whether the event is the given action of the given module. */
	public static boolean isEvent(EventBean event, String sign, String action) {
		return event != null && event.action != null && event.action.equals(action)
				&& (sign == null || sign.equals(event.sign));
	}
}
