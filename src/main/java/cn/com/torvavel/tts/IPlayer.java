/*
 * Declares the operations of an audio player over a queue of ArticleBean items: filling and
 * extending the queue, registering PlayerCallbacks listeners, transport control, and queries of
 * position and progress.
 */
package cn.com.torvavel.tts;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.util.List;

/**
 * An audio player over a queue of articles.
 */
public interface IPlayer {
    void setPlayList(List<ArticleBean> articles);

    void addArticle(int index, ArticleBean article);

    void addArticles(List<ArticleBean> articles);

    void setCallbacks(List<PlayerCallbacks> callbacks);

    void setSpeed(float playSpeed);

    /**
     * Its first parameter is named as an article id, while getCurrentIndex reports a position in
     * the queue.
     */
    void playAt(int articleID, long playTime);

    void play();

    void pause();

    void togglePlay();

    void stop();

    void next();

    void previous();

    void seekTo(long position);

    void release();

    boolean isPlaying();

    boolean hasNext();

    boolean hasPrevious();

    int getCurrentIndex();

    long getCurrentPosition();

    long getDuration();

    float getProgress();
}
