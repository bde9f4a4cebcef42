/*
 * Draws a horizontal row of page indicators that stays in step with a BannerView. setupWithBanner
 * registers this layout as the banner's adapter-change listener and page listener, and setAdapter
 * supplies the IndicatorAdapter that builds each indicator view. updateIndicators draws nothing
 * until a banner, an indicator adapter and a banner adapter are all present. Each rebuild moves
 * the old indicators into a recycle queue and hands them back to the adapter as reusable views.
 * Every indicator up to and including the current page is marked selected, so the row fills like a
 * progress bar instead of highlighting a single dot.
 */
package zjol.com.cn.player.ui.shortnews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnAdapterChangeListener;
import com.obribex.view.banner.view.BannerViewPager;

import java.util.LinkedList;
import java.util.Queue;

import zjol.com.cn.player.R;

/**
 * 图片指示器
 */

public class ImagePlayIndicatorLayout extends LinearLayout implements OnAdapterChangeListener {

    private int itemMargin;
    private boolean onlyOneVisible = true; // 为 false 时，少于两张图片不显示指示器

    private IndicatorAdapter adapter;
    /**
     * Indicator views keyed by position 0..count-1, so get(i) and valueAt(i) refer to the same
     * view in the loops below.
     */
    private SparseArray<View> indicatorViews = new SparseArray<>();
    /**
     * Holds old indicators only during a rebuild; it is cleared at the end so leftover views are
     * not kept between rebuilds.
     */
    private Queue<View> recycledViews = new LinkedList<>();
    private BannerView bannerView;

    private BannerViewPager.OnPageChangeListener pageChangeListener = new BannerViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selects every indicator up to the new position; for example, position 2 of 5 selects
            // indices 0, 1 and 2 and clears 3 and 4.
            for (int i = 0; i < indicatorViews.size(); i++) {
                indicatorViews.get(i).setSelected(i <= position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public ImagePlayIndicatorLayout(Context context) {
        this(context, null);
    }

    public ImagePlayIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImagePlayIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorLayout);
            itemMargin = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorLayout_banner_itemMargin, 0);
            onlyOneVisible = typedArray.getBoolean(R.styleable.BannerIndicatorLayout_banner_onlyOneVisible, true);
            typedArray.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private void updateIndicators() {
        if (bannerView == null || adapter == null || bannerView.getAdapter() == null) {
            return;
        }
        int count = bannerView.getAdapter().getRealCount();

        // When onlyOneVisible is false and there are zero or one real items, the row is made
        // INVISIBLE, which still keeps its layout space.
        setVisibility(!onlyOneVisible && count < 2 ? INVISIBLE : VISIBLE);

        // Old children are detached before reuse so that a recycled view can be added again
        // without already having a parent.
        removeAllViews();

        for (int i = 0; i < indicatorViews.size(); i++) {
            recycledViews.add(indicatorViews.valueAt(i));
        }
        indicatorViews.clear();

        int currentItem = bannerView.getCurrentItem();
        for (int i = 0; i < count; i++) {
            View reusableView = recycledViews.poll();
            if (reusableView != null) {
                // Cleared so that a recycled view does not carry a stale selected state into
                // getView.
                reusableView.setSelected(false);
            }
            View indicator = adapter.getView(i, reusableView, this);
            indicatorViews.put(i, indicator);
            // The cast and setMargins need the adapter's view to carry LinearLayout params
            // already. Only items after the first get a left margin, so itemMargin is the gap
            // between neighbours; with 3 items and 8px, the lefts are 0, 8 and 8.
            LinearLayout.LayoutParams params = (LayoutParams) indicator.getLayoutParams();
            params.setMargins(i == 0 ? 0 : itemMargin, 0, 0, 0);
            indicator.setSelected(i <= currentItem);
            addView(indicator);
        }
        recycledViews.clear();
    }

    @Override
    public void onAdapterChanged() {
        updateIndicators();
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        updateIndicators();
        if (bannerView != null) {
            // Selection is re-applied against the banner's current item only when the banner
            // adapter has at least one real item.
            if (bannerView.getAdapter() != null && bannerView.getAdapter().getRealCount() > 0) {
                for (int i = 0; i < indicatorViews.size(); i++) {
                    indicatorViews.get(i).setSelected(i <= bannerView.getCurrentItem());
                }
            }
        }
    }

    public void setupWithBanner(BannerView bannerView) {
        // Only the first banner is kept and later calls are ignored, so the listeners are
        // registered once.
        if (this.bannerView != null) {
            return;
        }
        this.bannerView = bannerView;
        this.bannerView.setAdapterChangeListener(this);
        this.bannerView.addOnPageChangeListener(pageChangeListener);
        updateIndicators();
    }

    public static interface IndicatorAdapter {
        View getView(int index, View reusableView, ViewGroup parent);
    }
}
