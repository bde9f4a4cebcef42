/*
 * Shows sign-in list entries, one SignItemViewHolder per row, with the list passed to the base
 * adapter.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.SignListBean;
import cn.com.jalvimex.me.holder.SignItemViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class SignInfoAdapter extends BaseRecyclerAdapter<SignListBean> {

    public SignInfoAdapter(List<SignListBean> signListBeans) {
        super(signListBeans);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // No viewType branching, so each row gets the same holder.
        return new SignItemViewHolder(parent);
    }
}
