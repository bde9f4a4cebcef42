/*
 * Binds one article into a banner page item: picture, title with shadow, optional list tag, ad tag
 * with close button, video play button and, for live articles, a status badge. bindData drives
 * everything; for an upcoming live item (status 2) showUpcomingState works out the time left from
 * the article's live start, and updateLiveState starts a one-second CountDownTimer when less than
 * an hour remains. The timer is shared state: it is cancelled on every rebind and on detach, and
 * restarted on reattach by the attach-state listener, which is registered only for live items.
 * Clicks on the ad close and play buttons are passed to an optional child-click listener.
 */
package zjol.com.cn.list.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.obribex.adapter.page.PageItem;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.listeners.OnBannerItemChildClickListener;
import zjol.com.cn.list.utils.SetAdBeanUtil;

/**
 * Describe: 焦点图
 */

public class RecommendFocusBannerHolder extends PageItem implements View.OnClickListener, View.OnAttachStateChangeListener {
    protected TextView tagView;
    protected TextView titleView;
    protected ImageView pictureView;

    /**
     * Article last passed to bindData, read again by onClick and on reattach; null when bindData
     * received null.
     */
    protected ArticleBean article;

    private TextView adTagView;
    private ImageView adCloseView;

    // 直播状态
    private TextView liveTimeView;
    private LinearLayout livePreviewLayout;
    private LinearLayout livingLayout;
    private TextView livingView;
    private TextView playbackView;
    private TextView livePreviewView;
    private View liveStatusView;

    // 视频相关
    private View videoPlayView;
    private RelativeLayout videoContainer;
    private View shadowView;


    private Context context;

    /**
     * Fixed at construction from the parent view; picks English or Chinese labels, hides list tags
     * in English and is passed to the ad tag mapping.
     */
    private boolean isEnglish;

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the limit below which a live countdown is shown.
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;
    /**
     * Set by showUpcomingState to live start minus now, so it is negative once the start time has
     * passed.
     */
    private long remainingMillis;
    /**
     * At most one timer exists; every start goes through cancelCountDown first.
     */
    private CountDownTimer countDownTimer;

    public RecommendFocusBannerHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_banner_item);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        titleView = itemView.findViewById(R.id.tv_title);
        tagView = itemView.findViewById(R.id.tv_tag);
        pictureView = itemView.findViewById(R.id.iv_picture);
        adTagView = itemView.findViewById(R.id.module_list_tv_banner_business_ad_tag);
        adCloseView = itemView.findViewById(R.id.module_list_iv_banner_business_ad_close);
        liveStatusView = itemView.findViewById(R.id.module_list_include_live_status);
        liveTimeView = liveStatusView.findViewById(R.id.module_player_tv_left_time);
        livePreviewLayout = liveStatusView.findViewById(R.id.module_player_ll_live_preview);
        livingLayout = liveStatusView.findViewById(R.id.module_player_ll_living);
        playbackView = liveStatusView.findViewById(R.id.module_player_tv_live_playback);
        livingView = liveStatusView.findViewById(R.id.module_player_tv_living);
        livePreviewView = liveStatusView.findViewById(R.id.module_player_tv_live_preview);

        videoPlayView = itemView.findViewById(R.id.module_list_iv_video_play);
        videoContainer = itemView.findViewById(R.id.module_list_rl_banner_video_container);
        shadowView = itemView.findViewById(R.id.module_list_view_banner_shadow);
        adCloseView.setOnClickListener(this);
        videoPlayView.setOnClickListener(this);

        this.isEnglish = ContextUtils.isEnglishView(parent);
        this.context = parent.getContext();
        // The theme colour is applied only when the host context implements MainActivityInterface;
        // a malformed colour string throws inside parseColor and leaves the default background.
        if (context instanceof MainActivityInterface) {
            ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
            if (themeBean != null && themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
                try {
                    int i = Color.parseColor(themeBean.getGlobal_config().getMain_color());
                    livePreviewView.setBackgroundColor(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Status 0 is replay, 1 is live, 2 is upcoming; any other value changes no badge views, so
     * they keep whatever a previous bind set.
     */
    private void updateLiveState(int livingStatus) {
        // 回放
        if (livingStatus == 0) {
            playbackView.setVisibility(View.VISIBLE);
            livePreviewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            playbackView.setText(isEnglish ? "Replay" : "回放");
        }
        // 直播
        else if (livingStatus == 1) {
            playbackView.setVisibility(View.GONE);
            livePreviewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.VISIBLE);
            livingView.setText(isEnglish ? "Live Now" : "直播中");
        }
        // 预告
        else if (livingStatus == 2) {
            showUpcomingState();
            // Example: start in 30 minutes gives 1,800,000 ms and the timer starts; start in 2
            // hours shows the notice text with no timer.
            if (remainingMillis > 0 && remainingMillis < ONE_HOUR_MILLIS) {
                startCountDown();
            }
        }
    }

    private void startCountDown() {
        cancelCountDown();
        // Counts down from remainingMillis in 1000 ms ticks; onTick rewrites the label and
        // onFinish only hides the preview layout, without switching the badge to the live state.
        countDownTimer = new CountDownTimer(remainingMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                liveTimeView.setText((isEnglish ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(millisUntilFinished));

            }

            @Override
            public void onFinish() {
                livePreviewLayout.setVisibility(View.GONE);

            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showUpcomingState() {
        playbackView.setVisibility(View.GONE);
        livePreviewLayout.setVisibility(View.VISIBLE);
        livingLayout.setVisibility(View.GONE);
        livePreviewView.setText(isEnglish ? "Upcoming Events" : "预告");
        long currentTimeMillis = System.currentTimeMillis();
        // Example: live start at 10:00 and now 9:15 gives 2,700,000 ms, shown as remaining time; a
        // past start gives a negative value and falls through to the notice or hides the label.
        long leftTime = article.getLive_start() - currentTimeMillis;
        remainingMillis = leftTime;
        if (leftTime > 0 && leftTime <= ONE_HOUR_MILLIS) {
            liveTimeView.setVisibility(View.VISIBLE);
            liveTimeView.setText((isEnglish ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(remainingMillis));
        } else {
            if (!TextUtils.isEmpty(article.getLive_notice())) {
                liveTimeView.setVisibility(View.VISIBLE);
                liveTimeView.setText(article.getLive_notice());
            } else {
                liveTimeView.setVisibility(View.GONE);
            }
        }
    }

    public void bindData(ArticleBean article) {
        this.article = article;
        // Stops any countdown left from the previous article first, even when the new article is
        // null, so a recycled holder never ticks a stale time into the label.
        cancelCountDown();
        if (this.article == null) {
            return;
        }

        GlideApp.with(pictureView)
                .load(this.article.getFirstPic())
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(pictureView);

        titleView.setText(this.article.getList_title());

        // An empty title is hidden by alpha, not visibility, so the title and shadow still keep
        // their layout space.
        if (!TextUtils.isEmpty(this.article.getList_title())) {
            titleView.setAlpha(1f);
            shadowView.setAlpha(1f);
        } else {
            titleView.setAlpha(0f);
            shadowView.setAlpha(0f);
        }

        // Removing before the conditional add keeps the listener registered at most once, and
        // drops it for non-live articles so they never restart a countdown.
        itemView.removeOnAttachStateChangeListener(this);

        if (this.article.getDoc_type() == DocType.LIVE) {
            liveStatusView.setVisibility(View.VISIBLE);
            updateLiveState(this.article.getLive_status());
            itemView.addOnAttachStateChangeListener(this);
        } else {
            liveStatusView.setVisibility(View.GONE);
        }

        // Tags appear only for Chinese views of non-live articles; every other branch clears text
        // and background so a recycled view shows no old tag.
        if (!isEnglish && this.article.getDoc_type() != DocType.LIVE) {
            String listTag = this.article.getList_tag();
            if (TextUtils.isEmpty(listTag)) {
                tagView.setVisibility(View.GONE);
                tagView.setAlpha(0f);
                tagView.setText(null);
                tagView.setBackground(null);
            } else {
                tagView.setVisibility(View.VISIBLE);
                tagView.setAlpha(1f);
                tagView.setText(listTag);
                tagView.setBackground(NewsUtils.getTagBackground(context, listTag));
            }
        } else {
            tagView.setVisibility(View.GONE);
            tagView.setAlpha(0f);
            tagView.setText(null);
            tagView.setBackground(null);
        }

        // A business tag marks the item as an ad, and the close button is shown only together with
        // the ad tag.
        if (!TextUtils.isEmpty(this.article.getBusinessTag())) {
            adTagView.setVisibility(View.VISIBLE);
            adTagView.setAlpha(1f);
            adTagView.setText(SetAdBeanUtil.mapAdTag(this.article.getBusinessTag(), isEnglish));
            adTagView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.module_list_bg_ad_recommend));
            adCloseView.setVisibility(View.VISIBLE);
        } else {
            adTagView.setAlpha(0f);
            adTagView.setVisibility(View.GONE);
            adCloseView.setVisibility(View.GONE);
            adTagView.setText(null);
            adTagView.setBackground(null);
        }

        if (NewsUtils.isVideoPlaying(this.article)) {
            videoPlayView.setVisibility(View.VISIBLE);
        } else {
            videoPlayView.setVisibility(View.GONE);
        }
    }

    private OnBannerItemChildClickListener childClickListener;

    public void setChildClickListener(OnBannerItemChildClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that ClickTracker counts as too fast are dropped.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.module_list_iv_banner_business_ad_close) {
            if (childClickListener != null) {
                // The close button passes the article's business tag to the listener.
                childClickListener.onItemChildTextClick(this.article.getBusinessTag());
            }
        } else if (viewId == R.id.module_list_iv_video_play) {
            // 无网络时按普通条目点击处理
            if (NetUtils.isAvailable(UIUtils.getApplication())) {
                // When a network is available, the item view and the video container go to the
                // listener.
                if (childClickListener != null) {
                    childClickListener.onItemChildClick(itemView, videoContainer);
                }
            } else {
                // Offline, this runs the item view's own click listener, so the tap acts like a
                // tap on the whole item.
                itemView.callOnClick();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Time may have passed while the item was detached, so the upcoming state is recomputed on
        // reattach; only status 2 needs a timer.
        if (article != null) {
            if (article.getLive_status() == 2) {
                showUpcomingState();
                if (remainingMillis > 0 && remainingMillis < ONE_HOUR_MILLIS) {
                    startCountDown();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stops the countdown while the item is off-screen; onViewAttachedToWindow restarts it
        // when needed.
        cancelCountDown();
    }
}
