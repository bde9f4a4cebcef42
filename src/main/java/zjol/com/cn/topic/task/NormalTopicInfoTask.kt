/*
 * Loads an ordinary topic's cover and group list as a TopicInfoBean, keyed by topic_label_id taken
 * from the first argument.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.TopicInfoBean

/**
 *get the cover information and list of ordinary topics
 */
class NormalTopicInfoTask(callback: ApiCallback<TopicInfoBean>?) : APIGetTask(callback) {
    /**
     * At least one argument must be passed; a null one omits topic_label_id.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("topic_label_id", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/topic_label/group_list"
    }
}
