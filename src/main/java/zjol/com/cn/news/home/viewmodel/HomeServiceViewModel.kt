/*
 * Loads home service data into LiveData and keeps one request at a time. Each loadService call
 * cancels the previous request before it starts a new one, and onCleared cancels any pending
 * request. Success posts to service, and failure posts to errorMessage.
 */
package zjol.com.cn.news.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import com.core.network.api.ApiCall
import zjol.com.cn.news.home.bean.HomeServiceBean
import zjol.com.cn.news.home.task.HomeServiceTask

class HomeServiceViewModel : ViewModel() {
    var mApiCall: ApiCall? = null

    val service = MutableLiveData<HomeServiceBean?>()

    val errorMessage = MutableLiveData<String?>()

    /**
     * 确保只执行一个，后请求的会覆盖掉之前的
     */
    private fun cancelRequest() {
        if (mApiCall != null) {
            mApiCall?.cancel()
            mApiCall = null
        }
    }

    /**
     * 加载列表服务，传null不进行loadview处理
     **/
    fun loadService(loadViewHolder: LoadViewHolder? = null) {
        cancelRequest()

        mApiCall = HomeServiceTask(object : APIExpandCallBack<HomeServiceBean>() {
            override fun onSuccess(bean: HomeServiceBean?) {
                // Clearing the reference first stops cancelRequest from cancelling a request that
                // has already finished.
                mApiCall = null
                service.postValue(bean)
            }

            override fun onError(error: String?, code: Int) {
                super.onError(error, code)
                // Both outcomes clear mApiCall themselves, because there is no onAfter override
                // here.
                mApiCall = null
                errorMessage.postValue(error)
            }
        }).bindLoadViewHolder(loadViewHolder).exe()

    }

    /**
     * 在类被销毁时启动
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
