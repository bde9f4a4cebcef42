package com.pribevan.xsb_main;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the app of payment steps: each call posts a PayEvent on the default EventBus.
 */
public class PayUtils {

    public static class PayEvent {
        public final String event;
        public final Object data;

        public PayEvent(String event, Object data) {
            this.event = event;
            this.data = data;
        }
    }

    public static void sendPayEvent(String event, Object data) {
        EventBus.getDefault().post(new PayEvent(event, data));
    }
}
