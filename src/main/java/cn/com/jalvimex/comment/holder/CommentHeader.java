package cn.com.jalvimex.comment.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.comment.R;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * Header row at the top of the comment page's list.
 */
public class CommentHeader extends BaseRecyclerViewHolder {

    public CommentHeader(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_comment_header);
    }

    @Override
    public void bindView() {
    }
}
