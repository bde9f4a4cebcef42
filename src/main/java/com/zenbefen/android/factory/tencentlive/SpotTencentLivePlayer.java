/*
 * Wraps a TXLivePlayer and its TXCloudVideoView behind the SpotLivePlayer interface. init builds
 * the view and the player and registers this object as the play listener. play starts the stream
 * with the type stored by playtype. SDK events arriving in onPlayEvent are turned into onPlay,
 * onBuffer, onUpdateProgress, onCompletion and onError calls on the listener given to
 * setLivePlayListener. A retry counter shared by play, onPlayEvent and resultStart replays the
 * same path and callback after one failure code and is cleared once playback starts.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SpotTencentLivePlayer implements SpotLivePlayer,ITXLivePlayListener {

	private static final String TAG = "SpotTencentLivePlayer";
	protected Context mContext;
	private TXCloudVideoView mPlayerView;
	private TXLivePlayer mLivePlayer;
	private TXLivePlayConfig mTXLivePlayConfig;
	/**
	 * Passed as the second argument of startPlay; it stays 0 unless playtype runs before play.
	 */
	private int playType=0;
	protected String path;
	/**
	 * Counts failure events since the last start event; resultStart sets it back to 0.
	 */
	private int try_play_time=0;
	protected SpotCallback mXXCallback;
	protected SpotLivePlayListener mXXLivePlayListener;


	@Override
	public void init(Context context) {
		mContext=context;
		mPlayerView=new TXCloudVideoView(context);
		mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mPlayerView.disableLog(false);
		mLivePlayer =new TXLivePlayer(context);
		// The second call wins, so a new player renders in mode 0, the same mode
		// setRenderMode(true) selects.
		mLivePlayer.setRenderMode(1);
		mLivePlayer.setRenderMode(0);
		mLivePlayer.setConfig(mTXLivePlayConfig);
		mLivePlayer.setPlayerView(mPlayerView);
		mLivePlayer.setPlayListener(this);
	}

	@Override
	public void playtype(int type) {
		this.playType=type;
	}
	@Override
	public void setRenderMode(boolean isfillscreen) {
		// Before init, or after release nulls the player, the request is dropped rather than
		// stored.
		if (mLivePlayer != null) {
			if (isfillscreen) {
				mLivePlayer.setRenderMode(0);
			} else {
				mLivePlayer.setRenderMode(1);
			}
		}
	}
	@Override
	public void setRenderRotation(int rotation) {
		if (mLivePlayer != null) {
			// Only 0 leaves the frame unrotated; any other value, for example 90 or 180, is sent
			// as 270.
			if (rotation == 0) {
				mLivePlayer.setRenderRotation(0);
			} else {
				mLivePlayer.setRenderRotation(270);
			}
		}
	}

	@Override
	public void play(String path, SpotCallback callback) {
		this.path=path;
		mXXCallback=callback;
		// A null or empty path starts nothing and never calls the callback; otherwise init must
		// already have created mLivePlayer.
		if(!TextUtils.isEmpty(path)){
			mLivePlayer.startPlay(path,playType);
			// The listener hears onBuffer right after startPlay, before any SDK event; onSuccess
			// only means the start call was issued, not that frames are showing.
			resultBuffer();
			if (callback!=null)callback.onSuccess();
		}
	}


	@Override
	public void livePause() {
		if(mPlayerView!=null){
			mPlayerView.onPause();
		}
		if(mLivePlayer!=null){
			mLivePlayer.pause();
		}
	}

	@Override
	public void vodPause() {
		if(mLivePlayer!=null){
			mLivePlayer.pause();
		}
	}

	@Override
	public void resume() {
		if(mLivePlayer!=null){
			mLivePlayer.resume();
		}
	}

	@Override
	public void seekTo(int msec) {
		if(mLivePlayer!=null){
			mLivePlayer.seek(msec);
		}
	}

	@Override
	public void liveStop() {
	}

	@Override
	public void vodStop() {
		if(mLivePlayer!=null){
			mLivePlayer.stopPlay(true);
		}
	}

	@Override
	public boolean isPlaying() {
		if(isInit()){
			return mLivePlayer.isPlaying();
		}
		return false;
	}
	/**
	 * Lazily rebuilds the player after release when init saved a context; with no saved context it
	 * reports false and isPlaying returns false.
	 */
	private boolean isInit() {
		if(mLivePlayer==null){
			if(mContext!=null){
				init(mContext);
			}
			if(mLivePlayer==null){
				return false;
			}
		}
		return true;
	}
	@Override
	public View getPlayerView() {
		return mPlayerView;
	}

	@Override
	public void liveEnd() {
		if(mLivePlayer!=null){
			mLivePlayer.stopPlay(true);
			mPlayerView.onDestroy();
		}
	}

	@Override
	public void vodEnd() {
		if(mLivePlayer!=null){
			mPlayerView.onDestroy();
		}
	}

	@Override
	public void release() {
		if (mLivePlayer != null) {
			mLivePlayer.stopPlay(true);
			mLivePlayer =null;
		}
		if(mPlayerView!=null){
			mPlayerView.onDestroy();
			mPlayerView=null;
		}
		mTXLivePlayConfig = null;
	}

	@Override
	public void setLivePlayListener(SpotLivePlayListener playListener) {
		this.mXXLivePlayListener=playListener;
	}

	@Override
	public void onPlayEvent(int event, Bundle param) {
		// Each handled code maps to exactly one branch; any other code, including other negative
		// codes, is ignored.
		if (event == 2004) {
			resultStart();
		}
		else if(event ==2007 ){
			resultBuffer();
		}else if(event==2005){
			resultUpdateProgress(param);
		}else if(event==2006){
			resultCompletion();
		}else if(event==-2301){
			// onError is sent on every -2301 before the retry decision, so the listener also hears
			// about failures that are then retried.
			resultError();
			didPlayTimeOut();
		}
	}

	private void resultCompletion() {
		if(mXXLivePlayListener!=null){
			mXXLivePlayListener.onCompletion(null);
		}
	}

	private void resultUpdateProgress(Bundle param) {
		if(mXXLivePlayListener!=null){
			// Bundle.getInt returns 0 for a missing key, so an event without these extras reports
			// 0 for both position and duration.
			int progress = param.getInt("EVT_PLAY_PROGRESS");
			int duration = param.getInt("EVT_PLAY_DURATION");
			SpotPlayInfo mXXPlayInfo=new SpotPlayInfo();
			mXXPlayInfo.setDuration(duration);
			mXXPlayInfo.setCurrentPosition(progress);
			mXXLivePlayListener.onUpdateProgress(mXXPlayInfo);
		}
	}

	// retries playback up to three times before giving up
	private void didPlayTimeOut() {
		// Trace: first -2301 raises the count to 1 and replays; the second raises it to 2 and
		// replays; the third reaches 3, so resultError fires again with no replay.
		try_play_time++;
		if (try_play_time < 3) {
			play(path, mXXCallback);
		}else{
			resultError();
		}
	}

	private void resultStart() {
		if(mXXLivePlayListener!=null){
			mXXLivePlayListener.onPlay(null);
		}
		// Clearing the counter here gives each separate run of failures its own budget instead of
		// one budget for the player's lifetime.
		try_play_time=0;
	}

	private void resultBuffer() {
		if(mXXLivePlayListener!=null){
			mXXLivePlayListener.onBuffer(null);
		}
	}

	private void resultError() {
		if(mXXLivePlayListener!=null){
			mXXLivePlayListener.onError(null);
		}
	}

	@Override
	public void onNetStatus(Bundle bundle) {

	}


}
