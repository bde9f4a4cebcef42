/*
 * Loads a topic label's vertical videos from /api/article/topic_label_videos, with filters read
 * from a TopicVerticalVideoParam, and the callback receives a VerticalVideoBean.
 */
package zjol.com.cn.player.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.TopicVerticalVideoParam;
import zjol.com.cn.player.bean.VerticalVideoBean;

public class TopicVerticalVideoListTask extends APIGetTask {
    public TopicVerticalVideoListTask(ApiCallback<VerticalVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // A first argument of any other type sends no parameters at all.
        if (params != null && params.length > 0 && params[0] != null && params[0] instanceof TopicVerticalVideoParam) {
            TopicVerticalVideoParam param = (TopicVerticalVideoParam) params[0];
            // start is sent only when positive, so a first page with start 0 omits it.
            if (param.getStart() > 0) {
                put("start", param.getStart());
            }
            if (!TextUtils.isEmpty(param.getId())) {
                put("id", param.getId());
            }
            // The param's topic id is sent under the key topic_label_id, not topic_id.
            if (!TextUtils.isEmpty(param.getTopicId())) {
                put("topic_label_id", param.getTopicId());
            }
            // group_id has no empty check, so it is put for every valid param whatever its value.
            put("group_id", param.getGroupId());
        }
    }

    @Override
    public String getApi() {
        return "/api/article/topic_label_videos";
    }
}
