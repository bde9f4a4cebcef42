/*
 * Overlay for a short-video player that shows the play, error and buffering states and turns taps
 * into play/pause, double-tap likes or error retries. A single tap on the view waits 250 ms, so a
 * second tap within 200 ms can cancel it and become a like instead. Play and pause go through the
 * controller given to setPlayer, while the builder decides whether toggling and the buffering
 * overlay are allowed. Each state-showing method first hides every overlay, so only one shows at a
 * time.
 */
package zjol.com.cn.player.manager.shortvideo;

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
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.ui.widget.GiftRelativeLayout;

public class ShortVideoControllerView extends RelativeLayout implements IVideoControllerView,
        View.OnClickListener, View.OnLongClickListener {

    private VOLCVideoController player;

    /**
     * Set while buffering and cleared when buffering ends; while it is true, taps do not toggle
     * playback.
     */
    private boolean pausedByUser;

    ImageView statePlayView, waterMark;

    private ImageView loadingView;

    LinearLayout errorLayout;

    private LinearLayout bufferingLayout;

    GiftRelativeLayout giftLayout;

    View backgroundView;

    private OnErrorClickListener errorClickListener;

    private ShortVideoBuilder builder;

    /**
     * Time of the latest tap on the view itself, used to detect a double tap on the next tap.
     */
    private long lastClickTime;

    private ZanView zanView;

    private View.OnLongClickListener longClickListener;

    public ShortVideoControllerView(Context context) {
        this(context, null);
    }

    public ShortVideoControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        // Views must be inflated first, because the listeners are attached to them.
        bindListeners();

    }

    /**
     * Runs 250 ms after a single tap unless a double tap removes it; the attachment check stops a
     * toggle after the view has left its window.
     */
    private Runnable singleTapRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAttachedToWindow())
                togglePlayPause();
        }
    };

    /**
     * Always cancels the pending single tap. Only when the gift layout is visible does it add a
     * gift and fire the zan view's not-liked click, and that click fires only if the item is not
     * yet liked.
     */
    private void doubleTapLike() {

        if (giftLayout.getVisibility() != VISIBLE) {
            removeCallbacks(singleTapRunnable);
            return;
        }else{
            giftLayout.addGift();
            removeCallbacks(singleTapRunnable);
        }

        ZanView zanView = this.zanView;
        if (zanView != null && zanView.mOnTouchingListener != null && !zanView.isPrised()){
            this.zanView.mOnTouchingListener.onNotPriseClick(this.zanView);
        }
    }

    private void togglePlayPause() {
        // Toggling is skipped with no builder, with comments enabled, or with an empty title.
        if (builder == null || builder.isCommentsEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(builder.getTitle())) {
            return;
        }
        if (player != null && !pausedByUser) {
            if (player.isPlaying()) {
                pauseVideo();
            } else {
                playVideo();
            }
        }
    }

    @Override
    public void setZanView(ZanView zanView) {
        this.zanView = zanView;
        // The gift layout copies the zan view's visibility, which decides whether double-tap likes
        // work; zanView must not be null here.
        giftLayout.setLikeType(zanView.getLikeType());
        giftLayout.setVisibility(zanView.getVisibility());
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;
        clearState();
        // The loading GIF is only needed in comments mode, the only mode in which showBuffering
        // shows the buffering layout.
        if (this.builder.isCommentsEnabled()) {
            GlideApp.with(loadingView.getContext()).asGif().load(R.mipmap
                    .module_player_vertical_footer_loadmore_loading).into(loadingView);
        }

    }

    private void clearState() {
    }

    @Override
    public void showBuffering() {
        // Blocks tap toggling until hideBuffering clears the flag.
        pausedByUser = true;
        hideControls();
        if (builder != null && builder.isCommentsEnabled()==true)
        {
            bufferingLayout.setVisibility(VISIBLE);
            backgroundView.setVisibility(VISIBLE);
        }

    }

    @Override
    public void hideController() {

    }

    @Override
    public boolean isControllerShowing() {
        return false;
    }

    @Override
    public void updateProgress(long position, long totalTimes) {

    }

    @Override
    public void hideBuffering() {
        pausedByUser = false;
        hideControls();
    }

    @Override
    public void setPlayer(VOLCVideoController controller) {
        player = controller;
    }

    @Override
    public void showController() {


    }

    @Override
    public void hideControls() {
        statePlayView.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        backgroundView.setVisibility(GONE);
        bufferingLayout.setVisibility(GONE);
    }

    @Override
    public void showPauseState() {
        hideControls();

        // The play button appears only when the player reports a temporary pause; otherwise every
        // overlay stays hidden.
        if (player != null && player.isPausedTemporarily()) {
            statePlayView.setVisibility(VISIBLE);
            backgroundView.setVisibility(VISIBLE);
        }

    }

    @Override
    public void showError() {
        hideControls();
        errorLayout.setVisibility(VISIBLE);
        backgroundView.setVisibility(VISIBLE);
    }


    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .module_player_short_video_controller_view, this, true);

        statePlayView = (ImageView) view.findViewById(R.id.iv_state_play);
        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        giftLayout = (GiftRelativeLayout) view.findViewById(R.id.gift_layout);
        backgroundView = view.findViewById(R.id.view_bg);
        waterMark = (ImageView) view.findViewById(R.id.water_mark);
        bufferingLayout = (LinearLayout) view.findViewById(R.id.ll_buffering);
        loadingView = (ImageView) view.findViewById(R.id.loading_view);

    }

    @Override
    public void onClick(View v) {
        if (v == statePlayView) {
            playVideo();
        } else if (v == this) {
            // A second tap within 200 ms is a double tap; otherwise the single tap runs after a delay
            if(System.currentTimeMillis() - lastClickTime < 200){
                doubleTapLike();
            }else{
                // Removing first keeps at most one single-tap runnable pending.
                removeCallbacks(singleTapRunnable);
                postDelayed(singleTapRunnable, 250);
            }
            // Updated after both branches, so a third quick tap also likes. Example: taps at 0,
            // 150 and 300 ms make two likes and no toggle.
            lastClickTime = System.currentTimeMillis();
        } else if (v == errorLayout) {
            retryOnError();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(longClickListener != null){
            longClickListener.onLongClick(v);
        }
        // Returning false leaves the long press unconsumed, so the click handling can still run
        // when the finger lifts.
        return false;
    }

    private void retryOnError() {
        if (ClickTracker.isFastClick()) {
            return;
        }

        // A retry needs a player with a video URL.
        if(player == null || TextUtils.isEmpty(player.getVideoUrl())){
            return;
        }

        // The retry callback fires only with a network connection; otherwise a toast is shown. The
        // A0054 analytics event is sent either way when a builder is set.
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

    private void pauseVideo() {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (player == null) {
            return;
        }
        hideControls();
        // Overlays are hidden before pausing, and showPauseState later decides whether the play
        // button appears.
        player.pauseTemporarily();
    }

    private void playVideo() {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (player == null) {
            return;
        }

        hideControls();

        player.play();

        // 播放统计
        if (builder != null) {
            // The A0041 analytics event is sent after each accepted play request.
            PlayerAnalyUtils.analy(getContext(), "A0041", builder.getArticle());
        }


    }

    private void bindListeners() {
        // The play button, the whole view and the error layout all share onClick, which tells them
        // apart by identity.
        statePlayView.setOnClickListener(this);
        this.setOnClickListener(this);
        this.setOnLongClickListener(ShortVideoControllerView.this);

        errorLayout.setOnClickListener(this);


    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener listener) {
        this.errorClickListener = listener;
    }
    /**
     * Receives the long presses that onLongClick forwards.
     */
    public void setOnShareLongClickListener(View.OnLongClickListener listener){
        this.longClickListener = listener;
    }
}
