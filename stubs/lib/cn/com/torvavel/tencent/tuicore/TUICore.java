// Stand-in for the chat kit's (TUIKit, not served) hub: named services, events by key/sub-key, and
// starting a kit screen by its class's simple name among the app's declared activities.
package cn.com.torvavel.tencent.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.torvavel.tencent.tuicore.interfaces.ITUINotification;
import cn.com.torvavel.tencent.tuicore.interfaces.ITUIService;

public class TUICore {
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();
    private static final Map<String, List<ITUINotification>> events = new ConcurrentHashMap<>();

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        events.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list != null) list.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list == null) return;
        for (ITUINotification n : list) n.onNotifyEvent(key, subKey, param);
    }

    /** Starts the declared activity whose class is named activityName; false when none is declared. */
    public static boolean startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        if (context == null) return false;
        try {
            ActivityInfo[] list = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (list == null) return false;
            for (ActivityInfo info : list) {
                if (info.name.endsWith("." + activityName)) {
                    Intent intent = new Intent().setClassName(context, info.name)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (param != null) intent.putExtras(param);
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
}
