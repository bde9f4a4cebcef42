/*
 * Builds the request for the top of the vertical video slide list. getApi returns the endpoint
 * path, and onSetupParams turns a VerticalVideoParam into request values. The VerticalVideoBean
 * callback given to the constructor is handed to the base task.
 */
package zjol.com.cn.player.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.VerticalVideoBean;
import zjol.com.cn.player.bean.VerticalVideoParam;

public class VerticalVideoListRefreshTask extends APIGetTask {
    public VerticalVideoListRefreshTask(ApiCallback<VerticalVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // A missing first argument, or one that is not a VerticalVideoParam, leaves the request
        // with no values. A null or empty channel id is also left out rather than sent blank.
        if (objects == null || objects.length <= 0 || objects[0] == null || !(objects[0] instanceof VerticalVideoParam)) {
            return;
        }
        VerticalVideoParam params = (VerticalVideoParam) objects[0];

        if (!TextUtils.isEmpty(params.getChannelId())) {
            put("channel_id", params.getChannelId());
        }
    }

    @Override
    public String getApi() {
        return "/api/article/video_slide_list_top";
    }
}
