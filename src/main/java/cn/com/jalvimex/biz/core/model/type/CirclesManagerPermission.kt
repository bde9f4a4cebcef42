/*
 * String permission keys for managing circles, kept as companion constants in an annotation class
 * that is retained only in source. Each key's first word names what it acts on: article, board or
 * circle.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class CirclesManagerPermission {
    /**
     * Each value is the constant's name in lowercase, so a key read as text maps back to its
     * constant by converting it to uppercase.
     */
    companion object {

        /**
         * 文章改板块
         */
        const val ARTICLE_CHANGE_BOARD = "article_change_board"

        /**
         * 文章改精华
         */
        const val ARTICLE_CHANGE_SELECT = "article_change_select"

        /**
         * 文章移除主理人圈子
         */
        const val ARTICLE_REMOVE_CIRCLE = "article_remove_circle"

        /**
         * 创建板块
         */
        const val BOARD_CREATE = "board_create"

        /**
         * 删除板块
         */
        const val BOARD_DELETE = "board_delete"

        /**
         * 排序板块
         */
        const val BOARD_SORT = "board_sort"

        /**
         * 编辑板块
         */
        const val BOARD_UPDATE = "board_update"

        /**
         * 修改置顶
         */
        const val CIRCLE_CHANGE_TOP = "circle_change_top"
    }
}
