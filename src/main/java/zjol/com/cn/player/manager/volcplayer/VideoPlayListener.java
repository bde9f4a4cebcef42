/*
 * Declares the callbacks a controller uses to tell its owner about playback start, buffering, each
 * finished loop, pauses, stops and video size changes.
 */
package zjol.com.cn.player.manager.volcplayer;

import com.google.android.exoplayer2.video.VideoSize;

public interface VideoPlayListener {
    /**
     * 开始播放
     */
    void onPlayStarted();

    /**
     * 进入缓冲状态
     */
    void onPlayPrepared();

    /**
     * 播放完成，在循环播时，表示一轮完成
     */
    void onPlayCompleted();
    /**
     * 暂停播放
     */
    void onPlayPaused();
    /**
     * 结束播放
     */
    void onPlayStopped();

    void onVideoSizeChanged(VideoSize videoSize);
}
