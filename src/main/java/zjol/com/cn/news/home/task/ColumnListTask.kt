/*
 * GET request task that loads the columns of one category and parses them into a
 * ColumnCategoryBean.
 */
package zjol.com.cn.news.home.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.news.home.bean.ColumnCategoryBean

class ColumnListTask(callback: ApiCallback<ColumnCategoryBean>?) : APIGetTask(callback) {
    override fun onSetupParams(vararg tParams: Any?) {
        if (tParams.isNotEmpty()) {
            // Adds class_id only when a first argument exists and is non-null; otherwise no
            // parameter is sent.
            tParams[0]?.let {
                put("class_id" , tParams[0])

            }
        }
    }

    override fun getApi(): String {
        return "/api/ugc_topic/cloumns_all_list"
    }

}
