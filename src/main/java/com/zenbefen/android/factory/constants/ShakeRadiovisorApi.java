/*
 * Holds plain string keys, one per request, for activities, prizes, win records and live
 * reporting. None is built from another, and all are compile-time constants that callers copy in
 * when they are compiled.
 */
package com.zenbefen.android.factory.constants;

public class ShakeRadiovisorApi {    
    /** 初始化 */
    public static final String ACTIVITY = "activity";
    
    public static final String ACTIVITY_GO = "activity_go";
    
    public static final String ACTIVITY_LIST = "activity_list";

	/** 进入活动 */
    public static final String REG_PRIZE = "reg_prize";
    
    /** 奖品详情 */
    public static final String PRIZE_DETAIL = "prize_detail";

	/** 进入玩过记录 */
    public static final String MY_WIN_RECORD = "my_win_record";
    
    /** 我的记录详情 */
    public static final String MY_RECORD_DETAIL = "my_record_detail";
    
    /** 我的记录修改存储 */
    public static final String MY_RECORD_UPDATE = "my_record_update";
    
    /** 是否中奖 */
    public static final String IS_WIN = "is_win";
    
    /** 最新中奖记录*/
    public static final String WIN_RECORD_NOW = "win_record_now";
    
    /** 直播上报*/
    public static final String ACTIVITY_LIVE = "activity_live";
}
