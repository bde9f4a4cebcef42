/*
 * Loads the chief-observation header data through FirstTierTopTask and posts the result to
 * topData.
 */
package zjol.com.cn.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import zjol.com.cn.news.reporterhelp.bean.FirstTierTopBean
import zjol.com.cn.news.reporterhelp.task.FirstTierTopTask

class FirstTierViewModel : ViewModel(){

    // 首席观察头部数据
    val topData = MutableLiveData<FirstTierTopBean>()

    /**
     * Only onSuccess is overridden, so this view model posts nothing on failure, and a null result
     * reaches topData as null.
     */
    fun loadFirstTierTop(loadViewHolder: LoadViewHolder? = null) {
        FirstTierTopTask(object : APIExpandCallBack<FirstTierTopBean>() {
            override fun onSuccess(data: FirstTierTopBean?) {
                topData.postValue(data)
            }
        }).bindLoadViewHolder(loadViewHolder).exe()
    }
}
