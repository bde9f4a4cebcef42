/*
 * Loads the list of report reasons and submits a report for a chat message, passing each outcome
 * to observers through LiveData. Both requests store their running call in one apiCall field. Each
 * callback clears that field in onAfter, and onCleared cancels whatever call is still stored. If a
 * second request starts before the first ends, only the newer one can be cancelled.
 */
package cn.com.jalvimex.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.im.bean.IMReportReasonListBean
import cn.com.jalvimex.im.task.IMReportReasonTask
import cn.com.jalvimex.im.task.IMReportTask
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean
import com.core.network.api.ApiCall

class IMReportViewModel : ViewModel() {
    private var apiCall: ApiCall? = null
    /**
     * Updated with postValue, which is valid from any thread; observers receive the value on the
     * main thread.
     */
    val reportReasonLiveData: MutableLiveData<IMReportReasonListBean> by lazy { MutableLiveData() }
    /**
     * The first value tells success from failure; the second is a fixed success text or the error
     * string from onError, which may be null.
     */
    val reportResultLiveData: MutableLiveData<Pair<Boolean, String?>> by lazy { MutableLiveData() }

    fun loadReportReasons(holder: LoadViewHolder?) {
        apiCall = IMReportReasonTask(object : APIExpandCallBack<IMReportReasonListBean>() {

            override fun onSuccess(bean: IMReportReasonListBean?) {
                reportReasonLiveData.postValue(bean)
            }

            override fun onAfter() {
                apiCall = null
                super.onAfter()
            }
        }).bindLoadViewHolder(holder).exe()
    }

    /**
     * messageTime is multiplied by 1000 before it is sent, so a value of 5 goes to the task as
     * 5000.
     */
    fun submitReport(integer: Int? = null, messageBean: TUIMessageBean) {
        apiCall = IMReportTask(object : APIExpandCallBack<Void>() {
            override fun onSuccess(v: Void?) {
                reportResultLiveData.postValue(Pair(true, "举报提交成功，感谢你的反馈"))
            }

            override fun onError(s: String?, i: Int) {
                super.onError(s, i)
                reportResultLiveData.postValue(Pair(false, s))
            }

            // Clearing the field here stops onCleared from cancelling a call that has already
            // finished.
            override fun onAfter() {
                apiCall = null
                super.onAfter()
            }
        }).exe(integer, messageBean.userId, messageBean.id, messageBean.extra, messageBean.messageTime * 1000)
    }

    override fun onCleared() {
        apiCall?.cancel()
        apiCall = null
        super.onCleared()
    }
}
