package com.zenbefen.android.factory.util.json;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** JSON to beans and back (bean field names are the JSON keys). */
public class JsonUtil {

	/** The bean, or null when the text is empty or not a JSON object of that shape. */
	public static <T> T getJsonBean(String json, Class<T> clazz) {
		try {
			return json == null || json.trim().isEmpty() ? null : JSON.parseObject(json, clazz);
		} catch (Exception e) {
			return null;
		}
	}

	/** The list, or an empty list when the text is not a JSON array of that shape. */
	public static <T> ArrayList<T> getJsonList(String json, Class<T> clazz) {
		ArrayList<T> list = new ArrayList<>();
		try {
			List<T> parsed = JSON.parseArray(json, clazz);
			if (parsed != null) list.addAll(parsed);
		} catch (Exception e) {
			// not an array: empty list
		}
		return list;
	}

	public static String getJsonFromObject(Object object) {
		return JSON.toJSONString(object);
	}

	/** The value under key as text; "" when it is missing or null. */
	public static String parseJsonBykey(JSONObject json, String key) {
		if (json == null || !json.has(key) || json.isNull(key)) return "";
		return json.optString(key);
	}
}
