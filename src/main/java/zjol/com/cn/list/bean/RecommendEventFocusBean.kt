/*
 * Serializable data holder for a recommendation block that carries article elements, a background
 * image URL and an HTML intro with its height.
 */
package zjol.com.cn.list.bean

import cn.com.jalvimex.biz.core.callbacks.InsertData
import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

/**
 * nav_html_height defaults to 0 while every other field defaults to null, and getInsertPosition
 * always returns 1.
 */
data class RecommendEventFocusBean(
        /**
         * 列表节点
         */
        var elements: List<ArticleBean>? = null,
        /**
         * 背景图片地址
         */
        var bg_down_image_url:String? = null,
        /**
         * 推荐简介
         */
        var nav_html_content: String? = null,
        /**
         * 高度
         */
        var nav_html_height: Int? = 0
): InsertData, Serializable {
    /**
     * 插入位置
     */
    override fun getInsertPosition(): Int = 1
}
