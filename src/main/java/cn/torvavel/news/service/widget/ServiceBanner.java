/*
 * Shows a swipeable banner of DataService.TopListBean images with a page indicator. setData builds
 * a fresh BannerAdapter and shows the indicator only for two or more items. Tapping a page
 * navigates to that item's service_url and logs an analytics event. BannerIndicatorAdapter widens
 * the indicator of the page scrolling in and narrows the one being left.
 */
package cn.torvavel.news.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.model.DataService;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnItemClickListener;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class ServiceBanner extends FrameLayout implements BannerViewPager.OnPageChangeListener, OnItemClickListener {

    private BannerView bannerView;
    private BannerIndicatorLayout indicatorLayout;
    /**
     * Replaced on each setData call. onItemClick reads items from it, so setData must run before
     * any click.
     */
    private BannerAdapter adapter;

    public ServiceBanner(@NonNull Context context) {
        this(context, null);
    }

    public ServiceBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.module_service_banner, this, true);
        bannerView = inflate.findViewById(R.id.banner_view);
        indicatorLayout = inflate.findViewById(R.id.banner_indicator);
        indicatorLayout.setAdapter(new BannerIndicatorAdapter());
        indicatorLayout.setupWithBanner(bannerView);
        bannerView.addOnPageChangeListener(this);
    }

    public void setData(List<DataService.TopListBean> data) {
        adapter = new BannerAdapter(data);
        bannerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Null, empty or single-item lists set the indicator to GONE, so it takes no layout space.
        indicatorLayout.setVisibility(data != null && data.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // A fast repeat tap returns early, so it neither navigates nor logs.
        if (ClickTracker.isFastClick()) return;
        DataService.TopListBean bean = adapter.getItem(position);
        String service_url = bean.service_url;
        Nav.with(getContext()).to(service_url);
        // Logs the clicked item's URL, with its id as the object id, after navigation starts.
        Analytics.createWithPageTypeAndEnd("600002", "服务首页",
                false).setUrl(service_url).setObjectId(String.valueOf(bean.id)).build().sendEvent();
    }

    private class BannerIndicatorAdapter implements BannerIndicatorLayout.IndicatorAdapter {

        /**
         * Widths in pixels. Idle indicators use minWidth, while the entering and leaving ones
         * interpolate between the two values.
         */
        int minWidth = UIUtils.dp2px(4);
        int maxWidth = UIUtils.dp2px(10);

        BannerIndicatorAdapter() {
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View recycleView, @NonNull ViewGroup
                parent) {
            // A recycled view only has its scale reset to 1; its width is left to onPageScrolled.
            if (recycleView != null) {
                recycleView.setScaleX(1);
                recycleView.setScaleY(1);
                return recycleView;
            }
            return LayoutInflater.from(getContext()).inflate(R.layout
                    .module_service_layout_banner_indicator, parent, false);
        }

        @Override
        public void onPageScrolled(int position, @Nullable View outView, float positionOffset,
                                    int nextPosition, @Nullable View nextView, float
                                            nextPositionOffset) {
            // Each child except the two moving indicators is reset to minWidth. Layout is
            // requested now and again from a posted runnable.
            int count = indicatorLayout.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View child = indicatorLayout.getChildAt(i);
                    if (child != null && child != nextView && child != outView) {
                        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                        layoutParams.width = minWidth;
                        child.requestLayout();
                        child.post(new Runnable() {
                            @Override
                            public void run() {
                                child.requestLayout();
                            }
                        });
                    }
                }
            }

            if (nextView != null) {
                ViewGroup.LayoutParams layoutParams = nextView.getLayoutParams();
                // With minWidth 12, maxWidth 30 and positionOffset 0.25, the entering view gets 12
                // + 18 * 0.25 = 16.5, truncated to 16.
                layoutParams.width = (int) (minWidth + (maxWidth - minWidth) * positionOffset);
                nextView.requestLayout();
            }

            if (outView != null) {
                ViewGroup.LayoutParams layoutParams = outView.getLayoutParams();
                // The same offset gives 30 - 0.25 * 18 = 25.5, truncated to 25, so the two widths
                // move in opposite directions.
                layoutParams.width = (int) (maxWidth - positionOffset * (maxWidth - minWidth));
                outView.requestLayout();
            }
        }

    }

    /**
     * Keeps the list reference it is given, not a copy; the superclass flag is true only for two
     * or more items.
     */
    class BannerAdapter extends BannerPagerAdapter {
        List<DataService.TopListBean> items;

        public BannerAdapter(List<DataService.TopListBean> items) {
            super(items != null && items.size() > 1);
            this.items = items;
        }

        public DataService.TopListBean getItem(int position) {
            // Returns null for a null list or an out-of-range position instead of throwing.
            if (items == null || position < 0 || position >= items.size()) return null;
            return items.get(position);
        }

        @Override
        public int getRealCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        protected View createView(ViewGroup container, int position) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout
                    .module_service_banner_item_layout, container, false);
            ImageView imageView = inflate.findViewById(R.id.iv_picture);
            // Loads the item's pic_url with a centre-cropped, rounded option set; items is indexed
            // directly here.
            GlideApp.with(imageView).load(items.get(position).pic_url)
                    .apply(AppGlideOptions.centerCropRoundedSixDefault())
                    .into(imageView);
            return inflate;
        }
    }
}
