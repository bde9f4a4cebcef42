/*
 * Serializable wrapper around a nullable list of QuKanProgramBean entries.
 */
package cn.torvavel.news.listen.bean

import java.io.Serializable

data class QuKanProgramListBean(var list: List<QuKanProgramBean>? = null) : Serializable
