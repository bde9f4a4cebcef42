/*
 * Fetches the channel navigation list by GET, optionally passing a located city and a selected
 * city as the first two arguments.
 */
package cn.com.jalvimex.biz.core.network.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.DataHomeChannelList;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 频道列表
 */
public class ChannelTask extends APIGetTask {

    public ChannelTask(ApiCallback<DataHomeChannelList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        if (params != null && params.length > 0) {
            // Only non-empty Strings are sent. Null, empty or non-String values, such as a Long,
            // are silently dropped rather than converted.
            if (params[0] instanceof String && !TextUtils.isEmpty((String) params[0]))
                put("location_city", params[0]);
            if (params.length > 1 && params[1] instanceof String && !TextUtils.isEmpty((String) params[1]))
                put("select_city", params[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/app_nav/list";
    }
}
