/*
 * Wraps a Tencent TXLivePlayer and its TXCloudVideoView behind XXLivePlayerInterface. init builds
 * both objects and registers this object as the play listener, and play starts a stream. The
 * pause, resume, seek, stop and end methods forward to the player, with null checks so they do
 * nothing before init or after release. Player events arrive in onPlayEvent and are turned into
 * calls on the XXLivePlayListener set through setLivePlayListener. The url and callback from the
 * last play call are kept so a network-timeout event can replay the stream, with up to two retries
 * before an error is reported.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXPlayInfo;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXLivePlayerInterface;
import com.zenbefen.android.factory.listeners.XXLivePlayListener;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 腾讯云直播视频播放封装类
 */
public class XXTencentLivePlayer implements XXLivePlayerInterface, ITXLivePlayListener {

    private final static String TAG = "XXTencentLivePlayer";

    private TXCloudVideoView mPlayerView;
    private TXLivePlayer mLivePlayer;
    private TXLivePlayConfig mTXLivePlayConfig;
    /**
     * Stream type handed to startPlay; set it with playtype before play, since play reads it on
     * each call.
     */
    private int playType = 0;
    /**
     * Count of consecutive network-timeout events; the start event resets it to zero.
     */
    private int try_play_time = 0;

    protected Context mContext;



    @Override
    public void init(Context ctx) {
        // The context is kept so isInit can rebuild the player after release has nulled it.
        mContext = ctx;
        mPlayerView = new TXCloudVideoView(ctx);
        mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayerView.disableLog(false);
        mLivePlayer = new TXLivePlayer(ctx);
        // Starts with the value setRenderMode(false) passes; setRenderMode(true) switches to 0.
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setRenderRotation(0);
        mLivePlayer.setConfig(mTXLivePlayConfig);
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
    }

    @Override
    public void playtype(int type) {
        playType = type;
    }

    @Override
    public void setRenderMode(boolean isfillscreen) {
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
            // Only 0 is passed through as is; every other value, e.g. 90 or 180, becomes 270.
            if (rotation == 0) {
                mLivePlayer.setRenderRotation(0);
            } else {
                mLivePlayer.setRenderRotation(270);
            }
        }
    }

    @Override
    public void play(String url, XXCallback callback) {
        this.path = url;
        this.mXXCallback = callback;
        // With an empty or null url, or no player yet, the call does nothing and the callback is
        // not invoked.
        if (!android.text.TextUtils.isEmpty(url)) {
            if (mLivePlayer != null) {
                mLivePlayer.startPlay(url, playType);
                // The buffering notice and onSuccess fire as soon as startPlay is requested, not
                // when the start event arrives; the actual start is reported later through onPlay.
                resultBuffer();
                if (callback != null) callback.onSuccess();
            }
        }
    }

    @Override
    public void livePause() {
        if (mPlayerView != null)
            mPlayerView.onPause();
        if (mLivePlayer != null)
            mLivePlayer.pause();
    }

    @Override
    public void vodPause() {
        if (mLivePlayer != null)
            mLivePlayer.pause();
    }

    @Override
    public void resume() {
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void seekTo(int msec) {
        if (mLivePlayer != null)
            mLivePlayer.seek(msec);
    }

    @Override
    public void liveStop() {

    }

    @Override
    public void vodStop() {
        if (mLivePlayer != null)
            mLivePlayer.stopPlay(true);
    }

    @Override
    public boolean isPlaying() {
        // isInit may recreate the player, so calling this after release builds a new player
        // through init and returns that player's state.
        return isInit() ? mLivePlayer.isPlaying() : false;
    }

    /**
     * 检查播放器是否被初始化
     */
    private boolean isInit() {
        // Rebuilds through init only when an earlier init stored a context; without one it reports
        // false.
        if (mLivePlayer == null) {
            if (null != mContext) {
                init(mContext);
            }
            if (mLivePlayer == null) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * 获取播放器
     */
    @Override
    public View getPlayerView() {
        return mPlayerView;
    }

    @Override
    public void liveEnd() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void vodEnd() {
        if (mLivePlayer != null) {
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void release() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            // Nulling the fields lets isInit detect the released state and rebuild on the next
            // isPlaying.
            mLivePlayer = null;
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        mTXLivePlayConfig = null;
    }

    // 事件回调监听
    protected XXLivePlayListener mXXLivePlayListener;

    @Override
    public void setLivePlayListener(XXLivePlayListener playListener) {
        this.mXXLivePlayListener = playListener;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Event codes not listed here are ignored.
        if (event == 2004) {//视频播放开始
            resultStart();
        } else if (event == 2007) {//视频播放loading
            resultBuffer();
        } else if (event == 2005) {//视频播放进度
            resultUpdateProgress(param);
        } else if (event == 2006) {//视频播放结束
            resultCompletion();
        } else if (event == -2301) {//网络断连，重试播放
            didPlayTimeOut();
        }
    }

    @Override
    public void onNetStatus(Bundle param) {

    }

    private void resultCompletion() {
        if (mXXLivePlayListener != null) {
            mXXLivePlayListener.onCompletion(null);
        }
    }

    private void resultUpdateProgress(Bundle param) {
        if (mXXLivePlayListener != null) {
            // Both values are read straight from the bundle; a missing key gives 0.
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");
            XXPlayInfo mXXPlayInfo = new XXPlayInfo();
            mXXPlayInfo.setDuration(duration);
            mXXPlayInfo.setCurrentPosition(progress);
            mXXLivePlayListener.onUpdateProgress(mXXPlayInfo);
        }
    }


    protected String path;
    protected XXCallback mXXCallback;

    private void didPlayTimeOut() {
        // Example: the first timeout sets 1 and replays, the second sets 2 and replays, and the
        // third sets 3 and reports onError; a start event in between resets the count.
        ++try_play_time;
        if (try_play_time < 3) {
            // Reuses the url and callback stored by the last play, so the callback's onSuccess
            // runs again on each retry.
            play(path, mXXCallback);
        } else {//提示用户播放视频超时;
            resultError();
        }
    }

    private void resultStart() {
        if (mXXLivePlayListener != null) {
            mXXLivePlayListener.onPlay(null);
        }
        // Reset so a later disconnect gets a fresh set of retries.
        try_play_time = 0;
    }

    private void resultBuffer() {
        if (mXXLivePlayListener != null) {
            mXXLivePlayListener.onBuffer(null);
        }
    }

    private void resultError() {
        if (mXXLivePlayListener != null) {
            mXXLivePlayListener.onError(null);
        }
    }
}
