/*
 * Draws the landscape full-screen overlay over a video. It has a play/pause button, a seek bar
 * with elapsed and total time, a thin bottom progress bar, a top bar with back button and title,
 * and overlays for buffering, replay, error and live status. The player pushes state in through
 * the IVideoControllerView methods. Each show method calls hideAll first and then reveals its own
 * overlay, so only one state is visible at a time. A tap on the root toggles the controls, which
 * hide again three seconds after showController through a shared handler. User actions send
 * analytics events built from the builder's article.
 */
package zjol.com.cn.player.manager.fullscreen;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.LandFullScreenActivity;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class LandFullScreenControllerView extends RelativeLayout implements IVideoControllerView, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * True while the user drags the seek bar. updateProgress skips its work during that time, so
     * player progress does not move the thumb under the finger.
     */
    private boolean seeking;
    private ShortVideoBuilder builder;
    ImageView playButton;
    TextView progressText;
    TextView durationText;
    SeekBar seekBar;
    RelativeLayout progressContainer;
    VOLCVideoController videoController;
    ProgressBar bottomProgressBar;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * view. showController, the seek callbacks and onClick share it to schedule and cancel the
     * auto-hide.
     */
    private Handler handler = new Handler();
    ImageView spreadView;
    LinearLayout bufferingLayout;
    LinearLayout replayLayout;
    LinearLayout errorLayout;
    ViewGroup topBar;
    TextView liveStatusText;
    ImageView backButton;
    TextView titleText;
    private ImageView waterMarkView;
    ImageView loadingView;

    /**
     * Hides the full controls. The thin bottom bar replaces them only when the builder has
     * comments disabled; with no builder set, the bar keeps its current visibility.
     */
    private final Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            progressContainer.setVisibility(GONE);
            topBar.setVisibility(GONE);
            if (builder != null && !builder.isCommentsEnabled()) {
                bottomProgressBar.setVisibility(VISIBLE);
            }
        }
    };
    private OnErrorClickListener errorClickListener;

    public LandFullScreenControllerView(Context context) {
        this(context, null);
    }

    private void onErrorRetry() {
        // Retry is offered only when the controller has a non-empty URL, the same guard showError
        // uses before showing the error layout.
        if (videoController == null || TextUtils.isEmpty(videoController.getVideoUrl())) return;
        if (NetUtils.isAvailable(getContext())) {
            if (errorClickListener != null) errorClickListener.onErrorClick();
        } else {
            // Without a network the retry listener is not called and a toast appears instead, but
            // the analytics event below is still sent.
            ZBToast.show(getContext(), "网络不给力", 4);
        }
        if (builder != null) {
            PlayerAnalyUtils.analy(getContext(), "A0054", builder.getArticle());
        }
    }

    private void togglePlayPause() {
        if (videoController == null) return;
        // Clears any overlay first. showController at the end brings the controls back and
        // restarts the three-second hide timer.
        hideAll();
        ArticleBean bean = builder.getArticle();
        if (videoController.isPlaying()) {
            // Selected means paused and not selected means playing, which matches showPaused and
            // showPlaying.
            playButton.setSelected(true);
            videoController.pauseTemporarily();
            // Pausing sends A0041 and resuming sends A0042. This method needs a builder that
            // carries an article, because it reads both directly.
            Analytics.createWithPageTypeAndEnd("A0041", "新闻详情页", false)
                    .setEventName("点击视频播放框上播放按钮")
                    .setMlfId(bean.getMlf_id())
                    .setArticleId(bean.getId())
                    .setArticleTitle(bean.getDoc_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id())
                    .setChannelName(bean.getChannel_name())
                    .setAccountId(bean.getAccount_id())
                    .setAccountNickName(bean.getAccount_nick_name())
                    .setObjectTypeName("C21").build().sendEvent();
        } else {
            playButton.setSelected(false);
            videoController.play();
            Analytics.createWithPageTypeAndEnd("A0042", "新闻详情页", false)
                    .setEventName("点击视频播放框上暂停按钮")
                    .setMlfId(bean.getMlf_id())
                    .setArticleId(bean.getId())
                    .setArticleTitle(bean.getDoc_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id())
                    .setChannelName(bean.getChannel_name())
                    .setObjectTypeName("C21")
                    .setAccountId(bean.getAccount_id())
                    .setAccountNickName(bean.getAccount_nick_name())
                    .build().sendEvent();
        }
        showController();
    }

    private void exitFullScreen(boolean portrait) {
        // Leaving full screen goes through the activity's back handling, and only when the host is
        // LandFullScreenActivity. The analytics event is still sent for any other host that has an
        // article.
        if (builder.getActivity() instanceof LandFullScreenActivity) {
            ((LandFullScreenActivity) builder.getActivity()).onBackPressed();
        }
        if (builder.getArticle() == null) return;
        ArticleBean bean = builder.getArticle();
        // The page type falls back to the detail-page label when the article has none. The
        // portrait flag picks the event name: true for the spread button, false for the back
        // button.
        Analytics.createWithPageTypeAndEnd("A0044", TextUtils.isEmpty(bean.getPageType()) ? "新闻详情页" : bean.getPageType(), false)
                .setEventName(portrait ? "点击关闭全屏按钮切换至竖屏全屏播放" : "点击退出全屏播放按钮")
                .setArticleId(bean.getId())
                .setMlfId(bean.getMlf_id())
                .setArticleTitle(bean.getDoc_title())
                .setUrl(bean.getUrl())
                .setChannelId(bean.getChannel_id())
                .setChannelName(bean.getChannel_name())
                .setObjectTypeName("C21")
                .setAccountNickName(bean.getAccount_nick_name())
                .setAccountId(bean.getAccount_id())
                .build().sendEvent();
    }

    private void bindListeners() {
        spreadView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
        replayLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The root view is clickable too; onClick uses this to toggle the controls on a tap
        // outside the other buttons.
        this.setOnClickListener(this);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_progress_land_full_screen, this, true);
        progressContainer = (RelativeLayout) view.findViewById(R.id.player_progress_bar_full_container);
        seekBar = (SeekBar) view.findViewById(R.id.player_seek_bar_full);
        progressText = (TextView) view.findViewById(R.id.tv_progress);
        durationText = (TextView) view.findViewById(R.id.tv_duration);
        bottomProgressBar = (ProgressBar) view.findViewById(R.id.player_bottom_progress_bar);
        spreadView = (ImageView) view.findViewById(R.id.iv_spread);
        bufferingLayout = (LinearLayout) view.findViewById(R.id.ll_buffering);
        playButton = (ImageView) view.findViewById(R.id.cb_play);
        loadingView = (ImageView) view.findViewById(R.id.loading_view);
        waterMarkView = (ImageView) view.findViewById(R.id.module_player_iv_water_mark);
        replayLayout = (LinearLayout) view.findViewById(R.id.ll_replay);
        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        backButton = (ImageView) view.findViewById(R.id.iv_back);
        topBar = (ViewGroup) view.findViewById(R.id.rl_top);
        liveStatusText = (TextView) view.findViewById(R.id.tv_live_status);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        // Starts with the full controls shown and the thin bottom bar hidden.
        progressContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        // Glide plays the loading resource into loadingView as an animated GIF.
        GlideApp.with(loadingView).asGif().load(R.mipmap.module_player_vertical_footer_loadmore_loading).into(loadingView);
    }

    private void replay() {
        if (videoController == null) return;
        hideAll();
        // Seeks to zero before play, so playback starts over from the beginning instead of
        // resuming at the end.
        videoController.seekTo(0L);
        videoController.play();
        // Unlike togglePlayPause, this skips analytics when there is no builder or article.
        if (builder != null && builder.getArticle() != null) {
            ArticleBean bean = builder.getArticle();
            Analytics.createWithPageTypeAndEnd("A0053", "新闻详情页", false)
                    .setEventName("点击重新播放按钮")
                    .setMlfId(bean.getMlf_id())
                    .setArticleId(bean.getId())
                    .setArticleTitle(bean.getDoc_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id())
                    .setChannelName(bean.getChannel_name())
                    .setAccountId(bean.getAccount_id())
                    .setAccountNickName(bean.getAccount_nick_name())
                    .setObjectTypeName("C21")
                    .build().sendEvent();
        }
    }

    @Override
    public void showBuffering() {
        hideAll();
        bufferingLayout.setVisibility(VISIBLE);
        // hideAll clears the background, so each overlay state sets the translucent backdrop
        // again.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
    }


    @Override
    public void updateProgress(long position, long duration) {
        if (seeking || videoController == null) return;
        try {
            // The player's long values are cast to int, so the seek bar's progress uses the same
            // units that onStopTrackingTouch passes back to seekTo. Example: position 65000 and
            // duration 180000 put the thumb at 65000 of 180000, just over a third.
            seekBar.setMax((int) duration);
            bottomProgressBar.setMax((int) duration);
            seekBar.setProgress((int) position);
            bottomProgressBar.setProgress((int) position);
            durationText.setText(FormatUtils.formatDuration(duration));
            String time = FormatUtils.formatDuration(position);
            progressText.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPlaying() {
        hideAll();
        playButton.setSelected(false);
        showController();
    }

    @Override
    public void showCompletion() {
        // Nothing changes when no article is set, not even hideAll.
        if (builder == null || builder.getArticle() == null) {
            return;
        }
        hideAll();
        // There are two end states. With comments disabled and a non-empty title, the replay
        // overlay and top bar stay up and the hide timer is cancelled. A live article with an
        // empty title shows the ended status instead. In any other case everything stays hidden.
        if (!builder.isCommentsEnabled() && !TextUtils.isEmpty(builder.getTitle())) {
            replayLayout.setVisibility(VISIBLE);
            topBar.setVisibility(VISIBLE);
            handler.removeCallbacks(hideControllerRunnable);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
        } else if (builder.getArticle().getDoc_type() == DocType.LIVE && TextUtils.isEmpty(builder.getTitle())) {
            topBar.setVisibility(VISIBLE);
            liveStatusText.setVisibility(VISIBLE);
            liveStatusText.setText("直播已结束");
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
        }
    }

    @Override
    public void showNotStarted() {
        hideAll();
        topBar.setVisibility(VISIBLE);
        liveStatusText.setVisibility(VISIBLE);
        liveStatusText.setText("暂未开始");
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
    }

    @Override
    public void hideAll() {
        progressContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        replayLayout.setVisibility(GONE);
        topBar.setVisibility(GONE);
        bufferingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        liveStatusText.setVisibility(GONE);
        // Removing the background here lets each show method decide whether a backdrop appears.
        setBackground(null);
    }

    @Override
    public void showPaused() {
        // Ignored until a controller is set.
        if (videoController == null) return;
        hideAll();
        // The controls still hide after three seconds even while paused.
        showController();
        playButton.setSelected(true);
    }

    @Override
    public void showError() {
        if (videoController == null || TextUtils.isEmpty(videoController.getVideoUrl())) return;
        hideAll();
        errorLayout.setVisibility(VISIBLE);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
    }

    @Override
    public boolean isReplayShown() {
        // onClick uses this to ignore taps on the root while the replay overlay is up.
        return replayLayout != null && replayLayout.getVisibility() == VISIBLE;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text here; updateProgress sets the text itself for
        // progress coming from the player.
        if (fromUser) {
            String time = FormatUtils.formatDuration(seekBar.getProgress());
            progressText.setText(time);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        // The hide timer is cancelled for the whole drag so the controls stay visible;
        // onStopTrackingTouch restarts it.
        handler.removeCallbacks(hideControllerRunnable);
        if (builder == null || builder.getArticle() == null) return;
        ArticleBean bean = builder.getArticle();
        Analytics.createWithPageTypeAndEnd("A0056", "新闻详情页", false)
                .setEventName("拖动播放进度条")
                .setMlfId(bean.getMlf_id())
                .setArticleId(bean.getId())
                .setArticleTitle(bean.getDoc_title())
                .setUrl(bean.getUrl())
                .setChannelId(bean.getChannel_id())
                .setChannelName(bean.getChannel_name())
                .setAccountId(bean.getAccount_id())
                .setAccountNickName(bean.getAccount_nick_name())
                .setObjectTypeName("C21").build().sendEvent();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        showController();
        if (videoController != null) {
            // seeking is cleared before the seek, so the next updateProgress call updates the bars
            // again.
            videoController.seekTo(seekBar.getProgress());
        }
    }

    public void showController() {
        // Removing any pending hide first means repeated calls only push the deadline back. A call
        // at 0 ms and another at 2000 ms hide the controls at 5000 ms, not 3000.
        handler.removeCallbacks(hideControllerRunnable);
        progressContainer.setVisibility(VISIBLE);
        topBar.setVisibility(VISIBLE);
        // The thin bar stays hidden while the full controls show and comes back only when the hide
        // task runs.
        bottomProgressBar.setVisibility(GONE);
        handler.postDelayed(hideControllerRunnable, 3000);
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;
        if (!this.builder.isCommentsEnabled()) {
            progressText.setVisibility(VISIBLE);
            durationText.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
        }
        if (this.builder.getArticle() != null) {
            ArticleBean bean = this.builder.getArticle();
            if (bean.getDoc_type() == DocType.LIVE && !TextUtils.isEmpty(bean.getDoc_title())) {
                titleText.setVisibility(VISIBLE);
                titleText.setText(bean.getDoc_title());
            } else {
                titleText.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener listener) {
        this.errorClickListener = listener;
    }

    @Override
    public void setPlayer(VOLCVideoController controller) {
        // Only stores the reference; most actions and show methods check it for null.
        this.videoController = controller;
    }

    @Override
    public void setZanView(ZanView zanView) {
        // do nothing
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks, as judged by ClickTracker, are dropped before any dispatch.
        if (ClickTracker.isFastClick()) return;
        if (view == spreadView) {
            exitFullScreen(true);
        } else if (view == playButton) {
            togglePlayPause();
        } else if (view == this) {
            if (isReplayShown()) return;
            if (progressContainer.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(hideControllerRunnable);
                // When the controls are visible, a root tap cancels the pending hide and posts the
                // hide task so it runs at once. Otherwise the tap shows the controls and starts
                // the timer.
                handler.post(hideControllerRunnable);
            } else {
                showController();
            }
        } else if (view == replayLayout) {
            replay();
        } else if (view == backButton) {
            exitFullScreen(false);
        } else if (view == errorLayout) {
            onErrorRetry();
        }
    }

    public LandFullScreenControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandFullScreenControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only this constructor inflates the layout and binds listeners. The other two delegate
        // here, so every instance is fully set up.
        super(context, attrs, defStyleAttr);
        initView(context);
        bindListeners();
    }
}
