/*
 * Shows an error row whose retry button asks the hosting screen to query comments again. This
 * works only when the row's context implements NewsDetailActivityInterface.
 */
package cn.com.jalvimex.comment.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.callbacks.NewsDetailActivityInterface;
import cn.com.jalvimex.comment.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.click.ClickTracker;

public class CommentErrorViewHolder extends BaseRecyclerViewHolder {

    public CommentErrorViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_comment_error_item);
    }

    @Override
    public void bindView() {

        itemView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps, as judged by ClickTracker.isFastClick, are dropped so that
                // one retry does not start several queries.
                if (ClickTracker.isFastClick()) {
                    return;
                }
                // Any other context makes the tap do nothing.
                if (itemView.getContext() instanceof NewsDetailActivityInterface) {
                    ((NewsDetailActivityInterface) itemView.getContext()).retryQueryComment();
                }

            }
        });
    }
}
