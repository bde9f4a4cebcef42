/*
 * Records and looks up comment likes as SupportBean rows in a FinalDb table. Each row holds the
 * module sign, content id, user id and save time in milliseconds, and signed-out likes share one
 * anonymous user id. A lookup filters by content id in the query and by sign and user id in
 * memory.
 */
package com.zenbefen.android.factory.util;

import android.text.TextUtils;

import com.zenbefen.android.factory.bean.SupportBean;
import com.zenbefen.android.factory.variable.Variable;

import net.tsz.afinal.db.FinalDb;

import java.util.ArrayList;

/** The likes this device gave to comments (so a liked comment shows as liked). */
public class SupportUtil {

	public static void saveSupportDate(FinalDb db, String sign, String contentId, String userId) {
		SupportBean bean = new SupportBean();
		bean.setSign(sign);
		bean.setContent_id(contentId);
		bean.setUser_id(userId);
		bean.setTime(String.valueOf(System.currentTimeMillis()));
		db.save(bean);
	}

	/** A like given while signed out (kept under the anonymous user id). */
	public static void saveUnLoginSupportDate(FinalDb db, String sign, String contentId) {
		saveSupportDate(db, sign, contentId, Variable.ANONYMITY_SETTING_USER_ID);
	}

	public static ArrayList<SupportBean> getSupportDate(FinalDb db, String sign, String contentId, String userId) {
		ArrayList<SupportBean> result = new ArrayList<>();
		// Single quotes in the id are doubled so it stays inside the quoted SQL literal; a null id
		// is searched as the text "null".
		for (SupportBean bean : db.findAllByWhere(SupportBean.class, "content_id='" + String.valueOf(contentId).replace("'", "''") + "'")) {
			if (TextUtils.equals(bean.getSign(), sign) && TextUtils.equals(bean.getUser_id(), userId)) result.add(bean);
		}
		return result;
	}

	public static ArrayList<SupportBean> getUnLoginSupportDate(FinalDb db, String sign, String contentId, String anonymousId) {
		return getSupportDate(db, sign, contentId, anonymousId);
	}
}
