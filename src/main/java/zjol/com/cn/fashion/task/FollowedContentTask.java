/*
 * Requests followed-channel content, sending the first positional argument as start when it is
 * present and non-null; results go to a RecommendBean callback.
 */
package zjol.com.cn.fashion.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;

import com.core.network.callback.ApiCallback;

public class FollowedContentTask extends APIGetTask {
    public FollowedContentTask(ApiCallback<RecommendBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        if (args != null && args.length > 0) {
            if (args[0] != null) {
                put("start", args[0]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/follow_channel/followed_content";
    }
}
