/*
 * Requests a service's details by id and ignores the result, because the success handler is empty.
 */
package zjol.com.cn.news.common.utils

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import zjol.com.cn.news.home.task.ServiceDetailTask

class ServiceScoreUtil {
    companion object {
        fun getServiceScore(serviceId: Long?) {
            // No handle is kept, so the call cannot be cancelled.
            ServiceDetailTask(object : APIExpandCallBack<Void>() {
                override fun onSuccess(v: Void?) {
                }
            }).exe(serviceId)
        }
    }
}
