/*
 * Contract for an object that owns a short-video player. It exposes its ShortVideoBuilder
 * settings, custom view, VideoController and player view, takes a controller view and extra player
 * views, and handles pause, mute, destroy and release on leaving the page.
 */
package zjol.com.cn.player.impl;

import android.view.View;

import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.manager.volcplayer.VideoController;

public interface IPlayerManager {

    void onDestroy();

    /**
     * Returns the settings object that configures this player.
     */
    ShortVideoBuilder getBuilder();

    BaseCustomView getCustomView();

    VideoController getVideoController();

    void setControllerView(IVideoControllerView controllerView);

    View getPlayerView();

    void onPause();

    void setMuted(boolean isMuted);

    void addPlayerView(View playerView);

    /**
     * 退出页面释放
     */
    void releasePlayer();
}
