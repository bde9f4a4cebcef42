package cn.com.jalvimex.biz.core.model

/**
 * ordinal() changes if these constants are reordered; name() does not.
 */
enum class PublishType {
    SHORT_VIDEO,    //  短视频
    SHORT_NEWS,     //  短新闻
    REPORT_HELP,    //  报料 求助
    LONG_NEWS       //  长新闻
}
