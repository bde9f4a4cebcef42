/*
 * Draws the overlay over a horizontal live or replay player: a buffering layer, an error layer, a
 * status text, a replay button and an auto-hiding controller bar with a play button, seek bar and
 * time labels. The manager feeds it through setPlayer, setBuilder, setOnErrorClickListener and the
 * show state methods, each of which first calls hideAll so only one layer shows. Clicks on this
 * view and its children route through onClick to play, seek, retry, replay or full-screen actions
 * on the shared VOLCVideoController. Replay mode, where comments are disabled and the builder has
 * a title, is the only mode that reveals the controller bar. A drag on the seek bar sets a flag
 * that keeps progress updates from moving the thumb.
 */
package zjol.com.cn.player.manager.live;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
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
import zjol.com.cn.player.ui.widget.LiveProgressView;

public class HorizontalLiveControllerView extends RelativeLayout implements View.OnClickListener, IVideoControllerView {

    private LinearLayout errorLayout, bufferingLayout;
    private View bgView;
    private ImageView spreadButton, playButton, loadingView, multiStreamButton;
    private RelativeLayout controllerLayout;

    private TextView statusText, progressText, durationText;
    private LiveProgressView seekBar;
    /**
     * Bound to the looper of the constructing thread; it schedules and cancels hideRunnable.
     */
    private Handler handler = new Handler();

    /**
     * True between the start and the stop of a seek-bar drag; updateProgress skips its updates
     * while it is set.
     */
    private boolean seeking;
    private VOLCVideoController player;
    private LinearLayout replayLayout;
    private ShortVideoBuilder builder;

    /**
     * Hides only the controller bar; the status, error and buffering layers are left as they are.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            controllerLayout.setVisibility(GONE);
        }
    };

    public HorizontalLiveControllerView(Context context) {
        this(context, null);
    }

    public HorizontalLiveControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HorizontalLiveControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        setListeners();
    }

    private OnErrorClickListener errorClickListener;

    /**
     * Nothing happens without a player URL. With a network, the retry goes to the listener, which
     * in HorizontalLivePlayerManager restarts the player through releasePlayer; without one, a
     * toast is shown instead. Whenever a builder is set, the analytics event is sent in both
     * cases.
     */
    private void onErrorClicked() {
        if (player == null || TextUtils.isEmpty(player.getVideoUrl())) {
            return;
        }
        if (NetUtils.isAvailable(getContext())) {
            if (errorClickListener != null) {
                errorClickListener.onErrorClick();
            }
        } else {
            ZBToast.show(getContext(), "网络不给力", 4);
        }

        if (builder != null) {
            PlayerAnalyUtils.analy(getContext(), "A0054", builder.getArticle());
        }
    }

    private void togglePlay() {
        // A non-empty title is required, so live streams without one cannot be toggled here.
        if (player == null || builder == null || TextUtils.isEmpty(builder.getTitle())) {
            return;
        }
        hideAll();
        // The button's selected state is switched before the player call, and afterwards the bar
        // is shown again with a fresh hide delay.
        if (player.isPlaying()) {
            playButton.setSelected(true);
            player.pauseTemporarily();
        } else {
            playButton.setSelected(false);
            player.play();
            if (builder != null) {
                PlayerAnalyUtils.analy(getContext(), "A0041", builder.getArticle());
            }
        }
        showControllerAutoHide();
    }

    private void openFullScreen() {
        if (builder == null || builder.getArticle() == null) {
            return;
        }
        ArticleBean articleBean = builder.getArticle();
        // The position is cached under the title so full-screen playback can resume from it. The
        // last launch argument is true when there is no player or the player is not paused.
        if (!TextUtils.isEmpty(builder.getTitle()) && player != null) {
            PlayerCache.getInstance().setProgress(builder.getTitle(), player.getCurrentPosition());
        }
        LandFullScreenActivity.launch(builder.getActivity(), articleBean, builder.getPosition(), player == null || !player.isPaused());


//------埋点start------
        Analytics.createWithPageTypeAndEnd("A0043", "直播详情页", false)
                .setActionName("点击全屏播放按钮")
                .setObjectId(articleBean.getId())
                .setMlfId(articleBean.getMlf_id())
                .setObjectName(articleBean.getDoc_title())
                .setUrl(articleBean.getUrl())
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setObjectTypeName("C21")
                .build()
                .sendEvent();
//------埋点end------
    }


    private void setListeners() {
        errorLayout.setOnClickListener(this);
        spreadButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        replayLayout.setOnClickListener(this);
        statusText.setOnClickListener(this);
        multiStreamButton.setOnClickListener(this);
        // This view is itself a click target, so taps on empty overlay space toggle the controller
        // bar.
        setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the text, so it shows the thumb's target time until
                // release; otherwise updateProgress writes it.
                if (fromUser) {

                    String duration = FormatUtils.formatDuration(seekBar.getProgress());
                    progressText.setText(duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                // The pending hide is cancelled so the bar stays visible for the whole drag.
                handler.removeCallbacks(hideRunnable);
                HorizontalLiveControllerView.this.seekBar.setTracking(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                HorizontalLiveControllerView.this.seekBar.setTracking(false);
                showControllerAutoHide();
                if (player != null) {
                    // The seek happens on release, using the bar's progress, which is in the same
                    // units that updateProgress received as read.
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    private void initViews(Context context) {

        // attachToRoot is true, so the returned root is this view itself and the lookups below
        // search its inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_player_horizontal_live_controller_view, this, true);
        loadingView = rootView.findViewById(R.id.loading_view);
        bufferingLayout = rootView.findViewById(R.id.ll_buffering);
        errorLayout = rootView.findViewById(R.id.ll_error);
        bgView = rootView.findViewById(R.id.view_bg);
        spreadButton = rootView.findViewById(R.id.iv_spread);
        controllerLayout = rootView.findViewById(R.id.module_player_rl_live_controller);
        statusText = rootView.findViewById(R.id.module_player_tv_live_status);
        multiStreamButton = rootView.findViewById(R.id.module_player_iv_multiple_stream_spread);

        playButton = rootView.findViewById(R.id.module_player_iv_video_play);
        seekBar = rootView.findViewById(R.id.module_player_seek_bar_video);
        progressText = rootView.findViewById(R.id.module_player_tv_video_progress);
        durationText = rootView.findViewById(R.id.module_player_tv_video_duration);
        replayLayout = rootView.findViewById(R.id.module_im_ll_live_replay);

        // The buffering spinner is an animated GIF loaded through Glide.
        GlideApp.with(loadingView)
                .asGif()
                .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(loadingView);

    }

    private void replay() {
        if (player == null) {
            return;
        }
        // Rewinds to the start and plays; the replay button reaches this after a finished replay.
        hideAll();
        player.seekTo(0);
        player.play();
    }


    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void showLoading() {
        hideAll();
        bufferingLayout.setVisibility(VISIBLE);
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void updateProgress(long read, long total) {
        // While the user drags, updates are skipped so the thumb is not pulled back to the playing
        // position; they resume with the next call after release.
        if (!seeking) {
            try {
                seekBar.setProgress((int) read);
                seekBar.setMax((int) total);
                durationText.setText(FormatUtils.formatDuration(total));
                progressText.setText(FormatUtils.formatDuration(read));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPaused() {
        hideAll();
        playButton.setSelected(false);
        showControllerAutoHide();
    }

    @Override
    public void showFinished() {
        hideAll();

        // Replay mode offers the replay button; every other case, including a null builder, shows
        // the finished-live text.
        if (builder != null && !builder.isCommentsEnabled()
                && !TextUtils.isEmpty(builder.getTitle())) {//回看模式

            replayLayout.setVisibility(VISIBLE);

        } else {
            statusText.setVisibility(VISIBLE);
            statusText.setText(getContext().getString(R.string.module_player_live_finished));
        }
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void showNotStarted() {
        hideAll();
        statusText.setVisibility(VISIBLE);
        statusText.setText("暂未开始");
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void hideAll() {
        // Hides every layer but leaves the play button state and any pending hide callback
        // untouched.
        errorLayout.setVisibility(GONE);
        bgView.setVisibility(GONE);
        bufferingLayout.setVisibility(GONE);
        controllerLayout.setVisibility(GONE);

        statusText.setVisibility(GONE);
        replayLayout.setVisibility(GONE);
    }

    @Override
    public void showPlaying() {
        // Without a player, the current layers are left unchanged.
        if (player == null) {
            return;
        }
        hideAll();
        showControllerAutoHide();
        playButton.setSelected(true);
    }

    @Override
    public void showError() {
        hideAll();
        errorLayout.setVisibility(VISIBLE);
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive too soon after the previous one are dropped.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int vid = view.getId();
        if (vid == errorLayout.getId()) {
            onErrorClicked();
        } else if (vid == spreadButton.getId() || vid == multiStreamButton.getId()) {
            openFullScreen();
        } else if (vid == getId()) {
            // A tap while the bar is visible cancels the delayed hide and posts it to run at once;
            // otherwise the bar is shown with a 3 s hide.
            if (controllerLayout.getVisibility() == VISIBLE) {
                handler.removeCallbacks(hideRunnable);
                handler.post(hideRunnable);
            } else {
                showControllerAutoHide();
            }
        } else if (vid == playButton.getId()) {
            togglePlay();
        } else if (vid == replayLayout.getId()) {
            replay();
        }
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;
        if (builder == null) {
            return;
        }
        // The multi-stream button appears only when the builder is both full screen and
        // comments-enabled; a null builder is stored but leaves the button as it was.
        multiStreamButton.setVisibility(this.builder.isFullScreen() && this.builder.isCommentsEnabled() ? VISIBLE : GONE);
    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener listener) {
        errorClickListener = listener;
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
    }

    public boolean isErrorVisible() {
        return errorLayout.getVisibility() == VISIBLE;
    }

    /**
     * Returns without a builder. The bar becomes visible only in replay mode, but the 3000 ms hide
     * is posted in every case. Earlier pending hides are not removed here, so the oldest one fires
     * first.
     */
    protected void showControllerAutoHide() {
        if (builder == null) {
            return;
        }
        if (!builder.isCommentsEnabled() && !TextUtils.isEmpty(builder.getTitle())) {//回看模式支持拖动控制条
            controllerLayout.setVisibility(VISIBLE);
        }

        handler.postDelayed(hideRunnable, 3 * 1000);
    }

    @Override
    public void setZanView(ZanView zanView) {

    }
}
