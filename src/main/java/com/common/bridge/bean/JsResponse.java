/*
 * Builds a reply map with a code, an optional message and a data entry, then serializes it with
 * fastjson. The data entry starts as a mutable map that put and both putAll overloads fill.
 * putData, putOrigin and putList replace that entry with another object, so put calls made
 * afterwards still go into the original map and do not show up in the output.
 */
package com.common.bridge.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsResponse {

    private Map<String, Object> result = new HashMap<>();
    private Map<String, Object> data = new HashMap<>();


    public JsResponse(int code) {
        result.put("code", code);
        result.put("data", data);
    }

    public JsResponse(int code, String message) {
        result.put("code", code);
        result.put("message", message);
        result.put("data", data);
    }


    public JsResponse put(String key, Object value) {
        this.data.put(key, value);
        return this;
    }

    /**
     * Null or empty maps are skipped, so callers may pass either without a check.
     */
    public JsResponse putAll(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            this.data.putAll(map);
        }
        return this;
    }

    public JsResponse putData(Object object) {
        this.result.put("data", object);
        return this;
    }

    public JsResponse putOrigin(Object object) {
        this.result.put("data", object);
        return this;
    }

    /**
     * The parsed object is merged into the data map through putAll(JSONObject), which skips a null
     * object.
     */
    public JsResponse putJsonString(String json) {
        JSONObject object = JSON.parseObject(json);
        return putAll(object);
    }

    /**
     * Returns void, unlike its siblings, so it cannot be chained.
     */
    public <T> void putList(List<T> list) {
        this.result.put("data", list);
    }

    public JsResponse putAll(JSONObject object) {
        if (object == null) {
            return this;
        }
        this.data.putAll(object);
        return this;
    }

    /**
     * Serializes the whole result map. For example, new JsResponse(0).put("a", 1) yields a code of
     * 0 and a data object holding a:1.
     */
    public String toJsonString() {
        return JSON.toJSONString(result);

    }

}
