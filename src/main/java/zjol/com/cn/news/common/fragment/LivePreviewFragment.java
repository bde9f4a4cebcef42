/*
 * Shows the upcoming-live channel on top of NewsFragment. It swaps in LivePreviewListTask and
 * LivePreviewAdapter, keeps the parent's layout manager, and turns off change animations on the
 * list after the view is built.
 */
package zjol.com.cn.news.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.model.TabBean;

import zjol.com.cn.list.adapter.NewsCommonAdapter;
import zjol.com.cn.list.bean.DataArticleList;
import zjol.com.cn.list.task.LivePreviewListTask;
import zjol.com.cn.news.common.adapter.LivePreviewAdapter;

/**
 * 即将直播列表Fragment
 */
public class LivePreviewFragment extends NewsFragment {
    /**
     * Unlike LiveFragment, this factory does not store the TabBean under "data", only the id, name
     * and type strings. Name and type are omitted when empty.
     */
    public static Fragment fragment(TabBean tabBean) {
        Fragment fragment = new LivePreviewFragment();
        Bundle data = new Bundle();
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
        return new LivePreviewListTask(callback);
    }

    @Override
    protected NewsCommonAdapter createAdapter(DataArticleList data, ViewGroup recyclerView) {
        return new LivePreviewAdapter(data, recyclerView, channelId, channelName, channelType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turning off change animations makes an updated item redraw in place instead of
        // cross-fading. The instanceof check also skips a null animator.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected Object[] buildRequestParams() {
        // No extra arguments are supplied for the request built by createTask.
        return new Object[0];
    }
}
