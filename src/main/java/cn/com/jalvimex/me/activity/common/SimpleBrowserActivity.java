/*
 * Minimal in-app browser that loads the launching intent's data URI into a CommonWebView. The
 * title bar starts with the URI's title query parameter. It is then replaced by page titles the
 * web view reports through the TMStrategy override. Without a data URI the activity closes at
 * once.
 */
package cn.com.jalvimex.me.activity.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.me.R;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.DarkStatusBar;

public class SimpleBrowserActivity extends DailyActivity {

    private CommonWebView webView;
    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_simple_browser);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        Uri uri = getIntent().getData();
        if (uri == null) {
            // Returning here matters: the views are not yet bound and would be null below.
            finish(); return;
        }

        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        webView = (CommonWebView) findViewById(R.id.web_view);

        // getQueryParameter gives null when the URI has no title parameter, which leaves the title
        // empty until the page reports one.
        titleView.setText(uri.getQueryParameter("title"));
        webView.setStrategy(new TMStrategy(webView) {

            @Override
            public void setReceivedTitle(String receivedTitle) {
                super.setReceivedTitle(receivedTitle);
                titleView.setText(receivedTitle);
            }

            @Override
            public String getUserAgent() {
                return null;
            }
        });
        webView.loadUrl(uri.toString());

        backButton.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // webView is still null when onCreate closed early for lack of a URI, hence the check
        // before destroy.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }
}
