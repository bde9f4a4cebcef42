/*
 * Loads four separate pieces of reporter-help data: reporter list, expert tags, reporter zone and
 * related articles. Each comes through its own task and is posted to a matching LiveData. Every
 * load can bind a LoadViewHolder for loading state and records its call in mApiCall. On completion
 * it clears that field only if no newer load has replaced it. onCleared cancels whatever call is
 * still recorded.
 */
package zjol.com.cn.news.reporterhelp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.ReporterHelpZoneBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import com.core.network.api.ApiCall

import zjol.com.cn.news.reporterhelp.bean.ExpertTagListBean
import zjol.com.cn.news.reporterhelp.bean.RelatedArticleListBean
import zjol.com.cn.news.reporterhelp.bean.ReporterListBean
import zjol.com.cn.news.reporterhelp.task.ExpertTagListTask
import zjol.com.cn.news.reporterhelp.task.RelatedArticleListTask
import zjol.com.cn.news.reporterhelp.task.ReportListTask
import zjol.com.cn.news.reporterhelp.task.ReporterListTask

class ReporterHelpViewModel : ViewModel() {
    val reporterListLiveData = MutableLiveData<ReporterListBean>()
    val expertTagLiveData = MutableLiveData<ExpertTagListBean>()
    val zoneLiveData = MutableLiveData<ReporterHelpZoneBean>()
    val relatedArticleLiveData = MutableLiveData<RelatedArticleListBean>()

    /**
     * Holds only the latest request. Each load replaces it, and that request's own onAfter
     * resets it to null.
     */
    var mApiCall: ApiCall? = null

    /**
     * 查询专家标签
     */
    fun loadExpertTags(holder: LoadViewHolder? = null) {
        // Declared before the task is built so that the anonymous callback can capture it and
        // compare identity in onAfter.
        var call: ApiCall? = null
        call = ExpertTagListTask(object : APIExpandCallBack<ExpertTagListBean>() {
            override fun onSuccess(bean: ExpertTagListBean?) {
                // A null bean is posted as it is, so observers of expertTagLiveData must handle
                // null.
                expertTagLiveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                // Example: load A starts, then load B starts before A finishes. A's onAfter sees
                // mApiCall === B and leaves it, so B can still be cancelled in onCleared.
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe()
        // Stored after exe returns. Any previous call is dropped from tracking here without being
        // cancelled.
        mApiCall = call
    }


    /**
     * 获取文章关联列表
     */
    fun loadRelatedArticles(page: Int, id: Long? = null, holder: LoadViewHolder? = null) {
        var call: ApiCall? = null
        call = RelatedArticleListTask(object : APIExpandCallBack<RelatedArticleListBean>() {
            override fun onSuccess(bean: RelatedArticleListBean?) {
                relatedArticleLiveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(page, id)
        mApiCall = call
    }


    /**
     * 获取记者专区
     */
    fun loadReportZone(page: Int, pageSize: Int, holder: LoadViewHolder? = null) {
        var call: ApiCall? = null
        call = ReportListTask(object : APIExpandCallBack<ReporterHelpZoneBean>() {
            override fun onSuccess(bean: ReporterHelpZoneBean?) {
                // Uses ReporterHelpZoneBean from the core model package rather than one of this
                // module's beans.
                zoneLiveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(page, pageSize)
        mApiCall = call
    }


    /**
     * 获取记者列表
     */
    fun loadReporters(page: Int, key: String?, holder: LoadViewHolder? = null) {
        var call: ApiCall? = null
        call = ReporterListTask(object : APIExpandCallBack<ReporterListBean>() {
            override fun onSuccess(bean: ReporterListBean?) {
                reporterListLiveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(page, key)
        mApiCall = call
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels just the most recent unfinished load. When the field is already null, nothing is
        // cancelled.
        mApiCall?.cancel()
        mApiCall = null
    }
}
