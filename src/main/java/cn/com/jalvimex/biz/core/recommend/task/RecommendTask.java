/*
 * Builds a GET request for recommended content, turning up to four positional arguments into the
 * scene_code, type, start and part query parameters.
 */
package cn.com.jalvimex.biz.core.recommend.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.recommend.model.RecommendBean;

import com.core.network.callback.ApiCallback;

public class RecommendTask extends APIGetTask {

    public RecommendTask(ApiCallback<RecommendBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/recommend/content";
    }

    /**
     * Arguments map by index, 0 to 3, onto scene_code, type, start and part; a null or missing
     * slot is skipped, so calling with (a, null, 0) sends only scene_code and start.
     */
    @Override
    public void onSetupParams(Object... value) {
        if (value != null) {
            if (value.length > 0 && value[0] != null) {
                put("scene_code", value[0]);
            }
            if (value.length > 1 && value[1] != null) {
                put("type", value[1]);
            }
            if (value.length > 2 && value[2] != null) {
                put("start", value[2]);
            }
            if (value.length > 3 && value[3] != null) {
                put("part", value[3]);
            }
        }
    }
}
