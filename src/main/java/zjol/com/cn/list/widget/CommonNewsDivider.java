/*
 * RecyclerView decoration for news lists. It classifies each data item, then uses the type of that
 * item and of the one after it to reserve a bottom gap and paint a divider strip in it.
 * getItemOffsets reserves the space and onDraw paints into that same space, so both must apply the
 * same type rules. Double-column live playback items instead get grid column insets and an
 * optional background. Both methods work only with a BaseRecyclerAdapter: they turn adapter
 * positions into data indexes and skip positions the adapter marks as inner.
 */
package zjol.com.cn.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.ArticleBean;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.UserPageType;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

public class CommonNewsDivider extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private int marginLeft;
    private int marginRight;

    /**
     * These hold resolved color values, not resource ids. A backgroundColor of zero means no
     * background is painted.
     */
    private int dividerColor;

    /**
     * Pixel gap that is split between the two columns of live playback items.
     */
    private int columnGap;
    private int backgroundColor;

    static final private int TYPE_NORMAL = 1;
    static final private int TYPE_CIRCLE = 2;
    static final private int TYPE_LIVE_PLAYBACK = 3;
    private Paint paint;

    public CommonNewsDivider(Context context, float dividerHeight, float marginLeft, float marginRight, @ColorRes int dividerColor) {
        this(context, dividerHeight, marginLeft, marginRight, dividerColor, 0);

    }


    public CommonNewsDivider(Context context, float dividerHeight, float marginLeft, float marginRight, @ColorRes int dividerColor, @ColorRes int backgroundColor) {
        this(context, dividerHeight, marginLeft, marginRight, dividerColor, backgroundColor, 0);
    }

    /**
     * All sizes are given in dp and stored as pixels. A backgroundColor of 0 skips color
     * resolution and leaves the field at 0, so onDraw paints no background.
     */
    public CommonNewsDivider(Context context, float dividerHeight, float marginLeft, float marginRight, @ColorRes int dividerColor, @ColorRes int backgroundColor, int columnGap) {
        this.dividerHeight = UIUtils.dp2px(dividerHeight);
        this.marginLeft = UIUtils.dp2px(marginLeft);
        this.marginRight = UIUtils.dp2px(marginRight);
        this.dividerColor = ContextCompat.getColor(context, dividerColor);
        this.columnGap = UIUtils.dp2px(columnGap);
        if (backgroundColor != 0) {
            this.backgroundColor = ContextCompat.getColor(context, backgroundColor);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    // 0 means no divider for this item
    private int getItemType(Object o) {
        if (o instanceof InsertData) {
            return 0;
        } else if (o instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) o;
            // Live playback is checked first, so such an item is always laid out as a grid cell,
            // whatever its other fields hold.
            if(articleBean.isDouble_column_live_playback()){
                return  TYPE_LIVE_PLAYBACK;
            }
            // Because && binds tighter than ||, the style 50/51 test applies only to the
            // special-topic clause. A style 7 item with related news returns 0 whatever its doc
            // type, while a special needs subject articles and style 50 or 51.
            if ((articleBean.getList_style() == 7 && articleBean.getRelated_news() != null && !articleBean.getRelated_news().isEmpty())||
                    (articleBean.getDoc_type() == DocType.SPECIAL && articleBean.getSubject_article_list() != null && !articleBean.getSubject_article_list().isEmpty()) &&
                            (articleBean.getList_style() ==51  || articleBean.getList_style() == 50)
            ) {
                return 0;
            } else if (articleBean.getCircle() != null && !TextUtils.isEmpty(articleBean.getCircle().getStyle_url())&&(articleBean.getUser_page_type()==UserPageType.FASHION_COMMUNITY_UGC|| articleBean.getUser_page_type()==UserPageType.FASHION_COMMUNITY_RECOMMEND_SINGLE_UGC )) {
                return TYPE_CIRCLE;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            return 0;
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // Inner positions get no offset. The raw position is kept in adapterPosition because the
        // span lookup works on adapter positions, while items is indexed by the cleaned position.
        if(adapter.isInnerPosition(position)){
            outRect.set(0, 0, 0, 0);
            return;
        }
        int adapterPosition = position;
        position = adapter.cleanPosition(position);
        List<Object> items = adapter.getData();
        // A cleaned position beyond the data list gets no offset.
        if (items == null || position > items.size() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int child_cur_type = getItemType(items.get(position));
        if(child_cur_type == TYPE_LIVE_PLAYBACK){
            if(parent.getLayoutManager() instanceof GridLayoutManager){
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                // Span index 0 is the left column: it gets the left margin on the outside and half
                // the gap on the inside, and the right column mirrors it, so the two halves add up
                // to columnGap between cells. marginLeft also serves as the bottom spacing. With a
                // 12px gap, each side gets 6px.
                if(gridLayoutManager.getSpanSizeLookup().getSpanIndex(adapterPosition,gridLayoutManager.getSpanCount()) == 0){
                    outRect.set(marginLeft, 0, columnGap / 2, marginLeft);
                }else {
                    outRect.set(columnGap / 2, 0, marginRight, marginLeft);
                }
            }
            // Without a GridLayoutManager the rect is left as it came in, and no divider rule
            // applies.
            return;
        }
        // The last data item keeps a bottom gap when it is normal or circle, though onDraw paints
        // only the background there and no divider line.
        if (position == items.size() - 1) {
            //末尾
            if (child_cur_type == TYPE_NORMAL || child_cur_type == TYPE_CIRCLE) {
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.set(0, 0, 0, 0);
            }
            return;
        } else {

            int child_next_type = getItemType(items.get(position + 1));

            // A gap appears only between a normal or circle item and a normal item that follows
            // it. For example, normal then circle gives none, so a circle item never has a divider
            // above it.
            if ((child_cur_type == TYPE_NORMAL || child_cur_type == TYPE_CIRCLE) && child_next_type == TYPE_NORMAL) {
                //加入分隔线
                outRect.set(0, 0, 0, dividerHeight);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();

        // Strips span the parent's width inside its padding. The divider line is further inset by
        // the left and right margins.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if(adapter.isInnerPosition(position)){
                continue;
            }
            position = adapter.cleanPosition(position);
            List<Object> items = adapter.getData();
            if (items == null || position > items.size() - 1) {
                continue;
            }
            int child_cur_type = getItemType(items.get(position));
            if(child_cur_type == TYPE_LIVE_PLAYBACK){
                // The background covers the cell plus the marginLeft bottom spacing reserved in
                // getItemOffsets.
                if(backgroundColor != 0){
                    int top = child.getTop();
                    int b = child.getBottom();
                    b +=marginLeft ;
                    paint.setColor(backgroundColor);
                    c.drawRect(left, top, right, b, paint);
                }
                continue;
            }
            if (position == items.size() - 1) {
                //末尾
                if (child_cur_type == TYPE_NORMAL || child_cur_type == TYPE_CIRCLE) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                            child.getLayoutParams();
                    // The strip starts below the child's bottom margin and is dividerHeight tall,
                    // matching the reserved offset.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerHeight;
                    if(backgroundColor != 0){
                        paint.setColor(backgroundColor);
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            } else {
                int child_next_type = getItemType(items.get(position + 1));
                if (child_cur_type == TYPE_NORMAL || child_cur_type == TYPE_CIRCLE) {
                    // 底部分隔线
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                            child.getLayoutParams();
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerHeight;
                    // The background is painted for any normal or circle item, but the colored
                    // line is drawn over it only when the next item is normal, which is the same
                    // condition under which getItemOffsets reserved the space.
                    if(backgroundColor != 0){
                        paint.setColor(backgroundColor);
                        c.drawRect(left, top, right, bottom, paint);
                    }

                    if (child_next_type == TYPE_NORMAL) {
                        paint.setColor(dividerColor);
                        c.drawRect(left+marginLeft, top, right-marginRight, bottom, paint);
                    }
                }
            }
        }
    }

}
