/*
 * Builds the request for collected newspapers, which uses its own endpoint and sends no category,
 * only an optional start cursor.
 */
package zjol.com.cn.news.other.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.bean.NewspaperBean;

/**
 * 描述:我的收藏>报纸
 */
public class MyCollectNewspaperListTask extends APIGetTask {

    public MyCollectNewspaperListTask(ApiCallback<NewspaperBean> baseResponseCallback) {
        super(baseResponseCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        //分页数据
        if(params!=null&&params.length>0&&params[0]!=null) {
            // start is left out when no non-null first argument is given.
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/favorite/newspaper_collect_list";
    }
}
