package cn.torvavel.news.listen.utils;

import android.app.Application;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How pages start audio. A list page names its list and the tapped article with setPending, so
 * that play() of that article plays the list's articles that have audio from it on; pages that
 * load more of the same list hand the new items to appendPlayable.
 */
public final class AudioPlayerCompat {
    /** The list the next play() starts from. */
    private static List<?> pending;
    /** The list the playlist was made from, for appendPlayable. */
    private static List<?> source;

    private AudioPlayerCompat() {
    }

    /** Shows the side float and the notification for the page in front while audio is loaded. */
    public static void init(Application application) {
        SideFloatHelper.register(application);
    }

    public static void setPending(List<?> list, ArticleBean article) {
        pending = list;
    }

    public static void clearPending() {
        pending = null;
    }

    /**
     * Plays the article: within the pending list when it holds the article, else alone. The
     * article already current is only resumed if paused.
     */
    public static void play(ArticleBean article) {
        if (article == null) {
            return;
        }
        AudioPlayer player = AudioPlayer.getInstance();
        ArticleBean current = player.getCurrentArticle();
        if (current != null && isSame(current, article)) {
            if (!player.isPlaying()) {
                player.resume();
            }
            return;
        }
        List<ArticleBean> list = playable(pending);
        int index = indexOf(list, article);
        if (index < 0) {
            source = null;
            player.play(Collections.singletonList(article), 0);
        } else {
            source = pending;
            player.play(list, index);
        }
    }

    /** Plays the article; with clearPending it plays alone whatever list was pending. */
    public static void playArticle(ArticleBean article, boolean clearPending) {
        if (clearPending) {
            clearPending();
        }
        play(article);
    }

    /** Plays the article alone, from its start. */
    public static void playSingle(ArticleBean article) {
        if (article != null) {
            source = null;
            AudioPlayer.getInstance().play(Collections.singletonList(article), 0);
        }
    }

    /** Plays a page's article (audio_player_type 2) alone. */
    public static void playUrlArticle(ArticleBean article) {
        playSingle(article);
    }

    /** Plays the list from index, from its start. */
    public static void playListAt(List<? extends ArticleBean> list, int index) {
        if (list != null && index >= 0 && index < list.size()) {
            source = list;
            AudioPlayer.getInstance().play(list, index);
        }
    }

    /**
     * Adds the items with audio to the playlist when it was made from list (the same object the
     * page passed to setPending).
     */
    public static void appendPlayable(List<?> list, List<?> items) {
        if (list != null && list == source) {
            AudioPlayer.getInstance().append(playable(items));
        }
    }

    private static List<ArticleBean> playable(List<?> items) {
        List<ArticleBean> result = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof ArticleBean && !TextUtils.isEmpty(((ArticleBean) item).getAudio_url())) {
                    result.add((ArticleBean) item);
                }
            }
        }
        return result;
    }

    private static int indexOf(List<ArticleBean> list, ArticleBean article) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == article) {
                return i;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (isSame(list.get(i), article)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isSame(ArticleBean a, ArticleBean b) {
        return a == b || TextUtils.equals(a.getId(), b.getId())
                && TextUtils.equals(a.getAudio_url(), b.getAudio_url())
                && TextUtils.equals(a.getAudio_play_id(), b.getAudio_play_id());
    }
}
