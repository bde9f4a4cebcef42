/*
 * Loads the next page of the upcoming-live list, asking LivePreviewListTask only for items after
 * the last sort number.
 */
package zjol.com.cn.news.common.adapter;

import android.view.ViewGroup;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.task.LivePreviewListTask;

/**
 * 即将直播列表
 */
public class LivePreviewAdapter extends NewsCommonAdapter {
    public LivePreviewAdapter(DataArticleList data, ViewGroup recyclerView, String channelId, String channelName, String channelType) {
        super(data, recyclerView, channelId, channelName, channelType);
    }

    @Override
    public void onLoadMore(ApiCallback<DataArticleList> callback) {
        // The parent hook runs first, then the request starts, and its result is delivered to the
        // same callback.
        super.onLoadMore(callback);
        new LivePreviewListTask(callback).exe(lastSortNumber);
    }
}
