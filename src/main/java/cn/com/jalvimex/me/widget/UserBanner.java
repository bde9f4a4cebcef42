/*
 * Shows a paged banner of recommendation pictures with a row of page indicators, and hides itself
 * when given no pictures. setData wraps the list in an adapter that loads each page image with
 * Glide. Taps on a page come back to onItemClick, which may send an analytics event and then
 * navigates to that picture's url. The inner indicator adapter builds the indicator views and,
 * while the pager scrolls, widens the incoming indicator and narrows the outgoing one.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.UserCenterResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.ArClickLinkAnalytic;
import cn.com.jalvimex.me.R;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnItemClickListener;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class UserBanner extends FrameLayout implements OnItemClickListener {

    private BannerIndicatorLayout indicatorLayout;
    private BannerView bannerView;
    private BannerAdapter adapter;
    private Path clipPath;
    private RectF clipRect;

    /**
     * Integer.MIN_VALUE means no colour was set, so indicators keep the look from their layout.
     */
    private int selectedIndicatorColor = Integer.MIN_VALUE;

    public UserBanner(@NonNull Context context) {
        this(context, null);
    }

    public UserBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.module_me_banner_recommend, this);
        if (null == clipPath) {
            clipPath = new Path();
        }
        if (null == clipRect) {
            clipRect = new RectF();
        }
        bannerView = view.findViewById(R.id.banner_view);
        indicatorLayout = view.findViewById(R.id.banner_indicator);
        indicatorLayout.setAdapter(new BannerIndicatorAdapter());
        indicatorLayout.setupWithBanner(bannerView);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps that ClickTracker reports as too fast are ignored before any lookup.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (adapter != null) {
            if (adapter.pictures != null && !adapter.pictures.isEmpty()) {
                // position is used directly as an index into the picture list.
                UserCenterResponse.PersonalRecommend personalRecommend = adapter.pictures.get(position);
                // Urls that isARLink accepts skip this event; navigation below runs for both
                // kinds.
                if (!ArClickLinkAnalytic.isARLink(personalRecommend.url, "用户中心页")) {
                    Analytics.createWithPageTypeAndEnd("700093", "用户中心页", false).setUrl(personalRecommend.url).build().sendEvent();

                }
                Nav.with(v.getContext()).to(personalRecommend.url);
            }
        }
    }

    public void setData(List<UserCenterResponse.PersonalRecommend> pictures) {
        // A null or empty list hides the whole banner and leaves the previous adapter in place.
        if (null != pictures && !pictures.isEmpty()) {
            setVisibility(VISIBLE);
            adapter = new BannerAdapter(pictures);
            bannerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            // A single picture gets no indicator row.
            this.indicatorLayout.setVisibility(pictures.size() > 1 ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Takes effect only for indicator views inflated after this call, because getView returns
     * recycled views with only their scale reset.
     */
    public void setSelectedIndicator(int color) {
        this.selectedIndicatorColor = color;
    }

    private class BannerIndicatorAdapter implements BannerIndicatorLayout.IndicatorAdapter {

        /**
         * Indicator widths in pixels: 4dp for idle pages and 8dp for the selected one.
         */
        int minWidth = UIUtils.dp2px(4);
        int maxWidth = UIUtils.dp2px(8);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView != null) {
                convertView.setScaleX(1);
                convertView.setScaleY(1);
                return convertView;
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.module_me_banner_item_indicator, parent, false);
            // Builds a two-state background, the chosen colour when selected and white otherwise,
            // both with 1dp corners.
            if (selectedIndicatorColor != Integer.MIN_VALUE) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                GradientDrawable shapeSelected = new GradientDrawable();
                shapeSelected.setCornerRadius(UIUtils.dp2px(1));
                shapeSelected.setColor(selectedIndicatorColor);


                GradientDrawable shapeNormal = new GradientDrawable();
                shapeNormal.setCornerRadius(UIUtils.dp2px(1));
                shapeNormal.setColor(Color.WHITE);

                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, shapeSelected);
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, shapeNormal);

                view.setBackground(stateListDrawable);
            }
            return view;
        }


        // 滑动时按偏移量调整当前与新指示器的宽度，其余恢复为最小宽度
        @Override
        public void onPageScrolled(int currentPosition,
                      View currentView,
                      float positionOffset,
                      int newPosition,
                      View newView,
                      float nxtPositionOffset) {
            int count = indicatorLayout.getChildCount();
            if(count>0){
                for (int i = 0; i < count; i++) {
                    View childAt = indicatorLayout.getChildAt(i);
                    if (childAt == null || childAt == newView || childAt == currentView) {
                        continue;
                    }
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    layoutParams.width = minWidth;
                    childAt.requestLayout();
                    // Posts a second layout request that runs after the current message finishes.
                    childAt.post(new Runnable() {
                        @Override
                        public void run() {
                            childAt.requestLayout();
                        }
                    });
                }
            }
            if (newView != null) {
                ViewGroup.LayoutParams layoutParams = newView.getLayoutParams();
                // Grows from min to max as positionOffset goes from 0 to 1. With 4dp and 8dp at
                // density 2 (8px and 16px), an offset of 0.25 gives 10px.
                int width = minWidth + (int) ((maxWidth - minWidth) * positionOffset);
                layoutParams.width = width;
                newView.requestLayout();
            }
            if (currentView != null) {
                ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
                // Mirrors the new width: an offset of 0.25 gives 14px, so the two widths add up to
                // min plus max, apart from int truncation.
                int width = (int) (maxWidth - positionOffset * (maxWidth - minWidth));
                layoutParams.width = width;
                currentView.requestLayout();
            }
        }
    }

    private class BannerAdapter extends BannerPagerAdapter {
        private final List<UserCenterResponse.PersonalRecommend> pictures;

        public BannerAdapter(List<UserCenterResponse.PersonalRecommend> pictures) {
            // Passes true only when there are at least two pictures.
            super(pictures != null && pictures.size() > 1);
            this.pictures = pictures;
        }

        @Override
        protected View createView(ViewGroup container, int realPosition) {
            // realPosition indexes the picture list directly; each page inflates a fresh view and
            // loads pic_url with an AppGlideOptions preset.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.module_me_banner_item_layout, container, false);
            ImageView iv = view.findViewById(R.id.iv_picture);
            UserCenterResponse.PersonalRecommend personalRecommend = pictures.get(realPosition);
            GlideApp.with(iv)
                    .load(personalRecommend.pic_url)
                    .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                    .into(iv);
            return view;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero pages.
            if (null == pictures) {
                return 0;
            } else {
                return pictures.size();
            }
        }
    }
}
