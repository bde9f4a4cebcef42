/*
 * Draws the state overlays for a list-item live player: buffering spinner, pause icon, error
 * layout, and "finished" or "not started" text. Each show method first calls hideAllViews and then
 * reveals only its own views, so one state is visible at a time. hideAllViews does not touch the
 * pause icon, so showPlaying and handlePlayClick set it explicitly. A tap anywhere on the view
 * toggles play and pause, and a tap on the error layout asks for a retry. Both taps pass through
 * one fast-click guard. The player, builder and error listener arrive through setters and are
 * checked for null before use.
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
import android.widget.TextView;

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

/**
 * 直播控制器
 */
public class ListLiveControllerView extends RelativeLayout implements View.OnClickListener, IVideoControllerView {

    private VOLCVideoController player;
    private OnErrorClickListener errorClickListener;
    private LinearLayout errorLayout;
    private View bgView;
    private LinearLayout bufferingLayout;
    private ImageView loadingView;
    private ImageView playIcon;
    private TextView statusText;
    private ShortVideoBuilder builder;

    public ListLiveControllerView(Context context) {
        this(context, null);
    }

    public ListLiveControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListLiveControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindClickListeners();
    }

    /**
     * Acts only when the player has a non-empty URL. With a network connection it delegates the
     * retry to the listener; without one it shows a toast. The retry analytics event is reported
     * in both cases whenever a builder is set.
     */
    private void handleErrorClick() {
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

    private void handlePlayClick() {
        if (player == null || TextUtils.isEmpty(player.getVideoUrl())) {
            return;
        }

        // Overlays are cleared even when the player is locked; a locked player just ignores the
        // toggle itself.
        hideAllViews();
        if (!player.isLocked()) {
            // A playing player is paused with pauseTemporarily and the pause icon is shown.
            // Otherwise the icon is hidden, playback starts, and the play event is reported.
            if (player.isPlaying()) {
                playIcon.setVisibility(VISIBLE);
                player.pauseTemporarily();
            } else {
                playIcon.setVisibility(GONE);
                player.play();

                // 上报播放
                if (builder != null) {
                    PlayerAnalyUtils.analy(getContext(), "A0041", builder.getArticle());
                }
            }
        }
    }

    private void bindClickListeners() {
        errorLayout.setOnClickListener(this);
        // Registering the view itself lets a tap anywhere on the overlay reach onClick with v ==
        // this.
        setOnClickListener(this);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout's children to this view.
        View rootView = inflater.inflate(R.layout.module_player_list_live_controller_view, this, true);

        errorLayout = rootView.findViewById(R.id.ll_error);
        bgView = rootView.findViewById(R.id.view_bg);
        statusText = rootView.findViewById(R.id.module_player_tv_live_status);
        playIcon = rootView.findViewById(R.id.iv_state_play);
        loadingView = rootView.findViewById(R.id.loading_view);
        bufferingLayout = rootView.findViewById(R.id.ll_buffering);

        // The buffering indicator is an animated GIF loaded through Glide.
        GlideApp.with(loadingView)
                .asGif()
                .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(loadingView);
    }

    @Override
    public void showBuffering() {
        hideAllViews();

        // The spinner and dimmed background appear only when the builder reports comments enabled;
        // otherwise buffering just clears every overlay.
        if (builder != null && builder.isCommentsEnabled()) {
            bufferingLayout.setVisibility(VISIBLE);
            bgView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onProgress(long currentPosition, long duration) {
        // Every progress tick clears the error, status and buffering overlays, so they disappear
        // once playback advances.
        hideAllViews();
    }

    @Override
    public void showPlaying() {
        hideAllViews();
        // hideAllViews leaves playIcon alone, so it is hidden explicitly here.
        playIcon.setVisibility(GONE);
        bgView.setVisibility(GONE);
    }

    @Override
    public void showLiveFinished() {
        hideAllViews();
        statusText.setVisibility(VISIBLE);
        statusText.setText(getContext().getString(R.string.module_player_live_finished));
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void showLiveNotStarted() {
        hideAllViews();

        statusText.setVisibility(VISIBLE);
        statusText.setText(getContext().getString(R.string.module_player_live_not_start));
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void hideAllViews() {
        errorLayout.setVisibility(GONE);
        bgView.setVisibility(GONE);
        statusText.setVisibility(GONE);
        bufferingLayout.setVisibility(GONE);
    }

    @Override
    public void showPaused() {
        if (player == null || TextUtils.isEmpty(player.getVideoUrl())) {
            return;
        }

        hideAllViews();

        // Only a pause made with pauseTemporarily shows the icon and background; any other pause
        // leaves the overlay empty.
        if (player.isPausedTemporarily()) {
            playIcon.setVisibility(VISIBLE);
            bgView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showError() {
        // Without a player or URL, no error overlay is shown.
        if (player == null || TextUtils.isEmpty(player.getVideoUrl())) {
            return;
        }

        hideAllViews();

        errorLayout.setVisibility(VISIBLE);
        bgView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One shared fast-click guard drops rapid repeats for both click targets.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v == errorLayout) {
            handleErrorClick();
        } else if (v == this) {
            handlePlayClick();
        }
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        this.errorClickListener = onErrorClickListener;
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
    }

    @Override
    public void setZanView(ZanView zanView) {

    }
}
