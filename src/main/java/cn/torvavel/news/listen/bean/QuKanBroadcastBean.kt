/*
 * Serializable wrapper around one QuKanBroadcastDetailBean, which stays null unless set.
 */
package cn.torvavel.news.listen.bean

import java.io.Serializable

data class QuKanBroadcastBean(

    var detail: QuKanBroadcastDetailBean? = null
) : Serializable
