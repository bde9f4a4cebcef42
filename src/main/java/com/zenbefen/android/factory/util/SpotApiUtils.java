package com.zenbefen.android.factory.util;

import android.content.Context;

import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

/** The spot screens' access to the gift currency and its balance (kept by XXUtil). */
public class SpotApiUtils {

	/** Fetches the currency setting when it is not cached yet. */
	public static void initCurrenyType(Context context) {
		if (Util.isEmpty(XXUtil.getCurrenyType(context, null))) {
			XXApiUtil.getInstance(context).initCurrenyType(null);
		}
	}

	public static String getCurrenyType(Context context) {
		return XXUtil.getCurrenyType(context, null);
	}

	public static String getCurrenyByType(String currencyType) {
		return XXUtil.getCurrenyByType(currencyType);
	}

	public static void updateCostByType(String currencyType, int cost) {
		XXUtil.updateCostByType(currencyType, cost);
	}
}
