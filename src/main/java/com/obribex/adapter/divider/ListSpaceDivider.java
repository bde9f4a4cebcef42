package com.obribex.adapter.divider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.CompatAdapter;

/**
 * Space between the rows of a linear list: below each row of a vertical list, right of each item
 * of a horizontal one (the list's LinearLayoutManager says which; the flag only without one). With a
 * color resource the space is painted, inset by offsetStart and offsetEnd (dp) across the list.
 * Header and footer rows of a CompatAdapter get no space; the last row gets it only with
 * includeLast, and the first row also gets it above/left with includeFirst.
 */
public class ListSpaceDivider extends RecyclerView.ItemDecoration {

    /** Space in px. */
    protected int space;
    /** Color resource of the painted space; 0 paints nothing. */
    protected int colorRes;
    /** Insets of the painted space in px. */
    protected int offsetStart, offsetEnd;
    protected Paint paint;
    protected boolean vertical;
    protected boolean includeFirst;
    protected boolean includeLast;

    public ListSpaceDivider(double spaceDp) {
        this(spaceDp, 0, 0f, 0f, true, false, false);
    }

    public ListSpaceDivider(double spaceDp, boolean vertical) {
        this(spaceDp, 0, 0f, 0f, vertical, false, false);
    }

    public ListSpaceDivider(double spaceDp, int colorRes, boolean vertical) {
        this(spaceDp, colorRes, 0f, 0f, vertical, false, false);
    }

    public ListSpaceDivider(double spaceDp, int colorRes, boolean vertical, boolean includeLast) {
        this(spaceDp, colorRes, 0f, 0f, vertical, false, includeLast);
    }

    public ListSpaceDivider(double spaceDp, int colorRes, float offsetDp, boolean vertical, boolean includeLast) {
        this(spaceDp, colorRes, offsetDp, offsetDp, vertical, false, includeLast);
    }

    public ListSpaceDivider(double spaceDp, int colorRes, float offsetStartDp, float offsetEndDp,
                            boolean vertical, boolean includeFirst, boolean includeLast) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.space = (int) Math.ceil(spaceDp * density);
        this.colorRes = colorRes;
        this.offsetStart = Math.round(offsetStartDp * density);
        this.offsetEnd = Math.round(offsetEndDp * density);
        this.vertical = vertical;
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    /** Adapter position to list index, or -1 for a header, footer or detached row. */
    protected int indexOf(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        if (parent.getAdapter() instanceof CompatAdapter) {
            CompatAdapter adapter = (CompatAdapter) parent.getAdapter();
            return adapter.isInnerPosition(position) ? -1 : adapter.cleanPosition(position);
        }
        return position;
    }

    protected int rowCount(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getItemCount();
        if (adapter instanceof CompatAdapter) {
            count -= ((CompatAdapter) adapter).getHeaderCount() + ((CompatAdapter) adapter).getFooterCount();
        }
        return count;
    }

    /** The way the list runs: its LinearLayoutManager's orientation, else the flag given. */
    protected boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL : vertical;
    }

    private boolean hasSpaceAfter(int index, RecyclerView parent) {
        return index >= 0 && (includeLast || index < rowCount(parent) - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int index = indexOf(view, parent);
        if (index < 0) {
            return;
        }
        int before = includeFirst && index == 0 ? space : 0;
        int after = hasSpaceAfter(index, parent) ? space : 0;
        if (isVertical(parent)) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (colorRes == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        }
        if (isVertical(parent)) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /** Paints the bands below the rows of a vertical list. */
    protected void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft() + offsetStart;
        int right = parent.getWidth() - parent.getPaddingRight() - offsetEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasSpaceAfter(indexOf(child, parent), parent)) {
                int top = child.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(left, top, right, top + space, paint);
            }
        }
    }

    /** Paints the bands right of the items of a horizontal list. */
    protected void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop() + offsetStart;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - offsetEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasSpaceAfter(indexOf(child, parent), parent)) {
                int left = child.getRight() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).rightMargin;
                canvas.drawRect(left, top, left + space, bottom, paint);
            }
        }
    }
}
