/*
 * Controls the home page's floating window. A ViewStub is inflated only when a request returns at
 * least one floating window, and the inflated item is wrapped in a FloatItem that receives the
 * data and the click listener. loadFloatWindows is the entry point: it cancels the earlier
 * request, hides the current item and starts a FloatWindowTask whose success callback runs
 * applyResponse. setAutoPlay and setVisible act on whatever exists so far and do nothing before
 * that.
 */
package zjol.com.cn.news.home.holder;

import android.view.View;
import android.view.ViewStub;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import com.obribex.view.banner.BannerView;
import com.core.network.api.ApiCall;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.widget.FloatItem;
import zjol.com.cn.news.home.bean.FloatWindowResponse;
import zjol.com.cn.news.home.task.FloatWindowTask;

/**
 * 首页浮窗
 */
public final class HomeFloatHolder {

    ViewStub stub;
    private View.OnClickListener clickListener;
    View floatView;
    private FloatItem floatItem;
    private ApiCall floatCall;

    public HomeFloatHolder(ViewStub stub, View.OnClickListener clickListener) {
        this.stub = stub;
        this.clickListener = clickListener;
        stub.setLayoutResource(R.layout.module_news_home_float_layout);
    }

    private void applyResponse(FloatWindowResponse response) {
        if (response != null && response.getFloating_windows() != null && !response.getFloating_windows().isEmpty()) {
            // Order matters here, because ensureFloatItem looks up the item inside floatView and
            // so needs the stub inflated first.
            inflateView();
            ensureFloatItem();
            floatItem.setData(response.getFloating_windows());
        }
    }

    private void inflateView() {
        // A ViewStub can be inflated only once, so the result is kept and reused for later
        // responses.
        if (floatView == null) {
            floatView = stub.inflate();
        }
    }

    /**
     * Expects floatView to be inflated already. It builds the FloatItem once and keeps it.
     */
    public void ensureFloatItem() {
        if (floatItem == null) {
            View itemView = floatView.findViewById(R.id.float_item);
            floatItem = new FloatItem(itemView, clickListener);
        }
    }

    public void refresh() {
        loadFloatWindows(null);
    }

    public void loadFloatWindows(String category) {
        // An executed, not yet cancelled earlier call is cancelled before the next starts, leaving
        // only the newest request running.
        if (floatCall != null && floatCall.isExecuted() && !floatCall.isCanceled()) {
            floatCall.cancel();
            floatCall = null;
        }
        // The item is hidden while loading. If the response is null or has no windows,
        // applyResponse does nothing and no code here shows the item again.
        if (floatView != null && floatView.findViewById(R.id.float_item) != null) {
            floatView.findViewById(R.id.float_item).setVisibility(View.GONE);
        }

        floatCall = new FloatWindowTask(new APIExpandCallBack<FloatWindowResponse>() {
            @Override
            public void onSuccess(FloatWindowResponse floatWindowResponse) {
                applyResponse(floatWindowResponse);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {

            }
        }).setTag(floatView).exe(category);
    }

    public void setAutoPlay(boolean autoPlay) {
        if (floatItem != null) {
            BannerView bannerView = floatItem.bannerView;
            if (bannerView != null) {
                bannerView.setAuto(autoPlay);
            }
        }
    }

    public void setVisible(boolean visible) {
        if (floatView == null) {
            return;
        }
        floatView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
