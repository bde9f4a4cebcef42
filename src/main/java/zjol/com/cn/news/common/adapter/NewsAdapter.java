/*
 * Builds the load-more request for an ordinary channel list. It advances a recommendation page
 * counter kept on the hosting NewsFragment, flattens refTypeCounts into a compact string, and adds
 * the city type only for area channels before starting ChannelListTask.
 */
package zjol.com.cn.news.common.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.utils.SettingBiz;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;

import java.util.Map;

import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.news.common.fragment.NewsFragment;
import zjol.com.cn.news.home.task.ChannelListTask;

/**
 * 普通列表数据适配器
 */
public class NewsAdapter extends NewsCommonAdapter {

    public NewsAdapter(DataArticleList data, ViewGroup recyclerView, String channelId, String channelName, String channelType) {
        super(data, recyclerView, channelId, channelName, channelType);
    }

    @Override
    public void onLoadMore(ApiCallback<DataArticleList> callback) {
        super.onLoadMore(callback);

        // Stays 0 unless this is a "proposal" channel with recommendation enabled and hosted by a
        // NewsFragment. In that case the fragment's page is bumped and stored back, so successive
        // loads ask for 1, 2, 3 and so on.
        int page = 0;
        if (TextUtils.equals(channelType, "proposal") && SettingBiz.get().isRecommendChannelEnable()) {
            Fragment fragment = BaseFragment.findAttachFragmentByView(recyclerView);
            if (fragment instanceof NewsFragment) {
                NewsFragment newsFragment = (NewsFragment) fragment;
                page = newsFragment.getPage() + 1;
                newsFragment.setPage(page);
            }
        }

        String refType = null;
        if (refTypeCounts != null && !refTypeCounts.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<Integer, Integer> entry : refTypeCounts.entrySet()) {
                stringBuilder.append(entry.getKey());
                stringBuilder.append(":");
                stringBuilder.append(entry.getValue());
                stringBuilder.append(",");
            }
            // Drops the trailing comma, so {1=3, 5=2} becomes "1:3,5:2". Entry order follows the
            // map's iteration order. refType stays null when the map is null or empty.
            refType = stringBuilder.substring(0, stringBuilder.length() - 1);
        }

        // queryCityType is parsed only for "area" channels, and a non-numeric value throws
        // NumberFormatException there. Every other channel sends null.
        new ChannelListTask(callback).setTag(this).exe(channelId, lastSortNumber, articleCount,
                TextUtils.equals(channelType, "area") ? Integer.valueOf(queryCityType) : null,
                page, SettingBiz.get().isRecommendChannelEnable(), refType);
    }
}
