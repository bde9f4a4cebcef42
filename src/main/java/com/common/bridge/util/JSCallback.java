/*
 * Keeps pending JavaScript callbacks in a map keyed by an integer index and sends results back to
 * the page by loading a javascript: URL on the web view. putWrapper registers a wrapper, and
 * invokeCallback or takeWrapper removes it, so a registered index is answered once unless it is
 * put again. All three map methods are synchronized on the instance, and the map is created lazily
 * on the first put.
 */
package com.common.bridge.util;

import android.text.TextUtils;

import com.common.bridge.bean.JSWrapper;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.JsonUtils;

import java.util.HashMap;

import org.apache.commons.text.StringEscapeUtils;

public class JSCallback {

    private CommonWebView webView;

    private HashMap<Integer, JSWrapper> callbacks;

    public JSCallback(CommonWebView commonWebView) {
        this.webView = commonWebView;
    }

    /**
     * Removes the entry before calling, so a second call with the same index does nothing; a
     * wrapper with an empty callback name is dropped without a call.
     */
    public synchronized void invokeCallback(int index, String args) {
        if (callbacks == null) {
            return;
        }
        JSWrapper wrapper = callbacks.remove(index);
        if (wrapper != null && !TextUtils.isEmpty(wrapper.getCallBack())) {
            callJs(args, wrapper.getCallBack());
        }
    }

    public void callJs(String jsonStr, String method) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        try {
            // Escapes the JSON for an ECMAScript string literal and wraps it in double quotes, so
            // the function receives a string: {"a":1} becomes method("{\"a\":1}").
            final String call = "javascript:" + method + "(\"" + StringEscapeUtils.escapeEcmaScript(jsonStr) + "\")";
            // Posted to the view's message queue so loadUrl runs on the UI thread whatever thread
            // the caller is on.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(call);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callWithJson(Object object, String callBack) {
        try {
            String jsonStr = JsonUtils.toJson(object);
            callJs(jsonStr, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized JSWrapper takeWrapper(int index) {
        if (callbacks == null) {
            return null;
        }
        return callbacks.remove(index);
    }

    public synchronized void putWrapper(int index, JSWrapper wrapper) {
        if (callbacks == null) {
            callbacks = new HashMap<>();
        }
        callbacks.put(index, wrapper);
    }

}
