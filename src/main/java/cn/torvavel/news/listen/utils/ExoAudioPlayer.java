/*
 * Plays the audio of a queue of articles through one ExoPlayer instance and turns player events
 * into calls on the registered PlayerCallbacks list. setPlayList must run first: it builds the
 * player and its listener, and addArticle, addArticles and loadArticle do nothing while the player
 * is null. playAt, next and previous move currentIndex, then loadArticle sets the media item and
 * the per-article stopOnPause flag before play is called. A main-thread Handler runs
 * progressUpdater, which reschedules itself while playing. release frees the player and empties
 * the queue, so setPlayList is needed again afterwards.
 */
package cn.torvavel.news.listen.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.com.torvavel.tts.IPlayer;
import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.listen.bean.AudioQueue;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import java.util.List;

public class ExoAudioPlayer implements IPlayer {

    private SimpleExoPlayer player;
    private AudioQueue<ArticleBean> queue;
    /**
     * Queue index of the loaded article; hasNext, hasPrevious, next and previous all read it, and
     * setPlayList resets it to 0.
     */
    private int currentIndex = 0;
    private List<PlayerCallbacks> callbacks;
    /**
     * Bound to the main looper, so progressUpdater and its progress callbacks run on the UI thread
     * whichever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once the last article finishes and cleared by loadArticle; while set, buffering events
     * do not report loading.
     */
    private boolean ended = false;
    // 为 true 时暂停改为停止播放
    private boolean stopOnPause;
    private Context context;

    public ExoAudioPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void addArticle(int index, ArticleBean article) {
        // Ignored until setPlayList has built the player, or when the article is null;
        // currentIndex is left as it is.
        if (player != null && article != null) {
            if (queue == null) {
                queue = new AudioQueue<ArticleBean>();
            }
            queue.insert(article, index);
            dispatchQueueChanged();
            player.prepare();
        }
    }

    @Override
    public void setSpeed(float playSpeed) {
        if (player != null) {
            // The one-argument PlaybackParameters changes speed only and keeps normal pitch.
            player.setPlaybackParameters(new PlaybackParameters(playSpeed));
        }
    }

    @Override
    public void setCallbacks(List<PlayerCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Drives onLoading, so the flag means buffering: true on STATE_BUFFERING, false on any
     * isPlaying change or on an error.
     */
    private void dispatchPlayingChanged(boolean playing) {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onLoading(playing);
            }
        }
    }

    private void dispatchPlayStateChanged(boolean play) {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onPlayStateChanged(play);
            }
        }
    }

    private void dispatchCompleted() {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onCompleted();
            }
        }
    }

    private void dispatchReleased() {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onRelease();
            }
        }
    }

    private void dispatchProgress(long current, long total) {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onProgress(current, total);
            }
        }
    }

    private void dispatchQueueChanged() {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onQueueChanged();
            }
        }
    }

    private void dispatchIndexChanged(int position) {
        if (callbacks != null) {
            for (PlayerCallbacks callback : callbacks) {
                callback.onIndexChanged(position);
            }
        }
    }

    @Override
    public void playAt(int articleID, long playTime) {
        if (queue != null) {
            // An index outside 0..size-1 is silently ignored and no callback fires.
            if (articleID >= 0 && articleID <= queue.size() - 1) {
                currentIndex = articleID;
                loadArticle(queue.get(articleID));
                // Seeking comes after loadArticle so that the position applies to the new item; a
                // negative playTime starts from 0. For example, playAt(2, 15000) starts the third
                // article at 15 s.
                if (playTime >= 0) {
                    //播放进度定位所需位置
                    seekTo(playTime);
                }
                play();
                dispatchIndexChanged(currentIndex);
            }
        }
    }

    @Override
    public void addArticles(List<ArticleBean> articles) {
        // The articles go at the end of the queue; the loaded item does not change and nothing is
        // prepared.
        if (player == null) {
            return;
        }
        if (articles != null) {
            if (queue == null) {
                queue = new AudioQueue<>();
            }
            for (ArticleBean article : articles) {
                queue.append(article);
            }
            dispatchQueueChanged();
        }
    }

    @Override
    public void setPlayList(List<ArticleBean> articles) {
        if (player == null) {
            // The player and its listener are created only on the first call; later calls only
            // replace the queue.
            player = new SimpleExoPlayer.Builder(UIUtils.getApplication()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        // On buffering, report loading unless playback has ended, start the
                        // progress loop, and apply the global AudioUtils.speed unless the article
                        // uses stop-on-pause.
                        case Player.STATE_BUFFERING:
                            if (!ended) {
                                dispatchPlayingChanged(true);
                            }
                            handler.post(progressUpdater);
                            if (!stopOnPause) {
                                setSpeed(AudioUtils.speed);
                            }
                            break;
                        case Player.STATE_ENDED:
                            //end处理
                            if (hasNext()) {
                                next();
                            } else {
                                if (player != null) {
                                    ended = true;
                                    player.seekTo(0);
                                    player.pause();
                                }
                                dispatchPlayStateChanged(false);
                                dispatchCompleted();
                            }
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    ZBToast.showShortText(context, "\u97f3\u9891\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    // Clears the loading indicator and pauses after showing the failure toast.
                    dispatchPlayingChanged(false);
                    player.pause();
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (player != null) {
                        // Every change of isPlaying ends the loading state; the progress loop is
                        // restarted only when playback starts.
                        dispatchPlayingChanged(false);
                        if (isPlaying) {
                            dispatchPlayStateChanged(true);
                            handler.post(progressUpdater);
                        } else {
                            dispatchPlayStateChanged(false);
                        }
                    }
                }
            });
        }
        // The existing queue is reused, but no media is loaded here, so a later playAt is needed
        // to start sound.
        if (queue == null) {
            queue = new AudioQueue<>();
        } else {
            queue.clear();
        }
        for (ArticleBean article : articles) {
            queue.append(article);
        }
        currentIndex = 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        // Returns -1 when there is no player; otherwise it is ExoPlayer's value, which may be
        // unset while the duration is unknown.
        return -1;
    }

    @Override
    public float getProgress() {
        if (player != null) {
            long duration = player.getDuration();
            // The check excludes zero and unknown durations; for example, 30000 of 120000 ms gives
            // 0.25.
            if (duration > 0) {
                return (float) player.getCurrentPosition() / duration;
            }
        }
        return 0;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean hasNext() {
        // With three queued articles this is true at index 0 and 1 and false at 2.
        return queue != null && currentIndex < queue.size() - 1;
    }

    @Override
    public boolean hasPrevious() {
        return currentIndex > 0;
    }

    @Override
    public void togglePlay() {
        if (player != null) {
            if (player.isPlaying()) {
                pause();
            } else {
                play();
            }
        }
    }

    @Override
    public void next() {
        if (queue != null && currentIndex >= 0 && currentIndex < queue.size() - 1) {
            currentIndex++;
            loadArticle(queue.get(currentIndex));
            play();
            dispatchIndexChanged(currentIndex);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            // For stop-on-pause articles, stop puts the player into its idle state rather than
            // keeping the media ready.
            if (stopOnPause) {
                player.stop();
            } else {
                player.pause();
            }
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void previous() {
        // Only steps back from index 1 or higher, then loads, plays and reports the new index as
        // next does.
        if (player != null && currentIndex >= 1 && currentIndex < queue.size()) {
            currentIndex--;
            loadArticle(queue.get(currentIndex));
            play();
            dispatchIndexChanged(currentIndex);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // With player set to null every other method becomes a no-op, and progressUpdater ends
            // on its next run; callbacks are told only after the release.
            player.release();
            player = null;
            dispatchReleased();
        }
        if (queue != null) {
            queue.clear();
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long current = player.getCurrentPosition();
            long total = player.getDuration();
            // Progress is reported only for a position between 0 and the duration, so nothing is
            // sent while the duration is unknown.
            if (current >= 0 && current <= total) {
                dispatchProgress(current, total);
            }

            if (player.getPlaybackState() == Player.STATE_READY) {
                if (player.isPlaying()) {
                    // 获取当前位置到下一个整秒的时间差
                    long next = 1000 - (current % 1000);
                    // 如果超出总时间，则使用剩余时间
                    if (total > 0 && current + next > total) {
                        next = total - current;
                    }
                    // Removing any pending run first folds the posts from buffering and play
                    // events into one loop. For example, current 2350 gives a 650 ms delay; with a
                    // total of 2800 it becomes 450. When playback is not ready or not playing, the
                    // loop stops until it is posted again.
                    handler.removeCallbacks(progressUpdater);
                    handler.postDelayed(progressUpdater, next);
                }
            }
        }
    };

    private void loadArticle(ArticleBean articleBean) {
        // Without an audio URL nothing is loaded and the item already set on the player stays.
        if (articleBean != null && articleBean.getAudio_url() != null && player != null) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(articleBean.getAudio_url()));
            player.setMediaItem(mediaItem);
            player.prepare();
            ended = false;
            // The flag is chosen per article: type 1 makes pause() stop, any other value pauses
            // normally.
            stopOnPause = articleBean.getAudio_player_type() == 1;
        }
    }
}
