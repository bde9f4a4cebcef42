package com.zenbefen.android.factory.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenbefen.android.factory.base.BaseApplication;
import com.zenbefen.android.factory.constants.MainUI;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The module configuration. It is read once from the asset "zenbefen/configure.json":
 * {"main_ui":"tabbed", "config":{..}, "api":{action: url}, "modules":{sign:{"api":{..},"attrs":{..}}}}.
 * A map holds each key's value as text (a nested object as its JSON text); a path "attrs/x" walks
 * those objects.
 */
public class ConfigureUtils {
	public static Map<String, String> config_map = new HashMap<>();
	public static Map<String, String> api_map = new HashMap<>();
	private static final Map<String, Map<String, String>> modules = new HashMap<>();
	private static MainUI mainUI = MainUI.tabbed;
	private static boolean loaded;

	static {
		load();
	}

	private static synchronized void load() {
		if (loaded) return;
		loaded = true;
		Context context = BaseApplication.getInstance();
		if (context == null) return;
		try {
			InputStream in = context.getAssets().open("zenbefen/configure.json");
			byte[] bytes = new byte[in.available()];
			int n = in.read(bytes);
			in.close();
			JSONObject root = new JSONObject(new String(bytes, 0, Math.max(n, 0), "UTF-8"));
			config_map.putAll(toMap(root.optString("config")));
			api_map.putAll(toMap(root.optString("api")));
			try {
				mainUI = MainUI.valueOf(root.optString("main_ui", "tabbed"));
			} catch (IllegalArgumentException e) {
				mainUI = MainUI.tabbed;
			}
			Map<String, String> all = toMap(root.optString("modules"));
			for (Map.Entry<String, String> e : all.entrySet()) modules.put(e.getKey(), toMap(e.getValue()));
		} catch (Exception e) {
			// no configuration: every lookup answers its default
		}
	}

	/** A JSON object's keys with their values as text; empty for anything else. */
	public static Map<String, String> toMap(String json) {
		Map<String, String> map = new HashMap<>();
		if (json == null || json.trim().isEmpty()) return map;
		try {
			JSONObject object = new JSONObject(json);
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, object.isNull(key) ? "" : object.get(key).toString());
			}
		} catch (Exception e) {
			// not an object
		}
		return map;
	}

	public static Map<String, String> getModuleData(String sign) {
		Map<String, String> data = modules.get(sign);
		return data != null ? data : new HashMap<String, String>();
	}

	public static boolean isMoreModule(String sign) {
		return "more".equals(getMultiValue(getModuleData(sign), "module_id", ""));
	}

	public static MainUI getMainUI() {
		return mainUI;
	}

	/** The value at path ("a/b/c"), or def when any step is missing or empty. */
	public static String getMultiValue(Map<String, String> map, String path, String def) {
		if (map == null || path == null) return def;
		String[] parts = path.split("/");
		Map<String, String> current = map;
		for (int i = 0; i < parts.length - 1; i++) {
			current = toMap(current.get(parts[i]));
		}
		String value = current.get(parts[parts.length - 1]);
		return value == null || value.length() == 0 ? def : value;
	}

	/** The module's value at path, else the global one at "attrs/" + mainKey, else def. */
	public static String getMultiValueByMain(Map<String, String> module, Map<String, String> main, String path, String mainKey, String def) {
		String value = getMultiValue(module, path, null);
		return value != null ? value : getMultiValue(main, "attrs/" + mainKey, def);
	}

	public static int getMultiNum(Map<String, String> map, String path, int def) {
		return ConvertUtils.toInt(getMultiValue(map, path, null), def);
	}

	/** A colour written "#rrggbb", "#aarrggbb" or "0xrrggbb"; def (same forms) when unreadable. */
	public static int getMultiColor(Map<String, String> map, String path, String def) {
		Integer color = parseColor(getMultiValue(map, path, def));
		if (color == null) color = parseColor(def);
		return color == null ? Color.BLACK : color;
	}

	private static Integer parseColor(String text) {
		if (text == null) return null;
		String t = text.trim();
		if (t.startsWith("0x") || t.startsWith("0X")) t = "#" + t.substring(2);
		try {
			return Color.parseColor(t);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The action's URL from the api map; "" when the action is not configured. */
	public static String getUrl(Map<String, String> api, String action) {
		String url = api == null ? null : api.get(action);
		if (url == null) url = api_map.get(action);
		if (url == null) return "";
		return url.contains("?") ? url : url + "?";
	}

	/** getUrl with the parameters appended as "&k=v". */
	public static String getUrl(Map<String, String> api, String action, Map<String, String> params) {
		StringBuilder url = new StringBuilder(getUrl(api, action));
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				url.append('&').append(e.getKey()).append('=').append(e.getValue() == null ? "" : Uri.encode(e.getValue()));
			}
		}
		return url.toString();
	}

	/** Puts a loading indicator into the (request) layout. */
	public static void getLoadingGifView(Context context, LinearLayout layout) {
		if (layout == null) return;
		layout.removeAllViews();
		layout.setGravity(Gravity.CENTER);
		layout.addView(new ProgressBar(context));
	}
}
