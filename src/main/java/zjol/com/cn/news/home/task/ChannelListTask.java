/*
 * Task for a channel's article list, which delivers a DataArticleList to its callback. Its
 * parameters are positional: channel_id, start, list_count, query_city_type, refresh_times,
 * recommend_switch and recommend_count. Each later one is read only when the array is long enough
 * to hold it.
 */
package zjol.com.cn.news.home.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.bean.DataArticleList;

public class ChannelListTask extends APIGetTask {
    public ChannelListTask(ApiCallback<DataArticleList> callback) {
        super(callback);

    }

    @Override
    public void onSetupParams(Object... params) {
        // A null or empty params array adds nothing. Each nesting level checks the length first,
        // so a short call such as (id, start) sets just those two keys.
        if (params!=null&&params.length>0){
            if (params[0]!=null){
                put("channel_id",params[0]);
            }
            if (params.length>1){
                if (params[1]!=null){
                    put("start",params[1]);
                }
                if (params.length>2){
                    // Once a third argument exists, list_count is always set, with a null value
                    // replaced by 0.
                    put("list_count",params[2]!=null?params[2]:0);
                    if (params.length>3){
                        if (params[3]!=null){
                            put("query_city_type",params[3]);
                        }
                        if (params.length>4){
                            // refresh_times is sent only for a positive Integer; 0, negative
                            // values or a Long are left out.
                            if (params[4]!=null && params[4] instanceof Integer  && (int)params[4]>0){
                                put("refresh_times",params[4]);
                            }
                            if (params.length>5){
                                if (params[5]!=null){
                                    put("recommend_switch",params[5]);
                                }
                                if (params.length>6){
                                    if (params[6]!=null){
                                        put("recommend_count",params[6]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public String getApi() {
        return "/api/article/channel_list";
    }
}
