// Stand-in for the Getui push SDK (com.igexin.sdk, served only from the vendor's own repository):
// push is a vendor service, so nothing registers and no client id is issued; calls are logged.
// The on/off switch is kept locally, as the user's choice.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        Log.i(TAG, "preInit: push service not available");
    }

    public void initialize(Context context) {
        Log.i(TAG, "initialize: push service not available");
    }

    /** Looked up by reflection by the app. */
    public void registerPushActivity(Context context, Class<?> activity) {
        Log.i(TAG, "registerPushActivity " + activity.getName());
    }

    /** Looked up by reflection by the app. */
    public void registerUserService(Context context, Class<?> service) {
        Log.i(TAG, "registerUserService " + service.getName());
    }

    /** No client id: the device never registers with the push service. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("push_on", false);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("push_on", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("push_on", false).apply();
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i(TAG, "feedback " + actionId + " for " + taskId + "/" + messageId + " not sent: push service not available");
        return false;
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("push_standin", Context.MODE_PRIVATE);
    }
}
