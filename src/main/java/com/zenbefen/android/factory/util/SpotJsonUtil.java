package com.zenbefen.android.factory.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenbefen.android.factory.bean.Spot4LiveMessageBean;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.bean.SpotGiftContentBean;

import java.util.ArrayList;

/**
 * Lists of the spot (interactive live) server. An answer is a JSON array, or an object holding the
 * array under "list", "data" or "result" (a lone object is a list of one); null when unreadable.
 */
public class SpotJsonUtil {

	public static ArrayList<SpotBean> getSpotList(String json) {
		return list(json, SpotBean.class);
	}

	public static ArrayList<SpotBean> getSpotDetailList(String json) {
		return list(json, SpotBean.class);
	}

	public static ArrayList<SpotGiftContentBean> getSpotLiveGiftLists(String json) {
		return list(json, SpotGiftContentBean.class);
	}

	public static ArrayList<Spot4LiveMessageBean> getSpot4DetailList(String json) {
		return list(json, Spot4LiveMessageBean.class);
	}

	private static <T> ArrayList<T> list(String json, Class<T> clazz) {
		try {
			Object parsed = JSON.parse(json);
			JSONArray array = null;
			if (parsed instanceof JSONArray) {
				array = (JSONArray) parsed;
			} else if (parsed instanceof JSONObject) {
				JSONObject object = (JSONObject) parsed;
				for (String key : new String[]{"list", "data", "result"}) {
					if (object.get(key) instanceof JSONArray) {
						array = object.getJSONArray(key);
						break;
					}
				}
				if (array == null) {
					array = new JSONArray();
					array.add(object);
				}
			}
			if (array == null) return null;
			return new ArrayList<>(array.toJavaList(clazz));
		} catch (Exception e) {
			return null;
		}
	}
}
