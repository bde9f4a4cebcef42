/*
 * Builds the GET request for the audio page of the collection list: an optional start cursor for
 * paging and a fixed category.
 */
package zjol.com.cn.news.other.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.news.home.bean.DataAudioList;

/**
 * 描述:我的"收藏>语音"相关请求task
 */
public class MyCollectAudioListTask extends APIGetTask {

    public MyCollectAudioListTask(ApiCallback<DataAudioList> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is sent only when a non-null first argument is given, so a first-page request
        // omits it.
        if (params != null && params.length > 0 && params[0] != null) {
            put("start", params[0]);
        }
        //语音 category=7
        put("category", 7);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect_list";
    }
}
