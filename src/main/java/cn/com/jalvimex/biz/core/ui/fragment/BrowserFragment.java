/*
 * Hosts a CommonWebView that loads the URL carried by a TabBean, and loads it lazily: the page is
 * fetched once, when the fragment's view exists and the fragment is visible, whichever of
 * onViewCreated or setUserVisibleHint first sees both. The inflated view is kept in mCacheView and
 * handed back by later onCreateView calls, so the web view and its page survive view recreation. A
 * loading logo animates until the strategy reports the page visible or an error.
 */
package cn.com.jalvimex.biz.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.ui.widget.LoadingLogoView;

public class BrowserFragment extends DailyFragment{
    private CommonWebView mWebView;
    private LoadingLogoView mLoadingLogoView;

    private View mCacheView;
    /**
     * Set when the page load starts, so the second lazy-load path cannot call initWebView again.
     */
    private boolean hasInitData;
    private TabBean mTabBean;

    /**
     * Stores the tab under the "data" key, which initArgs reads back after creation.
     */
    public static Fragment fragment(TabBean tabBean){
        Fragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",tabBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initArgs(){
        Bundle bundle = getArguments();
        if(bundle !=null ){
           mTabBean = (TabBean) bundle.getSerializable("data");
        }
    }


    private void initView(View v){
        mWebView = v.findViewById(R.id.web_view);
        mLoadingLogoView = (LoadingLogoView) findViewById(R.id.module_biz_web_loading);
    }

    private void initWebView(){
        mLoadingLogoView.setVisibility(View.VISIBLE);
        mLoadingLogoView.startLoadingAnim();
        // Both callbacks end the loading state, so whichever fires first hides the logo and the
        // other finds it already gone.
        TMStrategy strategy = new TMStrategy(mWebView){
            @Override
            public void onPageCommitVisible(String url) {
                super.onPageCommitVisible(url);
                finishLoading();
            }

            @Override
            public void onReceivedError() {
                super.onReceivedError();
                finishLoading();
            }

        };
        mWebView.setJSBridge(new TMJSBridge(mWebView));
        mWebView.setStrategy(strategy);
        mWebView.loadUrl(mTabBean.getNav_parameter());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A cached view may still be attached to an earlier container; it is detached first
        // because a View can have only one parent.
        if (mCacheView != null) {
            ViewParent parent = mCacheView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mCacheView);
            }
            return mCacheView;
        }
        return inflater.inflate(R.layout.module_biz_fragment_browser, container, false);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed with the fragment rather than with its view, because the
        // cached view is reused across view recreations.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned cached view was set up on the first pass, so args and views are bound only
        // once.
        if (mCacheView != null) {
            return;
        }
        mCacheView = view;
        initArgs();
        initView(view);
        if (getUserVisibleHint() && !hasInitData) {
            hasInitData = true;
            initWebView();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null mCacheView means initView has run, so mWebView and the logo exist before
        // initWebView uses them.
        if (isVisibleToUser && !hasInitData && mCacheView !=null) {
            hasInitData = true;
            initWebView();
        }
    }

    private void finishLoading() {
        // The visibility check stops the animation only once, even though both strategy callbacks
        // call this.
        if(mLoadingLogoView.getVisibility()!=View.GONE){
            mLoadingLogoView.stopLoadingAnim();
            mLoadingLogoView.setVisibility(View.GONE);
        }
    }

}
