/*
 * Shows the full-screen player for the morning and evening audio briefings, driven by the shared
 * AudioPlayer singleton. onCreate registers playerCallbacks, binds the views, then calls
 * refreshUi, which reads the player's current article into the title, date, cover and
 * previous/next buttons. Later player events come through the callbacks: status changes re-run
 * refreshUi, progress ticks move the progress bar, and a player release closes the screen. The
 * cover is loaded with Glide and its bitmap goes to Palette to tint the background. Clicks open
 * bottom-sheet dialogs, navigate, or call player controls; a dwell-time Analytics object lives
 * from onResume to onPause.
 */
package cn.torvavel.news.listen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.palette.graphics.Palette;

import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.ColorUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.callback.ChooseListener;
import cn.torvavel.news.listen.dialog.AudioPlayListDialog;
import cn.torvavel.news.listen.dialog.AudioSpeedDialog;
import cn.torvavel.news.listen.dialog.RegularTimeDialog;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioUtils;
import cn.torvavel.news.listen.widget.AudioProgressView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 早晚报音频页面
 */
public class MorningEveningAudioPlayActivity extends DailyActivity implements View.OnClickListener {
    private View backgroundView;
    private ImageView closeButton;
    private ImageView shareButton;
    private TextView titleView;
    private TextView timeView;
    private CardView picContainer;
    private ImageView picView;
    private TextView goDetailView;//查看详情
    private LinearLayout speedContainer;
    private ImageView speedIcon;
    private LinearLayout regularTimeContainer;
    private TextView regularTimeCountDownView;//定时倒计时文案
    private AudioProgressView progressView;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView playButton;
    //默认背景色
    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#B9CDEF");
    //广场入口
    private LinearLayout squareContainer;
    //播放列表功能入口
    private LinearLayout playListContainer;
    //是否第一次加载ui
    private boolean isFirstLoad = true;
    /**
     * Article last read from the player by refreshUi, or null when the player has none at its
     * current index; shareArticle and the go-detail click do nothing while it is null.
     */
    private ArticleBean article;

    /**
     * Palette generates the swatches asynchronously and calls back on the main thread, so the
     * background changes some time after the cover loads. The colour is picked in this order: the
     * vibrant swatch; if that equals the default, black for an all-black bitmap, white for an
     * all-white one, otherwise the most frequent colour.
     */
    private void updateBackgroundColor(Bitmap bitmap) {
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                int color = palette.getVibrantColor(DEFAULT_BACKGROUND_COLOR);
                // The default comes back both when there is no vibrant swatch and when the swatch
                // happens to equal it; both cases fall through to the pixel checks.
                if (color == DEFAULT_BACKGROUND_COLOR) {
                    if (ColorUtils.isBitmapBlack(bitmap)) {
                        color = Color.BLACK;
                    } else if (ColorUtils.isBitmapWhite(bitmap)) {
                        color = Color.WHITE;
                    } else {
                        //找到占比较多的颜色
                        color = ColorUtils.getMostColor(bitmap);
                    }
                }
                // A transparent result leaves the background as it was, so the layout's own colour
                // or the previous tint stays.
                if (color != Color.TRANSPARENT) {
                    backgroundView.setBackgroundColor(color);
                }
            }
        });
    }

    /**
     * Moves the close and share buttons down by the status bar height; it runs in onCreate before
     * the first layout pass, so the changed margins apply when the screen is first laid out.
     */
    private void adjustTopMargins() {
        int statusBarH = UIUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams closeParams = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
        closeParams.topMargin = statusBarH;
        ViewGroup.MarginLayoutParams shareParams = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
        shareParams.topMargin = statusBarH;
    }

    /**
     * Every dialog here is added with commitAllowingStateLoss, so a tap that lands after state is
     * saved does not throw; each one is tagged with its simple class name.
     */
    private void showPlayListDialog() {
        final AudioPlayListDialog bottomSheetDialogFragment = AudioPlayListDialog.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(bottomSheetDialogFragment, bottomSheetDialogFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private void showRegularTimeDialog() {
        final RegularTimeDialog bottomSheetDialogFragment = RegularTimeDialog.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(bottomSheetDialogFragment, bottomSheetDialogFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private void showSpeedDialog() {
        final AudioSpeedDialog bottomSheetDialogFragment = AudioSpeedDialog.newInstance();
        // The listener reads AudioUtils.speed after the choice is made, applies it to the player
        // first and then redraws the speed icon from that same value.
        bottomSheetDialogFragment.setChooseListener(new ChooseListener() {
            @Override
            public void onChoose() {
                AudioPlayer.getInstance().setSpeed(AudioUtils.speed);
                refreshSpeedIcon();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(bottomSheetDialogFragment, bottomSheetDialogFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Fills the screen from the player's current index. It can run many times: from onCreate,
     * onNewIntent and each player status change.
     */
    private void refreshUi() {
        AudioPlayer instance = AudioPlayer.getInstance();
        if (instance == null) {
            return;
        }
        ArticleBean currentArticle = instance.getArticle(instance.getCurrentIndex());
        // The field is set before the null check, so a missing article also clears it and disables
        // share and go-detail.
        this.article = currentArticle;
        if (currentArticle == null) {
            return;
        }
        //修正时长
        if (!TextUtils.isEmpty(currentArticle.getAudio_url())) {
            // The audio URL may carry a duration query parameter in seconds, possibly fractional;
            // "93.5" becomes 93500 ms. A value that does not parse is only logged, and the
            // progress view keeps its previous total.
            String duration = Uri.parse(currentArticle.getAudio_url()).getQueryParameter("duration");
            if (!TextUtils.isEmpty(duration)) {
                try {
                    progressView.setTotalTime((long) (Float.parseFloat(duration) * 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        titleView.setText(currentArticle.getList_title());
        // pub_date is read as an integer in yyyyMMdd digits; zero or a negative value hides the
        // date. Otherwise the digits are parsed and shown with dashes between year, month and day.
        if (currentArticle.getPub_date() <= 0) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
            try {
                Date parse = simpleDateFormat.parse(String.valueOf(currentArticle.getPub_date()));
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                timeView.setText(dateFormat.format(parse));
            } catch (ParseException e) {
                // A parse failure is rethrown unchecked instead of hiding the date.
                throw new RuntimeException(e);
            }

        }
        int resId;
        // time_type 1 selects the morning cover; any other value, including unset, gives the
        // evening cover.
        if (currentArticle.getTime_type() == 1) {
            resId = R.mipmap.module_listen_ic_morning;
        } else {
            resId = R.mipmap.module_listen_ic_evening;
        }
        // The cover is a local mipmap, cropped and rounded to 12 dp. Both listener methods return
        // false, so Glide still puts the result or the error image into picView while the bitmap
        // is also used for the background tint.
        GlideApp.with(picView)
                .load(resId)
                .apply(new RequestOptions()
                        .transform(new CenterCrop()
                                , new RoundedCorners(UIUtils.dp2px(12f)))
                        .placeholder(R.mipmap.module_listen_ic_audio_play_placeholder)
                        .error(R.mipmap.module_listen_ic_audio_play_placeholder)
                ).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the placeholder is decoded directly, so the background still
                        // gets a tint that matches the image shown.
                        Bitmap bitmap = BitmapFactory.decodeResource(MorningEveningAudioPlayActivity.this.getResources(),
                                R.mipmap.module_listen_ic_audio_play_placeholder);
                        updateBackgroundColor(bitmap);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap = null;
                        if (resource != null) {
                            // The drawable is rendered at its intrinsic size to get a bitmap
                            // Palette can read; the placeholder is used if no bitmap comes out.
                            bitmap = DrawableKt.toBitmap(resource, resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), null);
                        }
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(MorningEveningAudioPlayActivity.this.getResources(),
                                    R.mipmap.module_listen_ic_audio_play_placeholder);
                        }
                        updateBackgroundColor(bitmap);
                        return false;
                    }
                }).into(picView);
        previousButton.setEnabled(instance.hasPrevious());
        nextButton.setEnabled(instance.hasNext());
        // Play state and progress are copied from the player only on the first refresh; after that
        // onPlayStateChanged and onProgressChanged keep them current.
        if (isFirstLoad) {
            isFirstLoad = false;
            playButton.setSelected(instance.isPlaying());
            progressView.updateProgress();
        }

    }

    /**
     * Binds every view and routes all their clicks to onClick, which tells them apart by identity.
     */
    private void initView() {
        backgroundView = findViewById(R.id.module_listen_audio_zwb_bg);
        closeButton = findViewById(R.id.module_listen_audio_zwb_close);
        shareButton = findViewById(R.id.module_listen_audio_zwb_share);
        titleView = findViewById(R.id.module_listen_audio_zwb_title);
        timeView = findViewById(R.id.module_listen_audio_zwb_time);
        picContainer = findViewById(R.id.module_listen_audio_zwb_pic_container);
        picView = findViewById(R.id.module_listen_audio_zwb_pic);
        goDetailView = findViewById(R.id.module_listen_go_detail);
        speedContainer = findViewById(R.id.module_listen_audio_speed_container);
        speedIcon = findViewById(R.id.module_listen_audio_speed);
        regularTimeContainer = findViewById(R.id.module_listen_audio_regular_time_container);
        regularTimeCountDownView = findViewById(R.id.module_listen_audio_regular_time_count_down);
        squareContainer = findViewById(R.id.module_listen_audio_square_container);
        playListContainer = findViewById(R.id.module_listen_audio_play_list_container);
        progressView = findViewById(R.id.module_listen_audio_play_progress);
        previousButton = findViewById(R.id.module_listen_audio_play_previous);
        nextButton = findViewById(R.id.module_listen_audio_play_next);
        playButton = findViewById(R.id.module_listen_audio_play);

        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        goDetailView.setOnClickListener(this);
        speedContainer.setOnClickListener(this);
        regularTimeContainer.setOnClickListener(this);
        squareContainer.setOnClickListener(this);
        playListContainer.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // setOutlineSpotShadowColor only exists from API 28, so older devices keep the default
        // card shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            picContainer.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.color_p31000000));
        }
    }

    /**
     * Compares the float speed exactly against 1, 1.2, 1.5 and 2; any other value leaves the icon
     * that was shown before.
     */
    private void refreshSpeedIcon() {
        float speed = AudioUtils.speed;
        if (speed == 1) {
            speedIcon.setImageResource(R.mipmap.module_listen_ic_audi0_play_speed_1x);
        } else if (speed == 1.2f) {
            speedIcon.setImageResource(R.mipmap.module_listen_ic_audi0_play_speed_1_2x);
        } else if (speed == 1.5f) {
            speedIcon.setImageResource(R.mipmap.module_listen_ic_audi0_play_speed_1_5x);
        } else if (speed == 2) {
            speedIcon.setImageResource(R.mipmap.module_listen_ic_audi0_play_speed_2x);
        }
    }

    /**
     * Title choice: the share title if present, else the list title of the first article on the
     * first page, else the fixed "早晚报" when there are no pages, the first page is null, or its
     * article list is empty.
     */
    public void shareArticle() {
        final ArticleBean articleBean = this.article;
        if (articleBean == null) {
            return;
        }
        String title;
        if (!TextUtils.isEmpty(articleBean.getShare_title())) {
            title = articleBean.getShare_title();
        } else if (articleBean.getPage_list() == null || articleBean.getPage_list().isEmpty() || articleBean.getPage_list().get(0) == null) {
            title = "早晚报";
        } else if (!articleBean.getPage_list().get(0).getArticle_list().isEmpty()) {
            title = articleBean.getPage_list().get(0).getArticle_list().get(0).getList_title();
        } else {
            title = "早晚报";
        }
        // When the article has a card list, the whole article is serialised to JSON as the card
        // content; otherwise both card fields are null.
        UmengShareBean shareBean = UmengShareBean.getInstance().setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(title)
                .setTextContent(articleBean.getShare_subtitle())
                .setTargetUrl(articleBean.getUrl())
                .setImage("https://static.news.example/logo/morning_evening_post.png")
                .setCardList(articleBean.getCard_list() != null ? articleBean.getCard_list() : null)
                .setCardContent(articleBean.getCard_list() != null ? JsonUtils.toJson(articleBean) : null);
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(this), shareBean);
    }

    @Override
    public void onClick(View v) {
        // A fast repeat tap on any control is dropped completely, so no branch below runs for it.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == closeButton) {
            finish();
        } else if (v == shareButton) {
            shareArticle();
        } else if (v == goDetailView) {
            if (article != null && !TextUtils.isEmpty(article.getUrl())) {
                Nav.with(this).to(article.getUrl());
            }
        } else if (v == speedContainer) {
            showSpeedDialog();
        } else if (v == regularTimeContainer) {
            showRegularTimeDialog();
        } else if (v == squareContainer) {
            Nav.with(this).to(getString(R.string.router_path_audio_square));
        } else if (v == playListContainer) {
            showPlayListDialog();
        } else if (v == previousButton) {
            AudioPlayer.getInstance().previous();
        } else if (v == nextButton) {
            AudioPlayer.getInstance().next();
        } else if (v == playButton) {
            // The button flips to the opposite of the current play state before resume is called;
            // onPlayStateChanged later sets it to the state the player reports.
            playButton.setSelected(!AudioPlayer.getInstance().isPlaying());
            AudioPlayer.getInstance().resume();
        }
    }

    /**
     * Player listener registered in onCreate and removed in onDestroy. It updates views directly,
     * so it relies on initView having bound them.
     */
    private PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onProgressChanged(long positionMs, long durationMs) {
            super.onProgressChanged(positionMs, durationMs);
            progressView.updateProgress();
        }

        @Override
        public void onRegularTimeChanged(int time) {
            super.onRegularTimeChanged(time);
            // The remaining timer arrives in seconds and is formatted as milliseconds; zero or
            // less shows the plain "定时" label.
            regularTimeCountDownView.setText(time > 0 ? FormatUtils.formatDuration(time * 1000L) : "定时");
        }

        @Override
        public void onPlayStateChanged(boolean playing) {
            playButton.setSelected(playing);
        }

        // Any status change, such as a track switch, redraws the progress bar and then re-reads
        // the whole article through refreshUi.
        @Override
        public void onStatusChanged(int status) {
            super.onStatusChanged(status);
            progressView.updateProgress();
            refreshUi();
        }

        @Override
        public void onPlayerRelease() {
            super.onPlayerRelease();
            finish();
        }
    };

    /**
     * Keeps the screen on and wakes it while this page is shown. refreshUi runs last because it
     * needs the views bound and the top margins set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.module_listen_activity_morning_evening_audio_play);
        DarkStatusBar.getInstance().setLightStatusBar(this);
        AudioPlayer.getInstance().addCallback(playerCallbacks);
        initView();
        adjustTopMargins();
        refreshSpeedIcon();
        refreshUi();
    }

    /**
     * Removing the callback stops the long-lived player singleton from holding this activity and
     * updating its views after destruction.
     */
    @Override
    protected void onDestroy() {
        AudioPlayer.getInstance().removeCallback(playerCallbacks);
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls return the new intent; speed and article are re-read
     * because the player may have moved on while the page was reused.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refreshSpeedIcon();
        refreshUi();
    }

    /**
     * Tells the DailyActivity base not to show the floating audio window on this page.
     */
    @Override
    public boolean isAudioFloatDisable() {
        //不显示悬浮窗
        return true;
    }

    /**
     * Returning false keeps the audio notification banner available on this page.
     */
    @Override
    public boolean isAudioNotificationDisable() {
        //显示横幅通知
        return false;
    }

    //停留
    private Analytics analytics;

    /**
     * Ends the dwell-time session started in onResume; clearing the field means a second pause
     * does not reset it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (analytics != null) {
            analytics.reset();
            analytics = null;
        }
    }

    /**
     * On return from the stopped state, the saved resume position from PlayerCache is applied when
     * the current article's doc type is DocType.VIDEO and it has an audio URL. A negative cached
     * value means no seek, but the progress bar is still redrawn.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ArticleBean currentArticle = AudioPlayer.getInstance().getCurrentArticle();
        //是音频文章，需要读取断点续听信息
        if (currentArticle != null && currentArticle.getDoc_type() == DocType.VIDEO
                && !TextUtils.isEmpty(currentArticle.getAudio_url())) {
            long progress = PlayerCache.getInstance().getProgress(currentArticle.getAudio_url());
            if (progress >= 0) {
                AudioPlayer.getInstance().seekTo(progress);
            }
            if (progressView != null) {
                progressView.updateProgress();
            }
        }

    }

    /**
     * A new dwell-time Analytics object is built on every resume and paired with the reset in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        analytics = Analytics.createWithPageTypeAndEnd("APS0014", "音频播放页", true)
                .setEventName("音频播放页停留时长")
                .setPageType("C51")
                .build();
    }
}
