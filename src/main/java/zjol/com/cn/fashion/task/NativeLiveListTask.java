/*
 * Requests the native live list, sending start from the first argument and list_count from the
 * second.
 */
package zjol.com.cn.fashion.task;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class NativeLiveListTask extends APIGetTask {
    public NativeLiveListTask(ApiCallback<ShortVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        if (args != null && args.length > 0) {
            if (args[0] != null) {
                put("start", args[0]);
            }
            // list_count is sent whenever args is non-empty, even if start was null, and defaults
            // to 0; for example args (10) gives start=10 and list_count=0.
            put("list_count", args.length > 1 && args[1] != null ? args[1] : 0);
        }
    }

    @Override
    public String getApi() {
        return "/api/native_live/live_list";
    }
}
