package com.zenbefen.android.factory.interfaces;

import com.zenbefen.android.factory.bean.XXLiveRightBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.listeners.AttentionListener;
import com.zenbefen.android.factory.listeners.ReverserCallbackListener;

import java.util.HashMap;

/**
 * Every request here reports its result through a ResultCallback<String>, so parsing the response
 * is up to the caller. The exceptions are follow/unFollow, which report through an
 * AttentionListener, and liveReserver/cancelliveReserver, which report through a
 * ReverserCallbackListener. checkPermissionAndPublish takes no callback at all. Paged lists take
 * an int page number from the caller. closeRoom expects the id that was returned when the room was
 * opened, not the room id used by enterRoom. sendGift and publishLiveNotice pass a caller-built
 * parameter map. editLiveNotice takes an id alongside its map, so one call covers both creating
 * and editing a notice.
 */
public interface XXApiUtilInterface {


    /**
     * 创建直播间
     *
     * @param title       直播间标题
     * @param cover       直播间封面
     * @param category    直播间分类
     * @param description 直播间描述
     * @param callback    接口回调
     */
    void createRoom(String title, String cover, String category, String description, ResultCallback<String> callback);

    /**
     * 获取主播录播列表
     *
     * @param anchorId 主播id
     * @param page     页码
     * @param callback 接口回调
     */
    void getAnchorVideoList(String anchorId, int page, ResultCallback<String> callback);

    /**
     * 根据id获取直播间详情
     *
     * @param id       直播id
     * @param callback 接口回调
     */
    void getLiveContentById(String id, ResultCallback<String> callback);

    /**
     * 根据id获取直播间详情
     *
     * @param id       直播id
     * @param callback 接口回调
     */
    void getRecordContentById(String id, ResultCallback<String> callback);

    /**
     * 观众进入直播间
     *
     * @param roomId   直播间id
     * @param callback 接口回调
     */
    void enterRoom(String roomId, ResultCallback<String> callback);


    /**
     * 主播关闭直播
     *
     * @param id       开房时接口返回的id
     * @param callback 接口回调
     */
    void closeRoom(String id, ResultCallback<String> callback);

    /**
     * 主播取消（删除）未开播/已关闭的直播
     *
     * @param id       直播间id
     * @param callback 接口回调
     */
    void leaveLiveRoom(String id, ResultCallback<String> callback);

    /**
     * 获取主播基本信息
     *
     * @param callback 接口回调
     */
    void getAnchorInfo(ResultCallback<String> callback);


    /**
     * 登录m2o
     *
     * @param callback 接口回调
     */
    void loginM2o(ResultCallback<String> callback);

    /**
     * 游客登录m2o
     *
     * @param callback 接口回调
     */
    void visitorLoginM2o(ResultCallback<String> callback);

    /**
     * 初始化激励相关
     *
     * @param callback 接口回调
     */
    void initGlobalScore(ResultCallback<String> callback);

    /**
     * 初始化当前系统货币类型
     *
     * @param callback 接口回调
     */
    void initCurrenyType(ResultCallback<String> callback);

    /**
     * 初始化礼物列表
     *
     * @param callback 接口回调
     */
    void initGiftList(ResultCallback<String> callback);

    /**
     * 初始化额外赠送规则
     *
     * @param callback 接口回调
     */
    void initExtraSetRule(ResultCallback<String> callback);

    /**
     * 初始化评论
     *
     * @param callback 接口回调
     */
    void initCommentSet(ResultCallback<String> callback);


    /**
     * 主播获取收益列表
     *
     * @param callback 接口回调
     */
    void getAnchorIncome(String id, int page, ResultCallback<String> callback);


    /**
     * 赠送礼物信息
     *
     * @param callback 接口回调
     */
    void sendGift(int type, HashMap<String, Object> params, ResultCallback<String> callback);

    /**
     * 关注
     *
     * @param id                关注的id
     * @param attentionListener 回调
     */
    void follow(String id, AttentionListener attentionListener);

    /**
     * 取消关注
     *
     * @param id                关注者id
     * @param attentionListener 回调
     */
    void unFollow(String id, AttentionListener attentionListener);


    /**
     * 推荐主播
     *
     * @param callback 接口回调
     */
    void getRecommendAnchors(ResultCallback<String> callback);

    /**
     * 获取关注的主播
     *
     * @param id       主播id
     * @param page     页码
     * @param callback 接口回调
     */
    void getFollowingAnchors(String id, int page, ResultCallback<String> callback);

    /**
     * 获取粉丝列表
     *
     * @param id       主播id
     * @param page     页码
     * @param callback 接口回调
     */
    void getFansList(String id, int page, ResultCallback<String> callback);

    /**
     * 获取粉丝贡献榜
     *
     * @param id       主播id
     * @param page     页码
     * @param callback 接口回调
     */
    void getFansContributeList(String id, int page, ResultCallback<String> callback);

    /**
     * 获取礼物列表
     *
     * @param id       主播id
     * @param page     页码
     * @param callback 接口回调
     */
    void getSendGiftList(String id, int page, ResultCallback<String> callback);


    /**
     * 获取观看历史
     *
     * @param id       主播id
     * @param callback 接口回调
     */
    void getWatcherData(String id, ResultCallback<String> callback);

    /**
     * 后台获取上传token
     *
     * @param callback 接口回调
     */
    void getUploadToken(String key, ResultCallback<String> callback);


    /**
     * 资料卡信息  留接口
     *
     * @param callback 接口回调
     */
    void getNewsContents(String sign, ResultCallback<String> callback);

    /**
     * 申请直播权限
     *
     * @param anchorInfoBean 申请实体
     * @param callback       回调
     */
    void requestForLiveRight(XXLiveRightBean anchorInfoBean, ResultCallback<String> callback);

    /**
     * 查询直播申请状态
     */
    void getApplyHostStatus(ResultCallback<String> callback);

    /**
     * 获取推流地址
     *
     * @param callback 回调
     */
    void getPushUrl(ResultCallback<String> callback);

    /**
     * 跳转到共享登陆界面
     *
     * @param callback 回调
     */
    void goToFactoryLogin(ResultCallback<String> callback);


    /**
     * 获取公佈内容列表
     *
     * @param page     页码
     * @param callback 回调
     */
    void getMainNoticeData(int page,  ResultCallback<String> callback);

    /**
     * 获取公佈内容详情
     *
     * @param callback 回调
     */
    void getAnchorNoticeDetail(String id,  ResultCallback<String> callback);

    /**
     * 获取主播历史公告
     *
     * @param callback 回调
     */
    void getAnchorNoticeList(String anchorId,  ResultCallback<String> callback);

    /**
     * 取消官方公告预约
     *
     * @param callback 回调
     */
    void cancelAnchorNotice(String id,  ResultCallback<String> callback);

    /**
     * 官方公告预约
     *
     * @param id  公告id
     * @param listener 回调
     */
    void liveReserver(String id, ReverserCallbackListener listener);

    /**
     * 取消官方公告预约
     *
     * @param id  公告id
     * @param listener 回调
     */
    void cancelliveReserver(String id, ReverserCallbackListener listener);




    /**
     * 校验星修号权限后跳转发布页面
     * @param from   从哪里跳转显示哪个主播的信息
     * @param noticeBean  已选公告信息
     */
    void checkPermissionAndPublish(String from, XXNoticesBean noticeBean);

    /**
     * 发布公告
     * @param params  请求参数
     * @param callback   发布结果返回
     */
    void publishLiveNotice(HashMap<String, Object> params, ResultCallback<String> callback);


    /**
     * 主播首页正在直播的直播数据
     * @param callback   结果返回
     */
    void getMainLivingData(ResultCallback<String> callback);

    /**
     * 主播首页录播直播数据
     * @param callback   结果返回
     */
    void getMainPlaybackData(ResultCallback<String> callback);

    /**
     * 创建公告 编辑公告
     * @param callback   结果返回
     */
    void editLiveNotice(String id,HashMap<String, Object> params,ResultCallback<String> callback);

    /**
     * 获取房间观众信息
     * @param roomId  live_id
     * @param callback  结果返回
     */
    void getRoomMembers(String roomId,  ResultCallback<String> callback);

    /**
     * 获取是否有直播权限
     * @param callback  结果返回
     */
    void getLivePermission(ResultCallback<String> callback);



}
