/*
 * Layout that watches vertical RecyclerViews scrolling inside it and folds or unfolds every
 * FloatView among its descendants. A vertical RecyclerView gets the shared scrollListener when it
 * starts a nested scroll, or when setScrollListener is called directly. Any change into dragging
 * or settling calls collapse() on each FloatView, and a return to idle calls expand() on each. On
 * Wi-Fi, idle also runs checkVisibleVideoItems. The descendant tree is walked afresh at every
 * state change, so FloatViews added later are picked up.
 */
package zjol.com.cn.news.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NetUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.news.common.callback.FloatView;

/**
 * 在嵌套的纵向RecyclerView开始和停止滚动时通知所有子孙FloatView
 */
public class NestedConstraintLayout extends ConstraintLayout implements NestedScrollingParent {
    public NestedConstraintLayout(Context context) {
        this(context, null);
    }

    public NestedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth-first, pre-order walk: each child is added before its own descendants, and the root
     * itself is never included. A leaf View yields an empty list; for A containing B, which
     * contains C, the result is [B, C].
     */
    private List<View> collectDescendants(View root) {
        List<View> descends = new ArrayList<>();
        if (!(root instanceof ViewGroup)) {
            return descends;
        }

        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            descends.add(child);
            descends.addAll(collectDescendants(child));
        }

        return descends;
    }
    /**
     * Walks the visible positions and tests whether each item's view lies fully inside the
     * RecyclerView's on-screen bounds, comparing screen y coordinates. Only items backed by a
     * BaseRecyclerViewHolder that holds an ArticleBean with a non-empty video URL are tested.
     */
    private void checkVisibleVideoItems(RecyclerView recyclerView){
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;//只处理LinearLayoutManager

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        int recyclerViewTop = location[1];
        // Bottom edge in screen coordinates; for example, a list at y=200 measuring 1000 px spans
        // 200 to 1200.
        int recyclerViewBottom = location[1] + recyclerView.getMeasuredHeight();

        //遍历所有可见item
        for (int i=firstVisibleItem;i<(lastVisibleItem + 1);i++) {
            View view = layoutManager.findViewByPosition(i);
            if (null == view) {
                continue;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (!(holder instanceof BaseRecyclerViewHolder)) continue;

            BaseRecyclerViewHolder videoHolder = (BaseRecyclerViewHolder) holder;
            if (!(videoHolder.getData() instanceof ArticleBean)) continue;

            ArticleBean data = (ArticleBean) videoHolder.getData();


            //必须是视频item
            if (TextUtils.isEmpty(data.getVideo_url())) {
                continue;
            }
            //获取新闻item的范围
            int[] location1 = new int[2];
            view.getLocationOnScreen(location1);
            int top = location1[1];
            int bottom = location1[1] + view.getMeasuredHeight();
            //完全在可视范围内
            if (top >= recyclerViewTop && bottom <= recyclerViewBottom) {
                int height = view.getMeasuredHeight();
            }
        }
    }
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // 0 equals RecyclerView.HORIZONTAL, so a layout manager of any other type counts as
            // horizontal and gets no listener.
            int scrollOrientation = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                scrollOrientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                scrollOrientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (scrollOrientation == RecyclerView.VERTICAL) {
                // Removing before adding keeps the listener attached only once, even when nested
                // scrolls start repeatedly on the same list.
                recyclerView.removeOnScrollListener(scrollListener);
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
        // Attaching the listener is only a side effect; whether the nested scroll is accepted is
        // left to ConstraintLayout's own answer.
        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    /**
     * One listener instance is shared by every RecyclerView it is attached to; the recyclerView
     * argument tells which list changed state.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:// The RecyclerView is not currently scrolling.
                {
                    List<View> results = collectDescendants(NestedConstraintLayout.this);
                    for (View child : results) {
                        if (child instanceof FloatView) {
                            ((FloatView) child).expand();
                        }
                    }

                    // The visible-video check runs only on Wi-Fi, and only after the FloatViews
                    // have been expanded.
                    if (NetUtils.isWifi(getContext())) {
                        checkVisibleVideoItems(recyclerView);
                    }
                    break;
                }
                // Dragging and settling are handled alike, so collapse() is called on each FloatView at
                // every change into either state.
                case RecyclerView.SCROLL_STATE_DRAGGING: // User is currently dragging the RecyclerView.
                case RecyclerView.SCROLL_STATE_SETTLING: // RecyclerView is currently animating to a final position while not under outside control.
                {
                    List<View> results = collectDescendants(NestedConstraintLayout.this);
                    for (View child : results) {
                        if (child instanceof FloatView) {
                            ((FloatView) child).collapse();
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Attaches the listener without waiting for a nested scroll. Unlike onStartNestedScroll, it
     * makes no orientation check, and a null list is ignored.
     */
    public void setScrollListener(RecyclerView recyclerView){
        if(recyclerView != null && scrollListener != null){
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}
