/*
 * Int codes from 0 to 4 that select a GPT variant, kept as constants in an annotation class that
 * is retained only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class GPTType {
    companion object {
        //默认
        const val TYPE_NORMAL = 0

        //记者帮
        const val TYPE_REPORTER_HELP = 1

        //圈子管家
        const val TYPE_CIRCLE = 2

        //政务管家
        const val TYPE_OFFICIAL_SEARCH = 3

        //生命卫士
        const val TYPE_HEATH = 4
    }
}
