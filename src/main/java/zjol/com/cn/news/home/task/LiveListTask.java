/*
 * Task that loads the live article list into a DataArticleList. All three positional parameters
 * are optional, and null ones are left out.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.bean.DataArticleList;

public class LiveListTask extends APIGetTask {
    public LiveListTask(ApiCallback<DataArticleList> callback) {
        super(callback);
    }

    /**
     * params: start, list_count, live_show_type
     */
    @Override
    public void onSetupParams(Object... params) {
        // Keys are read in the order start, list_count, live_show_type. For example, a call with
        // (0, 20) sends two keys and no live_show_type.
        if (params!=null&&params.length>0){
            if (params[0]!=null){
                put("start",params[0]);
            }
            if(params.length>1){
                if (params[1]!=null){
                    put("list_count",params[1]);
                }
                if (params.length>2){
                    if (params[2] != null) {
                        put("live_show_type",params[2]);
                    }
                }
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/article/live_list";
    }
}
