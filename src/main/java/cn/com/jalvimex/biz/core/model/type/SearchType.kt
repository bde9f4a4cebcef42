/*
 * Int codes for search categories, kept as constants in an annotation class that is retained only
 * in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class SearchType {
    companion object {
        const val ALL = 110
        const val NEWS = 100
        const val LIVE = 3
        const val AUTHOR = 5
        const val SHORT_VIDEO = 8
        const val VIDEO = 9
        const val SHORT_NEWS = 12
        const val LONG_NEWS = 13

        /**
         * The codes from 1000 upward form a separate run, above the highest lower code, 110.
         */
        const val USER = 1001
        const val UGC_TOPIC = 1002

        //专辑
        const val NORMAL_TOPIC = 1003
        const val REPORTER_HELP = 1004
        const val SERVICE = 1005
        /**
         * This code is listed after the others but its value is below USER, so declaration order
         * does not follow numeric order.
         */
        const val CHAO_MING = 1000

        //AI活动
        const val AI_OFFICIAL = 1006
    }
}
