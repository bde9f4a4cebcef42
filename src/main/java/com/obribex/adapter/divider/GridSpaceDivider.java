package com.obribex.adapter.divider;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.CompatAdapter;

/**
 * Equal space (dp) between the cells of a GridLayoutManager, across and along the grid. With
 * includeEdge the outer edges get the same space. Header and footer rows get none.
 */
public class GridSpaceDivider extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public GridSpaceDivider(float spaceDp) {
        this(spaceDp, 0, false);
    }

    /** The last flag is accepted for the callers' signature, like colorRes. */
    public GridSpaceDivider(float spaceDp, int colorRes, boolean includeEdge, boolean flag) {
        this(spaceDp, colorRes, includeEdge);
    }

    /** colorRes is accepted for the callers' signature; the space stays transparent. */
    public GridSpaceDivider(float spaceDp, int colorRes, boolean includeEdge) {
        this.space = Math.round(spaceDp * Resources.getSystem().getDisplayMetrics().density);
        this.includeEdge = includeEdge;
    }

    /** Header and footer rows get no space in any case, whatever the last two flags say. */
    public GridSpaceDivider(float spaceDp, int colorRes, boolean includeEdge, boolean skipHeader, boolean skipFooter) {
        this(spaceDp, colorRes, includeEdge);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        if (parent.getAdapter() instanceof CompatAdapter && ((CompatAdapter) parent.getAdapter()).isInnerPosition(position)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int start, end, before, after;
        if (includeEdge) {
            start = space - column * space / spanCount;
            end = (column + 1) * space / spanCount;
            before = row == 0 ? space : 0;
            after = space;
        } else {
            start = column * space / spanCount;
            end = space - (column + 1) * space / spanCount;
            before = row > 0 ? space : 0;
            after = 0;
        }
        if (manager.getOrientation() == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
