/*
 * Builds the request URLs for the live-streaming service and runs its one-time startup. A lazily
 * created singleton owns init. init stores the first non-null Context in a static field, starts
 * the engine manager and asks XXApiUtil to load the gift list, global score, currency type,
 * extra-set rule and comment settings. The anchor and client base URLs are fixed from
 * Variable.API_KEY when the class is initialized, and the XX_ strings are joined from them at that
 * moment. The get helpers join the base URL, path pieces and paging parameters on each call,
 * reading the Variable fields at call time.
 */
package com.zenbefen.android.factory.constants;

import android.content.Context;

import com.zenbefen.android.factory.manager.XXEngineManager;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

public class ModXingXiuApi {
    public static String SHOW_LIVE ="http://show.example/share/#/live/";
    public static String SHOW_VIDEO ="http://show.example/share/#/video/";

    /**
     * These two sizes are compile-time constants, so other classes get the value copied in and
     * must be recompiled if it changes; the paging helpers append DEFAULT_PAGE_SZIE as api.size.
     */
    public static final String   DEFAULT_PAGE_SZIE = "20";
    public static final String   DEFAULT_VIDEO_SZIE = "8";

    private static ModXingXiuApi mXXApplication;
    /**
     * Static and shared by every use of the singleton; its being non-null is what marks init as
     * done.
     */
    private static Context mContext;

    /**
     * The null check runs once without the lock and again inside it, so two threads that both see
     * null cannot each construct an instance.
     */
    public static ModXingXiuApi getInstance() {
        if (mXXApplication == null) {
            synchronized (ModXingXiuApi.class) {
                if (mXXApplication == null) {
                    mXXApplication = new ModXingXiuApi();
                }
            }
        }
        return mXXApplication;
    }

    public void init(Context context) {
        // Setup runs only while the field is still null: once a non-null Context is stored, later
        // calls do nothing even with a different Context, while passing null leaves the field null
        // so the next call runs setup again.
        if (mContext == null) {
            mContext = context;
            // The engine manager is started before the XXApiUtil loads, and each load is passed
            // null, so init takes no result back from them.
            XXEngineManager.get().init(context);
            XXApiUtil.getInstance(context).initGiftList(null);
            XXApiUtil.getInstance(context).initGlobalScore(null);
            XXApiUtil.getInstance(context).initCurrenyType(null);
            XXApiUtil.getInstance(context).initExtraSetRule(null);
            XXApiUtil.getInstance(context).initCommentSet(null);
        }
    }

    /**
     * Non-final and computed once during class initialization, so API_KEY must hold its value
     * before this class is first used; the XX_ strings copy the base URL at that moment, while the
     * helper methods read API_ANCHOR and API_CLIENT on each call.
     */
    public static String  API_ANCHOR="http://show.example/anchorapi/"+ Variable.API_KEY+"/";
    public static String  API_CLIENT="http://show.example/clientapi/"+Variable.API_KEY+"/";
    public static String  XX_ANCHOR= API_ANCHOR+"users/";//主播端-用户获取
    /**
     * Built on the client base URL, so it holds the same value as XX_CLIENT_LOGIN.
     */
    public static String  XX_ANCHOR_LOGIN=API_CLIENT+"m2o_login/";//主播端-登录
    public static String  XX_ANCHOR_NOTICES= API_ANCHOR+"live/notices/";//预告列表
    public static String  XX_CLIENT= API_CLIENT+"users/";
    public static String  XX_CLIENT_LOGIN= API_CLIENT+"m2o_login/";
    public static String  XX_NOTICES= API_CLIENT+"live/notices/";
    public static String  XX_LIVE_CONTENTS= API_CLIENT+"live/contents/";
    public static String  XX_COLUMN_CONTENTS= API_CLIENT+"column/contents/";//根据column获取视频列表
    public static String  XX_COLUMN_USERS= API_CLIENT+"column/users/";//根据column获取主播
    public static String  XX_FOLLOW= API_CLIENT+"follow/";
    public static String  XX_UNFOLLOW=API_CLIENT+"unfollow/";
    public static String  XX_ENTER_ROOM=API_CLIENT+"live/enter_room/";//用户进入直播间
    public static String  XX_LEAVE_ROOM=API_CLIENT+"live/leave_room/"; //用户离开直播间
    public static String  XX_LIVE_RESERVER=API_CLIENT+"live/reserver/";//客户端预约直播
    public static String  XX_LIVE_CANCEL_RESERVER=API_CLIENT+"live/cancel_reserver/";//客户端取预约直播
    public static String  XX_SCORE=API_CLIENT+"score/";//客户端全局海星获取
    public static String  XX_GET_GIFT_LIST=API_CLIENT+"gifts/";//客户端获取礼物列表
    public static String  XX_CURRENCY_TYPE=API_CLIENT+"currency_type/";//获取全局的打赏货币类型
    public static String  XX_EXTRA_SET=API_CLIENT+"extra_set/";
    public static String  XX_GET_RECORD_CONTENT=API_CLIENT+"record/contents/";//获取回播的视频地址等信息
    public static String  XX_GET_LIVE_CONTENT=API_CLIENT+"live/room/";//获取直播视频等信息
    public static String  XX_GET_CONTENTS=API_CLIENT+"news/contents/";
    public static String  XX_COMMENT_SET=API_CLIENT+"comment_set/";

    public   static  String   getAnchorIncomeUrl(String userId,int page){
        // The page size is written out as 20 here, the same as DEFAULT_PAGE_SZIE but not tied to
        // it; userId "5" and page 2 give the anchor base plus
        // "users/5/incomes/?api.page=2&api.size=20".
        return API_ANCHOR+"users/"+userId+"/incomes/?api.page="+page+"&api.size=20";
    };
    public static String   getFansListUrl(String id,int page){
        // The token from Variable.SETTING_USER_TOKEN becomes its own path segment between
        // followers and the query.
        return API_ANCHOR+"users/"+id+"/followers/"+ Variable.SETTING_USER_TOKEN+"/?api.page="+page+"&api.size="+DEFAULT_PAGE_SZIE;
    }
    public static String  getFansContributeUrl(String id,int page){
        return API_ANCHOR+"users/"+id+"/intimacies/?api.page="+page+"&api.size="+DEFAULT_PAGE_SZIE;
    }
    public static String  getEditNoticeDetailsUrl(String notices_id){
        return API_ANCHOR+"live/notices/"+notices_id+"/";
    }
    public static String  getLiveNoticesUrl(){
        return API_ANCHOR+"live/"+Variable.MOD_XX_USER_ID+"/notices/";
    }
    public static String getSendGiftList(String siteId,int page){
        return API_CLIENT+"users/"+siteId+"/present_gifts/"+Variable.SETTING_USER_TOKEN+"/?api.page="+page+"&api.size="+DEFAULT_PAGE_SZIE;
    }
    public static String getImToken(String siteId){
        return API_ANCHOR+"users/"+siteId+"/im_token/";
    }
    public static String  getApplyForHostUrl(String admin_id){
        return API_CLIENT+"live/right_apply/"+admin_id+"/";
    }
    public static String getApplyStatusUrl(String anchor_admin_id){
        return API_CLIENT+"apply/"+anchor_admin_id+"/";
    }
    public static String getLivePermission(String admin_id){
        return API_ANCHOR+"users/"+admin_id+"/live_permission/";
    }
    public static String getAnchorNoticeDetail(String mNoticesId){
        // The user_id parameter is added only when Util.isEmpty reports MOD_XX_USER_ID as
        // non-empty; otherwise the URL ends with the notice id and a slash.
        if(!Util.isEmpty( Variable.MOD_XX_USER_ID)) {
            return API_ANCHOR  + "live/notices/" + mNoticesId + "/?user_id=" + Variable.MOD_XX_USER_ID;
        }else {
            return API_ANCHOR  + "live/notices/" + mNoticesId + "/" ;
        }
    }
    public static String cancelAnchorNotice(String mNoticesId){
        // The path puts the user id first, then delete, then the notice id.
        return API_ANCHOR+"live/notices/"+ Variable.MOD_XX_USER_ID +"/delete/"+ mNoticesId+"/";
    }
    public static String getPushWebUrl(){
        return API_ANCHOR+"live/"+ Variable.MOD_XX_USER_ID+"/push_url/";
    }
    public static String getCreateRoomUrl(){
        return API_ANCHOR+"live/"+Variable.MOD_XX_USER_ID+"/create_room/";
    }
    public static String getCloseRoomUrl(){
        return API_ANCHOR+"live/"+Variable.MOD_XX_USER_ID+"/close_room/";
    }
    public static String getUploadBucketTokenUrl(String bucket){
        return API_ANCHOR+"upload_token/?bucket="+bucket;
    }
    public static String getUserDataUrl(String site_id){
        return API_CLIENT+"users/"+site_id+"/";
    }
    public static String getRoomMembersUrl(String room_id){
        return API_CLIENT+"live/room_members/?room_id="+room_id;
    }
    public static String getSendGiftUrl(int gift_id){
        return API_CLIENT+"present/"+gift_id+"/";
    }
    public static  String getAnchorInfoUrl(){
        return API_ANCHOR+"users/"+Variable.MOD_XX_USER_ID+"/";
    }
    public static  String getMyNoticeListUrl(String user_id){
        return API_ANCHOR+"live/notices/"+user_id+"/calendar/";
    }
    public static  String getAnchorVideoListUrl(String id,int page){
        return API_ANCHOR+"users/"+id+"/contents/?api.page="+page+"&api.size="+DEFAULT_PAGE_SZIE;
    }
    public static  String getFollowAnchorUrl(String user_id,int page){
        // Starts from XX_CLIENT, which keeps the client base URL as it was at class
        // initialization, unlike the helpers that read API_CLIENT on each call.
        return XX_CLIENT+user_id+"/followings/"+Variable.SETTING_USER_TOKEN+"/?api.page="+page+"&api.size="+DEFAULT_PAGE_SZIE;
    }
    public static  String getMainNoticeUrl(int page){
        // Page 1 with MOD_XX_USER_ID "42" gives "live/notices/?user_id=42&api.page=1&api.size=20"
        // on the client base URL; with an empty id the user_id parameter is left out.
        if(Util.isEmpty(Variable.MOD_XX_USER_ID)) {
            return API_CLIENT + "live/notices/?api.page=" + page + "&api.size=" + DEFAULT_PAGE_SZIE;
        }else {
            return API_CLIENT + "live/notices/?user_id="+Variable.MOD_XX_USER_ID+"&api.page=" + page + "&api.size=" + DEFAULT_PAGE_SZIE;
        }
    }

}
