/*
 * Shows one newspaper article in a web view, loaded from the launching intent's data URI, with
 * back, close, share, a collect toggle and spoken playback of the article text. initView wires the
 * views, the audio player listener and the web view, and then calls checkCollectState. That method
 * parses paperDate and linkText from the URL, and later collect requests need both. The selected
 * flag of collectView holds the collected state. Network calls and JavaScript results are wrapped
 * as RxJava observables, and their subscriptions go into disposables, which onDestroy disposes
 * together with the player listener.
 */
package com.selrovel.zjxw.detail.ui.newspaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.torvavel.tts.TTSManager;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.MultipleVoiceBean;
import cn.com.jalvimex.biz.core.model.PaperCollectResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.common.bridge.bean.JSShareBean;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsPaperDetailActivity extends DailyActivity implements View.OnClickListener {

    private CommonWebView webView;
    /**
     * Set only by the JS bridge when the page pushes share data; while null, showShare falls back
     * to the page title and articleUrl.
     */
    private JSShareBean<?> shareBean;
    /**
     * Latest page title reported by the web view; used as the share title when the page gives
     * none.
     */
    private String shareTitle;

    private TMJSBridge jsBridge;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView shareButton;

    /**
     * URL from the intent data; stays null when there is no intent or no data URI, and
     * checkCollectState then returns at once.
     */
    private String articleUrl;

    /**
     * Its selected flag is the collected state that toggles, share options and analytics all read.
     */
    private TextView collectView;

    /**
     * Holds every subscription started here so onDestroy can dispose them before the views go
     * away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ImageView audioFmView;

    /**
     * Kept so onDestroy can unregister it from the AudioPlayer singleton, which would otherwise
     * keep this activity reachable.
     */
    private PaperPlayerCallbacks playerCallbacks;

    private View audioContainer;

    /**
     * paperDate and linkText are both filled by checkCollectState from the URL, and collect
     * requests are skipped while either is empty.
     */
    private String paperDate;
    private String linkText;

    /**
     * 初始化参数
     */
    private void initArgs() {
        // Both guards leave articleUrl null rather than failing; later steps check for an empty
        // URL themselves.
        Intent intent = getIntent();
        if (intent == null) return;

        Uri uri = intent.getData();
        if (uri == null) return;

        //待加载的页面URL
        articleUrl = uri.toString();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        webView = (CommonWebView) findViewById(R.id.web_view);
        shareButton = (ImageView) findViewById(R.id.iv_red_share);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        collectView = (TextView) findViewById(R.id.tv_collect);
        backButton = (ImageView) findViewById(R.id.iv_red_back);
        audioFmView = (ImageView) findViewById(R.id.iv_audio_fm);
        audioContainer = findViewById(R.id.iv_audio_fm_container);

        //添加点击事件
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        collectView.setOnClickListener(this);
        audioContainer.setOnClickListener(this);

        //注册播放监听
        playerCallbacks = new PaperPlayerCallbacks();
        // Registered before the first icon refresh so later player events keep the icon in step;
        // removed again in onDestroy.
        AudioPlayer.getInstance().addPlayerCallbacks(playerCallbacks);
        //更新音频icon 动画
        refreshAudioIcon(false);

        //初始化webview 设置
        TMStrategy tmStrategy = new TMStrategy(webView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // 如果有上一页就显示关闭按钮
                if (webView.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void setReceivedTitle(String title) {
                super.setReceivedTitle(title);
                shareTitle = title;
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Any navigation whose URL holds "epaper/page/<paperDate>/77" closes the activity
                // instead of loading. If paperDate is still null, String.format inserts the text
                // "null".
                if (url.contains(String.format("epaper/page/%s/77", paperDate))) {
                    NewsPaperDetailActivity.this.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(url);
            }
        };

        //JS桥接对象
        jsBridge = new TMJSBridge(webView) {
            @Override
            public void updateAppShareData(JSShareBean jsShareBean) {
                super.updateAppShareData(jsShareBean);
                // Stored so a later share uses the title, link, image and result callback the page
                // supplied.
                NewsPaperDetailActivity.this.shareBean = jsShareBean;
            }
        };

        // 页面加载
        webView.setJSBridge(jsBridge);
        webView.setStrategy(tmStrategy);
        webView.setVerticalScrollBarEnabled(false);
        // articleUrl must already be set, which is why onCreate calls initArgs before initView.
        webView.loadUrl(articleUrl);

        // 检查收藏状态
        checkCollectState();
    }

    private void refreshAudioIcon(boolean loading) {
        // Player callbacks may arrive after the activity is finishing, and Glide must not load
        // into a dead activity.
        if (isDestroyed() || isFinishing()) return;
        
        if (loading) {
            GlideApp.with(audioFmView)
                    .load(R.drawable.module_detail_fm_inner_cross_bar)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .into(audioFmView);
        } else {
            AudioPlayer player = AudioPlayer.getInstance();
            // The icon shows playing or paused only when the player's current article has the same
            // URL as this page; any other article, or none, shows the idle bar icon.
            ArticleBean article = player.getArticle(player.getCurrentIndex());
            if (article != null && TextUtils.equals(article.getUrl(), articleUrl)) {
                if (AudioPlayer.getInstance().isPlaying()) {
                    GlideApp.with(audioFmView)
                            .load(R.mipmap.module_biz_audio_player_playing_gif)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .into(audioFmView);
                } else {
                    GlideApp.with(audioFmView)
                            .load(R.mipmap.module_biz_audio_player_playing_pause)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .into(audioFmView);
                }
            } else {
                GlideApp.with(audioFmView)
                        .load(R.drawable.module_detail_fm_inner_cross_bar)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .into(audioFmView);
            }
        }
    }

    /**
     * 检查收藏状态
     */
    private void checkCollectState() {
        if (TextUtils.isEmpty(articleUrl)) return;

        // The path must match one of two route patterns from string resources; otherwise the
        // method returns and the collect view keeps its layout visibility.
        Uri uri = Uri.parse(articleUrl);
        if (uri == null) return;

        //获取 Path
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) return;

        String routerPatternNewspaperZjxw = getString(R.string.router_path_newspaper_zjxw);
        String newspaperQjwbPattern = getString(R.string.router_path_pattern_newspaper_qjwb);

        if (Pattern.matches(routerPatternNewspaperZjxw, path)) {
            // In the first route the date and text come from the query parameters theDate and
            // link_text.
            paperDate = uri.getQueryParameter("theDate");
            linkText = uri.getQueryParameter("link_text");
        } else if (Pattern.matches(newspaperQjwbPattern, path)) {
            List<String> segments = uri.getPathSegments();
            // In the second route the path must have exactly four segments, e.g. [s0, s1, D, T]
            // gives paperDate D and linkText T.
            if (segments == null || segments.size() != 4) {
                return;
            }
            paperDate = segments.get(2);
            linkText = segments.get(3);
        } else {
            return;
        }

        if (TextUtils.isEmpty(paperDate) || TextUtils.isEmpty(linkText)) return;

        //未登录状态下显示未收藏
        if (!UserBiz.get().isLoginUser()) {
            collectView.setVisibility(View.VISIBLE);
            collectView.setSelected(false);
            return;
        }

        //获取当前是否已经收藏
        Disposable disposable = Observable.create(new CheckCollectStateObserve())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 主线程
                .subscribe(this::onCollectStateLoaded, this::onCollectStateError);

        disposables.add(disposable);
    }

    private void onCollectStateLoaded(PaperCollectResponse response) throws Exception {
        collectView.setVisibility(View.VISIBLE);
        // A null response counts as not collected; the text then follows the selected flag.
        collectView.setSelected(response != null && response.isIs_collected());
        collectView.setText(collectView.isSelected() ? "已收藏" : "收藏");
    }

    private void onCollectStateError(Throwable throwable) throws Exception {
        // Login and network failures both end here and show the control as not collected.
        collectView.setVisibility(View.VISIBLE);
        collectView.setSelected(false);
    }

    private ObservableSource<Boolean> buildCollectSource(JSONObject jsonObject) throws Exception {
        // The page's JSON is enriched with the four request fields, and any same-named keys from
        // the page are overwritten. action is the inverse of the current state: a selected view
        // sends false, i.e. uncollect.
        jsonObject.put("newspaper_date", paperDate);
        jsonObject.put("text", linkText);
        jsonObject.put("url", articleUrl);
        jsonObject.put("action", !collectView.isSelected());
        return Observable.create(new CollectObservable(jsonObject));
    }

    private void onCollectToggled(View view, Boolean result) throws Exception {
        //刷新收藏状态
        if (view != null) {
            // view is the share-panel item, or null when the call comes from tv_collect. It is set
            // from collectView before collectView flips, so both end up with the same state.
            view.setSelected(!collectView.isSelected());

            TextView collectTextView = view.findViewById(R.id.custom_module_biz_favorite_text);
            if (collectTextView != null) {
                collectTextView.setText(view.isSelected() ? "已收藏" : "收藏");
            }

            //隐藏分享页面
            LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(new Intent("action_hide_share_bottom_fragment"));
        }
        // The flip happens only after the server reports success, so a failed request leaves the
        // state unchanged.
        collectView.setSelected(!collectView.isSelected()); // 刷新按钮状态
        collectView.setText(collectView.isSelected() ? "已收藏" : "收藏");

        //埋点
        Analytics.createWithPageTypeAndEnd(collectView.isSelected() ? "A0024" : "A0124", "读报内容详情页", false)
                .setUrl(articleUrl)
                .setEventName(collectView.isSelected() ? "点击收藏" : "取消收藏")
                .build()
                .sendEvent();

        //显示 Toast
        ZBToast.showShortText(collectView.getContext(), getString(collectView.isSelected() ? R.string.module_biz_collect_successful : R.string.module_biz_cancel_collect_successful));
    }

    private void onCollectError(Throwable throwable) throws Exception {
        // Shows the error text that CollectObservable wrapped from the API error.
        ZBToast.showShortText(collectView.getContext(), throwable.getMessage());
    }

    private static String applyPolyphonicWords(MultipleVoiceBean multipleVoiceBean, String content) throws Exception {
        String htmlContent = content;
        // A missing or empty word map returns the content unchanged. MultipleVoiceSubscribe emits
        // an empty bean on failure, so playback can still go on.
        if (multipleVoiceBean.getPolyphonic_words() == null || multipleVoiceBean.getPolyphonic_words().isEmpty()) {
            return htmlContent;
        }

        for (String key : multipleVoiceBean.getPolyphonic_words().keySet()) {
            // Each key is compiled as a regular expression and every match is replaced, e.g. key
            // "a" with value "b" turns "xaya" into "xbyb". Keys run in the map's iteration order,
            // and the value is a regex replacement string, so "$" and "\" in it have special
            // meaning.
            Pattern pattern = Pattern.compile(key);
            Matcher matcher = pattern.matcher(htmlContent);
            if (matcher.find()) {
                htmlContent = matcher.replaceAll(multipleVoiceBean.getPolyphonic_words().get(key));
            }
        }
        return htmlContent;
    }

    private void onShareMediaSelected(View view, CUSTOM_SHARE_MEDIA customShareMedia) {
        // Only the favorite entry of the share panel is handled here; the other media types are
        // not acted on in this callback.
        if (customShareMedia == CUSTOM_SHARE_MEDIA.FAVORITE) {
            toggleCollect(view);
        }
    }

    private void toggleCollect(View view) {
        // Without both values no request can be built, so taps do nothing until checkCollectState
        // has parsed them.
        if (TextUtils.isEmpty(paperDate) || TextUtils.isEmpty(linkText)) return;

        // The subscribeOn nearest the source wins, so the page script is evaluated on the main
        // thread as the web view needs. The result is then turned into the collect POST.
        Disposable disposable = Observable.create(new GetPaperValueObservable()) // 获取报纸详情数据
                .subscribeOn(AndroidSchedulers.mainThread()) // 主线程
                .flatMap(this::buildCollectSource) // 转换为 收藏请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 主线程
                .subscribe(b -> onCollectToggled(view, b), this::onCollectError);

        disposables.add(disposable);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the web history first and closes the page only when there is none
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickTracker reports a fast click, so a quick double tap fires one
        // action.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_red_share) {
            showShare();
        } else if (id == R.id.iv_red_back) {
            onBackClick();
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_collect) {
            // null marks a tap on the page's own control, so onCollectToggled skips the
            // share-panel update and the broadcast.
            toggleCollect(null);
        } else if (id == R.id.iv_audio_fm_container) {
            onPlayAudio(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.module_detail_activity_newspaper_detail);
        // TTS is set up with the application context before any playback can start.
        TTSManager.init(UIUtils.getApplication());
        initArgs();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The subscriptions are disposed after the web view is destroyed, so the emitters check
        // isDisposed before delivering late results.
        webView.destroy();
        if (disposables != null) {
            disposables.dispose();
        }

        if (playerCallbacks != null) {
            AudioPlayer.getInstance().removePlayerCallbacks(playerCallbacks);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    public void onPlayAudio(View v) {
        // zip waits for both the polyphonic word map, fetched on io, and the page text, read on
        // the main thread, then merges them with applyPolyphonicWords. An error from either source
        // shows the failure toast.
        Disposable disposable = Observable.zip(
                Observable.create(new MultipleVoiceSubscribe()).subscribeOn(Schedulers.io()),
                Observable.create(new NewsValueSubscribe()).subscribeOn(AndroidSchedulers.mainThread()),  // 发射新闻数据
                (multipleVoiceBean, content) -> applyPolyphonicWords(multipleVoiceBean, content) // 校对内容
        )
                .observeOn(AndroidSchedulers.mainThread()) // 主线程
                .subscribe(content -> {
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setContent(content);
                    articleBean.setUrl(articleUrl);
                    // The built article carries the corrected text and this page's URL, which
                    // refreshAudioIcon later matches against.
                    articleBean.setAudio_player_type(2);
                    AudioPlayerCompat.playUrlArticle(articleBean);
                }, t -> ZBToast.showShortText(v.getContext(), "文本内容获取失败，请稍后重试"));

        disposables.add(disposable);

        // The click event is sent right away when the container is not selected, whatever the
        // playback result.
        if (!v.isSelected()) {
            Analytics.createWithPageTypeAndEnd("570001", "", false)
                    .setUrl(articleUrl)
                    .setEventName("点击播报")
                    .build()
                    .sendEvent();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    // 点击返回按钮
    public void onBackClick() {
        // The event is logged first; navigation then follows the same history rule as the system
        // back key.
        Analytics.createWithPageTypeAndEnd("800001", "读报内容详情页", false)
                .setEventName("点击返回")
                .setObjectType(ObjectType.C01)
                .build()
                .sendEvent();
        onBackPressed();
    }

    // 分享
    public void showShare() {
        // UmengShareBean is a shared instance, so every setter below fully rewrites the fields
        // this share uses.
        ShareAnalytic analytic = ShareAnalytic.create("读报内容详情页").build();
        UmengShareBean shareBean = UmengShareBean.getInstance();
        // The fallback branch is used when the page has pushed no share data; it shares articleUrl
        // with the last received title.
        if (this.shareBean == null || jsBridge == null) {
            analytic.ilurl = articleUrl;
            shareBean.setAnalytic(analytic).setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                    .setTitle(shareTitle)
                    .setTargetUrl(articleUrl)
                    .setFavorite(collectView.isSelected());
        } else {
            analytic.ilurl = this.shareBean.getLink();
            shareBean.setAnalytic(analytic)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                    .setJsCallback(jsBridge.getJSCallback())
                    .setResultCallback(this.shareBean.getResultCallback())
                    .setTitle(!TextUtils.isEmpty(this.shareBean.getTitle()) ? this.shareBean.getTitle() : shareTitle)
                    .setTextContent(this.shareBean.getDesc())
                    .setImage(this.shareBean.getImgUrl())
                    .setTargetUrl(this.shareBean.getLink())
                    .setFavorite(collectView.isSelected())
                    .setPicShare(this.shareBean.isPicShare());
        }

        // onShareMediaSelected receives the entry picked in the panel, and only the favorite entry
        // changes state.
        UmengShareUtils.getInstance().startShare(this, shareBean, this::onShareMediaSelected);
    }

    /**
     * Sends the collect or uncollect POST for the JSON built in buildCollectSource, and emits true
     * once on success.
     */
    private class CollectObservable implements ObservableOnSubscribe<Boolean> {

        private final JSONObject params;

        public CollectObservable(JSONObject jsonObject) {
            params = jsonObject;
        }

        @Override
        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
            new APIPostFormTask(new APIExpandCallBack<Void>() {

                @Override
                public void onSuccess(Void result) {
                    // Callbacks may arrive after disposal, so each emit is guarded to avoid
                    // delivering to a torn-down chain.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(String error, int errCode) {
                    super.onError(error, errCode);
                    if (!emitter.isDisposed()) {
                        // The API error text becomes the Throwable message that onCollectError
                        // shows.
                        emitter.onError(new Throwable(error));
                    }
                }

            }) {
                @Override
                public void onSetupParams(Object... args) {
                    // args[0] is the JSON passed to exe, and each of its keys becomes one form
                    // field.
                    JSONObject params = (JSONObject) args[0];
                    Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        put(key, params.opt(key));
                    }
                }

                @Override
                public String getApi() {
                    return "/api/favorite/newspaper_collect";
                }
            }
                    .setTag(NewsPaperDetailActivity.this)
                    .exe(params);
        }
    }

    /**
     * Player changes redraw the icon from the player's current state; a reset shows the idle bar
     * icon.
     */
    private class PaperPlayerCallbacks extends AbsPlayerCallbacks {
        @Override
        public void onPlayUpdated() {
            refreshAudioIcon(false);
        }

        @Override
        public void onPlayComplete(boolean complete) {
            refreshAudioIcon(false);
        }

        @Override
        public void onPlayStateChanged(int state) {
            refreshAudioIcon(false);
        }

        @Override
        public void onPlayReset() {
            refreshAudioIcon(true);
        }
    }

    /**
     * Reads article data from the page by script. It never errors: an empty or unparsable result
     * emits an empty JSONObject, so the collect request still goes out with only the four fields
     * buildCollectSource adds.
     */
    private class GetPaperValueObservable implements ObservableOnSubscribe<JSONObject> {

        @Override
        public void subscribe(ObservableEmitter<JSONObject> e) throws Exception {
            // 执行 js 获取数据
            webView.evaluateScriptForResult("javascript:app_getArticleTitles()", value -> {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        if (!e.isDisposed()) {
                            e.onNext(jsonObject);
                            e.onComplete();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        if (!e.isDisposed()) {
                            e.onNext(new JSONObject());
                            e.onComplete();
                        }
                    }
                    return;
                }

                if (!e.isDisposed()) {
                    e.onNext(new JSONObject());
                    e.onComplete();
                }
            });
        }
    }

    private class NewsValueSubscribe implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> e) throws Exception {
            webView.evaluateScriptForResult("javascript:app_getArticleContent()", value -> {
                if (!TextUtils.isEmpty(value)) {
                    if (!e.isDisposed()) {
                        e.onNext(StringEscapeUtils.unescapeEcmaScript(value));
                        e.onComplete();
                    }
                } else {
                    // Unlike the success path, this emit has no isDisposed check.
                    e.onError(new Throwable("文本内容获取失败，请稍后重试"));
                }
            });
        }
    }

    /**
     * Fetches the polyphonic word map with no parameters. Any API error still emits an empty bean,
     * so a failed fetch never blocks playback.
     */
    private static class MultipleVoiceSubscribe implements ObservableOnSubscribe<MultipleVoiceBean> {
        @Override
        public void subscribe(ObservableEmitter<MultipleVoiceBean> e) throws Exception {
            new APIGetTask(new APIExpandCallBack<MultipleVoiceBean>() {
                @Override
                public void onSuccess(MultipleVoiceBean data) {
                    if (!e.isDisposed()) {
                        e.onNext(data);
                        e.onComplete();
                    }
                }

                @Override
                public void onError(String error, int errCode) {
                    super.onError(error, errCode);
                    if (!e.isDisposed()) {
                        e.onNext(new MultipleVoiceBean());
                        e.onComplete();
                    }
                }
            }) {
                @Override
                public String getApi() {
                    return "/api/resource/polyphonic_words";
                }

                @Override
                public void onSetupParams(Object... args) {
                }
            }
                    .exe();
        }
    }

    /**
     * Asks the server whether this date and text pair is collected. A cancel becomes a "需要登录"
     * error and any other failure a "网络错误" error; onCollectStateError handles both the same way.
     */
    private class CheckCollectStateObserve implements ObservableOnSubscribe<PaperCollectResponse> {
        @Override
        public void subscribe(ObservableEmitter<PaperCollectResponse> e) throws Exception {
            new APIGetTask(new APIExpandCallBack<PaperCollectResponse>() {

                @Override
                public void onSuccess(PaperCollectResponse data) {
                    if (!e.isDisposed()) {
                        e.onNext(data);
                        e.onComplete();
                    }
                }

                @Override
                public void onCancel() {
                    if (!e.isDisposed()) {
                        e.onError(new Exception("需要登录"));
                    }
                }

                @Override
                public void onError(String error, int errCode) {
                    if (!e.isDisposed()) {
                        e.onError(new Exception("网络错误"));
                    }
                }
            }) {
                @Override
                public void onSetupParams(Object... args) {
                    // args follows the order given to exe: paperDate first, then linkText.
                    put("newspaper_date", args[0]);
                    put("text", args[1]);
                }

                @Override
                public String getApi() {
                    return "/api/favorite/newspaper_is_collected";
                }
            }
                    .exe(paperDate, linkText);
        }
    }
}
