/*
 * An overlay for a video player that draws the play/pause button, seek bar, time labels,
 * buffering, error and end layers, a full-screen switch, a share entry and a live view count. The
 * player drives it through the IVideoControllerView callbacks (showBuffering, showPlaying,
 * showPaused, showEnded, showError, updateProgress). Each state callback first calls hideOverlays,
 * so only one layer is visible at a time. Taps go through onClick to the player, navigation or
 * sharing, and most of them also send an Analytics event built from the builder's article.
 * setPlayer and setBuilder must be called before most actions do anything, and the full controls
 * hide themselves through a task posted on a shared Handler.
 */
package zjol.com.cn.player.manager.normal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.OnCustomShareMediaListener;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.LandFullScreenActivity;
import zjol.com.cn.player.callbacks.IVideoControllerView;
import zjol.com.cn.player.callbacks.OnErrorClickListener;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;

public class DailyLiveVideoControllerView extends RelativeLayout implements IVideoControllerView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    RelativeLayout fullProgressContainer;
    SeekBar seekBar;
    TextView progressText;
    TextView durationText;
    ProgressBar bottomProgressBar;
    ImageView spreadView;
    LinearLayout bufferingLayout;
    ImageView playButton;
    ImageView loadingView;
    LinearLayout replayLayout;
    LinearLayout shareLayout;
    LinearLayout endLayout;
    LinearLayout errorLayout;
    TextView viewCountText;
    private ImageView watermarkView;
    /**
     * Set through setPlayer. Every action checks it for null, and several also require a non-empty
     * video URL before they act.
     */
    VOLCVideoController player;
    private OnErrorClickListener errorClickListener;
    /**
     * Supplies the article, title, activity and position. setBuilder dereferences it, so it must
     * not be null there.
     */
    private ShortVideoBuilder builder;
    /**
     * True while the user drags the seek bar. It stops updateProgress from moving the thumb under
     * the user's finger.
     */
    private boolean isSeeking;
    /**
     * Created on the constructing thread and bound to that thread's Looper. That is normally the
     * UI thread, where hideControlsTask must run because it touches views.
     */
    private Handler handler = new Handler();
    /**
     * Set to true only in setBuilder, for a live article with a non-empty count text, and never
     * reset. showControls uses it to decide whether the count is shown with the controls.
     */
    private boolean hasViewCount;

    public DailyLiveVideoControllerView(Context context) {
        this(context, null);
    }

    public DailyLiveVideoControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here. initViews must run before bindClickListeners, because the
     * listeners are attached to the child views that initViews looks up.
     */
    public DailyLiveVideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindClickListeners();
    }

    /**
     * Reached from a tap on the error layer. It does nothing without a player URL. With a network
     * it hands the retry to the registered OnErrorClickListener, otherwise it only shows a toast.
     * Event A0054 is sent in both cases when a builder is set.
     */
    private void retryPlayback() {
        if (player != null && !TextUtils.isEmpty(player.getVideoUrl())) {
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
    }

    /**
     * Decides from player.isPlaying() whether to pause or play, and sends a different event for
     * each branch. It reads builder.getArticle() without a null check, so a builder with an
     * article must already be set.
     */
    private void togglePlayPause() {
        if (player != null && !TextUtils.isEmpty(player.getVideoUrl())) {
            hideOverlays();
            ArticleBean articleBean = builder.getArticle();
            if (player.isPlaying()) {
                playButton.setSelected(true);
                player.pauseTemporarily();
                Analytics.createWithPageTypeAndEnd("A0041", "新闻详情页", false)
                        .setEventName("点击视频播放框上播放按钮")
                        .setObjectID(articleBean.getMlf_id())
                        .setSelfObjectId(articleBean.getId())
                        .setObjectShortName(articleBean .getDoc_title())
                        .setUrl(articleBean .getUrl())
                        .setChannelClassId(articleBean .getChannel_id())
                        .setChannelClassName(articleBean .getChannel_name())
                        .setAccountId(articleBean.getAccount_id())
                        .setAccountNickName(articleBean.getAccount_nick_name())
                        .setPageCode("C21")
                        .build().reset();
            } else {
                playButton.setSelected(false);
                player.play();
                Analytics.createWithPageTypeAndEnd("A0042", "新闻详情页", false)
                        .setEventName("点击视频播放框上暂停按钮")
                        .setObjectID(articleBean.getMlf_id())
                        .setSelfObjectId(articleBean.getId())
                        .setObjectShortName(articleBean .getDoc_title())
                        .setUrl(articleBean .getUrl())
                        .setChannelClassId(articleBean .getChannel_id())
                        .setChannelClassName(articleBean .getChannel_name())
                        .setPageCode("C21")
                        .setAccountId(articleBean.getAccount_id())
                        .setAccountNickName(articleBean.getAccount_nick_name())
                        .build().reset();
            }
            // Re-shows the controls and restarts the auto-hide timer, so they stay up briefly
            // after each toggle.
            showControls();
        }
    }

    private void switchToFullScreen() {
        if (builder == null || builder.getArticle() == null){
            return;
        }
        ArticleBean articleBean = builder.getArticle();
        if (!TextUtils.isEmpty(builder.getTitle()) && player != null) {
            // Saves the current position under the builder's title in PlayerCache before leaving,
            // so that playback can be resumed at the same point.
            PlayerCache.getInstance().setProgress(builder.getTitle(), player.getCurrentPosition());
        }
        // Live articles, and URLs that NewsUtils does not judge vertical, open the landscape
        // activity. Vertical videos go through the router instead.
        if (builder.getArticle().getDoc_type()==DocType.LIVE||!NewsUtils.isVerticalVideo(builder.getArticle().getUrl())) {
            // The host activity is forced to landscape only around the launch call and set back to
            // portrait right after it.
            builder.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LandFullScreenActivity.
                    launch(builder.getActivity(),
                            builder.getArticle(),
                            builder.getPosition(),
                            player == null || !player.isPaused());
            builder.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            String url = articleBean.getUrl();
            if (TextUtils.isEmpty(url)){
                return;
            }
            // Keeps the article URL's other parts and only replaces its path with the
            // vertical-video route. Nav then opens that route with clearTop.
            Uri uri = Uri.parse(url).buildUpon().
                    path(getContext().getString(R.string.router_path_normal_vertical_video)).build();
            Nav.with(UIUtils.getApplication())
                    .clearTop()
                    .to(uri.toString());
        }
        Analytics.createWithPageTypeAndEnd("A0043", "新闻详情页", false)
                .setEventName("点击按钮进入竖屏全屏模式")
                .setObjectID(articleBean.getMlf_id())
                .setSelfObjectId(articleBean.getId())
                .setObjectShortName(articleBean .getDoc_title())
                .setUrl(articleBean .getUrl())
                .setChannelClassId(articleBean .getChannel_id())
                .setChannelClassName(articleBean .getChannel_name())
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setPageCode("C21")
                .build().reset();
    }

    private void bindClickListeners() {
        spreadView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);
        replayLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        // The root view listens too, so a tap anywhere outside the child buttons toggles the
        // controls in onClick.
        setOnClickListener(this);
    }

    private void initViews(Context context) {
        // With attachToRoot set to true, the layout's children are added to this view, and the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_daily_layout_controller_view, this, true);
        fullProgressContainer = view.findViewById(R.id.player_progress_bar_full_container);
        seekBar = view.findViewById(R.id.player_seek_bar_full);
        progressText = view.findViewById(R.id.tv_progress);
        durationText = view.findViewById(R.id.tv_duration);
        bottomProgressBar = view.findViewById(R.id.player_bottom_progress_bar);
        spreadView = view.findViewById(R.id.iv_spread);
        bufferingLayout = view.findViewById(R.id.ll_buffering);
        playButton = view.findViewById(R.id.cb_play);
        loadingView = view.findViewById(R.id.loading_view);
        replayLayout = view.findViewById(R.id.ll_replay);
        shareLayout = view.findViewById(R.id.ll_share);
        endLayout = view.findViewById(R.id.ll_end);
        errorLayout = view.findViewById(R.id.ll_error);
        viewCountText = view.findViewById(R.id.module_player_tv_view_count);
        watermarkView = view.findViewById(R.id.module_player_iv_water_mark);
        // Starts with the full controls showing and the thin bottom bar hidden. No hide task is
        // posted yet, so the controls stay until the first showControls call or tap.
        fullProgressContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        GlideApp.with(loadingView).asGif()
                .load(R.mipmap.module_player_vertical_footer_loadmore_loading)
                .into(loadingView);
    }

    private void replay() {
        if (player == null) {
            return;
        }
        hideOverlays();
        // Seeks to 0 before play so that a finished video starts again from the beginning. The
        // analytics step after this needs an article, but the replay does not.
        player.seekTo(0);
        player.play();
        if (builder == null || builder.getArticle() == null){
            return;
        }
        ArticleBean articleBean = builder.getArticle();
        Analytics.createWithPageTypeAndEnd("A0053", "新闻详情页", false)
                .setEventName("点击重新播放按钮")
                .setObjectID(articleBean.getMlf_id())
                .setSelfObjectId(articleBean.getId())
                .setObjectShortName(articleBean .getDoc_title())
                .setUrl(articleBean .getUrl())
                .setChannelClassId(articleBean .getChannel_id())
                .setChannelClassName(articleBean .getChannel_name())
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setPageCode("C21")
                .build().reset();
    }

    private void share() {
        if (builder == null || builder.getArticle() == null){
            return;
        }
        final ArticleBean article = builder.getArticle();
        // The ShareAnalytic travels with the share bean, so the share component can report which
        // article was shared.
        ShareAnalytic shareAnalytic = ShareAnalytic.create("新闻详情页")
                .objectID(article.getMlf_id())
                .selfObjectID(article.getId())
                .objectShortName(article.getDoc_title())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .classShortName(article.getChannel_name())
                .docType(article.getDoc_type())
                .build();
        // setCardList and setCardContent are each called twice, and the later calls decide the
        // values. Card content becomes the article's JSON only when the card list is non-empty,
        // and null otherwise.
        UmengShareBean umengShareBean = UmengShareBean.getInstance()
                .setTitle(NewsUtils.getArticleShareTitle(article))
                .setTextContent(NewsUtils.getArticleShareContent(article))
                .setImage(NewsUtils.getArticleShareImage(article))
                .setAnalytic(shareAnalytic)
                .setCardList(article.getCard_list())
                .setCardContent(JsonUtils.toJson(article))
                .setTargetUrl(article.getUrl())
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setArticle(article)
                .setCardList(article.getCard_list())
                .setCardContent(article.getCard_list() != null && !article.getCard_list().isEmpty() ? JsonUtils.toJson(article) : null);
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(getContext()), umengShareBean, new OnCustomShareMediaListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                // Among the custom items, only copy-link sends an event here, A0030.
                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    PlayerAnalyUtils.analy(DailyLiveVideoControllerView.this.getContext(), "A0030", article);
                }
            }
        });
        Analytics.createWithPageTypeAndEnd("400013", "新闻详情页", false)
                .setEventName("视频播放器分享按钮点击")
                .setObjectID(article.getMlf_id())
                .setSelfObjectId(article.getId())
                .setObjectShortName(article.getDoc_title())
                .setUrl(article.getUrl())
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setAccountId(article.getAccount_id())
                .setAccountNickName(article.getAccount_nick_name())
                .setPageCode("C21")
                .build().reset();
    }

    @Override
    public void showBuffering() {
        hideOverlays();
        bufferingLayout.setVisibility(VISIBLE);
        // Buffering, error and end states dim the view with a background color. hideOverlays
        // clears it again with setBackground(null).
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
    }

    @Override
    public void updateProgress(long current, long total) {
        // Progress updates are skipped during a drag and when no player is set. The seek bar and
        // bottom bar share one scale, whatever units the player passes for current and total. Any
        // exception from the widgets or the formatter is printed and dropped, so one bad update
        // does not break playback.
        if (!isSeeking && player != null) {
            try {
                seekBar.setMax((int) total);
                bottomProgressBar.setMax((int) total);
                seekBar.setProgress((int) current);
                bottomProgressBar.setProgress((int) current);
                durationText.setText(FormatUtils.formatDuration(total));
                progressText.setText(FormatUtils.formatDuration(current));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPaused() {
        hideOverlays();
        playButton.setSelected(false);
        showControls();
    }

    @Override
    public void showEnded() {
        hideOverlays();
        // The end layer appears only when a builder is set, comments are disabled and the title is
        // non-empty. In every other case the overlay is simply cleared.
        if (builder != null && !builder.isCommentsEnabled() && !TextUtils.isEmpty(builder.getTitle())) {
            endLayout.setVisibility(VISIBLE);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
        }
    }

    @Override
    public void hideOverlays() {
        fullProgressContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        endLayout.setVisibility(GONE);
        bufferingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        viewCountText.setVisibility(GONE);
        setBackground(null);
    }

    @Override
    public void showPlaying() {
        if (player == null) {
            return;
        }
        hideOverlays();
        showControls();
        playButton.setSelected(true);
    }

    @Override
    public void showError() {
        // Without a player URL there is nothing to retry, so no error layer is shown.
        // retryPlayback applies the same guard.
        if (player == null || TextUtils.isEmpty(player.getVideoUrl())) {
            return;
        }

        hideOverlays();
        errorLayout.setVisibility(VISIBLE);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_p31000000));
    }

    @Override
    public void release() {

    }

    @Override
    public boolean isEndLayoutShowing() {
        return endLayout != null && endLayout.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too fast are dropped before any branch runs, which
        // prevents double navigation or double toggling.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == spreadView) {
            switchToFullScreen();
        } else if (v == playButton) {
            togglePlayPause();
        } else if (v == this) {
            // While the end layer shows, tapping the background does nothing, so the replay and
            // share buttons are not covered by the controls.
            if (isEndLayoutShowing()) {
                return;
            }
            if (fullProgressContainer.getVisibility() == VISIBLE) {
                // If the controls are visible, the pending delayed hide is dropped and the hide is
                // posted to run on the next loop pass instead. This way a tap hides them at once
                // without the task running twice.
                handler.removeCallbacks(hideControlsTask);
                handler.post(hideControlsTask);
            } else {
                showControls();
            }

        } else if (v == replayLayout) {
            replay();
        } else if (v == shareLayout) {
            share();
        } else if (v == errorLayout) {
            retryPlayback();
        }
    }

    /**
     * Hides the full controls and the view count. The thin bottom progress bar replaces them only
     * when comments are disabled.
     */
    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            fullProgressContainer.setVisibility(GONE);
            if (builder != null && !builder.isCommentsEnabled()) {
                bottomProgressBar.setVisibility(VISIBLE);
            }
            viewCountText.setVisibility(GONE);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label here. During a drag updateProgress is skipped, so
        // this keeps the label in step with the thumb.
        if (fromUser) {
            String currentText = FormatUtils.formatDuration(seekBar.getProgress());
            progressText.setText(currentText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
        // Cancels the auto-hide so that the controls stay visible for the whole drag.
        handler.removeCallbacks(hideControlsTask);
        if (builder == null || builder.getArticle() == null){
            return;
        }
        ArticleBean articleBean = builder.getArticle();
        Analytics.createWithPageTypeAndEnd("A0056", "新闻详情页", false)
                .setEventName("拖动播放进度条")
                .setObjectID(articleBean.getMlf_id())
                .setSelfObjectId(articleBean.getId())
                .setObjectShortName(articleBean .getDoc_title())
                .setUrl(articleBean .getUrl())
                .setChannelClassId(articleBean .getChannel_id())
                .setChannelClassName(articleBean .getChannel_name())
                .setAccountId(articleBean.getAccount_id())
                .setAccountNickName(articleBean.getAccount_nick_name())
                .setPageCode("C21")
                .build().reset();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        // Re-arms the auto-hide before seeking. The seek bar's progress is in the same units that
        // updateProgress used for its max, so it can be passed straight to seekTo.
        showControls();
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
    }

    // Shows the full controls and hides them again after three seconds.
    protected void showControls() {
        // Removing before posting leaves at most one pending hide, so repeated calls push the
        // deadline back rather than stacking up hides.
        handler.removeCallbacks(hideControlsTask);
        fullProgressContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        if (hasViewCount) {
            viewCountText.setVisibility(VISIBLE);
        }
        handler.postDelayed(hideControlsTask, 3000);
    }

    @Override
    public void setBuilder(ShortVideoBuilder builder) {
        this.builder = builder;
        // Time labels and the seek bar are made visible only when comments are disabled. Otherwise
        // they keep whatever visibility the layout gives them.
        if (!this.builder.isCommentsEnabled()) {
            progressText.setVisibility(VISIBLE);
            durationText.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
        }
        if (this.builder.getArticle() == null){
            return;
        }
        ArticleBean articleBean = this.builder.getArticle();
        // The view count text is fetched only for a live article whose live status is not 2. An
        // empty text leaves hasViewCount unchanged.
        if (articleBean.getDoc_type() == DocType.LIVE && articleBean.getLive_status() != 2) {
            String spreadOrReadCount = NewsUtils.getSpreadOrReadCount(getContext(), articleBean);
            if (!TextUtils.isEmpty(spreadOrReadCount)) {
                hasViewCount = true;
                viewCountText.setText(spreadOrReadCount);
            }
        }
        // An article with no id cannot be shared from here, so the share entry is hidden. Nothing
        // in this class shows it again.
        if (TextUtils.isEmpty(articleBean.getId())) {
            shareLayout.setVisibility(GONE);
        }
    }

    @Override
    public void setZanView(ZanView zanView) {

    }

    @Override
    public void setOnErrorClickListener(OnErrorClickListener listener) {
        errorClickListener = listener;
    }

    @Override
    public void setPlayer(VOLCVideoController player) {
        this.player = player;
    }
}
