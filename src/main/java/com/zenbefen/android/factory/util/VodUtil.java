package com.zenbefen.android.factory.util;

import android.os.Bundle;

import com.zenbefen.android.factory.bean.VodBean;

/** Video list helpers. */
public class VodUtil {
	/** The start bundle of a video's detail screen: its id, title, picture and the bean itself. */
	public static Bundle getBundle(VodBean bean) {
		Bundle bundle = new Bundle();
		bundle.putString("id", bean.getId());
		bundle.putString("title", bean.getTitle());
		bundle.putString("indexpic", bean.getIndexpic());
		bundle.putSerializable("bean", bean);
		return bundle;
	}
}
