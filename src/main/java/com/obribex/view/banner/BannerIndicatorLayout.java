/*
 * Shows a horizontal row of indicator views, one per real banner page, each built by an
 * IndicatorAdapter. Once bound to a BannerView, it listens for adapter replacement and page
 * events: rebuildItems recreates the row, reusing earlier views, and pageChangeListener moves the
 * selected state and forwards scroll progress to the adapter. Indicators appear only after both
 * setupWithBanner and setAdapter have been called, in either order, because each of them rebuilds.
 */
package com.obribex.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obribex.view.banner.view.BannerViewPager;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Banner 指示器布局
 */
public class BannerIndicatorLayout extends LinearLayout implements OnAdapterChangeListener {

    private static final int NO_POSITION = -1;

    private BannerView bannerView;

    private boolean onlyOneVisible = true; // 只有一张图时是否显示指示器
    private int itemMargin;

    /**
     * Index currently marked selected; reset to NO_POSITION before each rebuild so the following
     * onPageSelected always applies to the new views.
     */
    private Integer selectedPosition = NO_POSITION;

    /**
     * Maps each indicator index to the view shown for it; scroll and selection callbacks look
     * views up here.
     */
    private SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Holds old views only during rebuildItems and is emptied at its end, so views beyond the new
     * count are dropped.
     */
    private Queue<View> recycledViews = new LinkedList<>();

    /**
     * The real page count, used as the modulus that wraps indices in onPageScrolled.
     */
    private int itemCount = 0;

    private IndicatorAdapter adapter;

    public interface IndicatorAdapter {

        /**
         * 获取子项
         *
         * @param position      当前索引
         * @param recycledView  可复用占位View
         * @param parent        父View
         *
         * @return  View
         */
        View getView(int position, View recycledView, ViewGroup parent);

        /**
         * 自定义页面滑动支持
         *
         * @param curPosition       当前滑动索引
         * @param curView           当前索引指向View
         * @param curPositionOffset 当前滑动偏移（0~1）
         * @param nxtPosition       下个滑动索引
         * @param nxtView           下个索引指向View
         * @param nxtPositionOffset 下个滑动偏移（0~1）
         *
         */
        void onPageScrolled(int curPosition, View curView, float curPositionOffset,
                             int nxtPosition, View nxtView, float nxtPositionOffset);
    }

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Without attributes, itemMargin stays 0 and onlyOneVisible stays true.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorLayout);
            itemMargin = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorLayout_banner_itemMargin, 0);
            onlyOneVisible = typedArray.getBoolean(R.styleable.BannerIndicatorLayout_banner_onlyOneVisible, true);
            typedArray.recycle();
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds with the new adapter and re-applies the banner's current page, but only when the
     * banner has pages.
     */
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;

        selectedPosition = NO_POSITION;
        rebuildItems();

        if (bannerView != null && bannerView.getAdapter() != null && bannerView.getAdapter().getCount() > 0) {
            pageChangeListener.onPageSelected(bannerView.getCurrentItem());
        }
    }

    /**
     * Only the first banner is bound; later calls are ignored. Registering as the adapter change
     * listener keeps the row in step with adapter swaps.
     */
    public void setupWithBanner(BannerView bannerView) {
        if (this.bannerView != null) {
            return;
        }

        this.bannerView = bannerView;
        this.bannerView.setAdapterChangeListener(this);
        this.bannerView.addOnPageChangeListener(pageChangeListener);
        rebuildItems();
        if (this.bannerView.getAdapter() != null && this.bannerView.getAdapter().getCount() > 0) {
            pageChangeListener.onPageSelected(this.bannerView.getCurrentItem());
        }
    }

    /**
     * Runs when the bound BannerView reports an adapter change, rebuilding the row for the new
     * page count.
     */
    @Override
    public void onAdapterChanged() {
        selectedPosition = NO_POSITION;
        rebuildItems();

        if (bannerView.getAdapter() != null && bannerView.getAdapter().getCount() > 0) {
            pageChangeListener.onPageSelected(bannerView.getCurrentItem());
        }
    }

    private void rebuildItems() {
        if (bannerView == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (bannerView.getAdapter() == null) {
            return;
        }

        // Uses the real count rather than getCount, which can be Integer.MAX_VALUE when the banner
        // loops.
        itemCount = bannerView.getAdapter().getRealCount();

        // With onlyOneVisible false and fewer than two pages, INVISIBLE hides the row but keeps
        // its space in the layout.
        setVisibility(onlyOneVisible || itemCount >= 2 ? VISIBLE : INVISIBLE);
        // Every cached view then moves to the recycle queue in index order, so new index i reuses
        // the old view at index i while old views last.
        removeAllViews();

        // save cache
        for (int i = 0; i < viewCache.size(); i++) {
            recycledViews.add(viewCache.valueAt(i));
        }
        viewCache.clear();

        for (int i = 0; i < itemCount; i++) {
            View recycledView = recycledViews.poll();
            if (recycledView != null) {
                // Clears any leftover highlight; selection is applied again afterwards by
                // onPageSelected.
                recycledView.setSelected(false);
            }
            View view = adapter.getView(i, recycledView, this);
            viewCache.put(i, view);
            // Keeps layout params the adapter already set on the view; otherwise wraps content.
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }

            // Half the margin goes on each side, and the outer edges get none. Example: itemMargin
            // 10 gives 5 + 5 = 10 between neighbours; itemMargin 5 rounds 2.5 to 3, giving a gap
            // of 6.
            int leftMargin = Math.round(itemMargin / 2F);
            int rightMargin = Math.round(itemMargin / 2F);
            if (i == 0) {
                leftMargin = 0;
            }
            if (i == itemCount - 1) {
                rightMargin = 0;
            }
            layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
            addView(view, i, layoutParams);
        }

        recycledViews.clear();
    }

    private BannerViewPager.OnPageChangeListener pageChangeListener = new BannerViewPager.OnPageChangeListener() {

        // Reports scroll progress for the current and next indicators; the next index wraps, so
        // with 3 items, position 2 pairs with 0.
        @Override
        public void onPageScrolled(int curPosition, float curPositionOffset, int curPositionOffsetPixels) {
            if (adapter == null) {
                return;
            }

            View curView = viewCache.get(curPosition);
            int nxtPosition = (curPosition + 1) % itemCount;
            View nxtView = viewCache.get(nxtPosition);
            // With a single item, current and next are the same view and share the offset;
            // otherwise the next gets the complement, so 0.3 gives 0.7.
            float nxtPositionOffset = curPosition == nxtPosition ? curPositionOffset : (1 - curPositionOffset);

            // At rest, the previous index is passed instead, so with 3 items and position 0 the
            // adapter receives index 2, with offset 1 for more than one item.
            if (curPositionOffset == 0) {    //相当于静止的时候重绘
                int last = (itemCount + curPosition - 1) % itemCount;
                View lastView = viewCache.get(last);
                adapter.onPageScrolled(curPosition, curView, curPositionOffset, last, lastView, nxtPositionOffset);
                return;
            }

            adapter.onPageScrolled(curPosition, curView, curPositionOffset, nxtPosition, nxtView, nxtPositionOffset);

        }

        @Override
        public void onPageSelected(int position) {
            // Selects the new view and unselects the old one; on the first call after a rebuild
            // the old index is NO_POSITION, so nothing is found to unselect.
            if (selectedPosition != position) {
                View selectedView = viewCache.get(position);
                if (selectedView != null) {
                    selectedView.setSelected(true);
                }
                View unSelectedView = viewCache.get(selectedPosition);
                if (unSelectedView != null) {
                    unSelectedView.setSelected(false);
                }
            }
            selectedPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // no support
        }
    };
}
