/*
 * Builds the district account home screen by running the class-list request and the article-list
 * request at the same time in viewModelScope, then merging both results into one
 * DistrictAccountHomeBean posted to homeData. Each callback-style task is wrapped in
 * suspendCoroutine. On success it resumes with the bean. On error it first posts the message to
 * errorMessage and then resumes with null. If both results are null nothing is posted; otherwise
 * the class list gets a leading "my follows" tab and default background colours before the merge.
 */
package zjol.com.cn.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import com.selrovel.core.model.TabBean

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import zjol.com.cn.topic.R
import zjol.com.cn.topic.bean.DistrictAccountHomeBean
import zjol.com.cn.topic.task.DistrictAccountArticleListTask
import zjol.com.cn.topic.task.DistrictAccountClassListTask

/**
 * 县级号首页
 */
class DistrictAccountHomeViewModel : ViewModel() {

    // 首页布局所有数据
    val homeData = MutableLiveData<DistrictAccountHomeBean>()

    /**
     * Either request can post here, so a double failure posts twice, and postValue may coalesce
     * the two so observers see only the last message.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * 加载首页数据
     */
    fun getDistrictHomeData(loadViewHolder: LoadViewHolder? = null) {
        viewModelScope.launch {
            // 同时请求classList模块列表和articleList模块列表
            val districtAccountClass = async { getDistrictAccountClass() }
            // Only the article request has loadViewHolder bound, so the loading view follows that
            // request alone.
            val articleList = async { getArticleList(loadViewHolder) }
            // Both requests were already started by async, so awaiting the class result first does
            // not delay the article request.
            val classBean = districtAccountClass.await()
            val articleBean = articleList.await()
            // Both requests failed: the error is already posted, and a refresh keeps what is shown.
            if (classBean == null && articleBean == null) return@launch

            // 合并后的首页数据
            val headDataBean = DistrictAccountHomeBean()
            // 处理返回来的数据
            if (classBean != null && classBean.class_list?.isNotEmpty() == true) {
                val firstItem = TabBean()
                // This id -1 is the value DistrictAccountListViewModel treats as "no class filter"
                // when it loads the list.
                firstItem.id = -1
                firstItem.logo_url = R.mipmap.module_topic_ic_district_account_my_follow
                // 在首页第一个需要补全一个背景色
                firstItem.bg_rgb = "#EFFFFF"
                firstItem.name = "我的关注"
                // Mutates the response's own list in place, so class_list must be a mutable list.
                classBean.class_list!!.add(0, firstItem)

                // 背景色为空时给默认背景色
                classBean.class_list!!.forEach {
                    // Fills only a null or empty colour, so the inserted tab keeps its own.
                    if (it.bg_rgb == null || it.bg_rgb.isEmpty())
                        it.bg_rgb = "#EFFFFF"
                }
            }

            // If the class request failed or returned an empty list, this is null or empty and no
            // follow tab was added.
            headDataBean.class_list = classBean?.class_list
            // 设置新闻列表数据
            headDataBean.article_list = articleBean?.article_list
            headDataBean.has_more = articleBean?.has_more
            // Defaults to false when the article request failed.
            headDataBean.has_followed = articleBean != null && articleBean.has_followed
            homeData.postValue(headDataBean)
        }
    }

    // 加载文章列表
    private suspend fun getArticleList(loadViewHolder: LoadViewHolder? = null): DistrictAccountHomeBean? =
        suspendCoroutine {
            // The continuation must be resumed exactly once, and a second callback would throw
            // IllegalStateException.
            DistrictAccountArticleListTask(object : APIExpandCallBack<DistrictAccountHomeBean>() {
                override fun onSuccess(data: DistrictAccountHomeBean?) {
                    it.resume(data)
                }

                override fun onError(message: String?, status: Int) {
                    // The message is posted before resuming with null, so the caller's null check
                    // has nothing left to report.
                    errorMessage.postValue(message)
                    it.resume(null)
                }
            }).bindLoadViewHolder(loadViewHolder).exe()
        }

    // 加载栏目数据
    private suspend fun getDistrictAccountClass(): DistrictAccountHomeBean? =
        suspendCoroutine {
            DistrictAccountClassListTask(object :
                APIExpandCallBack<DistrictAccountHomeBean>() {
                override fun onSuccess(data: DistrictAccountHomeBean?) {
                    it.resume(data)
                }

                override fun onError(message: String?, status: Int) {
                    errorMessage.postValue(message)
                    it.resume(null)
                }
            }).exe()
        }
}
