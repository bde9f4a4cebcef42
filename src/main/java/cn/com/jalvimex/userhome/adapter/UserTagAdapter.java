/*
 * Recycler adapter with two row kinds: beans of type 2 render as the add-tag holder, every other
 * type as a regular tag holder.
 */
package cn.com.jalvimex.userhome.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.userhome.bean.UserTagBean;
import cn.com.jalvimex.userhome.holder.UserAddTagHolder;
import cn.com.jalvimex.userhome.holder.UserTagHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 个人主页标签适配器
 */
public class UserTagAdapter extends BaseRecyclerAdapter<UserTagBean> {
    public UserTagAdapter(List<UserTagBean> datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        UserTagBean bean = datas.get(position);
        // Any type other than 2 maps to view type 0, which onAbsCreateViewHolder turns into a
        // UserTagHolder.
        if (bean.getType() == 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public BaseRecyclerViewHolder<?> onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new UserAddTagHolder(parent);
        }
        return new UserTagHolder(parent);
    }
}
