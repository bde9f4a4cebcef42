package cn.com.jalvimex.comment.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.comment.R;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * Row shown in a detail list when the article has no comments yet.
 */
public class CommentEmptyViewHolder extends BaseRecyclerViewHolder {

    public CommentEmptyViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_comment_empty_item);
    }

    @Override
    public void bindView() {
    }
}
