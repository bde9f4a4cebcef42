/*
 * Displays ChooseSavePicBean items with a single view type, each row created by
 * ChooseSavePicItemHolder from the parent, while list handling stays in BaseRecyclerAdapter.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.player.bean.ChooseSavePicBean;
import zjol.com.cn.player.ui.holder.ChooseSavePicItemHolder;

public class ChooseSavePicAdapter extends BaseRecyclerAdapter<ChooseSavePicBean> {
    public ChooseSavePicAdapter(List<ChooseSavePicBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseSavePicItemHolder(parent);
    }
}
