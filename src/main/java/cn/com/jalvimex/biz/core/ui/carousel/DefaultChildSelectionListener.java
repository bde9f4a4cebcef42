/*
 * Routes taps on carousel children. A child-attach listener gives each attached child a click
 * handler and clears it on detach. onChildClick compares the tapped layout position with the
 * layout manager's centre position, then either reports the click or smooth-scrolls that item to
 * the centre. Instances come from initCenterItemListener and stay reachable through the listener
 * they register on the RecyclerView.
 */
package cn.com.jalvimex.biz.core.ui.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on a carousel's children: the centre child goes to the listener, any other child is
 * scrolled to the centre.
 */
public class DefaultChildSelectionListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }

    private final OnCenterItemClickListener mListener;
    private final RecyclerView mRecyclerView;
    private final CarouselLayoutManager mLayoutManager;

    private DefaultChildSelectionListener(@NonNull OnCenterItemClickListener listener, @NonNull RecyclerView recyclerView,
                                          @NonNull CarouselLayoutManager layoutManager) {
        mListener = listener;
        mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Replaces any click listener the adapter set on the item view.
                view.setOnClickListener(v -> onChildClick(v));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    void onChildClick(View v) {
        int position = mRecyclerView.getChildLayoutPosition(v);
        // A view that is no longer laid out has no position, and the tap then does nothing.
        if (position == RecyclerView.NO_POSITION) return;
        // getCenterItemPosition holds the wrapped adapter position, which is also the position a
        // circular layout binds each child with.
        if (position == mLayoutManager.getCenterItemPosition()) {
            mListener.onCenterItemClicked(mRecyclerView, mLayoutManager, v);
        } else {
            // Goes to CarouselLayoutManager.smoothScrollToPosition, which takes the short way
            // round on a circular carousel.
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public static DefaultChildSelectionListener initCenterItemListener(@NonNull OnCenterItemClickListener listener,
                                                                       @NonNull RecyclerView recyclerView,
                                                                       @NonNull CarouselLayoutManager layoutManager) {
        return new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
    }
}
