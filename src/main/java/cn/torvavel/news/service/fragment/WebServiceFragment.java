/*
 * Hosts a `CommonWebView` that loads `service_url` from the `RecommendServiceBean` argument. It
 * installs a JS bridge and a strategy that routes navigation. A link followed after the user has
 * touched the page opens through `Nav` with the service name as an extra; other navigations load
 * in the same view. The web view is destroyed with the fragment's view.
 */
package cn.torvavel.news.service.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.model.RecommendServiceBean;

import com.common.bridge.widget.CommonWebView;

/***
 * 网页服务
 */
public class WebServiceFragment extends DailyFragment {

    private CommonWebView webView;
    /**
     * Set from the argument's name and passed as the `service_name` extra on touch-started
     * navigation.
     */
    private String serviceName;

    private void initView() {
        webView.setJSBridge(new TMJSBridge(webView));
        // Returning true means the strategy handles every URL itself. A touch-started page hands
        // it to `Nav`, and anything else is reloaded here.
        webView.setStrategy(new TMStrategy(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                if (webView.isTouchStarted()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("service_name", serviceName);
                    Nav.with(WebServiceFragment.this.getActivity())
                            .setExtras(bundle)
                            .to(url);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            RecommendServiceBean data = (RecommendServiceBean) bundle.getSerializable("data");
            if (data != null) {
                String url = data.service_url;
                serviceName = data.name;
                // An empty or missing URL leaves the page blank.
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
            }
        }
    }

    public static WebServiceFragment newInstance(RecommendServiceBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        WebServiceFragment fragment = new WebServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_service_web_fragment, container, false);
        webView = root.findViewById(R.id.module_service_web_view);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Destroys the web view before the superclass tears down the view.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
