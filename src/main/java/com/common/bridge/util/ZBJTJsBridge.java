package com.common.bridge.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.common.bridge.bean.JSShareBean;
import com.common.bridge.impl.IJSBridge;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The object a CommonWebView exposes to its pages, under the bridge's name and as
 * "JSBridgeNative". A page calls {@code invoke(method, arg0, arg1)}: method names an IJSBridge
 * method, and the string arguments fill its parameters in order. A String parameter gets the string
 * as it is (a callback name or raw data); any other parameter gets the string parsed as JSON (an
 * empty string gives a new instance of a bean type). The call runs on the main thread.
 * Example: {@code ZBJTJSBridge.invoke("previewImage", '{"imageList":["a.png"],"target":0}', "onDone")}.
 */
public class ZBJTJsBridge {

    private static final String TAG = "ZBJTJsBridge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile IJSBridge bridge;

    /** host is the WebView that exposes this object. */
    public ZBJTJsBridge(View host, IJSBridge bridge) {
        this.bridge = bridge;
    }

    /** Later calls go to newBridge. */
    public void setNewBridge(IJSBridge newBridge) {
        if (newBridge != null) {
            this.bridge = newBridge;
        }
    }

    public IJSBridge getBridge() {
        return bridge;
    }

    @JavascriptInterface
    public void invoke(String method) {
        dispatch(method);
    }

    @JavascriptInterface
    public void invoke(String method, String arg0) {
        dispatch(method, arg0);
    }

    @JavascriptInterface
    public void invoke(String method, String arg0, String arg1) {
        dispatch(method, arg0, arg1);
    }

    /**
     * Looks up the handler and converts the arguments at once, then posts the call to the main
     * thread. Returns false when no void IJSBridge method of that name takes that many arguments
     * or an argument can't be converted.
     */
    public boolean dispatch(String name, String... args) {
        final IJSBridge target = bridge;
        final Method method = findMethod(name, args.length);
        if (target == null || method == null) {
            Log.w(TAG, "no bridge method " + name + " for " + args.length + " argument(s)");
            return false;
        }
        final Object[] values;
        try {
            values = convert(method, args, target);
        } catch (RuntimeException e) {
            Log.w(TAG, "bad arguments for " + name, e);
            return false;
        }
        // Posted through the main looper rather than the view, so calls also run while the page loads
        // in a WebView that is not attached yet.
        mainHandler.post(() -> {
            try {
                method.invoke(target, values);
            } catch (Exception e) {
                Log.e(TAG, "bridge method " + name + " failed", e);
            }
        });
        return true;
    }

    /** The void method of IJSBridge with that name and at least as many parameters as arguments. */
    static Method findMethod(String name, int argCount) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Method found = null;
        for (Method m : IJSBridge.class.getMethods()) {
            if (m.getName().equals(name) && m.getReturnType() == void.class
                    && !Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length >= argCount
                    && (found == null || m.getParameterTypes().length < found.getParameterTypes().length)) {
                found = m;
            }
        }
        return found;
    }

    private static Object[] convert(Method method, String[] args, IJSBridge target) {
        Class<?>[] types = method.getParameterTypes();
        Type[] genericTypes = method.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String raw = i < args.length ? args[i] : null;
            values[i] = convertOne(raw, types[i], genericTypes[i], target);
        }
        return values;
    }

    private static Object convertOne(String raw, Class<?> type, Type genericType, IJSBridge target) {
        if (type == String.class) {
            return raw;
        }
        if (TextUtils.isEmpty(raw)) {
            if (type.isPrimitive()) {
                return type == boolean.class ? Boolean.FALSE : JSON.parseObject("0", type);
            }
            if (type.isArray() || type.isInterface() || Number.class.isAssignableFrom(type)
                    || Modifier.isAbstract(type.getModifiers())) {
                return null;
            }
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        if (type == String[].class) {
            List<String> list = JSON.parseArray(raw, String.class);
            return list == null ? null : list.toArray(new String[0]);
        }
        if (type == JSShareBean.class) {
            Class<?> dataType = target.getShareDataGenericType();
            return dataType == null ? JSON.parseObject(raw, JSShareBean.class)
                    : JSON.parseObject(raw, new ParameterizedTypeImpl(new Type[]{dataType}, null, JSShareBean.class));
        }
        return JSON.parseObject(raw, genericType);
    }
}
