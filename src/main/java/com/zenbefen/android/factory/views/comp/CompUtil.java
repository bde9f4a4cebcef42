/*
 * Static factories that create UI components by reflection. Each class name is
 * Variable.COMP_PACKAGE_NAME plus a style id read from module_data with
 * ConfigureUtils.getMultiValue, with style 1 as the default. When the class cannot be created, a
 * factory returns null and, in debug builds only, shows a toast with the missing style number.
 * Given null module_data, the two column-bar factories fall back to fixed base class names.
 */
package com.zenbefen.android.factory.views.comp;

import android.content.Context;

import com.zenbefen.android.factory.compbase.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ReflectUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.comp.slider.SliderImageViewBase;
import com.zenbefen.android.factory.widget.CustomToast;

import java.util.Map;

public class CompUtil {

	/**
	 * Only a static getInstance(Context) is tried, on the class named prefix + style id +
	 * "OfTabLayout".
	 */
	public static CompColumnBarBaseOfTabLayout getColumnBarOfTabLayout(
			Context mContext, Map<String, String> module_data) {
		CompColumnBarBaseOfTabLayout mCompColumnBarBase = null;
		if (module_data == null) {
			mCompColumnBarBase = (CompColumnBarBaseOfTabLayout) ReflectUtil
					.invokeByStaticMethod(Variable.COMP_PACKAGE_NAME
							+ "CompColumnBarBaseViewOfTabLayout",
							"getInstance", new Class[] { Context.class },
							new Object[] { mContext });
		} else {
			// Read from "attrs/CompColumnBar/compUIStyleUniqueid"; the default
			// "CompColumnBarStyle1" targets CompColumnBarStyle1OfTabLayout.
			String compUIStyleUniqueid = ConfigureUtils.getMultiValue(
					module_data, "attrs/CompColumnBar/compUIStyleUniqueid",
					"CompColumnBarStyle1");
			mCompColumnBarBase = (CompColumnBarBaseOfTabLayout) ReflectUtil
					.invokeByStaticMethod(Variable.COMP_PACKAGE_NAME
							+ compUIStyleUniqueid + "OfTabLayout",
							"getInstance", new Class[] { Context.class },
							new Object[] { mContext });
			if (null == mCompColumnBarBase) {
				// Strips the prefix for the message, e.g. "CompColumnBarStyle3" gives "3"; an id
				// without the prefix gives "".
				String styleNames = compUIStyleUniqueid.contains("CompColumnBarStyle") ? compUIStyleUniqueid.replace("CompColumnBarStyle", "") : "";
				// Release builds return null with no toast, so callers must handle null.
				if (Variable.IS_DEBUG) {
					CustomToast.showToast(mContext, Util.getString(R.string.add_column_style) + styleNames + Util.getString(R.string.assemble), 0, 0);
				}
			}
		}
		return mCompColumnBarBase;
	}

	/**
	 * 栏目栏
	 * 
	 * @param mContext
	 * @param module_data
	 * @return
	 */
	public static CompColumnBarBase getColumnBar(Context mContext,
			Map<String, String> module_data) {
		CompColumnBarBase mCompColumnBarBase = null;
		if (module_data == null) {
			mCompColumnBarBase = (CompColumnBarBase) ReflectUtil
					.invokeByStaticMethod(Variable.COMP_PACKAGE_NAME
							+ "CompColumnBarBaseView", "getInstance",
							new Class[] { Context.class },
							new Object[] { mContext });
		} else {
			String compUIStyleUniqueid = ConfigureUtils.getMultiValue(
					module_data, "attrs/CompColumnBar/compUIStyleUniqueid",
					"CompColumnBarStyle1");
			// Both a Context constructor and a static getInstance(Context) are handed to
			// ReflectUtil for the class named prefix + style id.
			mCompColumnBarBase = (CompColumnBarBase) ReflectUtil
					.invokeByConstructor(Variable.COMP_PACKAGE_NAME
							+ compUIStyleUniqueid,
							new Class[] { Context.class },
							new Object[] { mContext }, "getInstance",
							new Class[] { Context.class },
							new Object[] { mContext });
			if (null == mCompColumnBarBase) {
				String styleNames = compUIStyleUniqueid.contains("CompColumnBarStyle") ? compUIStyleUniqueid.replace("CompColumnBarStyle", "") : "";
				if (Variable.IS_DEBUG) {
					CustomToast.showToast(mContext, Util.getString(R.string.add_column_style) + styleNames + Util.getString(R.string.assemble), 0, 0);
				}
			}
		}
		return mCompColumnBarBase;
	}

	/**
	 * 九宫格展示模块
	 *
	 * @param mContext
	 * @param module_data
	 * @return
	 */
	public static CompModuleBase getCompModule(Context mContext,
			Map<String, String> module_data) {
		String compUIStyleUniqueid = ConfigureUtils.getMultiValue(module_data,
				"attrs/CompModule/compUIStyleUniqueid", "CompModuleStyle1");
		// Created the same way as getColumnBar, from the "attrs/CompModule" style id with default
		// "CompModuleStyle1".
		CompModuleBase mCompModuleBase = (CompModuleBase) ReflectUtil
				.invokeByConstructor(Variable.COMP_PACKAGE_NAME
						+ compUIStyleUniqueid, new Class[] { Context.class },
						new Object[] { mContext }, "getInstance",
						new Class[] { Context.class }, new Object[] { mContext });
		if (null == mCompModuleBase) {
			String styleNames = compUIStyleUniqueid.contains("CompModuleStyle") ? compUIStyleUniqueid.replace("CompModuleStyle", "") : "";
			if (Variable.IS_DEBUG) {
				CustomToast.showToast(mContext, Util.getString(R.string.add_nine_gongge_style) + styleNames + Util.getString(R.string.assemble), 0, 0);
			}
		} else {
			// module_data is passed to the module only when it was created.
			mCompModuleBase.setModule_data(module_data);
		}
		return mCompModuleBase;
	}

	/**
	 * 轮播图
	 * 
	 * @param mContext
	 * @param module_data
	 * @return
	 */
	public static SliderImageViewBase getSliderImage(Context mContext,
			Map<String, String> module_data) {
		String compUIStyleUniqueid = ConfigureUtils.getMultiValue(module_data,
				"attrs/CompSlider/compUIStyleUniqueid", "CompSliderStyle1");
		// The class name gets a "View" suffix, so the default targets CompSliderStyle1View.
		SliderImageViewBase sliderImageViewBase = (SliderImageViewBase) ReflectUtil
				.invokeByConstructor(Variable.COMP_PACKAGE_NAME
						+ compUIStyleUniqueid + "View",
						new Class[] { Context.class },
						new Object[] { mContext }, "getInstance",
						new Class[] { Context.class }, new Object[] { mContext });
		if (null == sliderImageViewBase) {
			// E.g. "CompSliderStyle2" gives "2" in the debug toast.
			String styleNames = compUIStyleUniqueid.contains("CompSliderStyle") ? compUIStyleUniqueid.replace("CompSliderStyle", "") : "";
			if (Variable.IS_DEBUG) {
				CustomToast.showToast(mContext, Util.getString(R.string.add_lunzhuan_style) + styleNames + Util.getString(R.string.assemble), 0, 0);
			}
		}
		return sliderImageViewBase;
	}
}
