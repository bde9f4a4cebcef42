/*
 * Spaces the items of a RecyclerView laid out by StaggeredGridLayoutManager and, when a color is
 * given, paints that spacing. getItemOffsets reserves a gap around each item from its span index,
 * its position and the reverse flag. onDraw recomputes the same edges from the item's margin box
 * and fills the gap strips beneath the items. Both methods skip items without an adapter position
 * and items for which CompatAdapter.isInnerPosition is true, and both map the remaining positions
 * through cleanPosition before the first-row or first-column test. All fields are set in the
 * constructors and only read afterwards.
 */
package com.obribex.adapter.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obribex.adapter.CompatAdapter;
import com.selrovel.core.utils.UIUtils;

/**
 * 瀑布流画笔
 *
 */
public class StaggeredSpaceDivider extends RecyclerView.ItemDecoration {
    /**
     * Gap size in pixels, the result of UIUtils.dp2px on the dp argument; it stays 0 when the
     * argument is not positive, which leaves every offset at 0.
     */
    private float spacing = 0f;
    /**
     * When true, the outer edges get a full gap as well as the gaps between spans; when false, the
     * outer edges stay flush and only the inner gaps remain.
     */
    private boolean reverse;
    /**
     * Fill for the gaps; it is null when no color was given, and then onDraw paints nothing.
     */
    private Paint paint;

    /**
     * 构造公共间隔widget，默认无底色
     *
     * @param spacing dp 间隔值
     */
    public StaggeredSpaceDivider(float spacing) {
        // No fill and no reverse: color 0 with colorIsRes false leaves paint null.
        this(spacing, 0, false);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below stays 0, and so does every side
        // on an early return or under another layout manager.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            int orientation = staggeredGridLayoutManager.getOrientation();
            // This is a column index in vertical orientation and a row index in horizontal
            // orientation; it decides how the gap is split between neighbours.
            int spanIndex = layoutParams.getSpanIndex();
            int childViewAdapterPosition = parent.getChildAdapterPosition(view);
            //没有对应的adapter位置则跳过
            if (childViewAdapterPosition == -1) return;
            // Without a CompatAdapter, the raw adapter position is used in the first-row test.
            if (parent.getAdapter() instanceof CompatAdapter) {
                //CompatAdapter 需过滤内嵌View（header view or footer view）
                CompatAdapter compatAdapter = (CompatAdapter) parent.getAdapter();
                //是内嵌则跳过，不进行动态计算
                if (compatAdapter.isInnerPosition(childViewAdapterPosition)) {
                    return;
                }
                //动态计算过滤内嵌后的position
                childViewAdapterPosition = compatAdapter.cleanPosition(childViewAdapterPosition);
            }
            if (reverse) {
                // Example, spacing 12 px and 3 spans: spans 0, 1 and 2 get left/right of 12/4, 8/8
                // and 4/12, so each inner gap is 4+8=12 and both outer edges are 12. Every item
                // gets a full bottom gap and only the first row a top gap, so rows are 12 apart
                // with 12 above the first row and below the last.
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    //左间距 = 间距 - 间距 * 列index数/span数量
                    outRect.left = Math.round(spacing - spanIndex * spacing / spanCount);
                    //右间距 = 间距 * (列index数+1)/span数量
                    outRect.right = Math.round(spacing * (spanIndex + 1) / spanCount);
                    // The first row is recognized by its cleaned position equalling its span
                    // index, e.g. positions 0, 1 and 2 in spans 0, 1 and 2.
                    if (childViewAdapterPosition == spanIndex) {
                        //首行 上间距 = 间距
                        outRect.top = Math.round(spacing);
                    }
                    //底间距 = 间距
                    outRect.bottom = Math.round(spacing);
                } else {
                    //上间距 = 间距 - 间距 * 行index数/span数量
                    //底间距 = 间距 * (行index数+1)/span数量
                    outRect.top = Math.round(spacing - spanIndex * spacing / spanCount);
                    outRect.bottom = Math.round(spacing * (spanIndex + 1) / spanCount);
                    // This is the same split turned by 90 degrees: spans are rows, only the
                    // leading column gets a left gap, and each item gets a full right gap.
                    if (childViewAdapterPosition == spanIndex) {
                        //首列 左间距 = 间距
                        outRect.left = Math.round(spacing);
                    }
                    //右间距 = 间距
                    outRect.right = Math.round(spacing);
                }
            } else {
                // Example, spacing 12 px and 3 spans: left/right become 0/8, 4/4 and 8/0, so the
                // inner gaps are 8+4=12 and the outer edges 0. Only items past the first row get a
                // top gap, so there is no gap above the first row or below the last.
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    //第一列 左边间距 = 0
                    //左间距 = 左间距 * 列index数/span数量
                    outRect.left = Math.round((spanIndex * spacing / spanCount));
                    //右间距 = 右间距 - 右间距 * (列index数+1)/span数量
                    outRect.right = Math.round(spacing - spacing * (spanIndex + 1) / spanCount);
                    if (childViewAdapterPosition != spanIndex) {
                        //上间距 = 上间距
                        outRect.top = Math.round((spacing));
                    }
                } else {
                    //第一行 上边间距 = 0
                    //上间距 = 上间距 * 行index数/span数量
                    outRect.top = Math.round((spanIndex * spacing / spanCount));
                    //底间距 = 底间距 - 底间距 * (行index数+1)/span数量
                    outRect.bottom = Math.round(spacing - spacing * (spanIndex + 1) / spanCount);
                    // In the horizontal case, items past the first column get a left gap and the
                    // outer rows stay flush.
                    if (childViewAdapterPosition != spanIndex) {
                        //左间距 = 左间距
                        outRect.left = Math.round((spacing));
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // ItemDecoration.onDraw runs before the item views are drawn, so these strips lie beneath
        // the items and show only in the gaps.
        super.onDraw(c, parent, state);
        // There is nothing to draw without a fill or an adapter.
        if (paint != null && parent.getAdapter() != null) {
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                int spanCount = staggeredGridLayoutManager.getSpanCount();
                int orientation = staggeredGridLayoutManager.getOrientation();
                CompatAdapter compatAdapter = null;
                if (parent.getAdapter() instanceof CompatAdapter) {
                    //CompatAdapter 需过滤内嵌View（header view or footer view）
                    compatAdapter = (CompatAdapter) parent.getAdapter();
                }
                // Only the current child views are visited, so gaps are painted only for items
                // that are laid out.
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    int childViewAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childViewAdapterPosition == -1) continue;
                    if (compatAdapter != null) {
                        //是内嵌则跳过，不进行动态计算
                        if (compatAdapter.isInnerPosition(childViewAdapterPosition)) {
                            continue;
                        }
                        //动态计算过滤内嵌后的position
                        childViewAdapterPosition = compatAdapter.cleanPosition(childViewAdapterPosition);
                    }
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();
                    RecyclerView.LayoutParams viewLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // ml, mt, mr and mb bound the item including its margins; the gaps start where
                    // this box ends.
                    final float ml = view.getLeft() - viewLayoutParams.leftMargin;
                    final float mt = view.getTop() - viewLayoutParams.topMargin;
                    final float mr = view.getRight() + viewLayoutParams.rightMargin;
                    final float mb = view.getBottom() + viewLayoutParams.bottomMargin;
                    // l, t, r and b start equal to the box and are pushed outward by the same
                    // formulas getItemOffsets uses.
                    float l = ml;
                    float t = mt;
                    float r = mr;
                    float b = mb;
                    if (reverse) {
                        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                            l = ml - (spacing - spanIndex * spacing / spanCount);
                            r = mr + (spanIndex + 1) * spacing / spanCount;
                            if (childViewAdapterPosition == spanIndex) {
                                t = mt - spacing;
                            }
                            b = mb + spacing;
                        } else {
                            if (childViewAdapterPosition == spanIndex) {
                                l = ml - spacing;
                            }
                            b = mb + (spanIndex + 1) * spacing / spanCount;
                            r = mr + spacing;
                            t = mt - (spacing - spanIndex * spacing / spanCount);
                        }
                    } else {
                        if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                            l = ml - spanIndex * spacing / spanCount;
                            r = mr + spacing - (spanIndex + 1) * spacing / spanCount;
                            if (childViewAdapterPosition != spanIndex) {
                                t = mt - Math.round(spacing);
                            }
                        } else {
                            t = mt - spanIndex * spacing / spanCount;
                            b = mb + spacing - (spanIndex + 1) * spacing / spanCount;
                            if (childViewAdapterPosition != spanIndex) {
                                l = ml - spacing;
                            }
                        }
                    }
                    // Each strip is drawn only where its side moved. The left strip runs from t to
                    // mb, the top strip from ml to r, the right strip from mt to b and the bottom
                    // strip from l to mr. As a result, each corner square is covered by at most
                    // one strip and no strips overlap.
                    if (ml != l) {
                        c.drawRect(l, t, ml, mb, paint);
                    }
                    if (mt != t) {
                        c.drawRect(ml, t, r, mt, paint);
                    }
                    if (mr != r) {
                        c.drawRect(mr, mt, r, b, paint);
                    }
                    if (mb != b) {
                        c.drawRect(l, mb, mr, b, paint);
                    }
                }
            }
        }
    }

    /**
     * 构造公共间隔widget
     *
     * @param spacing dp 间隔值
     * @param colorIsRes paintColor 是否为颜色资源id
     * @param paintColor 设置底色
     */
    public StaggeredSpaceDivider(float spacing, int paintColor, boolean colorIsRes) {
        // Same as the four-argument form with reverse set to false.
        this(spacing, paintColor, false, colorIsRes);
    }

    /**
     * 构造公共间隔widget
     *
     * @param spacing dp 间隔值
     * @param paintColor 设置底色
     * @param reverse    间距反转
     * @param colorIsRes paintColor 是否为颜色资源id
     */
    public StaggeredSpaceDivider(float spacing, int paintColor, boolean reverse, boolean colorIsRes) {
        // A fill exists only when colorIsRes is set or the color is non-zero, so a literal color 0
        // means no painting.
        if (colorIsRes || paintColor != 0) {
            paint = new Paint();
            paint.setAntiAlias(true);
            if (colorIsRes) {
                // The resource id is resolved once, against the application context returned by
                // UIUtils.
                int color = ContextCompat.getColor(UIUtils.getApplication(), paintColor);
                paint.setColor(color);
            } else {
                paint.setColor(paintColor);
            }
        }
        // Non-positive spacing keeps the default of 0.
        if (spacing > 0) {
            this.spacing = UIUtils.dp2px(spacing);
        }
        this.reverse = reverse;
    }

}
