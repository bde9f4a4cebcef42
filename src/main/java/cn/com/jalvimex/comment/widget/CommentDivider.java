/*
 * RecyclerView decoration for a BaseRecyclerAdapter that picks the gap below each item by looking
 * at the next data item. Between two ArticleBeans it adds a plain bar of dividerHeight. When a
 * comment or footer is followed by a top-level comment, it adds the bar with 8dp of space above
 * and below. Before a reply, or for any other pair, it adds nothing. getItemOffsets reserves the
 * space and onDraw paints into it with the same rules, so the two must be changed together.
 */
package cn.com.jalvimex.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.comment.model.CommentFooterBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

public class CommentDivider extends RecyclerView.ItemDecoration {

    protected Paint paint;
    protected int dividerHeight;
    protected int leftMargin;
    protected int rightMargin;


    /**
     * Full-width variant with no left or right inset.
     */
    public CommentDivider(Context context, float dividerHeight, @ColorRes int colorRes) {
        this(context, dividerHeight, 0, 0, colorRes);
    }

    /**
     * All three lengths are in dp and are converted to pixels once here; colorRes is resolved into
     * the paint color once.
     */
    public CommentDivider(Context context, float dividerHeight, float leftOffset, float rightOffset, @ColorRes int colorRes) {
        this.dividerHeight = UIUtils.dp2px(dividerHeight);
        this.leftMargin = UIUtils.dp2px(leftOffset);
        this.rightMargin = UIUtils.dp2px(rightOffset);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();

        int layoutPosition = parent.getChildAdapterPosition(view);
        // Positions the adapter reports as inner get no gap. Other positions are mapped by
        // cleanPosition to an index into getData() before the lookup.
        if (adapter.isInnerPosition(layoutPosition)) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        layoutPosition = adapter.cleanPosition(layoutPosition);

        List lst = adapter.getData();
        if (lst == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int size = lst.size();

        // The last data item has no next item, so it never gets a gap; with an empty list the
        // check fails for every position and the offset stays zero.
        if (layoutPosition < size - 1) {
            Object current = lst.get(layoutPosition);
            Object next = lst.get(layoutPosition + 1);

            boolean isAdd0 = false;
            boolean isAdd8 = false;
            if (current instanceof ArticleBean && next instanceof ArticleBean) {
                isAdd0 = true;
                isAdd8 = false;
            } else if ((current instanceof CommentBean || current instanceof CommentFooterBean)
                    && next instanceof CommentBean) {
                // The cast relies on the instanceof check above. An empty or null top comment id
                // marks next as a top-level comment.
                String topId = ((CommentBean) next).getTop_comment_id();
                boolean isNextTopComment = TextUtils.isEmpty(topId);
                if (isNextTopComment) {
                    // 下一个是一级评论
                    isAdd0 = false;
                    isAdd8 = true;
                } else {
                    // 下一个是二级评论
                    isAdd0 = false;
                    isAdd8 = false;
                }
            } else {
                isAdd0 = false;
                isAdd8 = false;
            }

            if (isAdd0 || isAdd8) {
                int margins0 = dividerHeight;
                // Example: if dp2px gives 3px for dividerHeight and 24px for 8dp, the bottom
                // offset is 3 + 48 = 51px. That is 24px of space, the 3px bar, then 24px more,
                // which matches where onDraw puts the bar.
                int margins8 = dividerHeight + UIUtils.dp2px(8) * 2;//16
                outRect.set(0, 0, 0, isAdd0 ? margins0 : margins8);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }

        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();

        // Each attached child is tested against the same pair rules as in getItemOffsets, and the
        // data list is reread for each child.
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int layoutPosition = parent.getChildAdapterPosition(child);
            if (adapter.isInnerPosition(layoutPosition)) {
                continue;
            }

            layoutPosition = adapter.cleanPosition(layoutPosition);

            List lst = adapter.getData();
            if (lst == null) {
                continue;
            }
            int size = lst.size();

            if (layoutPosition < size - 1) {
                Object current = lst.get(layoutPosition);
                Object next = lst.get(layoutPosition + 1);

                boolean isAdd0 = false;
                boolean isAdd8 = false;
                if (current instanceof ArticleBean && next instanceof ArticleBean) {
                    isAdd0 = true;
                    isAdd8 = false;
                } else if ((current instanceof CommentBean || current instanceof CommentFooterBean)
                        && next instanceof CommentBean) {
                    String topId = ((CommentBean) next).getTop_comment_id();
                    boolean isNextTopComment = TextUtils.isEmpty(topId);
                    if (isNextTopComment) {
                        // 下一个是一级评论
                        isAdd0 = false;
                        isAdd8 = true;
                    } else {
                        // 下一个是二级评论
                        isAdd0 = false;
                        isAdd8 = false;
                    }
                } else {
                    isAdd0 = false;
                    isAdd8 = false;
                }

                if (isAdd0 || isAdd8) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + layoutParams.bottomMargin;
                    // The bar starts just below the child's bottom margin, inside the space
                    // getItemOffsets reserved; in the 16dp case it moves down 8dp so it sits in
                    // the middle of the gap.
                    int top_8 = isAdd0 ? top : top + UIUtils.dp2px(8);
                    int bottom_8 = top_8 + dividerHeight;

                    // The insets shorten the bar inward from the parent's padded left and right
                    // edges.
                    c.drawRect(left + leftMargin, top_8, right - rightMargin, bottom_8, paint);
                }
            }
        }
    }
}
