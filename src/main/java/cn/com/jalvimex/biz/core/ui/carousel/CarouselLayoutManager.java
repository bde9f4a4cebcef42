/*
 * Places adapter items along one axis around the parent's centre, keeping a pixel scroll offset
 * from which a fractional current item is derived. onLayoutChildren measures item 0 once, applies
 * any pending position and, unless the list wraps, clamps the offset. Scrolling moves the same
 * offset. Both then call fill, which scraps every child and rebuilds the visible window from
 * scratch. fill places each index through layoutItem, recycles the views it did not reuse and
 * notifies selection listeners when the rounded centre changes. The offset helpers let scroll
 * listeners and taps snap to an item or move to one.
 */
package cn.com.jalvimex.biz.core.ui.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a list out as a carousel: one item in the centre and up to maxVisibleItems on each side,
 * stacked under it at half an item's spacing; a {@link PostLayoutListener} scales or shifts each
 * child by its distance from the centre. With circleLayout the list wraps around. All items take
 * the size of the first one.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    /** Gives each child its look from its distance to the centre, in items (negative = before). */
    public abstract static class PostLayoutListener {
        /**
         * itemPositionToCenterRatio is index minus current position: 0 for an exactly centred
         * child, fractional while the list rests between items.
         */
        public abstract ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterRatio, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        /**
         * Called from fill with the wrapped adapter position each time the rounded centre changes,
         * both during layouts and on every scroll step.
         */
        void onCenterItemChanged(int adapterPosition);
    }

    private final int mOrientation;
    private final boolean mCircleLayout;
    /**
     * fill lays out this many items plus one more on each side of the centre, so an item entering
     * the window is already placed.
     */
    private int mMaxVisibleItems = 2;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();
    /**
     * Measured size of adapter item 0, used for every child; 0 means not yet measured, and the
     * scroll and offset helpers then return 0.
     */
    private int mItemWidth;
    private int mItemHeight;
    /** Scroll position in px: item i is centred at i * itemSize. */
    private int mScrollOffset;
    /**
     * Set by scrollToPosition, then applied and cleared at the next onLayoutChildren.
     */
    private int mPendingPosition = RecyclerView.NO_POSITION;
    /**
     * The last position reported to selection listeners, wrapped when circular; NO_POSITION when
     * the list is empty or after an adapter change.
     */
    private int mCenterItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(@Nullable PostLayoutListener listener) {
        mPostLayoutListener = listener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(@NonNull OnCenterItemSelectionListener listener) {
        mSelectionListeners.add(listener);
    }

    public void removeOnItemSelectionListener(@NonNull OnCenterItemSelectionListener listener) {
        mSelectionListeners.remove(listener);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Stays false until children exist, so no scroll is delivered before the first layout has
        // measured an item.
        return mOrientation == RecyclerView.HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL && getChildCount() > 0;
    }

    private int itemSize() {
        return mOrientation == RecyclerView.HORIZONTAL ? mItemWidth : mItemHeight;
    }

    /** The scroll position as a float item index (may run past the ends when circular). */
    float currentPosition() {
        int size = itemSize();
        // Example: offset 250 with 100 px items gives 2.5; in circular mode a negative offset
        // gives a negative index.
        return size == 0 ? 0 : (float) mScrollOffset / size;
    }

    /** Wraps an item index into the adapter's range. */
    int wrap(int position, int count) {
        // The double modulo keeps negatives in range: -1 with count 5 gives (-1 % 5 + 5) % 5 = 4.
        return ((position % count) + count) % count;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            mCenterItemPosition = RecyclerView.NO_POSITION;
            return;
        }
        // Item 0 is measured only until both sizes are known, and it is recycled at once so fill
        // starts with no children.
        if (mItemWidth == 0 || mItemHeight == 0) {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            mItemWidth = getDecoratedMeasuredWidth(probe);
            mItemHeight = getDecoratedMeasuredHeight(probe);
            removeAndRecycleView(probe, recycler);
        }
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            // Example: pending 7 with 5 items of 100 px gives offset 400, the last item, even in
            // circular mode.
            mScrollOffset = Math.min(mPendingPosition, count - 1) * itemSize();
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        if (!mCircleLayout) {
            // Pulls back an offset that a shrinking item count left past the new last item.
            mScrollOffset = Math.max(0, Math.min(mScrollOffset, (count - 1) * itemSize()));
        }
        fill(recycler, count);
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        // Attached views go to scrap; those still inside the window are taken back by
        // getViewForPosition, and the rest are recycled after the loop.
        detachAndScrapAttachedViews(recycler);
        float current = currentPosition();
        int center = Math.round(current);
        // Example: max 2 and centre 3 give indexes 0 to 6. With 5 items and no wrapping these
        // clamp to 0..4. A circular list of 4 items takes the branch below and gets 2..5, which
        // are adapter items 2, 3, 0, 1.
        int first = center - mMaxVisibleItems - 1;
        int last = center + mMaxVisibleItems + 1;
        if (!mCircleLayout) {
            first = Math.max(first, 0);
            last = Math.min(last, count - 1);
        } else if (last - first + 1 > count) {
            // Fewer items than places: each item once, around the centre.
            first = center - (count - 1) / 2;
            last = first + count - 1;
        }
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int parentCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // The farthest children first, so nearer ones are drawn over them.
        for (int distance = Math.max(center - first, last - center); distance >= 0; distance--) {
            layoutItem(recycler, count, center - distance, current, parentCenterX, parentCenterY, first, last);
            if (distance != 0) {
                layoutItem(recycler, count, center + distance, current, parentCenterX, parentCenterY, first, last);
            }
        }
        // The list is copied because recycleView takes each holder out of the scrap list while
        // that list is being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        int newCenter = mCircleLayout ? wrap(center, count) : center;
        if (newCenter != mCenterItemPosition) {
            mCenterItemPosition = newCenter;
            // Walks a copy so a listener can remove itself from inside the callback.
            for (OnCenterItemSelectionListener l : new ArrayList<>(mSelectionListeners)) {
                l.onCenterItemChanged(newCenter);
            }
        }
    }

    private void layoutItem(RecyclerView.Recycler recycler, int count, int index, float current,
                            int centerX, int centerY, int first, int last) {
        // The distance loop can reach further on one side than the window does, so indexes outside
        // first..last are skipped here.
        if (index < first || index > last) return;
        View child = recycler.getViewForPosition(mCircleLayout ? wrap(index, count) : index);
        addView(child);
        measureChildWithMargins(child, 0, 0);
        // Items sit half an item apart: with current 2.5, index 4 and 100 px items, ratio is 1.5
        // and shift is 75 px.
        float ratio = index - current;
        int shift = Math.round(ratio * itemSize() / 2f);
        int left;
        int top;
        if (mOrientation == RecyclerView.HORIZONTAL) {
            left = centerX - mItemWidth / 2 + shift;
            top = centerY - mItemHeight / 2;
        } else {
            left = centerX - mItemWidth / 2;
            top = centerY - mItemHeight / 2 + shift;
        }
        layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + mItemHeight);
        // A recycled view keeps the scale and translation it was last given, so without a listener
        // or a transformation these are reset to identity.
        ItemTransformation t = mPostLayoutListener == null ? null
                : mPostLayoutListener.transformChild(child, ratio, mOrientation);
        child.setScaleX(t == null ? 1f : t.mScaleX);
        child.setScaleY(t == null ? 1f : t.mScaleY);
        child.setTranslationX(t == null ? 0f : t.mTranslationX);
        child.setTranslationY(t == null ? 0f : t.mTranslationY);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemSize() == 0 || delta == 0) return 0;
        int target = mScrollOffset + delta;
        if (!mCircleLayout) {
            target = Math.max(0, Math.min(target, (count - 1) * itemSize()));
        }
        // At an end of a non-circular list this is less than delta, which tells RecyclerView the
        // scroll stopped there.
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        fill(recycler, count);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == RecyclerView.HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == RecyclerView.VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    /** Px to scroll so the nearest item sits in the centre. */
    public int getOffsetToCenter() {
        int size = itemSize();
        if (size == 0) return 0;
        // Example: offset 260 with 100 px items rounds to item 3 and returns 300 - 260 = 40.
        return Math.round(currentPosition()) * size - mScrollOffset;
    }

    /** Px to scroll to bring the given item to the centre, the short way round when circular. */
    int getOffsetForPosition(int position) {
        int size = itemSize();
        int count = getItemCount();
        if (size == 0 || count == 0) return 0;
        if (!mCircleLayout) {
            return Math.max(0, Math.min(position, count - 1)) * size - mScrollOffset;
        }
        int center = Math.round(currentPosition());
        // Steps between the wrapped positions are folded to at most about half the count in either
        // direction. With 5 items, centre 4 and target 0, steps -4 becomes 1, giving 100 px
        // forward instead of 400 back.
        int steps = wrap(position, count) - wrap(center, count);
        if (steps > count / 2) steps -= count;
        if (steps < -count / 2) steps += count;
        return (center + steps) * size - mScrollOffset;
    }

    @Override
    public void scrollToPosition(int position) {
        // Negative positions are ignored; larger ones are clamped later, in onLayoutChildren.
        if (position < 0) return;
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls by a pixel distance through RecyclerView.smoothScrollBy, so the movement arrives
        // step by step through scrollHorizontallyBy or scrollVerticallyBy.
        int delta = getOffsetForPosition(position);
        if (mOrientation == RecyclerView.HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        // Zeroing the sizes makes the next layout measure item 0 of the new adapter; NO_POSITION
        // makes the next fill notify listeners again.
        mItemWidth = 0;
        mItemHeight = 0;
        mScrollOffset = 0;
        mCenterItemPosition = RecyclerView.NO_POSITION;
        removeAllViews();
    }
}
