/*
 * Hosts a web page in a collapsible panel that switches, with fade animations, between an open web
 * container and a small show button. The web view is bound to the app's JS bridge and strategy
 * when the layout is inflated. setData loads a URL and opens the panel at once. After that, the
 * show button fades the panel in and the close button fades it out.
 */
package zjol.com.cn.player.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.common.bridge.constant.CommonLayoutAlgorithm;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

public class VSWidgetContainer extends FrameLayout implements View.OnClickListener {
    ImageView showButton, closeButton;
    CommonWebView webView;
    FrameLayout vsContainer;
    private TMStrategy strategy;
    private TMJSBridge jsBridge;

    public VSWidgetContainer(@NonNull Context context) {
        this(context, null);
    }

    public VSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSWidgetContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.module_player_video_vs_container, this, true);

        showButton = view.findViewById(R.id.module_player_iv_show_video_vs);
        webView = view.findViewById(R.id.module_player_web_video_vs);
        closeButton = view.findViewById(R.id.module_player_iv_close_video_vs);
        vsContainer = view.findViewById(R.id.module_player_fl_video_vs);

        showButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Bridge and strategy are bound before any page loads, so the loadUrl in setData runs with
        // them in place.
        strategy = new TMStrategy(webView);
        jsBridge = new TMJSBridge(webView);
        webView.setJSBridge(jsBridge);
        webView.setStrategy(strategy);
    }

    private void showWithFade(final View view, int duration) {
        // Alpha is reset to 0 before the view is made visible, so the fade starts from transparent
        // rather than flashing at its old alpha.
        view.setAlpha(0f);
        view.setVisibility(VISIBLE);
        // Clearing the listener matters because a view's animator keeps its listener. Without
        // this, the one left by hideWithFade would set the view GONE at the end of this fade-in.
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    private void hideWithFade(final View view) {
        view.animate().alpha(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set GONE only after the fade ends, so it stays visible while fading.
                view.setVisibility(GONE);
            }
        });
    }

    public CommonWebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        if (v.getId()==R.id.module_player_iv_show_video_vs) {
            hideWithFade(showButton);
            showWithFade(vsContainer, 400);
        } else if (v.getId()==R.id.module_player_iv_close_video_vs) {
            hideWithFade(vsContainer);
            // The panel fades out over 400ms while the show button fades back in over 800ms.
            showWithFade(showButton, 800);
        }
    }

    public void setData(String url) {
        // A null or empty URL leaves the panel as it is.
        if (TextUtils.isEmpty(url)) return;
        // Opening here is immediate, with no animation, and hides the show button.
        vsContainer.setVisibility(VISIBLE);
        showButton.setVisibility(GONE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setLayoutAlgorithm(CommonLayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(url);
    }
}
