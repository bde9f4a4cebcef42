/*
 * Builds the paged request for the vertical video slide list. onSetupParams reads start, id,
 * channel id and top id from a VerticalVideoParam and hands each present value to put. getApi
 * names the endpoint, and the constructor's VerticalVideoBean callback goes to the base task.
 */
package zjol.com.cn.player.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.VerticalVideoBean;
import zjol.com.cn.player.bean.VerticalVideoParam;

public class VerticalVideoListTask extends APIGetTask {
    public VerticalVideoListTask(ApiCallback<VerticalVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Without a usable VerticalVideoParam as the first argument, no values are set at all.
        if (objects == null || objects.length <= 0 || objects[0] == null || !(objects[0] instanceof VerticalVideoParam)) {
            return;
        }
        VerticalVideoParam params = (VerticalVideoParam) objects[0];
        // start is sent whenever it is non-null, whereas the three string fields below are also
        // skipped when empty.
        if (params.getStart() != null) {
            this.put("start", params.getStart());
        }
        if (!TextUtils.isEmpty(params.getId())) {
            put("id", params.getId());
        }
        if (!TextUtils.isEmpty(params.getChannelId())) {
            put("channel_id", params.getChannelId());
        }
        if (!TextUtils.isEmpty(params.getTopId())) {
            put("top_id", params.getTopId());
        }
    }

    @Override
    public String getApi() {
        return "/api/article/video_slide_list";
    }
}
