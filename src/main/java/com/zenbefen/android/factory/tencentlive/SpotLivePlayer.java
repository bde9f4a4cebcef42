/*
 * Declares the playback module that the engine forwards viewer calls to, covering live and
 * on-demand streams. Each kind has its own pause, stop and end step, and release closes out the
 * player after playback.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.Context;
import android.view.View;

public interface SpotLivePlayer {
	
	public void init(Context context);
	
	public void play(String url, SpotCallback mCallback);
	
	public boolean isPlaying();
	
	public void seekTo(int progress);
	
	public void setLivePlayListener(SpotLivePlayListener playListener);
	
	public void setRenderMode(boolean isFillScreen);
	
	public void playtype(int type);
	
	public void livePause();
	
	public void vodPause();
	/**
	 * 直播播放停止方法，退出页面或者锁屏时调用
	 */
	public void liveStop();
	
	public void liveEnd();// 关闭直播源
	/**
	 * 点播播放停止方法，退出页面或者锁屏时调用
	 */
	public void vodStop();
	public void vodEnd();
	
	public View getPlayerView();
	
	public void resume();
	
	public void release();
	
	void setRenderRotation(int orientation);
}
