/*
 * Int codes from 1 to 3 for groups of circle manager permissions, kept as constants in an
 * annotation class that is retained only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class CirclesManagerPermissionGroup {
    companion object {

        /**
         * 文章管理
         */
        const val MANAGE_ARTICLE = 1

        /**
         * 板块管理
         */
        const val MANAGE_BOARD = 2

        /**
         * 置顶管理
         */
        const val MANAGE_TOP = 3

    }
}
