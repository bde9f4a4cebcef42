/*
 * Builds the request MyCollectUgcFragment uses for collected posts: the first load and pull
 * refresh send no arguments, and load-more passes the last item's sort number as start.
 */
package zjol.com.cn.news.other.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.bean.DataArticleList;

/**
 * 描述:我的收藏>帖子查询
 */
public class MyCollectUgcListTask extends APIGetTask {

    public MyCollectUgcListTask(ApiCallback<DataArticleList> baseResponseCallback) {
        super(baseResponseCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        //分页
        if(params!=null&&params.length>0&&params[0]!=null) {
            // start is sent only for a non-null first argument, while the category is added on
            // every request.
            put("start", params[0]);
        }
        //帖子 category=1
        put("category", 1);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect_list";
    }
}
