/*
 * Loads a ugc topic's detail together with its videos from /api/ugc_topic/detail, and the callback
 * receives a PlayerTopicHomeBean.
 */
package zjol.com.cn.player.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.PlayerTopicHomeBean;
import zjol.com.cn.player.bean.TopicShortVideoParam;

public class TopicShortVideoListTask extends APIGetTask {
    public TopicShortVideoListTask(ApiCallback<PlayerTopicHomeBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params != null && params.length > 0 && params[0] != null && params[0] instanceof TopicShortVideoParam) {
            TopicShortVideoParam param = (TopicShortVideoParam) params[0];
            if (!TextUtils.isEmpty(param.getTopicId())) {
                put("id", param.getTopicId());
            }
            // start is compared as a double, so 0 leaves it out and any other value, including a
            // negative one, is sent.
            if (param.getStart() != 0D) {
                put("start", param.getStart());
            }
            // sort_by is sent for every valid param, even when it was never set.
            put("sort_by", param.getSortBy());
        }
        // show_video is true on every request, with or without a param.
        put("show_video", true);
    }

    @Override
    public String getApi() {
        return "/api/ugc_topic/detail";
    }
}
