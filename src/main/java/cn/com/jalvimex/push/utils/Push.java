/*
 * Wraps the Getui PushManager for pre-initialising, reading the client id, starting push and
 * switching it on or off. Init first registers a keep-alive activity and service with the SDK
 * through reflected methods looked up by name, each in its own try block. It then initialises the
 * SDK and restores the on or off choice saved under push_status. TurnOnPush and turnOffPush both
 * call the SDK and save the new state.
 */
package cn.com.jalvimex.push.utils;

import android.content.Context;

import cn.com.jalvimex.push.activity.KeepLiveActivity;
import cn.com.jalvimex.push.service.KeepLiveService;

import com.igexin.sdk.PushManager;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.UIUtils;

import java.lang.reflect.Method;

public class Push {

    public static void preInitPush(Context context) {
        PushManager.getInstance().preInit(context);
    }

    public static String getClientId() {
        return PushManager.getInstance().getClientid(UIUtils.getApplication());
    }

    public static void init(Context context) {
        try {
            // Throwable is caught, so a missing method or reflection error only prints a trace and
            // initialisation continues.
            Method method = PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
            method.setAccessible(true);
            method.invoke(PushManager.getInstance(), UIUtils.getApplication(), KeepLiveActivity.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Method method = PushManager.class.getDeclaredMethod("registerUserService", Context.class, Class.class);
            method.setAccessible(true);
            method.invoke(PushManager.getInstance(), UIUtils.getApplication(), KeepLiveService.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        PushManager.getInstance().initialize(context);
        // The default of true turns push on for a fresh install. After turnOffPush stores false,
        // later inits leave push off.
        if (SPHelper.getInstance().getBoolean("push_status", true)) {
            turnOnPush(UIUtils.getApplication());
        }

    }

    /**
     * 推送开启和关闭状态查询
     */
    public static boolean isPushTurnedOn(Context context) {
        // Asks the SDK directly rather than reading the saved push_status flag.
        return PushManager.getInstance().isPushTurnedOn(context);
    }

    public static void turnOnPush(Context context) {
        PushManager.getInstance().turnOnPush(context);
        SPHelper.getInstance().put("push_status", true).applyChanges();
    }

    public static void turnOffPush(Context context) {
        PushManager.getInstance().turnOffPush(context);
        SPHelper.getInstance().put("push_status", false).applyChanges();
    }

    public static void sendFeedback(String taskId, String messageId, int result) {
        // Uses the application context, so callers need no Context of their own.
        PushManager.getInstance().sendFeedbackMessage(UIUtils.getApplication(), taskId, messageId, result);
    }
}
