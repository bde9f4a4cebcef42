/*
 * Declares the host-side module that captures camera video and pushes it as a stream, with
 * preview, camera, beauty filter, flash, mute, mirror and orientation controls. The engine in this
 * document forwards its host calls here and pauses and resumes the push around backgrounding.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.Context;
import android.view.View;

public interface SpotLivePusher {
	
	public void initView(Context context);

	public void startPushStream(String pushUrl,boolean isImage,
			String shareLogo, SpotCallback mCallback);
	
	public void stopPushStream();
	
	public void startRecord();
	
	public void stopRecord();
	
	public void resumePushStream();
	
	public void pausePushStream();
	
	public void setPreviewView(Context mContext);
	
	public View getPreviewView();
	
	public void switchCamera();
	
	public void beautyFilter(int progress, int progress2);
	
	public void recoveryPreview();
	
	public void pausePreview();
	
	public void stopPreview();
	
	public boolean isFrontCamera();
	
	public void switchFlash();
	
	public void setMute(boolean isMute);
	
	public void setMirror(boolean isMirror);
	
	public String captureCurrentFrame();
	
	public boolean startFilter();
	
	public void release();
	
	/**
	 * 设置主页横竖屏
	 */
	public void setHomeOrientation(int mode);
	
	/**
	 * 设置主播画面方向
	 */
	public void setHostRenderRotation(int  renderRotation);
	
}
