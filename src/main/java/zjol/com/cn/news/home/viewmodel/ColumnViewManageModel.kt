/*
 * Backs column management by loading the category list and one category's columns, and by
 * following or unfollowing topics. Results and messages are posted to LiveData, so callbacks may
 * run off the main thread. mApiCall holds the latest request so that onCleared can cancel it. Each
 * callback clears mApiCall in onAfter, but the two loaders do so only if it still points at their
 * own call.
 */
package zjol.com.cn.news.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import com.core.network.api.ApiCall
import zjol.com.cn.news.home.bean.ColumnCategoryBean
import zjol.com.cn.news.home.bean.ColumnCategoryListBean
import zjol.com.cn.news.home.task.ColumnCategoryTask
import zjol.com.cn.news.home.task.ColumnListTask

class ColumnViewManageModel : ViewModel() {
    var mApiCall: ApiCall? = null
    // 全部栏目分类
    val classList = MutableLiveData<List<ColumnCategoryBean>?>()
    // 接口返回栏目数据
    val topicLabels = MutableLiveData<List<TopicLabelBean>?>()
    // 提示信息
    val message = MutableLiveData<String>()

    /**
     * 关注主题
     */
    fun followColumn(topicId : String? , following : Boolean) {
        mApiCall = FollowTopicTask(object : APIExpandCallBack<Void>(){
            override fun onError(error: String?, code: Int) {
                when(code) {
                    // Error code 56100 is not shown to the user; the topic is recorded locally as
                    // followed instead.
                    56100 -> LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(topicId , true)
                    else -> message.postValue(error)
                }
            }

            override fun onSuccess(result: Void?) {
                message.postValue(if (following) "关注成功，可在关注频道查看" else "已取消关注")

                // Records the requested state locally once the server accepts the change.
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(topicId , following)
            }

            override fun onAfter() {
                super.onAfter()
                mApiCall = null
            }
        }).exe(topicId , following)
    }

    fun loadColumnCategories() {
        var call: ApiCall? = null
        // call is assigned after exe returns, and onAfter compares against it, so a newer request
        // stored in mApiCall is left untouched.
        call = ColumnCategoryTask(object : APIExpandCallBack<ColumnCategoryListBean>() {
            override fun onSuccess(bean: ColumnCategoryListBean?) {
                classList.postValue(bean?.class_list)
            }

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }
        }).exe()
        mApiCall = call
    }

    fun loadColumns(clsId : Long?, loadHolder: LoadViewHolder?) {
        var call: ApiCall? = null
        call = ColumnListTask(object : APIExpandCallBack<ColumnCategoryBean>() {
            override fun onSuccess(bean: ColumnCategoryBean?) {
                topicLabels.postValue(bean?.columns)
            }

            override fun onAfter() {
                super.onAfter()
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(loadHolder).exe(clsId)
        mApiCall = call
    }

    /**
     * 在类被销毁时启动
     */
    override fun onCleared() {
        // Cancels only the request that is still referenced; finished requests have already
        // cleared the field.
        mApiCall?.cancel()
        mApiCall = null
        super.onCleared()
    }
}
