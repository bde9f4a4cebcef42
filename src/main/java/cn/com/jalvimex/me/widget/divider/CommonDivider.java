/*
 * Gives items whose adapter view type is 0 no spacing and no divider, and leaves every other item
 * to the inherited divider behaviour.
 */
package cn.com.jalvimex.me.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonDivider extends CommonItemDecoration {

    public CommonDivider(CommonListBuilder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (isHeaderView(view, parent)) {
            // Storing 0 makes the drawing pass compute an empty band for this view and skip it.
            setTagValue(view, 0);
            outRect.set(0, 0, 0, 0);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
