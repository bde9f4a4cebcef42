package com.zenbefen.android.factory.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenbefen.android.factory.base.BaseApplication;
import com.zenbefen.android.factory.bean.DBDetailBean;
import com.zenbefen.android.factory.bean.DBListBean;

import net.tsz.afinal.db.FinalDb;

import java.util.List;

/** Small helpers of the module: sizes, null-safe view calls, the local response cache. */
public class Util {
	private static Handler handler;
	private static FinalDb finalDb;

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0 || "null".equals(s.trim());
	}

	public static int dip2px(float dp) {
		return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int toDip(float dp) {
		return dip2px(dp);
	}

	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}

	public static String getString(int resId) {
		return BaseApplication.getInstance().getString(resId);
	}

	public static Handler getHandler(Context context) {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	public static boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void hideSoftInput(View view) {
		if (view == null) return;
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** The picture URL asking the image server for width × height. */
	public static String getImageUrlByWidthHeight(String url, int width, int height) {
		if (isEmpty(url)) return url;
		return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
	}

	public static void setText(TextView view, String text) {
		if (view != null) view.setText(text == null ? "" : text);
	}

	public static void setVisibility(View view, int visibility) {
		if (view != null) view.setVisibility(visibility);
	}

	public static FinalDb getFinalDb() {
		if (finalDb == null) finalDb = FinalDb.create(BaseApplication.getInstance(), "zenbefen.db");
		return finalDb;
	}

	/**
	 * Stores a server answer under key (usually its URL) for the given bean class, replacing the
	 * previous one; DBListBean / DBDetailBean rows keep the text and the save time.
	 */
	public static void save(FinalDb db, Class<?> clazz, String data, String key) {
		String where = "url='" + rowKey(clazz, key).replace("'", "''") + "'";
		db.deleteByWhere(DBListBean.class, where);
		DBListBean row = new DBListBean();
		row.setUrl(rowKey(clazz, key));
		row.setData(data);
		row.setSave_time(String.valueOf(System.currentTimeMillis()));
		db.save(row);
	}

	/** What save stored under key for clazz: the row itself for DBListBean / DBDetailBean, else the text read as a clazz; null when nothing is stored. */
	public static Object find(FinalDb db, Class<?> clazz, String key) {
		List<DBListBean> rows = db.findAllByWhere(DBListBean.class, "url='" + rowKey(clazz, key).replace("'", "''") + "'");
		if (rows == null || rows.isEmpty()) return null;
		DBListBean row = rows.get(0);
		if (clazz == DBListBean.class) return row;
		if (clazz == DBDetailBean.class) {
			DBDetailBean detail = new DBDetailBean();
			detail.setUrl(key);
			detail.setData(row.getData());
			detail.setSave_time(row.getSave_time());
			return detail;
		}
		try {
			return JSON.parseObject(row.getData(), clazz);
		} catch (Exception e) {
			return null;
		}
	}

	private static String rowKey(Class<?> clazz, String key) {
		return (clazz == DBListBean.class ? "" : clazz.getSimpleName() + ":") + key;
	}
}
