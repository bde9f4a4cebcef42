/*
 * Loads the district account news list through DistrictAccountListTask and publishes it to
 * listData, or sends the failure message to errorMessage. A class id of null or -1 is sent to the
 * task as null, meaning no class filter.
 */
package zjol.com.cn.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import zjol.com.cn.topic.bean.DistrictAccountListBean
import zjol.com.cn.topic.task.DistrictAccountListTask

/**
 * 县级号新闻列表
 */
class DistrictAccountListViewModel : ViewModel() {

    // 列表数据
    val listData = MutableLiveData<DistrictAccountListBean>()

    val errorMessage = MutableLiveData<String>()

    /**
     * 加载列表数据，classId为-1时不按栏目请求
     */
    fun loadDistrictAccountList(classId: Long?, loadViewHolder: LoadViewHolder? = null) {
        DistrictAccountListTask(object : APIExpandCallBack<DistrictAccountListBean>() {
            override fun onSuccess(data: DistrictAccountListBean?) {
                // A successful null response is posted too, so observers must handle null.
                listData.postValue(data)
            }

            override fun onError(message: String?, status: Int) {
                errorMessage.postValue(message)
            }
        }).bindLoadViewHolder(loadViewHolder)
            .exe(if (classId == null || classId == -1L) null else classId)
    }
}
