/*
 * Draws a coloured horizontal line under a RecyclerView item only when that data item and the next
 * one are both ArticleBean. getItemOffsets reserves dividerHeight pixels below such items, and
 * onDraw paints the line into that space, so the two methods must apply the same test. Positions
 * the adapter reports as inner, and the last data item, get no line. Only a BaseRecyclerAdapter is
 * handled; any other adapter gets nothing from this decoration.
 */
package zjol.com.cn.fashion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

public class FollowDivider extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private int marginLeft;
    private int marginRight;
    private int color;
    private Paint paint;

    /**
     * Height and margins are given in dp and converted to pixels once here, and color is a
     * resource id resolved against context.
     */
    public FollowDivider(Context context, float height, float marginLeft, float marginRight, @ColorRes int color) {
        this.dividerHeight = UIUtils.dp2px(height);
        this.marginLeft = UIUtils.dp2px(marginLeft);
        this.marginRight = UIUtils.dp2px(marginRight);
        this.color = ContextCompat.getColor(context, color);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position;
        if (parent.getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
            position = parent.getChildAdapterPosition(view);
            // Positions that isInnerPosition reports get no space.
            if (adapter.isInnerPosition(position)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
                // cleanPosition turns the adapter position into an index into getData(), and the
                // neighbour check below uses that index.
                int currentPosition = adapter.cleanPosition(position);
                List list = adapter.getData();
                // Requiring currentPosition < size - 1 keeps list.get(currentPosition + 1) in
                // range. With 5 items, index 4 gets no divider, and an empty list gets none.
                if (list != null && currentPosition < list.size() - 1) {
                    Object parentModel = list.get(currentPosition);
                    if (parentModel instanceof ArticleBean) {
                        Object childModel = list.get(currentPosition + 1);
                        if (childModel instanceof ArticleBean) {
                            outRect.set(0, 0, 0, dividerHeight);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
            // The line spans the parent's padded width and is then inset by marginLeft and
            // marginRight.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (!adapter.isInnerPosition(position)) {
                    int currentPosition = adapter.cleanPosition(position);
                    List list = adapter.getData();
                    if (list != null && currentPosition < list.size() - 1) { //最后一个数据不显示分割线
                        Object parentModel = list.get(currentPosition);
                        if (parentModel instanceof ArticleBean) {
                            Object childModel = list.get(currentPosition + 1);
                            if (childModel instanceof ArticleBean) {
                                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                                // The rectangle starts just below the child's bottom margin and is
                                // dividerHeight tall, filling the gap that getItemOffsets
                                // reserved.
                                int top = child.getBottom() + params.bottomMargin;
                                int bottom = top + dividerHeight;
                                paint.setColor(color);
                                c.drawRect(left + marginLeft, top, right - marginRight, bottom, paint);
                            }
                        }
                    }
                }
            }
        }
    }
}
