/*
 * Draws the overlays for a vertical live player: buffering spinner, pause icon, error layout,
 * status container, progress bar and gift animation. Each state shows by first calling
 * hideAllViews, which here also hides the pause icon. setBuilder sets the mode: with comments
 * disabled, the progress bar is shown and taps on the view itself are handled; otherwise a GIF
 * spinner is used. A view tap is delayed 250 ms as a single tap that toggles play and pause,
 * unless a second tap within 200 ms turns it into a double-tap like. The buffering flag, set and
 * cleared by the buffering and playing callbacks, blocks single-tap toggles while the stream is
 * loading.
 */
package zjol.com.cn.player.manager.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.callbacks.OnUpdateProgressListener;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.GiftRelativeLayout;
import zjol.com.cn.player.ui.widget.LiveStatusContainer;
import zjol.com.cn.player.ui.widget.ShortVideoProgressView;

/**
 * 竖屏直播控制器
 */
public class VerticalLiveControllerView extends RelativeLayout implements View.OnClickListener, IVideoControllerView {

    private ShortVideoBuilder builder;

    private LinearLayout bufferingLayout;
    private ImageView loadingView;
    private LinearLayout errorLayout;
    private View bgView;
    private ImageView playIcon;
    private VOLCVideoController player;
    private OnErrorClickListener errorClickListener;
    private ZanView zanView;
    private GiftRelativeLayout giftLayout;
    /**
     * Shows the live preview or playback view for the not-started and finished states.
     */
    private LiveStatusContainer statusContainer;

    public VerticalLiveControllerView(Context context) {
        this(context, null);
    }

    public VerticalLiveControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalLiveControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindClickListeners();
    }

    private void bindClickListeners() {
        errorLayout.setOnClickListener(this);
        playIcon.setOnClickListener(this);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.module_player_vertical_live_controller_view, this, true);

        loadingView = rootView.findViewById(R.id.loading_view);
        bufferingLayout = rootView.findViewById(R.id.ll_buffering);
        errorLayout = rootView.findViewById(R.id.ll_error);
        bgView = rootView.findViewById(R.id.view_bg);
        statusContainer = rootView.findViewById(R.id.live_status_container);
        playIcon = rootView.findViewById(R.id.iv_state_play);
        progressView = rootView.findViewById(R.id.module_player_live_progress);
        giftLayout = rootView.findViewById(R.id.gift_layout);
    }

    @Override
    public void showBuffering() {
        // The flag stays set until showPlaying, and handleSingleTapPlay ignores taps while it is
        // set.
        buffering = true;
        hideAllViews();

        if (builder != null && builder.isCommentsEnabled()) {
            bufferingLayout.setVisibility(VISIBLE);
            bgView.setVisibility(VISIBLE);
        } else {
            // In progress-bar mode, buffering resets the bar instead of showing the spinner.
            progressView.resetProgress();
        }
    }

    @Override
    public void onProgress(long currentPosition, long duration) {
        // Progress only updates the bar; unlike the list controller, it leaves the overlays as
        // they are.
        progressView.updateProgress(currentPosition, duration);
    }

    @Override
    public void showPlaying() {
        buffering = false;
        hideAllViews();
        // The bar is hidden on playing and filled again by later onProgress calls.
        progressView.hideProgress();
    }

    @Override
    public void showLiveFinished() {
        hideAllViews();

        bgView.setVisibility(VISIBLE);
        statusContainer.setVisibility(VISIBLE);
        statusContainer.showPlayback();
    }

    @Override
    public void showLiveNotStarted() {
        hideAllViews();

        bgView.setVisibility(VISIBLE);
        statusContainer.setVisibility(VISIBLE);
        statusContainer.showPreview();
    }

    @Override
    public void hideAllViews() {
        playIcon.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        bgView.setVisibility(GONE);
        bufferingLayout.setVisibility(GONE);
        statusContainer.setVisibility(GONE);
    }

    @Override
    public void showPaused() {
        hideAllViews();
        // The pause icon appears only for pauseTemporarily pauses, and tapping it resumes through
        // startPlayback.
        if (null != player && player.isPausedTemporarily()) {
            playIcon.setVisibility(VISIBLE);
            bgView.setVisibility(VISIBLE);
        }
    }

    /**
     * Time of the previous view tap, used to detect a double tap.
     */
    private long lastClickTime;
    // 单击延迟执行，以便区分双击点赞
    private Runnable singleTapRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the delayed action if the view was detached during the 250 ms wait.
            if (isAttachedToWindow()) {
                handleSingleTapPlay();
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showError() {
        hideAllViews();
        errorLayout.setVisibility(VISIBLE);
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == playIcon) {
            startPlayback();
        } else if (v == this) {
            // Example: taps at 0 ms and 150 ms. The first posts the single tap for 250 ms. The
            // second arrives within 200 ms, so it counts as a double tap and cancels the post.
            // Taps at 0 ms and 220 ms are both single taps; removeCallbacks drops the first post,
            // so only one toggle runs, at 470 ms.
            if (System.currentTimeMillis() - lastClickTime < 200) {
                handleDoubleTapLike();
            } else {
                removeCallbacks(singleTapRunnable);
                postDelayed(singleTapRunnable, 250);
            }
            // Updated on every view tap, so a run of taps each under 200 ms apart keeps counting
            // as double taps.
            lastClickTime = System.currentTimeMillis();
        } else if (v == errorLayout) {
            handleErrorClick();
        }
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;

        // A null builder is stored but leaves mode, listeners and status data unchanged.
        if (builder == null) {
            return;
        }

        // The view registers itself as click listener only in this mode, so with comments enabled
        // taps on the view do nothing.
        if (!builder.isCommentsEnabled()) {
            progressView.setVisibility(VISIBLE);
            setOnClickListener(this);
        } else {
            progressView.setVisibility(GONE);
            GlideApp.with(loadingView.getContext())
                    .asGif()
                    .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                    .into(loadingView);
        }

        // The status container gets the article for its preview and playback states.
        statusContainer.setData(this.builder.getArticle());
    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        this.errorClickListener = onErrorClickListener;
    }

    public void setOnUpdateProgressListener(OnUpdateProgressListener listener) {
        // Forwards the listener to the progress bar.
        progressView.setProgressListener(listener);
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
    }

    private boolean buffering;

    private void handleDoubleTapLike() {
        // If the gift layout is hidden, for example when setZanView was never called or copied a
        // hidden state, the double tap only cancels the pending single tap.
        if (giftLayout.getVisibility() != VISIBLE) {
            removeCallbacks(singleTapRunnable);
            return;
        }

        giftLayout.addGift();
        removeCallbacks(singleTapRunnable);

        if (zanView != null) {
            // The like is triggered only while not yet liked, so a double tap never removes a
            // like.
            if (zanView.mOnTouchingListener != null && !zanView.isPrised()) {
                zanView.mOnTouchingListener.onNotPriseClick(zanView);
            }
        }
    }

    private void handleSingleTapPlay() {
        // A toggle needs comments disabled, a non-empty title, a player and no buffering in
        // progress.
        if (builder != null && !builder.isCommentsEnabled()) {
            if (!TextUtils.isEmpty(builder.getTitle())) {
                if (player != null && !buffering) {
                    if (player.isPlaying()) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                }
            }
        }
    }

    /**
     * Same retry flow as the list controller, plus its own fast-click guard: retry through the
     * listener when online, a toast when offline, and the retry event reported in both cases.
     */
    private void handleErrorClick() {
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (player != null && !TextUtils.isEmpty(player.getVideoUrl())) {
            if (NetUtils.isAvailable(getContext())) {
                if (errorClickListener != null) {
                    errorClickListener.onErrorClick();
                }
            } else {
                ZBToast.show(getContext(), "网络不给力", 4);
            }

            // 上报重试
            if (builder != null) {
                PlayerAnalyUtils.analy(getContext(), "A0054", builder.getArticle());
            }
        }
    }

    private void pausePlayback() {
        // The fast-click check runs when the delayed single tap executes, not at the moment of the
        // tap.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (player == null) {
            return;
        }

        hideAllViews();
        player.pauseTemporarily();
    }

    private void startPlayback() {
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (player == null) {
            return;
        }

        hideAllViews();
        player.play();

        // 上报播放
        if (builder != null) {
            // The play analytics event is reported only when a builder is set.
            PlayerAnalyUtils.analy(getContext(), "A0041", builder.getArticle());
        }
    }

    private ShortVideoProgressView progressView;

    @Override
    public void setZanView(ZanView zanView) {
        // zanView must be non-null; the gift layout copies its like type and visibility, and that
        // visibility decides whether double taps like.
        this.zanView = zanView;
        giftLayout.setLikeType(zanView.getLikeType());
        giftLayout.setVisibility(zanView.getVisibility());
    }
}
