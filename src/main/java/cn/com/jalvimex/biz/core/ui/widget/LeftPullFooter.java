package cn.com.jalvimex.biz.core.ui.widget;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.page.PageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "More" footer at the end of a horizontal list: tapping it, or pulling the list left until the
 * footer shows in full, calls the load-more callback (once per pull).
 */
public class LeftPullFooter extends PageItem {

    private final RecyclerView mRecyclerView;
    private final Function0<Unit> mOnLoadMore;

    public LeftPullFooter(@NonNull RecyclerView recyclerView, @LayoutRes int layoutResId, @NonNull Function0<Unit> onLoadMore) {
        super(recyclerView, layoutResId);
        mRecyclerView = recyclerView;
        mOnLoadMore = onLoadMore;
        itemView.setOnClickListener(v -> mOnLoadMore.invoke());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean dragged;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragged = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                    dragged = false;
                    if (isFullyShown()) {
                        mOnLoadMore.invoke();
                    }
                }
            }
        });
    }

    /** True when the footer is attached to the list and lies wholly inside it. */
    boolean isFullyShown() {
        if (itemView.getParent() != mRecyclerView || itemView.getWidth() == 0) return false;
        return itemView.getLeft() >= mRecyclerView.getPaddingLeft()
                && itemView.getRight() <= mRecyclerView.getWidth() - mRecyclerView.getPaddingRight();
    }
}
