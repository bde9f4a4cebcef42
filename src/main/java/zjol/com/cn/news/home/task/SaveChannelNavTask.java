/*
 * Form-post task that saves the user's selected and unselected navigation channel ids, with a Void
 * callback.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class SaveChannelNavTask extends APIPostFormTask {

    public SaveChannelNavTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Both id arguments are required, and type is always sent as 0.
        put("selected_ids", params[0]);
        put("unselected_ids", params[1]);
        put("type", 0);
    }

    @Override
    public String getApi() {
        return "/api/app_nav/update_by_user";
    }
}
