package com.zenbefen.android.factory.utils.share;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zenbefen.android.factory.utils.IShare;

import java.util.ArrayList;

/** Share platforms of the live screens. */
public class ShareUtils {
	private static final int MAX_CONTENT = 100;
	private static final String[][] PLATFORMS = {
			{"weiXinFriend", "com.tencent.mm"}, {"weiXinTimeline", "com.tencent.mm"},
			{"qq", "com.tencent.mobileqq"}, {"qqZone", "com.tencent.mobileqq"}, {"sina", "com.sina.weibo"}};

	/** The platforms whose app is installed. */
	public static ArrayList<IShare> getSharePlats(Context context) {
		ArrayList<IShare> list = new ArrayList<>();
		PackageManager pm = context.getPackageManager();
		for (String[] p : PLATFORMS) {
			try {
				pm.getPackageInfo(p[1], 0);
				list.add(new IShare(p[0], p[1]));
			} catch (PackageManager.NameNotFoundException e) {
				// not installed
			}
		}
		return list;
	}

	/** The text of a share: the brief, cut to MAX_CONTENT characters. */
	public static String getShareContent(String brief) {
		if (brief == null) return "";
		String text = brief.trim();
		return text.length() > MAX_CONTENT ? text.substring(0, MAX_CONTENT) + "..." : text;
	}
}
