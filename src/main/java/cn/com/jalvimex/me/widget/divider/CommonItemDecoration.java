/*
 * Reserves a band of builder.size pixels below each list item and paints it in the builder's
 * colour. During layout, getItemOffsets records each view's band height in a view tag, and onDraw
 * later reads that tag so the painted band matches the reserved space. With a CompatAdapter,
 * positions it reports as inner get neither space nor paint. With skipLast, the last item before
 * the footers gets neither either. Painting happens only when a colour or a colour resource was
 * set; otherwise the band is blank spacing.
 */
package cn.com.jalvimex.me.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.CompatAdapter;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final CommonListBuilder builder;
    private Paint paint;

    public CommonItemDecoration(CommonListBuilder builder) {
        this.builder = builder;
        // A value of 0 counts as unset, so if both are left at 0 no paint exists and onDraw
        // returns early.
        if (builder.colorRes != CommonListBuilder.DEFAULT_VALUE || builder.color != CommonListBuilder.DEFAULT_VALUE) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }


    private void drawDividers(Canvas canvas, RecyclerView parent) {

        if (parent.getAdapter() == null) {
            return;
        }

        int left = parent.getPaddingLeft() + builder.leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - builder.rightMargin;

        // Footers are counted only for a CompatAdapter; with any other adapter its final item is
        // treated as the last one.
        int footerCount = 0;
        CompatAdapter adapter = null;
        if (parent.getAdapter() instanceof CompatAdapter) {
            adapter = (CompatAdapter) parent.getAdapter();
            footerCount = adapter.getFooterCount();
        }

        int itemCount = parent.getAdapter().getItemCount();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            // Judgment of the last item (excluding FooterView)
            if (builder.skipLast && position == (itemCount - 1 - footerCount)) {
                // For example, 10 items with 2 footers skip position 7, the last item before the
                // footers.
                continue;
            }

            // Inner positions of the adapter are not processed.
            if (adapter != null && adapter.isInnerPosition(position)) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            // The tag holds the height reserved in getItemOffsets. A view with no tag, or a header
            // tagged 0, gives bottom equal to top, so nothing is drawn.
            int bottom = top + getTagValue(child);
            if (bottom > top) {
                drawDivider(canvas, child, parent, left, top, right, bottom);
            }
        }
    }

    protected final int getTagValue(View view) {
        Object tag = view.getTag(R.id.tag_data);
        // A missing or non-Integer tag reads as 0, meaning no band.
        return tag instanceof Integer ? ((int) tag) : 0;
    }

    protected boolean isHeaderView(View view, RecyclerView parent) {
        int pos = parent.getChildViewHolder(view).getAdapterPosition();
        // Only view type 0 counts as a header, and a view with no adapter position never does.
        return pos != RecyclerView.NO_POSITION && parent.getAdapter().getItemViewType(pos) == 0;
    }

    protected void drawDivider(Canvas canvas, View view, RecyclerView parent, int left, int top, int right, int bottom) {
        // The colour is resolved on every draw, so a colour resource is looked up again each time.
        paint.setColor(builder.getColor());
        canvas.drawRect(left, top, right, bottom, paint);
    }

    protected final void setTagValue(View view, int value) {
        view.setTag(R.id.tag_data, value);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() == null || parent.getLayoutManager() == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);

        int footerCount = 0;
        if (parent.getAdapter() instanceof CompatAdapter) {
            CompatAdapter adapter = (CompatAdapter) parent.getAdapter();
            footerCount = adapter.getFooterCount();

            // Inner positions of the adapter get no spacing
            if (adapter.isInnerPosition(position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }

        /*
		 * With skipLast set, the last item before the footers does not need
		 * to draw the spacing
		 */
        if (builder.skipLast && position == (parent.getAdapter().getItemCount() - 1 - footerCount)) {
            // Returns without writing the tag and leaves outRect as it was passed in. drawDividers
            // skips the same position through its own check.
            return;
        }

        // The tag is written along with the offset so the later draw pass paints exactly the
        // height reserved here; a size of 0 leaves the band empty.
        setTagValue(view, builder.size);
        outRect.set(0, 0, 0, builder.size);

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Nothing to draw without a paint, an adapter or a layout manager
        if (paint == null || parent.getAdapter() == null || parent.getLayoutManager() == null) {
            return;
        }
        drawDividers(canvas, parent);
    }
}
