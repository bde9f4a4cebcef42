/*
 * Declares the single entry point that screens use for live video. Host-side calls push a stream
 * and control camera, preview, filters and audio. Viewer-side calls cover live and on-demand
 * playback with their pause, stop and end steps. The engine in this document keeps one pusher and
 * one player and forwards most calls to one of them, so init, which creates both, comes before the
 * other calls.
 */
package com.zenbefen.android.factory.tencentlive;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface SpotLiveEngine {
	
	/**
	 * 初始化配置：显示主播信息、观众信息等
	 * 
	 * @param mContext
	 * @param mSpotUserInfo
	 */
	public void init(Context mContext, SpotUserInfo mSpotUserInfo);
	
	/**
	 * 主播调用，开播
	 * 
	 * @param mCallback
	 */
	public void startLive(String activityid, String imageurl,String title, String longText, boolean push_weixin,
			 String shareLogo,SpotCallback<String> mCallback);

	/**
	 * 主播调用，结束直播
	 * 
	 * @param mCallback
	 */
	public void stopLive(SpotCallback mCallback);

	/**
	 * 观众调用，主要做相关的逻辑处理。回调函数将观众自己的信息返回
	 * 
	 * @param mCallback
	 */
	public void enterLive(SpotCallback mCallback);

	/**
	 * 初始化播放器
	 */
	public void initPlayer(Activity context);

	/**
	 * 播放当前返回
	 */
	public void resumeLive();

	/**
	 * 离开直播间，退出sdk
	 */
	public void exitLive();

	/**
	 * 分享直播
	 */
	public void sendShare();

	/**
	 * 关注主播
	 */
	public void follow();

	/**
	 * 发送心跳
	 */
	public void sendHeartBeat();

	/**
	 * 直播预览时点击礼物请求直播间的状态
	 * 
	 * @param mCallback
	 */
	public void getRoomStatus(SpotCallback mCallback);

	/**
	 * 
	 * 喜爱
	 */
	public void sendLike(SpotCallback mCallback);

	/**
	 * 切换摄像头
	 */
	public void switchCamera();
	
	/**
	 * 切换美颜
	 */
	public void beautyFilter(int beautyLevel, int whiteness);

	/**
	 * 获取预览view
	 */
	public View getPreviewView();
	
	

	/**
	 * 设置预览view
	 * 
	 * @param mContext
	 */
	public void setPreviewView( Context mContext);

	/**
	 * 停止预览
	 */
	public void stopPreview();

	/**
	 * 暂停预览
	 */
	public void pausePreview();

	/**
	 * 恢复预览
	 */
	public void recoveryPreview();

	/**
	 * 判断是否是前置摄像头
	 * 
	 * @return true, 前置， false，后置
	 */
	public boolean isFrontCamera();

	/**
	 * 打开、关闭闪光灯
	 */
	public void switchFlash();

	/**
	 * 推流静音
	 */
	public void setMute(boolean isMute);

	/**
	 * 推流镜像
	 */
	public void setMirror(boolean isMirror);

	/**
	 * 截取当前图像,同步调用
	 */
	public String captureCurrentFrame();

	/**
	 * In the engine shown, this pauses the host's push stream and didEnterForeground resumes it,
	 * so the two are called as a pair around backgrounding.
	 */
	public void didEnterBackground();

	public void didEnterForeground();

	/**
	 * 获取播放的View
	 */
	public View getPlayerView();

	public void saveRecord(SpotCallback mCallback);

	/**
	 * In the engine shown, this returns the pusher's result, or false when no pusher exists.
	 */
	public boolean startFilter();

	/**
	 * 设置主播观众通用的回调接口
	 */
	public void setLivePlayListener(SpotLivePlayListener playListener);

	/**
	 * 设置主播rtmp播放的地址,主播所用
	 */
	public void playUrlForHost(String playUrl, SpotCallback mCallback);

	/**
	 * 播放类型：直播和点播
	 */
	public void playtype(int playType);

	/**
	 * 播放器的铺满方式
	 */
	public void setRenderMode(boolean isFillScreen);

	/**
	 * 播放器View的方向
	 */
	public void setRenderRotation(int orientation);

	/**
	 * 普通播放（直播或者点播）
	 */
	public void play(String url, SpotCallback mCallback);

	/**
	 * 恢复播放
	 */
	public void resume();

	/**
	 * 点播快进
	 */
	public void seekTo(int position);

	/**
	 * 返回播放状态
	 */
	public boolean isPlaying();

	/**
	 * 直播暂停播放，退出当前页面 当退出页面或者锁屏的时候手动调用
	 */
	public void livePause();

	/**
	 * 点播暂停播放，退出当前页面或者锁屏的时候手动调用
	 */
	public void vodPause();

	/**
	 * 关闭直播源
	 */
	public void liveEnd();

	/**
	 * 停止播放流
	 */
	public void vodStop();

	/**
	 * 点播退出页面时手动调用
	 */
	public void vodEnd();

	/**
	 * 释放播放器view
	 */
	public void release();

	
	/**
	 * 设置主页横竖屏
	 */
	public void setHomeOrientation(int mode);
	
	/**
	 * 设置主播画面方向
	 */
	public void setHostRenderRotation(int  renderRotation);
	
	/**
	 * The engine in this document returns null for both ids, so callers have to handle null.
	 */
	public String getRoomId();
	
	public String getGroupId();

}
