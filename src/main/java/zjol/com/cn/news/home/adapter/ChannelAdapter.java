/*
 * Binds a list of TabBean channels to a RecyclerView and creates a ChannelHolder for every row,
 * whatever its view type.
 */
package zjol.com.cn.news.home.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.news.home.holder.ChannelHolder;

public class ChannelAdapter extends BaseRecyclerAdapter<TabBean> {

    public ChannelAdapter(List<TabBean> mItems) {
        super(mItems);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(parent);
    }
}
