/*
 * Turns a list of ReadPreferListBean.ReadPreferBean reading-preference items into rows. It passes
 * the list to the base adapter and builds a ReadPreferHolder for every view type.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.user.ReadPreferListBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ReadPreferHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 阅读偏好适配器
 */
public class ReadPreferListAdapter extends BaseRecyclerAdapter<ReadPreferListBean.ReadPreferBean> {
    public ReadPreferListAdapter(List<ReadPreferListBean.ReadPreferBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use the same holder layout.
        return new ReadPreferHolder(parent);
    }
}
