/*
 * Shows the bound String as the text of the row's only TextView; nothing else is bound and nothing
 * responds to taps.
 */
package cn.com.jalvimex.comment.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.comment.R;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class CommentHintHolder extends BaseRecyclerViewHolder<String> {
    private TextView hintText;

    public CommentHintHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_comment_hint_item);
        hintText = itemView.findViewById(R.id.tv_hint);
    }

    @Override
    public void bindView() {
        hintText.setText(mData);
    }
}
