/*
 * Reserves and draws thin divider bars between RecyclerView items, either below each item
 * (horizontal mode) or to its right (vertical mode). getItemOffsets leaves a gap of dividerSize
 * pixels after each item, and onDraw paints into that gap through drawHorizontal or drawVertical,
 * so both sides apply the same skip rules to stay aligned. Sizes and insets are given in dp and
 * converted to pixels once, in the constructor. Within a DecorAdapter, no gap or bar is given to
 * positions where isInnerPosition is true, to items of view type 3, or to the item just before
 * one.
 */
package cn.com.jalvimex.im.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.DecorAdapter;
import com.selrovel.core.utils.UIUtils;

public class InviteFriendDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness of the divider in pixels: it is both the gap reserved by getItemOffsets and the
     * bar's height or width in the draw methods.
     */
    protected int dividerSize = 0;
    /**
     * Insets in pixels trimmed from the bar's two ends across the list: left/right in horizontal
     * mode, top/bottom in vertical mode.
     */
    protected int startOffset = 0;
    protected int endOffset = 0;
    /**
     * Stays null when no color resource is given and isShowDividerp is false; onDraw then draws
     * nothing, while getItemOffsets still reserves the gaps.
     */
    protected Paint dividerPaint;
    protected boolean horizontal = true;
    /**
     * When false, the item at position itemCount - 1 - footerCount, the last one before the
     * adapter's footers, gets neither a gap nor a bar.
     */
    protected boolean showLastDivider = true;

    /**
     * Defaults to a 0.5dp horizontal-mode divider with no color and no paint, so gaps are reserved
     * but left blank.
     */
    public InviteFriendDecoration() {
        this(0.5, 0, false);
    }

    public InviteFriendDecoration(double dividerDp, int res, boolean isShowDivider) {
        this(dividerDp, res, true, isShowDivider);
    }

    /**
     * 分割行构造方法
     *
     * @param dividerDp      设置分割行尺寸,dp为单位
     * @param res            设置分割行颜色
     * @param isHorizontal   true为水平方向,false为垂直方向.
     * @param isShowDividerp 是否展示个人中心分割线
     */
    public InviteFriendDecoration(double dividerDp, int res, boolean isHorizontal, boolean isShowDividerp) {
        this(dividerDp, res, 0, isHorizontal, isShowDividerp);
    }

    /**
     * 分割行构造方法
     *
     * @param dividerDp      设置分割行尺寸,dp为单位
     * @param res            设置分割行颜色
     * @param startOffsetDp  左/上边距 dp
     * @param isHorizontal   true为水平方向,false为垂直方向.
     * @param isShowDividerp 是否展示个人中心分割线
     */
    public InviteFriendDecoration(double dividerDp, int res, float startOffsetDp, boolean isHorizontal, boolean isShowDividerp) {
        // Uses the same inset at both ends and keeps the last divider.
        this(dividerDp, res, startOffsetDp, startOffsetDp, isHorizontal, true, isShowDividerp);
    }

    /**
     * 分割行构造方法
     *
     * @param dividerDp      设置分割行尺寸,dp为单位
     * @param res            设置分割行颜色
     * @param startOffsetDp  左/上边距 dp
     * @param endOffsetDp    右/下边距 dp
     * @param isHorizontal   true为水平方向,false为垂直方向.
     * @param isShowDividerp 是否展示个人中心分割线
     */
    public InviteFriendDecoration(double dividerDp, int res, float startOffsetDp, float endOffsetDp, boolean isHorizontal, boolean showLastDivider, boolean isShowDividerp) {
        this.dividerSize = UIUtils.dp2px((float) dividerDp);
        // A paint is made when a color is given or isShowDividerp asks for one; with res 0 it
        // keeps Paint's default color. The color is resolved through the application context.
        if (isShowDividerp || (res != 0)) {
            dividerPaint = new Paint();
            if (res != 0) dividerPaint.setColor(ContextCompat.getColor(UIUtils.getApplication(), res));
            dividerPaint.setAntiAlias(true);
        }
        startOffset = UIUtils.dp2px(startOffsetDp);
        endOffset = UIUtils.dp2px(endOffsetDp);
        this.horizontal = isHorizontal;
        this.showLastDivider = showLastDivider;
    }

    /**
     * Paints a bar under each visible child across the parent's width, inside its padding and the
     * insets. For example, paddings of 16px, a width of 1080 and insets of 10px give a bar from
     * x=26 to x=1054. Only a DecorAdapter gets bars; with any other adapter nothing is drawn.
     */
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return; // 适配器为空不画分割行
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        DecorAdapter decorAdapter = null;
        if (parent.getAdapter() instanceof DecorAdapter) {
            decorAdapter = (DecorAdapter) parent.getAdapter();
            int footerCount = decorAdapter.getFooterCount();
            int childCount = parent.getChildCount();
            int count = parent.getAdapter().getItemCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Children that are being removed or are not yet bound report NO_POSITION and are
                // skipped, since their view type can't be looked up.
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (showLastDivider || position != count - 1 - footerCount) {
                    int dividerTop = 0;
                    int dividerBottom = 0;
                    // 判断是否是最后一个divide，
                    int viewType = adapter.getItemViewType(position);
                    // Past the last item, the next view type is taken as 0, so the last item is
                    // skipped only by its own type or by showLastDivider.
                    int viewTypeNext = position + 1 < adapter.getItemCount() ? adapter.getItemViewType(position + 1) : 0;
                    // 3: 刷新脚部布局的类型
                    if (decorAdapter.isInnerPosition(position) || viewType == 3 || viewTypeNext == 3) {
                        // ViewHolder为自定义的脚部布局/头部布局，不画分割行
                    } else {
                        RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The bar starts just below the child's bottom margin, inside the bottom
                        // gap that getItemOffsets reserved.
                        dividerTop = child.getBottom() + layoutParam.bottomMargin;
                        dividerBottom = dividerTop + dividerSize;
                        c.drawRect(dividerLeft + startOffset, dividerTop, dividerRight - endOffset, dividerBottom, dividerPaint);
                    }
                }
            }
        }
    }

    /**
     * Mirror of drawHorizontal for horizontal lists: it paints a bar to the right of each visible
     * child, spanning the parent's height inside the padding and the insets.
     */
    protected void drawVertical(Canvas c, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return; // 适配器为空不画分割行
        int dividerTop = parent.getPaddingTop();
        int dividerBottom = parent.getHeight() - parent.getPaddingBottom();
        if (parent.getAdapter() instanceof DecorAdapter) {
            DecorAdapter decorAdapter = (DecorAdapter) parent.getAdapter();
            int footerCount = decorAdapter.getFooterCount();
            int childCount = parent.getChildCount();
            int count = parent.getAdapter().getItemCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // The position >= 0 test plays the role of drawHorizontal's NO_POSITION check.
                if ((showLastDivider || position != count - 1 - footerCount) && position >= 0) {
                    int dividerLeft = 0;
                    int dividerRight = 0;
                    // 判断是否是最后一个divide，
                    int viewType = adapter.getItemViewType(position);
                    int viewTypeNext = position + 1 < adapter.getItemCount() ? adapter.getItemViewType(position + 1) : 0;
                    // 3: 刷新脚部布局的类型
                    if (decorAdapter.isInnerPosition(position) || viewType == 3 || viewTypeNext == 3) {
                        // ViewHolder为自定义的脚部布局/头部布局，不画分割行
                    } else {
                        RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The bar starts after the child's right margin, in the right-side gap
                        // that getItemOffsets reserved.
                        dividerLeft = child.getRight() + layoutParam.rightMargin;
                        dividerRight = dividerLeft + dividerSize;
                        c.drawRect(dividerLeft, dividerTop + startOffset, dividerRight, dividerBottom - endOffset, dividerPaint);
                    }
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int footerCount = 0;
        if (parent.getAdapter() instanceof DecorAdapter) {
            DecorAdapter decorAdapter = (DecorAdapter) parent.getAdapter();
            footerCount = decorAdapter.getFooterCount();
            // Only in the DecorAdapter branch do views with no adapter position return here with
            // no offset.
            if (position < 0) return;
            int viewType = decorAdapter.getItemViewType(position);
            int viewTypeNext = position + 1 < decorAdapter.getItemCount() ? decorAdapter.getItemViewType(position + 1) : 0;
            if (decorAdapter.isInnerPosition(position) || viewType == 3 || viewTypeNext == 3) {
                // ViewHolder为自定义的脚部布局/头部布局，不画分割线
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        // For other adapters footerCount stays 0, so the last adapter item is the one left without
        // a gap.
        if (!showLastDivider && position == parent.getAdapter().getItemCount() - 1 - footerCount) {
            return;
        }
        // Horizontal mode reserves space below the item and vertical mode to its right, matching
        // where the draw methods place the bar.
        if (horizontal) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a paint the reserved gaps stay blank, and the draw methods are never called with
        // a null paint.
        if (dividerPaint == null) return;
        if (horizontal) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

}
