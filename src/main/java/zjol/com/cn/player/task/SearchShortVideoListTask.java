/*
 * Runs a short-video search against /api/article/search, reading filters from a
 * SearchShortVideoParam, and the callback receives a ShortVideoBean.
 */
package zjol.com.cn.player.task;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.SearchShortVideoParam;

public class SearchShortVideoListTask extends APIGetTask {
    public SearchShortVideoListTask(ApiCallback<ShortVideoBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // A first argument that is not a SearchShortVideoParam is ignored, leaving only
        // search_type. An empty keyword is likewise left out.
        if (params != null && params.length > 0 && params[0] != null && params[0] instanceof SearchShortVideoParam) {
            SearchShortVideoParam param = (SearchShortVideoParam) params[0];
            if (!TextUtils.isEmpty(param.getKeyword())) {
                put("keyword", param.getKeyword());
            }
            // from, time_stamp and sort_by are sent only when positive, so a value of zero or less
            // leaves that field out.
            if (param.getFrom() > 0) {
                put("from", param.getFrom());
            }
            if (param.getTime_stamp() > 0) {
                put("time_stamp", param.getTime_stamp());
            }
            if (param.getSort_by() > 0) {
                put("sort_by", param.getSort_by());
            }
        }
        // search_type is fixed at 8 on every search, even with no param.
        put("search_type", 8);
    }

    @Override
    public String getApi() {
        return "/api/article/search";
    }
}
