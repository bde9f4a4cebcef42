/*
 * GET request task for the column category list; it sends no parameters, and its callback receives
 * a ColumnCategoryListBean.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.home.bean.ColumnCategoryListBean

class ColumnCategoryTask(callback: ApiCallback<ColumnCategoryListBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg tParams: Any?) {

    }

    override fun getApi(): String {
        return "/api/ugc_topic/cloumns_class_list"
    }

}
