/*
 * Loads the category list and per-category account lists through request tasks and publishes each
 * result into LiveData for observers. loadUsers tracks only one account-list request at a time and
 * cancels the earlier one before starting another.
 */
package zjol.com.cn.news.tianmu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import com.core.network.api.ApiCall
import zjol.com.cn.news.tianmu.model.MatrixCategoryBean
import zjol.com.cn.news.tianmu.model.MatrixUserBean
import zjol.com.cn.news.tianmu.task.MatrixCategoryTask
import zjol.com.cn.news.tianmu.task.MatrixUserTask

class MatrixViewModel : ViewModel() {

    // 分类列表
    val categoryLiveData = MutableLiveData<MatrixCategoryBean>()
    // 账号列表
    val userLiveData = MutableLiveData<MatrixUserBean>()
    // 账号列表接口-请求句柄
    var mApiCall: ApiCall? = null

    /**
     * 分类列表加载
     */
    fun loadCategories(holder: LoadViewHolder? = null) {
        MatrixCategoryTask(object : APIExpandCallBack<MatrixCategoryBean>() {
            override fun onSuccess(bean: MatrixCategoryBean?) {
                // postValue can be called from any thread, and a null bean is posted too.
                categoryLiveData.postValue(bean)
            }
        }).bindLoadViewHolder(holder).exe()
    }

    /**
     * 账号列表加载
     * @param classId 分类id
     */
    fun loadUsers(classId: Long?, holder: LoadViewHolder? = null) {
        // Cancel the previous account request so that only the latest classId's request stays
        // tracked.
        mApiCall?.cancel()
        mApiCall = null
        holder?.finishLoad()
        // Declared before it is assigned so the callback can compare itself by identity with the
        // stored handle.
        var call: ApiCall? = null
        call = MatrixUserTask(object : APIExpandCallBack<MatrixUserBean>() {
            override fun onSuccess(bean: MatrixUserBean?) {
                userLiveData.postValue(bean)
            }

            override fun onAfter() {
                super.onAfter()
                // Clear the handle only if it still points to this request, so a newer request
                // started after it stays cancellable.
                if (mApiCall === call) mApiCall = null
            }
        }).bindLoadViewHolder(holder).exe(classId)
        mApiCall = call
    }

}
