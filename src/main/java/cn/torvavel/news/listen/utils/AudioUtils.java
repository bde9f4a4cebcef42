package cn.torvavel.news.listen.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.bean.QuKanProgramBean;

/**
 * Listening settings shared by the player pages, and the page that plays an article.
 */
public class AudioUtils {
    /** Playback speed; AudioSpeedDialog stores 1, 1.2, 1.5 or 2. */
    public static float speed = 1;
    /** Sleep timer length in seconds that RegularTimeDialog chose; 0 is no timer. */
    public static int lastPosition;
    /** Seconds the running sleep timer has left; 0 starts it again from lastPosition. */
    public static int regularTimeCount;

    /**
     * Opens the player page of the article's audio_player_type: 1 radio, 2 the article itself,
     * 3 morning/evening paper, 4 a QuKan programme's broadcast, 5 column audio, else article audio.
     */
    public static void openArticle(Context context, ArticleBean article) {
        if (context == null || article == null) {
            return;
        }
        String url;
        switch (article.getAudio_player_type()) {
            case 1:
                url = context.getString(R.string.router_path_broadcast_play);
                break;
            case 2:
                url = article.getUrl();
                break;
            case 3:
                url = context.getString(R.string.router_path_zwb_audio_play);
                break;
            case 4:
                url = article instanceof QuKanProgramBean
                        ? context.getString(R.string.router_path_qukan_broadcast) + "?id=" + ((QuKanProgramBean) article).getBroadcast_id() : null;
                break;
            case 5:
                url = context.getString(R.string.router_path_column_audio_play) + "?id=" + article.getId();
                break;
            default:
                url = context.getString(R.string.router_path_audio_play);
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            Nav.with(context).to(url);
        }
    }
}
