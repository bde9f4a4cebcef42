/*
 * Binds a list of floating-window entries to a closable banner inside a root view. setData stores
 * the list and rebuilds the banner: entries without an image or link are dropped, and the root is
 * hidden if none remain. Otherwise a tap on a page opens its link and sends an analytics event.
 * When the root is a FloatFrameLayout, the banner's autoplay follows the slide state, stopping
 * while the panel moves or is collapsed and resuming once it is expanded.
 */
package zjol.com.cn.news.common.widget;

import android.text.TextUtils;
import android.view.View;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnItemClickListener;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.Iterator;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.HomeFloatBannerAdapter;
import zjol.com.cn.news.home.bean.FloatWindowBean;

public class FloatItem {

    private HomeFloatBannerAdapter adapter;
    public BannerView bannerView;
    private View rootView;
    ArrayList<FloatWindowBean> windowList;

    /**
     * The close button hides the whole root view first, then forwards the click to the optional
     * caller listener; fast repeated clicks are ignored.
     */
    public FloatItem(View rootView, View.OnClickListener listener) {
        this.rootView = rootView;
        bannerView = rootView.findViewById(R.id.bannerView);
        bannerView = rootView.findViewById(R.id.bannerView);

        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                FloatItem.this.rootView.setVisibility(View.GONE);
                if (listener != null) listener.onClick(v);
            }
        });

        // Any other root view type simply gets no slide-driven autoplay control.
        if (rootView instanceof FloatFrameLayout) {
            ((FloatFrameLayout) rootView).setFloatFrameAnimListener(new FloatFrameLayout.FloatFrameAnimListener() {
                @Override
                public void onSlideStateChanged(boolean collapse) {
                    if (bannerView != null) {
                        if (collapse) {
                            bannerView.stopAutoPlay();
                        } else {
                            bannerView.startAutoPlay();
                        }
                    }
                }

                @Override
                public void onSlideStart() {
                    if (bannerView != null) {
                        bannerView.stopAutoPlay();
                    }
                }
            });
        }
    }


    /**
     * Drops invalid entries and then either hides the root or makes it visible with a new adapter.
     */
    private void refreshBanner() {
        if (windowList == null || windowList.isEmpty()) {
            rootView.setVisibility(View.GONE);
            return;
        }
        //配置合法性检测
        Iterator<FloatWindowBean> iterator = windowList.iterator();
        while (iterator.hasNext()) {
            FloatWindowBean next = iterator.next();
            if (next == null
                    || TextUtils.isEmpty(next.getImage_url())
                    || TextUtils.isEmpty(next.getLink_url())) {
                // Removal happens in the list passed to setData, not in a copy, so the caller's
                // list is filtered too.
                iterator.remove();
            }
        }
        //执行过滤后还是可用的,才显示浮窗
        if (windowList == null || windowList.isEmpty()) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);

        adapter = new HomeFloatBannerAdapter(windowList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                //点击打开页面
                FloatWindowBean bean = windowList.get(position);
                if (bean != null && !TextUtils.isEmpty(bean.getLink_url())) {
                    Nav.with(rootView.getContext()).to(bean.getLink_url());
                    Analytics.createWithPageTypeAndEnd("10002", "", false)
                            .setEventName("点击入口")
                            .setPageType("首页浮窗")
                            .setUrl(bean.getLink_url())
                            .build()
                            .sendEvent();
                }
            }
        });
        //配置轮播
        bannerView.setAuto(windowList.size() > 1);
        bannerView.setAdapter(adapter);
    }

    /**
     * Any call replaces the previous list and rebuilds the adapter from scratch.
     */
    public void setData(ArrayList<FloatWindowBean> datas) {
        this.windowList = datas;
        refreshBanner();
    }
}
