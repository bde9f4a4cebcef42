/*
 * Holds one program's name, type, watch URL, start time, play state, duration and broadcast id as
 * an ArticleBean.
 */
package cn.torvavel.news.listen.bean

import cn.com.jalvimex.biz.core.model.ArticleBean

data class QuKanProgramBean(
    var name: String? = null,
    var type: Int = 0,
    var watch_url: String? = null,
    var play_start_time: String? = null,
    var play_state: Int = 0,
    var duration: Long = 0,
    var broadcast_id: Long? = null
) : ArticleBean()
