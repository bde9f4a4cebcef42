/*
 * Shows a list of hint strings, with every item drawn by a CommentHintHolder whatever its view
 * type.
 */
package cn.com.jalvimex.comment.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.comment.holder.CommentHintHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class CommentHintAdapter extends BaseRecyclerAdapter<String> {
    public CommentHintAdapter(List data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHintHolder(parent);
    }
}
