package cn.torvavel.news.listen.bean

/**
 * Reply of AudioDetailTask: the listener's state of one article's audio.
 */
class AudioArticleBean {
    var audio_info: AudioInfo? = null

    class AudioInfo {
        /** Whether the listener has collected the audio. */
        var followed = false
        var author: String? = null
        var source: String? = null
    }
}
