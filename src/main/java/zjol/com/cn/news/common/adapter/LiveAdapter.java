/*
 * Loads further pages of a live list by passing the last sort number and an item count to
 * LiveListTask, with results going to the caller's callback.
 */
package zjol.com.cn.news.common.adapter;

import android.view.ViewGroup;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.news.home.task.LiveListTask;

public class LiveAdapter extends NewsCommonAdapter {
    public LiveAdapter(DataArticleList data, ViewGroup recyclerView, String channelId, String channelName, String channelType) {
        super(data, recyclerView, channelId, channelName, channelType);
    }

    @Override
    public void onLoadMore(ApiCallback<DataArticleList> callback) {
        super.onLoadMore(callback);

        // When twoArticleCount is positive, that count is sent with mode 2; otherwise articleCount
        // is sent with mode 1. For example, twoArticleCount 6 sends (lastSortNumber, 6, 2).
        new LiveListTask(callback).setTag(this).exe(
                lastSortNumber, twoArticleCount > 0 ? twoArticleCount : articleCount,
                twoArticleCount > 0 ? 2 : 1);
    }
}
