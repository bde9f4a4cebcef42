package com.zenbefen.android.factory.tencentlive;

/**
 * Player events shared by host and viewer. Every callback receives the SpotPlayInfo of the stream
 * concerned.
 */
public interface SpotLivePlayListener {
	
	
	
	/**
	 * 点播播放结束
	 * 
	 * @param fileInfo
	 */
	public void onCompletion(SpotPlayInfo fileInfo);

	/**
	 * 直播正在播放
	 * 
	 * @param fileInfo
	 */
	public void onPlay(SpotPlayInfo fileInfo);

	/**
	 * 直播播放错误
	 * 
	 * @param fileInfo
	 */
	public void onError(SpotPlayInfo fileInfo);

	/**
	 * 直播缓冲中
	 * 
	 * @param fileInfo
	 */
	public void onBuffer(SpotPlayInfo fileInfo);

	/**
	 * 直播暂停
	 * 
	 * @param fileInfo
	 */
	public void onPause(SpotPlayInfo fileInfo);

	/**
	 * 点播暂停
	 * 
	 * @param fileInfo
	 */
	public void onStop(SpotPlayInfo fileInfo);
	
	/**
	 * 通知视频分辨率变化
	 * 
	 * @param fileInfo
	 */
	public void onVideoSizeChange(SpotPlayInfo fileInfo);
	
	/**
	 * 点播更新进度
	 * 
	 * @param fileInfo
	 */
	public void onUpdateProgress(SpotPlayInfo fileInfo);
}
