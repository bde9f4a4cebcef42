/*
 * Spaces the columns of a RecyclerView grid evenly and adds a top gap to every row after the
 * first, using only the adapter position and a fixed column count.
 */
package com.selrovel.zjxw.detail.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述  左边右边都有间隔
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final String tag = "GridSpaceItemDecoration";
    private int spanCount; // 列数
    private int topSpacing; // item之间的间距
    private int spacing; // item之间的间距

    public GridSpaceItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column is worked out from the position, which holds only when each item fills
        // exactly one span.
        int column = position % spanCount; // item column

        // Each column gives up an equal share of the gaps, so the outer edges get none. Example:
        // with spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0; each gap between neighbours adds up to 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Items in the first row, positions 0 to spanCount−1, get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }
}
