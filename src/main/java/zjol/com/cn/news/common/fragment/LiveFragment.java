/*
 * Shows the live channel on top of NewsFragment's list machinery. It supplies LiveListTask for
 * loads, LiveAdapter for paging, and a two-column grid in which view type 36 takes one column and
 * every other type spans both. The factory packs the tab into the arguments that the parent
 * fragment reads.
 */
package zjol.com.cn.news.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.model.TabBean;

import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.news.common.adapter.LiveAdapter;
import zjol.com.cn.news.home.task.LiveListTask;

/**
 * 直播列表Fragment
 */
public class LiveFragment extends NewsFragment {
    /**
     * channel_id and the whole TabBean are always stored. Name and type are stored only when
     * non-empty, and are otherwise left out of the bundle.
     */
    public static Fragment fragment(TabBean tabBean) {
        Fragment fragment = new LiveFragment();
        Bundle data = new Bundle();
        data.putSerializable("data", tabBean);
        data.putString("channel_id", tabBean.getNav_parameter());
        if (!TextUtils.isEmpty(tabBean.getName()))
            data.putString("channel_name", tabBean.getName());
        if (!TextUtils.isEmpty(tabBean.getNav_type()))
            data.putString("channel_type", tabBean.getNav_type());
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected BaseTask createTask(ApiCallback<DataArticleList> callback) {
        return new LiveListTask(callback);
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Type 36 items take 1 of the 2 spans, so two of them sit side by side. Every other row
        // takes both spans, e.g. a header followed by four type-36 items gives one full row and
        // two paired rows.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //会传入一个position,通过position来判断你要操作的是哪个holder,返回对应的占用的网格数
                if (adapter.getAbsItemViewType(position) == 36)
                    return 1;// 2 列
                else
                    return 2;// 单列
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected NewsCommonAdapter createAdapter(DataArticleList data, ViewGroup recyclerView) {
        return new LiveAdapter(data, recyclerView, channelId, channelName, channelType);
    }

    @Override
    protected Object[] buildRequestParams() {
        // No extra arguments are supplied for the request built by createTask.
        return new Object[0];
    }
}
