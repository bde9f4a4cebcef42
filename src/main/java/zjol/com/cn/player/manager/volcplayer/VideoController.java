/*
 * Defines the playback contract a controller offers: lifecycle calls, millisecond timing and
 * seeking, and queries for playing, paused, looping and error states.
 */
package zjol.com.cn.player.manager.volcplayer;

public interface VideoController {
    void play();

    void pause();

    void release();

    void prepare();

    //单位毫秒
    long getDuration();

    //单位毫秒
    long getCurrentPosition();
    //跳转
    void seekTo(long time);

    long getPlayTime();

    boolean isLooping();

    boolean isPlaying();

    boolean isPaused();

    boolean isPausedTemporarily();
    boolean hasError();

}
