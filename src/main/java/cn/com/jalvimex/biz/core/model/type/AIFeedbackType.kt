/*
 * Int codes for kinds of AI feedback, kept as constants in an annotation class that is retained
 * only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class AIFeedbackType {
    /**
     * The codes form two runs, 1 to 3 and 100 to 104, so no code from one run matches a code from
     * the other.
     */
    companion object {
        //拆成多少条
        const val CONTENT_TO_TILE = 1

        //文本变图片
        const val TEXT_TO_IMAGE = 2

        //图片变文本
        const val IMAGE_TO_TEXT = 3

        //通用的ai评论
        const val AI_NORMAL = 100

        //记者帮
        const val REPORTER_HELP = 101

        //圈子管家
        const val CIRCLES_MANAGER = 102

        //政务小新
        const val GOV = 103

        //生命卫士
        const val HEATH = 104
    }
}
