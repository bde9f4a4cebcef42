/*
 * Each string in the list becomes one row bound through UserNoticeImageViewHolder.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.holder.UserNoticeImageViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Description: 图片显示
 */
public class UserNoticeImageAdapter extends BaseRecyclerAdapter<String> {
    public UserNoticeImageAdapter(List<String> strings) {
        super(strings);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is never checked, so every entry uses this holder.
        return new UserNoticeImageViewHolder(parent);
    }
}
