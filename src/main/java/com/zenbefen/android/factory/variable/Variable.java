package com.zenbefen.android.factory.variable;

/** Values shared by the live and spot screens: the signed-in user, the live user, screen size, keys. */
public class Variable {
	public static boolean IS_DEBUG = false;
	/** App key of the live-show server (part of every ModXingXiuApi path). */
	public static String API_KEY = "";
	/** Per-module app key set from a module's attrs/custom_appid, cleared when the screen closes. */
	public static String MODULE_API_KEY;
	public static String COMP_PACKAGE_NAME = "com.zenbefen.android.factory.views.comp";
	public static int DEFAULT_COUNT = 20;
	public static long DYNAMIC_TAB_DELAY = 300;
	public static int WIDTH = 720;
	public static int HEIGHT = 1280;
	public static String LAT = "";
	public static String LNG = "";
	public static String GID = "";
	public static String TUWENOL_SORT_ID = "";

	/** The app user (set by the host app's login). */
	public static String SETTING_USER_ID = "";
	public static String SETTING_USER_NAME = "";
	public static String SETTING_USER_AVATAR = "";
	public static String SETTING_USER_TOKEN = "";
	public static String ANONYMITY_SETTING_USER_ID = "";

	/** The live-show user (set by XXUtil.saveXXUserInfo). */
	public static String MOD_XX_USER_ID = "";
	public static String MOD_XX_USER_NAME = "";
	public static int MOD_XX_USER_SEX;
	public static int MOD_XX_USER_RECEIVE;
	public static String MOD_XX_USER_MOBILE = "";
	public static String MOD_XX_USER_AVATAR = "";
	public static String MOD_XX_IM_TOKEN = "";
	public static boolean MOD_XX_IS_LOGIN;
	public static String MOD_XX_SECRET = "";
	public static String MOD_XX_SALT = "";

	/** Balances: the member's gold and the other currency (credits), as text. */
	public static String MEMBER_GOLD = "0";
	public static String GOLD_OR_JIFEN = "0";
}
