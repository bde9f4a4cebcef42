/*
 * A header row that only inflates a fixed layout. It carries no data, so bindView does nothing.
 */
package zjol.com.cn.player.ui.holder;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.player.R;

public class InvalidVideoHeader extends BaseRecyclerViewHolder {

    public InvalidVideoHeader(ViewGroup parent) {
        super(parent, R.layout.module_player_item_invaild_short_video);
    }

    @Override
    public void bindView() {

    }
}
