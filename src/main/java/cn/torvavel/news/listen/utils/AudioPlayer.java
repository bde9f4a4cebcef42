package cn.torvavel.news.listen.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.torvavel.tts.IPlayer;
import cn.com.torvavel.tts.PlayerCallbacks;
import cn.torvavel.news.listen.service.MediaNotificationService;

import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one audio player: a playlist of articles played by an {@link ExoAudioPlayer}, which
 * exists from the first play until release(). Each player event reaches every registered
 * callback under each name the callbacks listen for. While something is loaded, the side float
 * and MediaNotificationService show it.
 */
public class AudioPlayer {
    public static final AudioPlayer instance = new AudioPlayer();

    private final List<PlayerCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final List<PlayerCallbacks> dispatchers = Collections.<PlayerCallbacks>singletonList(new Dispatcher());
    private final List<ArticleBean> playlist = new ArrayList<>();
    private IPlayer player;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public static AudioPlayer get() {
        return instance;
    }

    public void addCallback(PlayerCallbacks callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(PlayerCallbacks callback) {
        callbacks.remove(callback);
    }

    public void addPlayerCallbacks(PlayerCallbacks callback) {
        addCallback(callback);
    }

    public void removePlayerCallbacks(PlayerCallbacks callback) {
        removeCallback(callback);
    }

    /**
     * The callbacks as the inner player calls them: one that passes each event on to every
     * registered callback.
     */
    public List<PlayerCallbacks> getCallbacks() {
        return dispatchers;
    }

    /** Null before the first play and after release(). */
    public IPlayer getPlayer() {
        return player;
    }

    public IPlayer getCurrentPlayer() {
        return player;
    }

    public List<ArticleBean> getPlaylist() {
        return playlist;
    }

    /** Null outside the playlist. */
    public ArticleBean getArticle(int index) {
        return index >= 0 && index < playlist.size() ? playlist.get(index) : null;
    }

    /** -1 while no player exists. */
    public int getCurrentIndex() {
        return player != null ? player.getCurrentIndex() : -1;
    }

    public ArticleBean getCurrentArticle() {
        return getArticle(getCurrentIndex());
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean hasNext() {
        return player != null && player.hasNext();
    }

    public boolean hasPrevious() {
        return player != null && player.hasPrevious();
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Replaces the playlist and plays it from index. The player is built on the first call.
     */
    public void play(List<? extends ArticleBean> articles, int index) {
        if (player == null) {
            player = new ExoAudioPlayer(UIUtils.getApplication());
            player.setCallbacks(dispatchers);
        }
        playlist.clear();
        playlist.addAll(articles);
        player.setPlayList(new ArrayList<>(playlist));
        dispatchers.get(0).onQueueChanged();
        jumpToIndex(index);
        SideFloatHelper.refreshCurrent();
    }

    /** Adds articles to the end of the playlist; nothing while no player exists. */
    public void append(List<? extends ArticleBean> articles) {
        if (player != null && !articles.isEmpty()) {
            playlist.addAll(articles);
            player.addArticles(new ArrayList<ArticleBean>(articles));
        }
    }

    /**
     * Plays the playlist item at index. An article of doc_type 9 starts where it was left (the
     * notification service keeps its position); others start at the beginning.
     */
    public void jumpToIndex(int index) {
        ArticleBean article = getArticle(index);
        if (player != null && article != null) {
            long position = article.getDoc_type() == DocType.VIDEO && !TextUtils.isEmpty(article.getAudio_url())
                    ? PlayerCache.getInstance().getProgress(article.getAudio_url()) : -1;
            player.playAt(index, position);
        }
    }

    /**
     * Play/pause toggle. A radio stream (audio_player_type 1) is stopped on pause, so it is
     * loaded again to play.
     */
    public void resume() {
        if (player == null) {
            return;
        }
        ArticleBean article = getCurrentArticle();
        if (player.isPlaying()) {
            player.pause();
        } else if (article != null && article.getAudio_player_type() == 1) {
            player.playAt(getCurrentIndex(), -1);
        } else {
            player.play();
        }
    }

    /** Pauses; the side float and the notification stay and show the paused state. */
    public void pauseWithFloat() {
        if (player != null) {
            player.pause();
        }
    }

    public void next() {
        if (player != null) {
            player.next();
        }
    }

    public void previous() {
        if (player != null) {
            player.previous();
        }
    }

    /**
     * Ends playback: the player and playlist are dropped, callbacks are told the player closed
     * and the notification service stops.
     */
    public void release() {
        if (player == null) {
            return;
        }
        IPlayer released = player;
        player = null;
        released.release();
        playlist.clear();
        Context context = UIUtils.getApplication();
        context.stopService(new Intent(context, MediaNotificationService.class));
    }

    /**
     * Starts the notification service, which shows the playing article's notification when show
     * is true and drops it when false. Nothing while no player exists.
     */
    public void startNotificationService(boolean show) {
        if (player == null) {
            return;
        }
        Context context = UIUtils.getApplication();
        context.startService(new Intent(context, MediaNotificationService.class)
                .putExtra(MediaNotificationService.EXTRA_SHOW_NOTIFICATION, show));
    }

    /**
     * Passes each event of the inner player (and the sleep timer's ticks) to every registered
     * callback, under each of the names the callbacks use for it.
     */
    private class Dispatcher implements PlayerCallbacks {
        @Override
        public void onLoading(boolean loading) {
            for (PlayerCallbacks c : callbacks) {
                c.onLoading(loading);
                c.onBuffering(loading);
                c.onBufferingChanged(loading);
            }
        }

        @Override
        public void onPlayStateChanged(boolean playing) {
            for (PlayerCallbacks c : callbacks) {
                c.onPlayStateChanged();
                c.onPlayStateChanged(playing);
                c.onPlayStateChanged(playing ? 1 : 0);
                c.onPlayingChanged(playing);
                c.onPlayerStateChanged(playing);
                c.onPlayWhenReadyChanged(playing);
                c.onStatusChanged(playing ? 1 : 0);
                c.onPlayerResumePlay(playing);
                c.onPlayEnd(playing);
                c.onPlayPause(!playing);
                c.onPlayUpdated();
                if (playing) {
                    c.onPlay();
                    c.onPlayStart();
                } else {
                    c.onPause();
                    c.onPlayPaused();
                }
            }
        }

        @Override
        public void onProgress(long position, long duration) {
            for (PlayerCallbacks c : callbacks) {
                c.onProgress(position, duration);
                c.onProgressChanged(position, duration);
                c.onProgress((int) position);
                c.onPlayProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
                c.onPlayUpdated();
            }
        }

        @Override
        public void onQueueChanged() {
            for (PlayerCallbacks c : callbacks) {
                c.onQueueChanged();
                c.onPlaylistChanged();
            }
        }

        @Override
        public void onIndexChanged(int index) {
            for (PlayerCallbacks c : callbacks) {
                c.onIndexChanged(index);
                c.onPlayIndexChanged(index);
                c.onTrackChanged(index);
                c.onAudioChanged(index);
                c.onStatusChanged(isPlaying() ? 1 : 0);
            }
        }

        /** The last item has played to its end. */
        @Override
        public void onCompleted() {
            for (PlayerCallbacks c : callbacks) {
                c.onComplete();
                c.onCompleted();
                c.onPlayComplete(true);
                c.allPlayComplete();
            }
            stopped(getCurrentIndex());
        }

        @Override
        public void onRelease() {
            stopped(-1);
            for (PlayerCallbacks c : callbacks) {
                c.onPlayReset();
                c.onRelease();
                c.onPlayerRelease();
                c.onPlayerClose();
                c.onPlayerClosed();
            }
        }

        private void stopped(int index) {
            for (PlayerCallbacks c : callbacks) {
                c.onStop();
                c.onStop(index);
                c.onPlayStop();
                c.onPlayStopped();
                c.onPlaybackStopped();
            }
        }

        /** Seconds left on the sleep timer, 0 when none runs. */
        @Override
        public void onTick(int seconds) {
            for (PlayerCallbacks c : callbacks) {
                c.onTick(seconds);
                c.onTimerTick(seconds);
                c.onCountDownChanged(seconds);
                c.onRegularTimeChanged(seconds);
            }
        }
    }
}
