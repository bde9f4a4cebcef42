/*
 * Fetches a circle's pinned-article detail as a CirclesTopDetailBean through a GET task, sending
 * the first argument as circle_id.
 */
package zjol.com.cn.topic.task

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask
import com.core.network.callback.ApiCallback
import zjol.com.cn.topic.bean.CirclesTopDetailBean

/*
 *Get information about the pinned of the circle
 */
class GetCirclesArticleTopTask(callback: ApiCallback<CirclesTopDetailBean>?) : APIGetTask(callback) {
    /**
     * At least one argument is required; a null first argument leaves circle_id out.
     */
    override fun onSetupParams(vararg params: Any?) {
        if(params[0]!=null) {
            put("circle_id", params[0])
        }
    }

    override fun getApi(): String {
        return "/api/circle/manager/article_top/detail"
    }
}
