/*
 * Lists the awards of a lucky bag. The award row layout is inflated into the parent without
 * attaching it, so the RecyclerView can attach it, and is then wrapped in a LuckBagInfoHolder.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.ui.holder.LuckBagInfoHolder;

public class LuckBagInfoAdapter extends BaseRecyclerAdapter<LuckBagInfoBean.AwardsBean> {
    public LuckBagInfoAdapter(List<LuckBagInfoBean.AwardsBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {

        return new LuckBagInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_player_item_lucky_bag_info, parent,false));

    }
}
