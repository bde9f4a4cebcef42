/*
 * Builds the GET request for collected short videos on the shared collection endpoint, with an
 * optional start cursor and a fixed category.
 */
package zjol.com.cn.news.other.task;

import cn.com.jalvimex.biz.core.model.ShortVideoBean;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

/**
 * 描述:我的收藏>短视频
 */
public class MyCollectFashionListTask extends APIGetTask {

    public MyCollectFashionListTask(ApiCallback<ShortVideoBean> baseResponseCallback) {
        super(baseResponseCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        //分页
        if (params != null && params.length > 0 && params[0] != null) {
            // A null or missing first argument leaves start out, which requests the first page.
            put("start", params[0]);
        }
        //短视频 category=1
        put("category", 1);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect_list";
    }


}
