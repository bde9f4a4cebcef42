/*
 * Builds the GET request for collected topics on the shared collection endpoint, with an optional
 * start cursor and a fixed category.
 */
package zjol.com.cn.news.other.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.DataTopicList;

/**
 * 描述:我的收藏>专题列表查询
 */
public class MyCollectTopicListTask extends APIGetTask {

    public MyCollectTopicListTask(ApiCallback<DataTopicList> baseResponseCallback) {
        super(baseResponseCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        //分页
        if(params!=null&&params.length>0&&params[0]!=null) {
            // A missing or null first argument omits start, so the request asks for the first
            // page.
            put("start", params[0]);
        }
        //专题 category=2
        put("category", 2);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect_list";

    }

}
