/*
 * Int codes from 0 to 5 for kinds of audio playback, kept as constants in an annotation class that
 * is retained only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class AudioPlayerType {
    /**
     * The codes run without gaps from 0, and each code is unique.
     */
    companion object {

        //音频
        const val AUDIO = 0

        //广播
        const val BROADCAST = 1

        //报纸
        const val NEWSPAPER = 2

        //早晚报
        const val MORNING_EVENING_NEWSPAPER = 3

        //趣看广播
        const val QUKAN_BROADCAST = 4

        //专栏音频
        const val COLUMN_AUDIO = 5
    }
}
