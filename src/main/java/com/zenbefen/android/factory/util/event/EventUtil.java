package com.zenbefen.android.factory.util.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The module's event bus: a registered screen gets every posted EventBean in its public
 * onEventMainThread(EventBean) on the main thread, and picks its own by sign and action (isEvent).
 */
public class EventUtil {
	private static final EventUtil INSTANCE = new EventUtil();
	private final List<Object> subscribers = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static EventUtil getInstance() {
		return INSTANCE;
	}

	public synchronized void register(Object subscriber) {
		if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
	}

	public synchronized void unregister(Object subscriber) {
		subscribers.remove(subscriber);
	}

	public void post(String sign, String action, Object object) {
		final EventBean event = new EventBean(sign, action, object);
		handler.post(new Runnable() {
			@Override
			public void run() {
				List<Object> targets;
				synchronized (EventUtil.this) {
					targets = new ArrayList<>(subscribers);
				}
				for (Object target : targets) deliver(target, event);
			}
		});
	}

	private static void deliver(Object target, EventBean event) {
		try {
			Method method = target.getClass().getMethod("onEventMainThread", EventBean.class);
			method.invoke(target, event);
		} catch (NoSuchMethodException e) {
			// not a listener of module events
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
		}
	}

	/** Whether the event is the given action of the given module. */
	public static boolean isEvent(EventBean event, String sign, String action) {
		return event != null && event.action != null && event.action.equals(action)
				&& (sign == null || sign.equals(event.sign));
	}
}
