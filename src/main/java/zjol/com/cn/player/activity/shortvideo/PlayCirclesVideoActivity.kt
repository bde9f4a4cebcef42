/*
 * Plays a scrolling list of circle short videos. initData reads the circle, board, sort order,
 * paging cursor and a preloaded article list from the intent extras. startLoading shows that list,
 * and loadMoreArticles fetches further pages. Each page response moves two cursors forward: the
 * last positive sort number and the running article count. Both are sent with the next request,
 * and only one page request runs at a time.
 */
package zjol.com.cn.player.activity.shortvideo

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CirclesArticleListTask
import com.core.network.api.ApiCall
import com.selrovel.core.utils.JsonUtils
import zjol.com.cn.player.base.AbsScrollPlayStatusActivity

class PlayCirclesVideoActivity : AbsScrollPlayStatusActivity() {

    private var circleId: Long = 0
    private var circlesBoardId: Long = 0
    private var sortBy = 0 //排序方式
    private var sortNumber = 0.0
    private var apiCall: ApiCall? = null
    private var listCount = 0
    private var articles: List<ArticleBean>? = null

    // 更新sortNumber中的值
    private fun updateSortNumber(bean: ShortVideoBean?) {
        bean?.article_list?.let {
            var sortNumber = 0.0
            // Scans from the end for the last article with a positive sort number. For example,
            // sort numbers [5.0, 3.0, 0.0] give 3.0. If none is positive, the stored cursor is
            // kept.
            for (i in it.indices.reversed()) {
                val bean = it[i]
                if (bean != null && bean.sort_number_double > 0) {
                    sortNumber = bean.sort_number_double
                    break
                }
            }
            if (sortNumber > 0) {
                this@PlayCirclesVideoActivity.sortNumber = sortNumber
            }
        }
    }

    override fun loadMoreArticles() {
        // A request is already running. The handle is cleared in onAfter, so repeated scroll
        // triggers do not load the same page twice.
        if (apiCall != null) {
            return
        }
        apiCall = CirclesArticleListTask(object : APIExpandCallBack<ShortVideoBean>() {
            override fun onSuccess(data: ShortVideoBean?) {
                if (data == null) {
                    return
                }
                layoutManager.setNoMore(!data.isHas_more)
                updateSortNumber(data)
                // Counts the raw page size before filtering, so the offset follows what the server
                // returned rather than what was added.
                listCount += data.article_list?.size ?: 0
                val articles = filterNewArticles(data.article_list)
                if (articles.isNullOrEmpty()) return
                addArticles(articles, true)
            }

            override fun onAfter() {
                super.onAfter()
                apiCall = null
            }
        }).setTag(this).exe(circleId, sortBy, circlesBoardId, sortNumber, listCount, true)
    }

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            circleId = bundle.getLong("circleId", 0L)
            circlesBoardId = bundle.getLong("circles_board_id", 0L)
            listCount = bundle.getInt("list_count", 0)
            sortNumber = bundle.getDouble("start", 0.0)
            pendingScrollPosition = bundle.getInt("position", 0)
            sortBy = bundle.getInt("sort_by", 0)
            try {
                // The article list arrives wrapped in a binder, and converting it to JSON and back
                // turns its elements into ArticleBean. Any failure is printed and leaves articles
                // null.
                val wrapper = bundle.getBinder("data") as BigDataWrapper<*>?
                wrapper?.run {
                    val dataList = this.data as MutableList<*>
                    val json = JsonUtils.toJson(dataList)
                    this@PlayCirclesVideoActivity.articles = JsonUtils.listFromJson(json, ArticleBean::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun startLoading() {
        articles?.let {
            if (it.isNullOrEmpty()) return@let
            resetRecentArticles(it)
            addArticles(it, false)
        }
    }


}
