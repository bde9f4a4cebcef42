/*
 * Checks with the server whether the account may publish, as soon as this object is constructed,
 * and reports the result through func. A frozen account (freeze status 1) opens the freeze notice
 * page and reports false. Any other success, and any request error, reports true.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.app.Activity

import androidx.core.os.bundleOf

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.CheckUGCPublishValidData
import cn.com.jalvimex.biz.core.model.UGCPublishPermissionData
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CheckUGCPublishValidTask

class CommunityPublishValidHelper(val activity: Activity?, func: ((Boolean) -> Unit)) {

    init {
        // The task is tagged with the activity, which may be null.
        CheckUGCPublishValidTask(object : APIExpandCallBack<CheckUGCPublishValidData>() {
            override fun onError(errorInfo: String?, errorCode: Int) {
                super.onError(errorInfo, errorCode)
                //todo 接口错误暂不拦截用户的操作
                func(true)
            }

            override fun onSuccess(data: CheckUGCPublishValidData?) {
                // A null data or a null freeze falls to the else branch and reports true.
                if (data != null && data.freeze != null && data.freeze.status == 1) {
                    //账号被冻结，弹出提示无法发布页面
                    showAccountPublishFreeze(data.freeze)
                    //账号被冻结
                    func(false)
                } else {
                    func(true)
                }
            }

        }).setTag(activity).exe()
    }

    fun showAccountPublishFreeze(data: UGCPublishPermissionData) {

        // If the activity is null, finishing or destroyed, the notice is skipped silently, but the
        // caller's func(false) still runs afterwards.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val bundle = bundleOf(
            "key_publish_permission_data" to data
        )
        Nav.with(activity)
            .setExtras(bundle)
            .to(activity.getString(R.string.router_path_native_publish_account_freeze))
    }

}
