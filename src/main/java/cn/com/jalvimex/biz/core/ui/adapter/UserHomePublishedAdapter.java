/*
 * Lists a user's published items. The UserHomePublishedListBean.UserHomePublishedBean entries are
 * given to the base adapter, and each row is a UserHomePublishedHolder.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.UserHomePublishedListBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.UserHomePublishedHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 我的主页已发布的编稿列表适配器
 */
public class UserHomePublishedAdapter extends BaseRecyclerAdapter<UserHomePublishedListBean.UserHomePublishedBean> {
    public UserHomePublishedAdapter(List<UserHomePublishedListBean.UserHomePublishedBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; every position gets this holder.
        return new UserHomePublishedHolder(parent);
    }
}
