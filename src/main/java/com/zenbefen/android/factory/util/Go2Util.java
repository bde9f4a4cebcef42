package com.zenbefen.android.factory.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenbefen.android.factory.constants.ModuleData;

import java.util.Map;

/**
 * Navigation between the module's screens. A screen is named like "ModXingXiuLivePlay" and lives in
 * class com.zenbefen.android.factory.&lt;name&gt;Activity; its bundle travels under the "extra" key
 * with the module's "sign" added. A route is "sign/name?k=v&amp;..." (see join).
 */
public class Go2Util {
	private static final String TAG = "Go2Util";
	private static final String PACKAGE = "com.zenbefen.android.factory.";

	/** A route to a screen of the module sign, with optional query parameters. */
	public static String join(String sign, String className, Map<String, String> params) {
		StringBuilder route = new StringBuilder(sign == null ? "" : sign).append('/').append(className == null ? "" : className);
		if (params != null && !params.isEmpty()) {
			char sep = '?';
			for (Map.Entry<String, String> e : params.entrySet()) {
				route.append(sep).append(e.getKey()).append('=').append(e.getValue() == null ? "" : Uri.encode(e.getValue()));
				sep = '&';
			}
		}
		return route.toString();
	}

	/**
	 * Opens a link: a web address (outlink) goes to the browser; otherwise the route's screen opens
	 * with the route's parameters added to the bundle. A route without a screen ("sign/") opens the
	 * module's main screen, the one its configuration names (native_ui).
	 */
	public static void goTo(Context context, String route, String outlink, String title, Bundle bundle) {
		if (!TextUtils.isEmpty(outlink) && (outlink.startsWith("http://") || outlink.startsWith("https://"))) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(outlink));
			if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return;
		}
		if (TextUtils.isEmpty(route)) return;
		int slash = route.indexOf('/');
		String sign = slash < 0 ? route : route.substring(0, slash);
		String rest = slash < 0 ? "" : route.substring(slash + 1);
		int q = rest.indexOf('?');
		String className = q < 0 ? rest : rest.substring(0, q);
		if (TextUtils.isEmpty(className)) className = ConfigureUtils.getMultiValue(ConfigureUtils.getModuleData(sign), ModuleData.Ui, "");
		Bundle b = bundle != null ? new Bundle(bundle) : new Bundle();
		if (q >= 0) {
			for (String pair : rest.substring(q + 1).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) b.putString(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
			}
		}
		if (!TextUtils.isEmpty(title)) b.putString("title", title);
		startDetailActivity(context, sign, className, null, b);
	}

	/** The screen's activity class, or null when this build has no such screen. */
	public static Class<?> screenClass(String className) {
		if (TextUtils.isEmpty(className)) return null;
		try {
			Class<?> c = Class.forName(PACKAGE + className + "Activity");
			return Activity.class.isAssignableFrom(c) ? c : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private static Intent intentFor(Context context, String sign, String className, Map<String, String> params, Bundle bundle) {
		Class<?> c = screenClass(className);
		if (c == null) {
			Log.w(TAG, "no screen " + className);
			return null;
		}
		Bundle extra = bundle != null ? new Bundle(bundle) : new Bundle();
		extra.putString("sign", sign);
		if (params != null) for (Map.Entry<String, String> e : params.entrySet()) extra.putString(e.getKey(), e.getValue());
		Intent intent = new Intent(context, c);
		intent.putExtra("extra", extra);
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public static void startDetailActivity(Context context, String sign, String className, Map<String, String> params, Bundle bundle) {
		Intent intent = intentFor(context, sign, className, params, bundle);
		if (intent != null) context.startActivity(intent);
	}

	public static void startDetailActivityForResult(Context context, String sign, String className, Map<String, String> params,
													Bundle bundle, int requestCode) {
		Intent intent = intentFor(context, sign, className, params, bundle);
		if (intent == null) return;
		if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, requestCode);
		else context.startActivity(intent);
	}

	/** Shares a link through the system share sheet (bundle: title, content or text, content_url or url). */
	public static void goShareActivity(Context context, String sign, Bundle bundle, Map<String, String> params) {
		if (bundle == null) return;
		String title = bundle.getString("title", "");
		String text = bundle.getString("content", bundle.getString("text", ""));
		String url = bundle.getString("content_url", bundle.getString("url", ""));
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? text : text + " " + url);
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	public static void goToXXShare(Context context, String sign, Bundle bundle) {
		goShareActivity(context, sign, bundle, null);
	}

	/** The comment list of the content named in bundle (a screen of the comment module). */
	public static void goToComment(Context context, String sign, boolean showInput, Bundle bundle) {
		Bundle b = bundle != null ? new Bundle(bundle) : new Bundle();
		b.putBoolean("show_input", showInput);
		startDetailActivity(context, sign, "ModCommentList", null, b);
	}

	public static void goUserCenterActivity(Context context, String sign) {
		startDetailActivity(context, sign, "ModUserCenter", null, null);
	}
}
