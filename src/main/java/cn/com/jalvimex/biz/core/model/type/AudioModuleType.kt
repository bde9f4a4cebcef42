/*
 * String keys naming audio modules, kept as compile-time constants in an annotation class that is
 * retained only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class AudioModuleType {
    /**
     * Each key is in lowercase snake_case. Four keys start with audio_square_. The key for
     * AUDIO_SQUARE_COLUMN is audio_square_selected_column, so its text does not match its constant
     * name.
     */
    companion object {

        //首页音频榜单
        const val LIST_RECOMMEND_AUDIO = "list_recommend_audio"

        //音频广场专栏
        const val AUDIO_SQUARE_COLUMN = "audio_square_selected_column"

        //音频广场深度广播
        const val AUDIO_SQUARE_BROADCAST = "audio_square_broadcast"

        //音频广场早晚报
        const val AUDIO_SQUARE_MORNING_EVENING_NEWS = "audio_square_morning_evening_news"

        //音频广场猜你喜欢
        const val AUDIO_SQUARE_GUESS_LIKE_AUDIO = "audio_square_guess_like_audio"

        //趣看广播
        const val QUKAN = "qukan"

        //AI频道日报
        const val AI_CHANNEL_DAILY_PAPER = "ai_channel_daily_paper"
    }
}
