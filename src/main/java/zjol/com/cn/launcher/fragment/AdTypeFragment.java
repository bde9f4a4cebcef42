/*
 * Shows one splash advertisement, either an image loaded with Glide or a video played through an
 * AdPlayerManager, and tells the host activity when the ad has been shown and when it is over.
 * Arguments read in onViewCreated supply the ad data, the single-ad flag and the ad's position.
 * initView loads the image and calls showAd if the fragment is already visible; otherwise
 * setUserVisibleHint calls showAd later. The countdown timer and the player manager are the shared
 * state: startTimer and playVideo replace them, and releaseResources disposes both on view
 * destruction and after a click.
 */
package zjol.com.cn.launcher.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.AdReportTask;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.torvavel.news.analytics.Analytics;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsEvent;
import com.ads.adscore.model.Tracking;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.launcher.R;
import zjol.com.cn.launcher.bean.AdResponse;
import zjol.com.cn.launcher.listener.OnAdEventListener;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.ad.AdPlayerManager;
import zjol.com.cn.player.utils.PlayerSettings;

public class AdTypeFragment extends DailyFragment {
    /**
     * Argument key for the single-ad flag; when it is set, countdown lengths also go to the host
     * through onCountdown.
     */
    public static final String SINGLE_AD_KEY = "single_ad";
    ImageView adImage;
    TextView adTag;
    RelativeLayout videoContainer;
    ImageView bottomLogo;
    TextView goDetail;
    TextView detailButton;
    TextView splashTag;
    /**
     * Holds at most one pending countdown: startTimer disposes any earlier one before replacing
     * it.
     */
    private Disposable timer;
    /**
     * Created by playVideo; onPause and onResume pause and resume it only while the fragment is
     * visible to the user.
     */
    private AdPlayerManager playerManager;

    private AdResponse.AdSplashBean adData;
    private boolean singleAd;
    /**
     * Index of this ad in the sequence; position 0 behaves differently, since its image reports
     * shown and starts counting from the Glide callbacks.
     */
    private int position;

    /**
     * With no arguments bundle, adData stays null, singleAd false and position 0, so showAd
     * reports the ad finished immediately.
     */
    private void initArgs() {
        Bundle args = getArguments();
        if (args != null) {
            adData = args.getParcelable("data");
            singleAd = args.getBoolean(SINGLE_AD_KEY);
            position = args.getInt("position");
        }
    }

    private void initView() {
        ((ViewGroup.MarginLayoutParams)adTag.getLayoutParams()).topMargin = UIUtils.dp2px(3.0F) + UIUtils.getStatusBarHeight();
        // Only image ads (view_type 0) load pic_url here; the WebP transformation applies the same
        // center crop to animated WebP results.
        if (null != adData && adData.view_type == 0) {
            GlideApp.with(this)
                    .load(adData.pic_url)
                    .centerCrop()
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // For the first ad, a failed load reports shown and then finished at
                            // once, so the host moves on without any countdown. Returning false
                            // leaves Glide's own failure handling in place.
                            if (position == 0) {
                                notifyAdShown();
                                notifyAdFinished();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (position == 0) {
                                notifyAdShown();
                                startTimer(adData);
                            }
                            return false;
                        }
                    })
                    .into(adImage);
        }
        // Covers the case where the fragment is already visible when its view is created.
        if (getUserVisibleHint()) {
            showAd();
        }
    }

    /**
     * Sets up the ad's visible parts and reports impressions each time it runs. It does nothing
     * once the activity is finishing or destroyed, and with no ad data it reports the ad finished.
     */
    private void showAd() {
        if (isActivityGone()) {
            return;
        }
        if (adData != null) {
            bottomLogo.setVisibility(adData.bottom_logo == 1 ? View.VISIBLE : View.GONE);
            int viewType = adData.view_type;
            // The first image ad starts its countdown once the image has loaded.
            if (viewType == 0) {
                if (position > 0)
                    startTimer(adData);
            } else if (viewType == 1) {
                // view_type 1 is a video; view_type values other than 0 and 1 start neither a
                // timer nor a video.
                playVideo(adData);
            }
            // Without the bottom logo and with a URL, the detail button takes clicks and goDetail
            // is hidden. Otherwise the detail button is hidden, and goDetail is shown with a
            // handler only when a URL exists; with an empty URL it keeps its layout visibility.
            if (adData.bottom_logo != 1 && !TextUtils.isEmpty(adData.url)) {
                goDetail.setVisibility(View.GONE);
                detailButton.setVisibility(View.VISIBLE);
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdClicked(adData.url);
                    }
                });
            } else {
                detailButton.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(adData.url)) {
                    goDetail.setVisibility(View.VISIBLE);
                    goDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onAdClicked(adData.url);
                        }
                    });
                }
            }

            if (TextUtils.isEmpty(adData.tag)) {
                splashTag.setVisibility(View.GONE);
            } else {
                splashTag.setVisibility(View.VISIBLE);
                splashTag.setText(adData.tag);
            }

            // Impressions go both to the imp_tracker URL and, when the tracking list is non-empty,
            // to AdsHelper as an IMP event.
            if (!TextUtils.isEmpty(adData.imp_tracker)) {
                new AdReportTask(adData.imp_tracker).exe();
            }

            List<Tracking> tracking = adData.tracking;
            if (tracking != null && !tracking.isEmpty()) {
                AdsHelper.getInstance().reportEvent(AdsEvent.IMP.name(), adData.tracking);
            }
        } else {
            notifyAdFinished();
        }
    }

    /**
     * Treats a missing activity the same as a finishing or destroyed one.
     */
    private boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    /**
     * Ends the ad after show_ad_duration milliseconds; for example, 3000 calls notifyAdFinished
     * three seconds later. An error on the timer stream also ends the ad.
     */
    private void startTimer(AdResponse.AdSplashBean adData) {
        if (getActivity() instanceof OnAdEventListener && singleAd) {
            ((OnAdEventListener) getActivity()).onCountdown(this.adData.show_ad_duration);
        }
        // Replacing rather than stacking timers means a repeated showAd call does not fire
        // notifyAdFinished twice.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = Observable.timer(this.adData.show_ad_duration, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        notifyAdFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        notifyAdFinished();
                    }
                });
        // The label appears only once a countdown has started.
        if (!TextUtils.isEmpty(adData.label)) {
            adTag.setText(adData.label);
            adTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The video URL is carried in pic_url. An empty URL, or any exception while building or
     * starting the player, ends the ad at once.
     */
    private void playVideo(AdResponse.AdSplashBean adData) {
        try {
            String videoUrl = adData.pic_url;
            if (!TextUtils.isEmpty(videoUrl)) {
                ArticleBean articleBean = new ArticleBean();
                articleBean.setVideo_url(videoUrl);
                articleBean.setLocalData(true);
                ShortVideoBuilder builder = new ShortVideoBuilder(getActivity())
                        .setContainer(videoContainer)
                        .setArticle(articleBean)
                        .setPlayOnVisible(false)
                        .setTag(adData.url)
                        .setTitle(videoUrl);
                // The previous player is released before a new one replaces it.
                if (playerManager != null) {
                    playerManager.release();
                }
                playerManager = new AdPlayerManager();
                playerManager.start(builder);
                // Looping is turned off so that playback can reach onComplete, which ends the ad.
                if (playerManager.getVideoController() != null) {
                    playerManager.getVideoController().setLooping(false);
                    playerManager.getVideoController().play();
                    playerManager.getVideoController().setAutoPlay(PlayerSettings.isAutoPlay());

                }
                playerManager.setOnProgressListener(new AdPlayerManager.OnProgressListener() {

                    // Once the video is prepared, the ad counts as shown; for a single ad, the
                    // host receives the video's duration as its countdown.
                    @Override
                    public void onPrepared() {
                        notifyAdShown();
                        if (getActivity() instanceof OnAdEventListener && singleAd) {
                            ((OnAdEventListener) getActivity()).onCountdown(playerManager.getVideoController().getDuration());
                        }
                    }

                    @Override
                    public void onVideoUrlReady(String videoUrl) {
                        notifyAdShown();
                        notifyAdFinished();
                    }

                    @Override
                    public void onComplete() {
                        notifyAdFinished();
                    }
                });
            } else {
                notifyAdFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyAdFinished();
        }
    }

    /**
     * Ignores fast repeated clicks and empty URLs. For isHongZeAd ads, deep_link is tried first
     * with ACTION_VIEW, and the web URL is opened only when there is no deep link or no activity
     * handles it; other ads open the URL directly.
     */
    private void onAdClicked(String url) {
        if (!ClickTracker.isFastClick() && !TextUtils.isEmpty(url)) {
            if (adData.isHongZeAd) {
                if (!TextUtils.isEmpty(adData.deep_link)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adData.deep_link));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        openLink(url, true);
                    }
                } else {
                    openLink(url, true);
                }
            } else {
                openLink(url, false);
            }

            // Finishes the splash activity after navigation, then stops the timer and the player
            // before sending the click reports.
            if (getActivity() != null) {
                getActivity().finish();
            }

            releaseResources();
            if (!TextUtils.isEmpty(adData.click_tracker)) {
                new AdReportTask(adData.click_tracker).exe();
            }
            List<Tracking> tracking = adData.tracking;
            if (tracking != null && !tracking.isEmpty()) {
                // Video ads report VIDEO_CLICK in addition to CLICK.
                if (adData.view_type == 1) {
                    AdsHelper.getInstance().reportEvent(AdsEvent.VIDEO_CLICK.name(), adData.tracking);
                }
                AdsHelper.getInstance().reportEvent(AdsEvent.CLICK.name(), adData.tracking);
            }
            Analytics.createWithPageTypeAndEnd("E0004", "启动页", false)
                    .setEventName("启动页点击")
                    .setMediaType(adData.view_type == 0 ? "图片" : "视频")
                    .setUrl(adData.url)
                    .build()
                    .sendEvent();
        }
    }

    /**
     * When isHongzeAd is true, appends app_control=1001, so a URL ending in ?a=1 becomes
     * ?a=1&app_control=1001. The result is passed as the url extra to the launcher main route.
     */
    private void openLink(String url, boolean isHongzeAd) {
        if (isHongzeAd) {
            Uri uri = Uri.parse(url);
            uri = uri.buildUpon().appendQueryParameter("app_control", "1001").build();
            url = uri.toString();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        Nav nav = (Nav) Nav.with(getActivity()).setExtras(bundle);
        String routerPathLauncherMain = getString(R.string.router_path_launcher_main);
        nav.to(routerPathLauncherMain);
    }

    /**
     * Signals "shown" through the host's onAdSkip callback; nothing happens when the activity does
     * not implement OnAdEventListener.
     */
    private void notifyAdShown() {
        if (getActivity() instanceof OnAdEventListener) {
            ((OnAdEventListener) getActivity()).onAdSkip();
        }
    }

    /**
     * Signals "finished" through the host's onAdClick callback, under the same listener check.
     */
    private void notifyAdFinished() {
        if (getActivity() instanceof OnAdEventListener) {
            ((OnAdEventListener) getActivity()).onAdClick();
        }
    }

    /**
     * The timer is disposed and cleared; the player manager is released but stays referenced.
     */
    public void releaseResources() {
        if (this.timer != null && !this.timer.isDisposed()) {
            this.timer.dispose();
            this.timer = null;
        }

        if (playerManager != null) {
            playerManager.release();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View inflate = inflater.inflate(R.layout.module_launcher_fragment_ad_type_item, container, false);
        adImage = inflate.findViewById(R.id.iv);
        adTag = inflate.findViewById(R.id.tv_ad_tag);
        videoContainer = inflate.findViewById(R.id.video_container);
        bottomLogo = inflate.findViewById(R.id.module_launcher_iv_bottom_logo);
        goDetail = inflate.findViewById(R.id.go_detail);
        detailButton = inflate.findViewById(R.id.module_launcher_tv_go_detail);
        splashTag = inflate.findViewById(R.id.module_launcher_tv_splash_tag);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video only while it is actually playing and the fragment is visible to the
        // user.
        if (playerManager != null
                && playerManager.getVideoController() != null
                && playerManager.getVideoController().isPlaying()) {
            if (getUserVisibleHint()) {
                playerManager.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a paused video, and only while the fragment is visible.
        if (playerManager != null
                && playerManager.getVideoController() != null
                && playerManager.getVideoController().isPaused()) {
            if (getUserVisibleHint()) {
                playerManager.play();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initArgs must run before initView, which reads adData, position and singleAd.
        initArgs();
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated has run, adData is still null, so nothing happens here; initView
        // then covers that case by checking getUserVisibleHint itself.
        if (adData != null && isVisibleToUser && getActivity() != null && !getActivity().isFinishing()) {
            showAd();
        }
    }
}
