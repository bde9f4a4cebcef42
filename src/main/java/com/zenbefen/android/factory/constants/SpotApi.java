/*
 * Holds the string keys for the tuwenol requests, comments, likes, gifts, reports and list
 * refreshes as compile-time constants. Several names share one value: TUWENOL_COMMENT_CREATE,
 * LIVE_GIFT_SEND and LIVE_INTERACT are all "tuwenol_comment_create"; thread and LIVE_THREAD are
 * both "thread"; LIVE_COMMENT and comment are both "comment". Code that compares against these
 * strings cannot tell names with the same value apart.
 */
package com.zenbefen.android.factory.constants;

public class SpotApi {
	/**
	 * Unlike the lowercase keys below, these two values are mixed case, and Java string comparison
	 * is case-sensitive.
	 */
	public static final String REFRESH = "Spot_Index_Updata";
	public static final String BRACTION = "Spot_Scene_Updata";

	public static final String ZB_NEWS = "zb_news";//直播 新闻ID
	public static final String ZB_SLIDE = "zb_slide";//直播 图头条ID
	public static final String thread = "thread";
	public static final String XIN_NUMBER = "tuwenol_get_xin_number";//点赞数接口
	public static final String XIN = "tuwenol_xin";//点赞接口
	/**
	 * 评论 接口
	 */
	public static final String TUWENOL_COMMENT_CREATE = "tuwenol_comment_create";
	public static final String TUWENOL_THREAD = "tuwenol_thread";
	public static final String TUWENOL_RED_POINT = "tuwenol_red_point";
	// 留言点赞人员列表
	public static final String TUWENOL_CHECK_FAV = "tuwenol_check_fav";
	// 删帖
	public static final String TUWENOL_DELETE = "tuwenol_delete";
	// 转发
	public static final String TUWENOL_FORWARD = "tuwenol_forward";
	// 用户信息
	public static final String TUWENOL_MEMBER_INFO = "tuwenol_member_info";
	// 我的帖子
	public static final String TUWENOL_MY_THREAD = "tuwenol_my_thread";
	// 帖子的审核状态改变
	public static final String TUWENOL_THREAD_AUDIT = "tuwenol_thread_audit";
	public static final String TUWENOL_THREAD_CREATE = "tuwenol_thread_create";
	public static final String TUWENOL_TOPIC_CREATE = "tuwenol_topic_create";
	// 评论点赞
	public static final String COMMENT_ZAN = "tuwenol_comment_zan";

	public static final String tuwenol = "tuwenol";
	public static final String tuwenol_node = "tuwenol_node";
	public static final String tuwenol_comment = "tuwenol_comment";
	public static final String tuwenol_detail = "tuwenol_detail";
	public static final String tuwenol_interact = "tuwenol_interact";
	public static final String POSITION = "position";
	public static final String LIVE_COMMENT = "comment";
	public static final String MemberGroup="tuwenol_member_group";
	public static final String LIVE_GIFT_LIST = "tuwenol_get_gift_list";
	public static final String LIVE_START_SHOW_GIFT_LIST = "tuwenol_get_startshow_gift_list";
	/**
	 * Together with LIVE_INTERACT this equals TUWENOL_COMMENT_CREATE, so putting any two of the
	 * three in the same switch gives a duplicate case label, which does not compile.
	 */
	public static final String LIVE_GIFT_SEND = "tuwenol_comment_create";
	public static final String LIVE_INTERACT = "tuwenol_comment_create";
	public static final String LIVE_THREAD = "thread";
	public static final String tuwenol_home_sort = "tuwenol_home_sort";
	public static final String LIVE_HAS_NEW_MESSAGE="tuwenol_hasNewMessage";
	public static final String LIVE_SPOT_LIST = "live_spot_list";
	public static final String LIVE_SPOT_COUNT = "live_spot_count";
	/**
	 * The constant name points to a slide, but the value is "top_pic".
	 */
	public static final String LIVE_SPOT_SILDE = "top_pic";
	public static final String SPOT_NEW_HEART_SYNC = "spot_new_heart_sync";
	public static final String SPOT_NOTICE_REMIND = "spot_notice_remind";
	/**
	 * These three values are camelCase strings starting with "fresh", although the constant names
	 * start with RFESH.
	 */
	public static final String RFESHCOMMENT = "freshComment";
	public static final String RFESHLIST = "freshList";
	public static final String RFESHHotBtn = "freshHotBtn";
	// 圈子
	public static final String create_thread = "create_thread";
	public static final String thread_detail = "thread_detail";
	public static final String comment = "comment";

	// 举报
	public static final String REPORT_CREATE = "report_create";
	public static final String REPORT_REASON = "report_reason";

}
