/*
 * Declares the native side of the page-to-app bridge, with one method per action the web page can
 * request: tags, login and sharing, image picking, local storage, location and an AI chat
 * assistant. Arguments arrive either as a raw JSON string or as an already parsed bean. Many
 * methods also take a String named cb or callbackId next to the bean, a few take only that string
 * (getLocation), and some take nothing at all (checkUpdate, userInfoEdited). Implementations name
 * their module through getName and expose a JSCallback and a share-data Class.
 */
package com.common.bridge.impl;

import com.common.bridge.bean.JSShareBean;
import com.common.bridge.bean.ZBJTAIGptHistoryMessageBean;
import com.common.bridge.bean.ZBJTAIGptInitBean;
import com.common.bridge.bean.ZBJTAIGptMessageFeedbackBean;
import com.common.bridge.bean.ZBJTAIGptOpenOfficialDocBean;
import com.common.bridge.bean.ZBJTAppEventBean;
import com.common.bridge.bean.ZBJTDefineWebBean;
import com.common.bridge.bean.ZBJTFullModalBean;
import com.common.bridge.bean.ZBJTGetAppInfoBean;
import com.common.bridge.bean.ZBJTGetValueFromLocalBean;
import com.common.bridge.bean.ZBJTGetValueFromLocalRspBean;
import com.common.bridge.bean.ZBJTJumpToNativePageBean;
import com.common.bridge.bean.ZBJTModifyUserInfoRspBean;
import com.common.bridge.bean.ZBJTOpenAppMobileBean;
import com.common.bridge.bean.ZBJTOpenLinkBean;
import com.common.bridge.bean.ZBJTPreviewImageBean;
import com.common.bridge.bean.ZBJTQRCodeBean;
import com.common.bridge.bean.ZBJTRequestAPIBean;
import com.common.bridge.bean.ZBJTReturnBean;
import com.common.bridge.bean.ZBJTSaveImageBean;
import com.common.bridge.bean.ZBJTSelectImageBean;
import com.common.bridge.bean.ZBJTSlowLiveMapSelectResBean;
import com.common.bridge.bean.ZBJTStyleBean;
import com.common.bridge.bean.ZBJTToastBean;
import com.common.bridge.bean.ZBJTUploadFileBean;
import com.common.bridge.bean.ZBJTUserInfoBean;
import com.common.bridge.util.JSCallback;
import com.selrovel.core.model.ChatMessageBean;

/**
 * Every method returns void except getName, getJSCallback and getShareDataGenericType, so no
 * action can hand its result back as a return value. Whatever the page receives has to travel
 * another way, such as the cb string passed in or the JSCallback object this interface exposes.
 */
public interface IJSBridge {

    /**
     * 该模块名称
     */
    String getName();

    /**
     * 刷新标签
     *
     * @param data JSONArray JSON 数据
     */
    void setJSONString(String data);

    /**
     * 获取标签
     *
     * @param partId 必须唯一参数, JSONObject JSON 数据
     */
    void getJSONString(String partId);

    /**
     * Takes the detail as a single JSON string and, unlike most bean-taking methods, gets no
     * callback string, so the interface gives nothing to match a reply against.
     */
    void getNewsDetail(String detailJson);

    /**
     * 重置页面高度 0：显示 1：隐藏
     */
    void setStatusBarStyle(ZBJTStyleBean bean);

    /**
     * 设置导航条 0：显示 1：隐藏
     */
    void setNavBackStyle(ZBJTStyleBean style);

    /**
     * 用户认证
     */
    void authentication(String userJson);

    /**
     * 绑定微信
     */
    void bindWx(String wxJson);

    /**
     * @param data 对象用 JSONObject 转换成字符串 如：JSONObject.toJSONString(Object obj)
     */
    void login(String data);

    /**
     * shareCard 回调方法
     *
     * @param data 对象用 JSONObject 转换成字符串 如：JSONObject.toJSONString(Object obj)
     */
    void shareCard(String data);

    /**
     * voteSucceeded 回调方法
     *
     * @param data 对象用 JSONObject 转换成字符串 如：JSONObject.toJSONString(Object obj)
     */
    void voteSucceeded(String data);

    /**
     * @param data 对象用 JSONObject 转换成字符串 如：JSONObject.toJSONString(Object obj)
     */
    void isRealPeopleAuthorization(String data);

    /**
     * @param data 对象用 JSONObject 转换成字符串 如：JSONObject.toJSONString(Object obj)
     */
    void aliPayAuthorize(String data);

    /**
     * checkUpdate  检测更新
     */
    void checkUpdate();

    /**
     * 扫一扫
     */
    void showScanQr(ZBJTQRCodeBean zbjtQRCodeRspBean, String cb);

    /**
     * 获取步数
     */
    void getTotalSteps(String data);

    /**
     * 获取步数权限
     *
     * @param data 对象用 JSONObject 转换成字符串 如：JSONObject.toJSONString(Object obj)
     */
    void checkStepPermission(String data);

    /**
     * 显示全屏弹窗
     */
    void showFullScreenModal(ZBJTFullModalBean zbjtFullModalRepBean);

    /**
     * 客户端通知Web认证接口（委托接口）
     */
    void userInfoEdited();

    /**
     * 客户端提示信息
     */
    void toast(ZBJTToastBean zbjtToastBean);

    /**
     * 打开相机/相册
     */
    void selectImage(ZBJTSelectImageBean bean, String cb);

    /**
     * 判断存储权限
     */
    void checkStoragePermission(ZBJTUploadFileBean bean, String cb);

    /**
     * 打开链接
     */
    void openLink(ZBJTOpenLinkBean bean, String cb);

    /**
     * 图片放大预览
     */
    void previewImage(ZBJTPreviewImageBean bean, String cb);

    /**
     * 保存图片到相册
     */
    void saveImage(ZBJTSaveImageBean bean, String cb);

    /**
     * 自定义菜单
     */
    void defineMenu(ZBJTDefineWebBean bean, String cb);

    /**
     * 委托接口
     */
    void requestAPI(ZBJTRequestAPIBean bean, String cb);

    /**
     * 获取用户信息
     */
    void getUserInfo(ZBJTUserInfoBean bean, String cb);

    /**
     * 获取Native 保存的用户信息
     */
    void getValueFromLocal(ZBJTGetValueFromLocalRspBean rspBean, String cb);

    /**
     * 保存键值信息
     */
    void saveValueToLocal(ZBJTGetValueFromLocalBean bean, String cb);

    /**
     * 获取App基本信息
     */
    void getAppInfo(ZBJTGetAppInfoBean bean, String cb);

    /**
     * 打开第三方应用如微信/抖音/支付宝
     */
    void openAppMobile(ZBJTOpenAppMobileBean bean, String cb);

    /**
     * 跳转到原生页面
     */
    void jumpToNativePage(ZBJTJumpToNativePageBean bean, String cb);

    /**
     * 监听App事件
     */
    void listenAppEvent(ZBJTAppEventBean bean, String cb);

    /**
     * 打开分享面板
     */
    void openAppShareMenu(JSShareBean<?> bean, String cb);

    /**
     * 动态更新分享数据
     */
    void updateAppShareData(JSShareBean<?> shareBean);

    /**
     * HtmlParseUtils numbers clickable images from 0 in the order it collects their src values,
     * the same shape as this array and index pair; in that numbering, sources a, b and c get 0, 1
     * and 2.
     */
    void onImageClick(String[] imgSrcs, int imageIndex);

    /**
     * 调用拍照功能
     */
    void takePicture(ZBJTSelectImageBean zbjtSelectImageBean, String cb);

    /**
     * 关闭弹窗页面
     */
    void closeWindow(ZBJTReturnBean zbjtReturnBean, String cb);

    /**
     *  oss文件上传成功，通知上报个人信息
     */
    void uploadFile(ZBJTUploadFileBean zbjtUploadFileBean, String cb);

    /**
     * Takes no arguments and returns nothing, so a call carries no page data in and no callback
     * string for a reply.
     */
    void reporterHelpPublish();

    /**
     * 获取定位
     */
    void getLocation(String cb);

    /**
     * 慢直播地图选点
     */
    void slowLiveMapSelected(ZBJTSlowLiveMapSelectResBean bean, String callbackId);

    /**
     * 上报个人信息
     */
    void modifyUserInfo(ZBJTModifyUserInfoRspBean bean, String callbackId);
    /**
     * 获取该客户端对应的JS回调对象
     */
    JSCallback getJSCallback();

    /**
     * The share methods take JSShareBean with a wildcard type argument, so neither they nor this
     * interface fix the type of the share data; the Class returned here is the only place the
     * interface leaves for naming a concrete type.
     */
    Class<?> getShareDataGenericType();

    /**
     * 初始化AI-Gpt助手
     */
    void aiGptInit(ZBJTAIGptInitBean webBean, String cb);

    /**
     * 发送消息
     */
    void aiGptSendMessage(ChatMessageBean messageBean);

    /**
     * 消息反馈
     */
    void aiGptFeedback(ZBJTAIGptMessageFeedbackBean bean);

    /**
     * 获取历史消息
     */
    void aiGptGetHistory(ZBJTAIGptHistoryMessageBean message, String cb);


    /**
     * AI-GPT 打开图生文：在链接中打开图生文功能页面
     */
    void aiGptOpenImage2Text();

    /**
     * AI-GPT 打开政务文档页面
     */
    void aiGptOpenOfficialDocumentPage(ZBJTAIGptOpenOfficialDocBean bean);

    /**
     * ths alg 文本内容消息回调
     */
    void aiGptGetThsMessage(Long msgId, String cb);
}
