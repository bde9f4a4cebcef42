/*
 * Task that fetches a channel's float-window recommendation into a FloatWindowResponse, taking an
 * optional channel id as its only parameter.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.FloatWindowResponse;

public class FloatWindowTask extends APIGetTask {
    public FloatWindowTask(ApiCallback<FloatWindowResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // With no arguments, or a null first argument, no channel_id is sent.
        if (params!=null&&params.length>0){
            if (params[0]!=null){
                put("channel_id",params[0]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/channel_recommend/float_window";
    }
}
