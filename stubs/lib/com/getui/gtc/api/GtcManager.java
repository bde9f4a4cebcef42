// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
// The vendor's device id service is not available: initialize answers with an installation id
// made and kept on this device, and the callback is never told of a server-issued one.
package com.getui.gtc.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gtc.base.GtcProvider;

import java.util.UUID;

public class GtcManager {
    private static final GtcManager INSTANCE = new GtcManager();

    private GtcManager() {
    }

    public static GtcManager getInstance() {
        return INSTANCE;
    }

    public synchronized String initialize(Context context, GtcIdCallback callback) {
        GtcProvider.setContext(context);
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("gtc_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
