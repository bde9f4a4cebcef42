/*
 * Contract for a view that shows a player's output. It receives the play state, reset requests,
 * video size changes given as ExoPlayer VideoSize values, and the VOLCVideoController it should
 * display.
 */
package zjol.com.cn.player.impl;

import com.google.android.exoplayer2.video.VideoSize;

import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public interface IPlayerView {
    /**
     * 设置播放状态
     *
     * @param isPlaying
     */
    void setPlaying(boolean isPlaying);

    /**
     * 重置播放器
     */
    void resetPlayer();

    /**
     * 尺寸变化
     *
     * @param videoSize
     */
    void onVideoSizeChanged(VideoSize videoSize);

    /**
     * 设置播放器
     *
     * @param player
     */

    void setPlayer(VOLCVideoController player);
}
