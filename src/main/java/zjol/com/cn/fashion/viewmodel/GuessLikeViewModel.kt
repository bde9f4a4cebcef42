/*
 * Loads guess-like pages with at most one tracked request. Each loadPage cancels the running call
 * and starts a new GuessLikeListTask, keeping its call for later cancellation, including when the
 * ViewModel is cleared. Results and error messages go to separate LiveData. The stored call is
 * cleared when either callback runs.
 */
package zjol.com.cn.fashion.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder

import com.core.network.api.ApiCall

import zjol.com.cn.fashion.bean.GuessLikeListBean
import zjol.com.cn.fashion.task.GuessLikeListTask

class GuessLikeViewModel : ViewModel() {
    private var apiCall: ApiCall? = null
    private val guessLikeList = MutableLiveData<GuessLikeListBean?>()
    private val errorMessage = MutableLiveData<String?>()

    private fun cancelRequest() {
        if (apiCall != null) {
            apiCall?.cancel()
            apiCall = null
        }
    }

    fun loadPage(pageNumber: Int, holder: LoadViewHolder? = null) {
        // Cancelling first makes sure the reference to an older request is dropped before the new
        // call replaces it.
        cancelRequest()
        apiCall = GuessLikeListTask(object :APIExpandCallBack<GuessLikeListBean>(){
            override fun onSuccess(bean: GuessLikeListBean?) {
                // Clearing the stored call tells cancelRequest that nothing is left to cancel.
                setMApiCall(null)
                getGuessLikeList().postValue(bean)
            }

            override fun onError(msg: String?, httpCode: Int) {
                super.onError(msg, httpCode)
                setMApiCall(null)
                // On an error, the list LiveData is left as it was, and only the message is
                // posted.
                getErrorMessage().postValue(msg)
            }

        }).bindLoadViewHolder(holder)
            .exe(pageNumber)
    }

    public fun getGuessLikeList(): MutableLiveData<GuessLikeListBean?> {
        return this.guessLikeList
    }
    public fun getErrorMessage(): MutableLiveData<String?> {
        return errorMessage
    }

    fun getMApiCall(): ApiCall? {
        return apiCall
    }

    fun setMApiCall(apiCall: ApiCall?) {
        this.apiCall = apiCall
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
}
