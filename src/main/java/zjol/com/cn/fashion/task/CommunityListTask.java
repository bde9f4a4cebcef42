/*
 * Builds the GET request for the community list endpoint: onSetupParams maps positional arguments
 * onto query parameters and skips any that are missing or null, and getApi supplies the path.
 */
package zjol.com.cn.fashion.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.fashion.bean.CommunityListDataBean;

public class CommunityListTask extends APIGetTask {

    public CommunityListTask(ApiCallback<CommunityListDataBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        if (args != null) {
            if (args.length > 0) {
                if (args[0] != null) {
                    put("start", args[0]);
                }
                if (args.length > 1) {
                    if (args[1] != null) {
                        put("list_count", args[1]);
                    }
                    // refresh_times is sent only when the third argument is an Integer above zero,
                    // so 0, a negative value or a Long is dropped.
                    if (args.length > 2 && args[2] instanceof Integer && (Integer) args[2] > 0) {
                        put("refresh_times", args[2]);
                    }
                    if (args.length > 3 && args[3] != null) {
                        put("recommend_count", args[3]);
                    }
                }
            }
        }
        // Added on every call, even when args is null or empty.
        put("show_statics_type", "1,2,3,4");
    }

    @Override
    public String getApi() {
        return "/api/community/list";
    }
}
