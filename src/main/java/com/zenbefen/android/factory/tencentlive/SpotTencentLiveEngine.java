/*
 * Implements the live engine by forwarding host calls to one pusher module and viewer calls to one
 * player module. Both modules sit in static fields, so every engine instance in the process shares
 * them. init stores the user info and creates each module on first use through the register
 * methods. Until then, the methods that null-check their module do nothing, and the getters return
 * null or false. A reflection helper can also build any class by name through its public
 * no-argument constructor.
 */
package com.zenbefen.android.factory.tencentlive;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class SpotTencentLiveEngine implements SpotLiveEngine {

	private static final String MODULE_LIVE_PUSHER = "com.zenbefen.android.factory.tencentlive.SpotTencentLivePusher";
	private static final String MODULE_LIVE_PLAYER = "com.zenbefen.android.factory.tencentlive.SpotTencentLivePlayer";

	protected SpotUserInfo mXXUserInfo;

	/**
	 * Static, so it outlives any one engine and is shared by all of them. It is created lazily by
	 * registerLivePusherEngine.
	 */
	protected static SpotLivePusher mXXHostLivePusher;

	/**
	 * Static like the pusher and created lazily by registerLivePlayerEngine.
	 */
	protected static SpotLivePlayer mXXLivePlayer;

	protected boolean isStartLive;

	protected static final String PUSH_URL = "rtmp://push.show.vendor.example:1935/live/";
	protected static final String RTMP_URL = "rtmp://rtmp.show.vendor.example/live/";

	
	/**
	 * 通过类名反射创建无参实例，失败时返回 null
	 */
	public static Object getModuleObject(String moduleName) {
		// getConstructor only finds a public no-argument constructor, so a class without one
		// yields NoSuchMethodException and null. An exception thrown by the constructor itself
		// arrives wrapped in InvocationTargetException and also gives null.
		try {
			Class<?> engineClazz = Class.forName(moduleName);
			Class[] paramsTypes = new Class[0];
			Object[] params = new Object[0];
			Constructor<?> con = engineClazz.getConstructor(paramsTypes);
			return con.newInstance(params);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void init(Context mContext, SpotUserInfo mSpotUserInfo) {
		// Stores the user info, then makes sure both shared modules exist. Calling init again
		// keeps the modules already created.
		this.mXXUserInfo = mSpotUserInfo;
		registerLivePusherEngine(mContext);		
		registerLivePlayerEngine(mContext);
	}

	@Override
	public String getRoomId() {
		return null;
	}
	
	
	@Override
	public String getGroupId() {
		return null;
	}

	/**
	 * 注册推流模块
	 * 
	 * @param mContext
	 * @return
	 */
	public static SpotLivePusher registerLivePusherEngine(Context mContext) {

		SpotLivePusher temp = null;
		
		// Created only on the first call. Later calls, from any engine, return the same instance.
		if(null == mXXHostLivePusher){
			mXXHostLivePusher = new SpotTencentLivePusher();
		}		
		temp = mXXHostLivePusher;
		return temp;

	}
	
	/**
	 * 注册播放模块
	 * 
	 * @param mContext
	 * @return
	 */
	public static SpotLivePlayer registerLivePlayerEngine(Context mContext) {

		SpotLivePlayer temp = null;
		
		// Same lazy rule as the pusher: one player instance shared by all engines.
		if(null == mXXLivePlayer){
			mXXLivePlayer = new SpotTencentLivePlayer();
		}		
		temp = mXXLivePlayer;
		return temp;

	}

	@Override
	public void startLive( String activityid, String imageurl, String title,
								   String longText, boolean push_weixin,
								   String shareLogo, SpotCallback<String> mCallback) {

	}

	@Override
	public void stopLive(SpotCallback mCallback) {

		if(mXXHostLivePusher != null){
			mXXHostLivePusher.stopPushStream();
		}
		if (isStartLive) {
			isStartLive = false;
		}
	}

	@Override
	public void enterLive(SpotCallback mCallback) {
		
	}

	@Override
	public void resumeLive() {
		 // Same effect as resume(), since both forward to the player's resume.
		 if(mXXLivePlayer != null ){
			 mXXLivePlayer.resume();
		}
	}

	@Override
	public void exitLive() {
		// Stops live playback with liveStop. The shared player stays in place, so a later play or
		// release still finds it.
		if(mXXLivePlayer != null){
			mXXLivePlayer.liveStop();
		}		
	}

	@Override
	public void sendShare() {
		
	}

	@Override
	public void follow() {
		
	}

	@Override
	public void sendHeartBeat() {
		
	}

	@Override
	public void getRoomStatus(SpotCallback mCallback) {
		
	}

	@Override
	public void sendLike(SpotCallback mCallback) {
		
	}

	@Override
	public void switchCamera() {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.switchCamera();
		}
		
	}

	@Override
	public void beautyFilter(int beautyLevel, int whiteness) {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.beautyFilter(beautyLevel, whiteness);
		}
	}

	@Override
	public View getPreviewView() {
		// Null until a pusher exists, so callers placing it in a layout must check for null.
		View view= null;
		
		if(mXXHostLivePusher != null ){
			view = mXXHostLivePusher.getPreviewView();
		}
		return view;
	}

	@Override
	public void setPreviewView( Context mContext) {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.setPreviewView(mContext);
		}
	}

	@Override
	public void stopPreview() {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.stopPreview();
		}
		
	}

	@Override
	public void pausePreview() {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.pausePreview();
		}
		
	}

	@Override
	public void recoveryPreview() {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.recoveryPreview();
		}
	}

	@Override
	public boolean isFrontCamera() {
		// Defaults to false, which the interface reads as the back camera, when no pusher exists.
		boolean isFrontCamera = false;
		if(mXXHostLivePusher != null){
			isFrontCamera = mXXHostLivePusher.isFrontCamera();
		}
		return isFrontCamera;
	}

	@Override
	public void switchFlash() {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.switchFlash();
		}		
	}

	@Override
	public void setMute(boolean isMute) {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.setMute(isMute);
		}		
	}

	@Override
	public void setMirror(boolean isMirror) {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.setMirror(isMirror);
		}		
	}

	@Override
	public String captureCurrentFrame() {
		String currentFrame = null;
		
		// Null when no pusher exists. Otherwise it is whatever string the pusher returns for the
		// captured frame.
		if(mXXHostLivePusher != null){
			currentFrame = mXXHostLivePusher.captureCurrentFrame();
		}	
		return currentFrame;
	}

	@Override
	public void didEnterBackground() {
		// Backgrounding pauses the host's push stream, and didEnterForeground resumes it through
		// the same pusher.
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.pausePushStream();
		}

		if (isStartLive) {
			
		}
	}

	@Override
	public void didEnterForeground() {
		Log.e("XXHostLiveEngine", "=========================didEnterForeground==================>");
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.resumePushStream();
		}
		if (isStartLive) {
			
		}
	}

	@Override
	public void initPlayer(Activity context) {
		// Does nothing unless init or registerLivePlayerEngine ran first, since the player is
		// created there.
		if(mXXLivePlayer != null){
			mXXLivePlayer.init(context);
		}
		
	}

	@Override
	public View getPlayerView() {
		View view = null;
		
		if(mXXLivePlayer != null){
			view = mXXLivePlayer.getPlayerView();
		}
		return view;
	}

	@Override
	public void saveRecord(SpotCallback mCallback) {
		
	}

	@Override
	public boolean startFilter() {
		boolean isFilter = false;
		if(mXXHostLivePusher != null){
			isFilter = mXXHostLivePusher.startFilter();
		}
		return isFilter;
	}

	@Override
	public void setLivePlayListener(SpotLivePlayListener playListener) {
		if(mXXLivePlayer != null){
			mXXLivePlayer.setLivePlayListener(playListener);
		}
		
	}

	@Override
	public void playUrlForHost(String playUrl, SpotCallback mCallback) {
		// The host watches through the same shared player that viewers use.
		mXXLivePlayer.play(playUrl, mCallback);
	}

	@Override
	public void playtype(int playType) {
		if(mXXLivePlayer != null){
			mXXLivePlayer.playtype(playType);
		}		
	}

	@Override
	public void setRenderMode(boolean isFillScreen) {
		if(mXXLivePlayer != null ){
			mXXLivePlayer.setRenderMode(isFillScreen);
		}
	}

	@Override
	public void setRenderRotation(int orientation) {
		if(mXXLivePlayer != null ){
			mXXLivePlayer.setRenderRotation(orientation);
		}		
	}

	@Override
	public void play(String url, SpotCallback mCallback) {
		if(mXXLivePlayer != null){
			mXXLivePlayer.play(url, mCallback);
		}		
	}

	@Override
	public void resume() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.resume();
		}		
	}

	@Override
	public void seekTo(int msec) {
		if(mXXLivePlayer != null){
			mXXLivePlayer.seekTo(msec);
		}
	}

	@Override
	public boolean isPlaying() {
		// False when no player exists, so a missing module reads as not playing.
		boolean isPlaying = false;
		if(mXXLivePlayer != null ){
			isPlaying = mXXLivePlayer.isPlaying();
		}
		return isPlaying;
	}

	@Override
	public void livePause() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.livePause();
		}
		
	}

	@Override
	public void vodPause() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.vodPause();
		}			
	}

	@Override
	public void liveEnd() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.liveEnd();
		}
		
	}

	@Override
	public void vodEnd() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.vodEnd();
		}
		
	}
	
	@Override
	public void release() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.release();
		}
		
	}

	@Override
	public void setHomeOrientation(int mode) {
		// Orientation settings go to the pusher, while setRenderRotation above goes to the player.
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.setHomeOrientation(mode);
		}		
	}

	@Override
	public void setHostRenderRotation(int renderRotation) {
		if(mXXHostLivePusher != null){
			mXXHostLivePusher.setHostRenderRotation(renderRotation);
		}	
	}

	@Override
	public void vodStop() {
		if(mXXLivePlayer != null){
			mXXLivePlayer.vodStop();
		}
		
	}	
}
