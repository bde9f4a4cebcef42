/*
 * Shows the points mall in a web view and links page actions to native screens. In onCreate the
 * start url comes from the intent, the view and web view are set up, and a local receiver is
 * registered. On a login broadcast, the receiver asks the score_mall_login API for a fresh url and
 * loads it. Marker strings in clicked links trigger native routes, and a JavaScript object named
 * duiba_app lets the page request login, set share data and copy a coupon code. The share button
 * uses share data from the bridge first, then from the page script, and last the current url.
 */
package cn.com.jalvimex.me.activity.shop;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.nav.LinkControl;
import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.ScoreShopResponse;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.common.bridge.bean.JSShareBean;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class ShopBrowserActivity extends DailyActivity implements View.OnClickListener, MakeLogin {
    public TMStrategy strategy;
    protected CommonWebView webView;
    protected TextView titleView;
    protected ImageView shareView;
    protected ImageView backView;
    protected ImageView closeView;
    private TMJSBridge jsBridge;
    /**
     * Holds link, image, title and description in that order; after onShare it is the very array
     * owned by ShopJavaScriptObject, so later onShare calls change it in place.
     */
    private String[] shareData;
    /**
     * This is the page loaded at start, replaced by the url returned from a successful
     * requestAutoLogin.
     */
    private String url;
    private JSShareBean<?> shareBean;
    private BroadcastReceiver receiver;
    /**
     * The redirect target sent to the auto-login API; it is null or empty when the intent carried
     * no url, and onResume then reloads the page each time.
     */
    private String redirectUrl;

    /**
     * Listens on the local broadcast manager, so only broadcasts sent inside this app arrive;
     * onDestroy unregisters it.
     */
    private void registerLoginReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                // A null intent or an empty action is dropped before the switch, which cannot take
                // a null string.
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                switch (action) {
                    // This class sends the same action itself for dbbackroot links, so every
                    // registered ShopBrowserActivity closes, this one included.
                    case "action_finish":
                        ShopBrowserActivity.this.finish();
                        break;
                    case "user_login":
                        // The page is swapped for a fresh auto-login url only if a user is logged
                        // in when the broadcast arrives.
                        if (UserBiz.get().isLoginUser()) {
                            requestAutoLogin(redirectUrl);
                        }
                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_finish");
        filter.addAction("user_login");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * The returned url replaces the url field, so a later share or reload works from the logged-in
     * page.
     */
    private void requestAutoLogin(String redirectUrl) {
        new APIGetTask(new APIExpandCallBack<ScoreShopResponse.DataBean>() {
            @Override
            public void onSuccess(ScoreShopResponse.DataBean dataBean) {
                url = dataBean.url;
                webView.loadUrl(url);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                // Only error code 50002 shows a dialog, with the server message and a single close
                // button; other errors get nothing beyond the base callback.
                if (errCode == 50002) {
                    new ZBDialog(ShopBrowserActivity.this).applyBuilder(new ZBDialog.Builder()
                            .setTitle("提示")
                            .setMessage(errMsg)
                            .setShowDivider(false)
                            .setRightText("关闭")).show();
                }
            }
        }) {

            @Override
            public void onSetupParams(Object... objects) {
                // objects[0] is the redirectUrl passed to exe.
                put("redirect", objects[0]);
            }

            @Override
            public String getApi() {
                return "/api/duiba/score_mall_login";
            }
        }.setTag(this).exe(redirectUrl);
    }

    private void initArgs() {
        Intent intent = getIntent();
        // The data extra wins; the intent's data URI is used only when that extra is missing or
        // empty.
        if (intent != null) {
            url = intent.getStringExtra("data");
            if (TextUtils.isEmpty(url)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    url = uri.toString();
                }
            }
        }

        redirectUrl = url;
        // Example: a url that contains autologin and ends in ?redirect=/item gives redirectUrl
        // "/item"; without that query parameter the result is null.
        if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.contains("autologin")) {
            redirectUrl = Uri.parse(redirectUrl).getQueryParameter("redirect");
        }
    }

    private void initView() {
        webView = findViewById(R.id.web_view);
        titleView = findViewById(R.id.tv_red_title);
        shareView = findViewById(R.id.iv_red_share);
        backView = findViewById(R.id.iv_red_back);
        closeView = findViewById(R.id.iv_close);

        // All three buttons go through onClick, which filters fast repeated taps.
        shareView.setOnClickListener(this);
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Returns null only if the view's text is null; an empty title comes back as an empty string
     * and share then uses its fallback.
     */
    public String getTitleText() {
        return titleView.getText() != null ? titleView.getText().toString() : null;
    }

    /**
     * Needs webView, titleView, closeView and url to be set already, which is why onCreate calls
     * initArgs and initView first.
     */
    public void setupWebView() {
        strategy = new TMStrategy(webView) {

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // The close button appears only once the web history has a page to go back to,
                // since back then stays inside the web view.
                ShopBrowserActivity.this.closeView.setVisibility(ShopBrowserActivity.this.webView.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setReceivedTitle(String title) {
                super.setReceivedTitle(title);
                ShopBrowserActivity.this.titleView.setText(title);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                //跳转原生
                if (LinkControl.getInstance().isJumpToNativePage(Uri.parse(url))) {
                    Nav.with(ShopBrowserActivity.this).to(url);
                    return true;
                } else if (url.contains("zjxw_js_showTaskList")) {//积分
                    if (UserBiz.get().isLoginUser()) {
                        Nav.with(ShopBrowserActivity.this).to(ShopBrowserActivity.this.getString(R.string.router_path_native_center_score));
                    } else {
                        ZBToast.show(ShopBrowserActivity.this, "请先登录", ZBToast.TYPE_TEXT);
                    }
                    return true;
                } else if (url.contains("dbnewopen")) {      //积分商城线上商品
                    // Every occurrence of the marker is stripped; for a link such as
                    // /goods?dbnewopen the route gets /goods?.
                    url = url.replaceAll("dbnewopen", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("data", url);
                    Nav.with(ShopBrowserActivity.this).setExtras(bundle).to(ShopBrowserActivity.this.getString(R.string.router_path_user_center_score_real_shop));
                    return true;
                } else if (url.contains("dbbackroot")) {
                    // Closes all open browser screens, this one as well, before moving to the
                    // target route.
                    LocalBroadcastManager.getInstance(ShopBrowserActivity.this).sendBroadcast(new Intent("action_finish"));
                    Nav.with(ShopBrowserActivity.this).to(url);
                    ShopBrowserActivity.this.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(url);
            }
        };
        jsBridge = new TMJSBridge(webView) {
            @Override
            public void updateAppShareData(JSShareBean shareBean) {
                // Once set, this bean takes priority over the script share data in share().
                ShopBrowserActivity.this.shareBean = shareBean;
                ShopBrowserActivity.this.shareView.setVisibility(View.VISIBLE);
            }
        };
        webView.setJSBridge(jsBridge);
        webView.setStrategy(strategy);
        // Page script reaches the methods of ShopJavaScriptObject through the name duiba_app.
        webView.addJavascriptInterface(new ShopJavaScriptObject(), "duiba_app");
        webView.loadUrl(url);
    }

    /**
     * 设置数据
     */
    protected void updateShareData(String[] data) {
        this.shareData = data;
        // Needs at least four entries, because share() reads indexes 0 to 3; arrays from onShare
        // always have four.
        if (data != null && data.length > 3) {
            shareView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
        }
    }

    public void onBackClicked() {
        Analytics.createWithPageTypeAndEnd("800001", "外链页", false)
                .setEventName("点击返回")
                .setObjectType(ObjectType.C01)
                .build()
                .sendEvent();
        onBackPressed();
    }

    //分享数据
    public void share() {
        String title = getTitleText();
        if (TextUtils.isEmpty(title)) {
            // The default title is the app name followed by the mall label, the same text used in
            // the initial shareParams.
            title = String.format("%s积分商城", getString(R.string.app_name));
        }

        // JS方法提供数据
        if (shareBean != null && jsBridge != null) {
            UmengShareUtils.getInstance().startShare(this, UmengShareBean.getInstance()
                    .setJsCallback(jsBridge.getJSCallback())
                    .setResultCallback(shareBean.getResultCallback())
                    .setPicShare(shareBean.isPicShare())
                    .setImage(shareBean.getImgUrl())
                    .setTitle(!TextUtils.isEmpty(shareBean.getTitle()) ? shareBean.getTitle() : title)
                    .setTextContent(shareBean.getDesc())
                    .setTargetUrl(shareBean.getLink()));
            return;
        }

        if (shareData != null && shareData.length > 3) {
            UmengShareUtils.getInstance().startShare(this, UmengShareBean.getInstance()
                    .setTargetUrl(shareData[0])
                    .setImage(shareData[1])
                    .setTitle(!TextUtils.isEmpty(shareData[2]) ? shareData[2] : title)
                    .setTextContent(shareData[3]));
            return;
        }

        // The last fallback shares only the title and the current page url, and nothing happens if
        // the web view has no url.
        String url = webView.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        UmengShareUtils.getInstance().startShare(this, UmengShareBean.getInstance()
                .setTitle(title)
                .setTargetUrl(url));
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history first and closes the screen only when there is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are ignored, so a double tap cannot start two shares
        // or close twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_red_share) {
            share();
        } else if (id == R.id.iv_red_back) {
            onBackClicked();
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setContentView(R.layout.module_me_activity_shop_browser);
        // initArgs must run before setupWebView, which loads url, and initView before it, because
        // the strategy callbacks use the views.
        initArgs();
        initView();
        setupWebView();
        registerLoginReceiver();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }

        // The web view is destroyed after the receiver is removed, so a late login broadcast
        // cannot try to load into it.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // With no redirect known, each resume reloads the page, the first one included, so changes
        // made in other screens show up.
        if (TextUtils.isEmpty(redirectUrl)) {
            webView.reload();
        }
    }

    private class ShopJavaScriptObject {
        /**
         * Slots are link, image, title and description; only the title has a default, the app name
         * plus the mall label.
         */
        private final String[] shareParams = new String[]{"", "", String.format("%s积分商城", getString(R.string.app_name)), ""};

        @JavascriptInterface
        public void login() {
            Nav.with(ShopBrowserActivity.this).to(getString(R.string.router_path_login));
        }

        @JavascriptInterface
        public void onShare(String shareStr) {
            // Example: "a|b||d" gives a, b, an empty entry and d, so slot 2 keeps its current
            // title; "null" entries are also skipped, and entries past the fourth are ignored.
            if (!TextUtils.isEmpty(shareStr)) {
                //0：分享链接
                //1：分享图片
                //2：分享标题
                //3：分享描述
                String[] params = TextUtils.split(shareStr, "\\|");
                if (params != null && params.length > 0) {
                    for (int index = 0; index < params.length && index < shareParams.length; index++) {
                        if (!TextUtils.isEmpty(params[index]) && !TextUtils.equals("null", params[index])) {
                            shareParams[index] = params[index];
                        }
                    }

                    // Script calls arrive on a thread other than the UI thread, so the view update
                    // is posted to it.
                    ShopBrowserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().updateShareData(shareParams);
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void copyCode(String data) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, data);
            clipboard.setPrimaryClip(clip);
            ZBToast.showShortText(ShopBrowserActivity.this, "复制券码成功!");
        }

        /**
         * Lets the Runnable reach the outer activity without repeating the qualified this.
         */
        final ShopBrowserActivity getActivity() {
            return ShopBrowserActivity.this;
        }
    }
}
