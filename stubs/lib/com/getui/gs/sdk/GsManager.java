// Stand-in for the Getui analytics SDK (com.getui.gs, served only from the vendor's own repository):
// analytics is a vendor service, so events are accepted and logged, and go nowhere.
package com.getui.gs.sdk;

import android.content.Context;
import android.util.Log;

import com.getui.gs.ias.core.GsConfig;

import org.json.JSONObject;

public class GsManager {
    private static final String TAG = "GsManager";
    private static final GsManager INSTANCE = new GsManager();

    private GsManager() {
    }

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i(TAG, "init: analytics service not available");
    }

    public void onEvent(String eventId, JSONObject params) {
        log("event", eventId, params, null);
    }

    public void onEvent(String eventId, JSONObject params, String extra) {
        log("event", eventId, params, extra);
    }

    public void onBeginEvent(String eventId) {
        log("begin", eventId, null, null);
    }

    public void onEndEvent(String eventId, JSONObject params) {
        log("end", eventId, params, null);
    }

    public void onEndEvent(String eventId, JSONObject params, String extra) {
        log("end", eventId, params, extra);
    }

    private static void log(String kind, String eventId, JSONObject params, String extra) {
        if (GsConfig.isDebugEnable()) {
            Log.d(TAG, kind + " " + eventId + " " + params + (extra == null ? "" : " " + extra));
        }
    }
}
