/*
 * Binds a special-topic list card: a lead live article with cover, live-status badge and
 * countdown, plus a flipper that cycles related article titles. bindView fills the views and seeds
 * three flags (resumed, attached, userVisible). The lifecycle, window attach/detach and
 * visibility-hint callbacks update those flags, then recompute flipping through shouldFlip and the
 * countdown through refreshUpcoming. When the countdown finishes, it marks the lead article as
 * live and rebinds. Clicks go through onArticleClick, which opens either a generic article route
 * or a single-video route and then sends an analytics event.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalLiveFlipHolderBinding;
import zjol.com.cn.list.listeners.PlayVideoCallback;

/**
 * @describe 支持轮播和直播的专题卡片视图
 */
public class NewsSpecialTopicCardLiveFlipHolder extends SuperNewsHolder implements View.OnClickListener, DefaultLifecycleObserver, PlayVideoCallback, View.OnAttachStateChangeListener {
    /**
     * 60 × 60 × 1000 ms; a countdown is shown only when the live start is at most this far away.
     */
    public static final long ONE_HOUR_MILLIS = 3600000L;

    private ModuleListTopicCardVerticalLiveFlipHolderBinding binding;

    private LinearLayout livePreviewLayout;
    private TextView livePreviewText;
    private TextView leftTimeText;
    private LinearLayout livingLayout;
    private TextView livingText;
    private TextView playbackText;
    /**
     * Held so cancelCountdown can stop it; refreshUpcoming cancels any previous timer before
     * startCountdown creates a new one.
     */
    private CountDownTimer countDownTimer;
    private LayoutInflater inflater;

    /**
     * Taken from the fragment when one is set, else from a FragmentActivity context; may stay
     * null, in which case bindView treats the host as resumed.
     */
    private Lifecycle lifecycle;
    /**
     * Flipping and the countdown run only while resumed, attached and userVisible are all true.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;

    public NewsSpecialTopicCardLiveFlipHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_topic_card_vertical_live_flip_holder);
        inflater = LayoutInflater.from(parent.getContext());
        // The fragment's lifecycle is preferred over the activity's, so pausing a fragment alone
        // also stops this card.
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        binding = ModuleListTopicCardVerticalLiveFlipHolderBinding.bind(itemView);
        livePreviewLayout = itemView.findViewById(R.id.module_player_ll_live_preview);
        livePreviewText = itemView.findViewById(R.id.module_player_tv_live_preview);
        leftTimeText = itemView.findViewById(R.id.module_player_tv_left_time);
        livingLayout = itemView.findViewById(R.id.module_player_ll_living);
        livingText = itemView.findViewById(R.id.module_player_tv_living);
        playbackText = itemView.findViewById(R.id.module_player_tv_live_playback);
        binding.videoContainer.setOnClickListener(this);
        binding.tvRelatedTitle.setOnClickListener(this);
        // Attach and detach events drive observer registration and start or stop flipping and the
        // countdown.
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Removing first keeps a single registration; re-adding makes the lifecycle replay events up
     * to its current state, so a resumed host calls onResume at once.
     */
    private void registerObserver() {
        unregisterObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void unregisterObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private void setFlipping(boolean isFlipping) {
        if (isFlipping) {
            binding.viewFlipper.startFlipping();
        } else {
            binding.viewFlipper.stopFlipping();
        }
    }

    /**
     * Needs at least two titles; a one-item list never flips, e.g. size 1 gives false even when
     * visible, attached and resumed.
     */
    private boolean shouldFlip() {
        return mData != null && mData.getSubject_article_list() != null &&
                mData.getSubject_article_list().size() > 1 && userVisible && attached && resumed;
    }

    /**
     * Ticks every 1000 ms, rewriting the remaining time with the same prefix refreshUpcoming uses.
     */
    private void startCountdown(long leftTimeMillis) {
        countDownTimer = new CountDownTimer(leftTimeMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒执行一次
                leftTimeText.setText((simpleMode ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Skips the rebind when the host activity is finishing or destroyed; a
                // non-Activity context proceeds.
                if (itemView.getContext() instanceof Activity) {
                    Activity activity = (Activity) itemView.getContext();
                    if (activity.isFinishing()) return;
                    if (activity.isDestroyed()) return;
                }
                ArticleBean liveBean = mData.getSubject_show_article();
                if (liveBean != null) {
                    // Status 1 is the live state, so the rebind below switches the badge to the
                    // live layout through updateLiveStatus.
                    liveBean.setLive_status(1);
                }
                bindView();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 刷新“即将开始直播”的展示
     */
    private void refreshUpcoming() {
        // Cancelling first ensures a stale timer never keeps updating after the card is paused,
        // detached or hidden.
        cancelCountdown();
        if (mData == null) return;
        // 直播前一个小时刷新状态
        ArticleBean liveBean = mData.getSubject_show_article();
        // Only status 2 (upcoming) is handled here; for other statuses this method only cancels
        // the timer.
        if (liveBean != null && liveBean.getLive_status() == 2) {
            livingLayout.setVisibility(View.GONE);
            playbackText.setVisibility(View.GONE);
            livePreviewLayout.setVisibility(View.VISIBLE);
            livePreviewText.setText(simpleMode ? "Upcoming Events" : "预告");
            long now = System.currentTimeMillis();
            // Example: a start 30 minutes ahead gives 1,800,000 ms, inside (0, 3,600,000], so the
            // remaining time is shown; a start two hours ahead or already past falls to the notice
            // branch.
            long leftTime = liveBean.getLive_start() - now;
            //剩余时间在0-1小时内才展示剩余时间
            if (leftTime > 0 && leftTime <= ONE_HOUR_MILLIS) {
                leftTimeText.setVisibility(View.VISIBLE);
                leftTimeText.setText((simpleMode ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(leftTime));
                //在页面显示时才刷新
                if (resumed && userVisible && attached) {
                    startCountdown(leftTime);
                }
            } else {
                if (!TextUtils.isEmpty(liveBean.getLive_notice())) {
                    leftTimeText.setVisibility(View.VISIBLE);
                    leftTimeText.setText(liveBean.getLive_notice());
                } else {
                    leftTimeText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 0 shows replay, 1 shows live, 2 shows the upcoming preview; any other value leaves
     * visibility as it was but still cancels the timer.
     */
    private void updateLiveStatus(int status) {
        cancelCountdown();
        if (status == 0) {
            livePreviewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            playbackText.setVisibility(View.VISIBLE);
            playbackText.setText(simpleMode ? "Replay" : "回放");
        } else if (status == 1) {
            livePreviewLayout.setVisibility(View.GONE);
            playbackText.setVisibility(View.GONE);
            livingLayout.setVisibility(View.VISIBLE);
            livingText.setText(simpleMode ? "Live Now" : "直播中");
        } else if (status == 2) {
            refreshUpcoming();
        }
    }

    /**
     * 绑定视图数据
     */
    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Binding assumes the card is visible and attached, and reads whether the host is resumed.
        // Later lifecycle, attach and visibility callbacks correct these flags and restart or stop
        // flipping and the countdown.
        userVisible = true;
        attached = true;
        // With no lifecycle available, the host is treated as resumed.
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        // && binds tighter than ||, so the title hides when it is empty, or when hidden_list_title
        // is 1 and there is no highlighted list title.
        boolean noTitle = TextUtils.isEmpty(mData.getList_title()) || mData.getHidden_list_title() == 1 &&
                (mData.getHighlight_fields() == null || mData.getHighlight_fields().getList_title() == null || mData.getHighlight_fields().getList_title().isEmpty());
        if (noTitle) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            setTitleWithTag(binding.tvTitle, true, 0);
        }
        if (mData.getSubject_show_article() != null) {
            ArticleBean liveBean = mData.getSubject_show_article();
            String customScale = "16:9";
            // Accepts only positive integer ratios such as "4:3"; values like "0:1" or "16:9.5"
            // keep the 16:9 default.
            if (!TextUtils.isEmpty(liveBean.getListPicCustomScale())
                    && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", liveBean.getListPicCustomScale())) {
                customScale = liveBean.getListPicCustomScale();
            }
            setAspectRatio(binding.layout, binding.videoContainer, customScale);
            // Posted to the container's message queue, so the cover load runs after the current
            // binding pass finishes.
            binding.videoContainer.post(() -> loadCover(liveBean));
            String videoTitle = liveBean.getList_title();
            if (!TextUtils.isEmpty(videoTitle)) {
                binding.tvRelatedTitle.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.tvRelatedTitle.setText(videoTitle);
                // Selected state renders a title as already read.
                binding.tvRelatedTitle.setSelected(ReadNewsHelper.getInstance().isRead(liveBean.getId()));
            } else {
                binding.tvRelatedTitle.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }
            updateLiveStatus(liveBean.getLive_status());
        }
        // Holders are reused, so earlier titles are cleared before the current list is added.
        binding.viewFlipper.removeAllViews();
        if (mData.getSubject_article_list() != null && !mData.getSubject_article_list().isEmpty()) {
            for (ArticleBean article : mData.getSubject_article_list()) {
                View view = inflater.inflate(R.layout.module_list_topic_card_flipper_item, null);
                TextView titleView = view.findViewById(R.id.tv_title);
                titleView.setText(article.getList_title());
                titleView.setSelected(ReadNewsHelper.getInstance().isRead(article.getId()));
                binding.viewFlipper.addView(view);
                // The lambda captures this item's titleView, so a click marks that exact title as
                // read.
                view.setOnClickListener(v -> onFlipItemClick(titleView, article, v));
            }
        }
        // Decided after all children are added, because shouldFlip depends on the list size.
        setFlipping(shouldFlip());
        // Registered on every bind so the holder receives pause and resume for the current host.
        registerObserver();
    }

    @Override
    public ArticleBean getArticle() {
        // The article is returned only for a native live of type LIVE with live_type 1; otherwise
        // null.
        if (mData != null && mData.getSubject_show_article() != null && mData.getSubject_show_article().getDoc_type() == DocType.LIVE
                && mData.getSubject_show_article().isNative_live() && mData.getSubject_show_article().getLive_type() == 1) {
            return mData.getSubject_show_article();
        }
        return null;
    }

    @Override
    public ViewGroup getVideoContainer() {
        // Unlike getArticle, this check does not look at doc_type, only native_live and live_type
        // 1.
        if (mData != null && mData.getSubject_show_article() != null && mData.getSubject_show_article().isNative_live()
                && mData.getSubject_show_article().getLive_type() == 1) {
            return binding.videoContainer;
        }
        return null;
    }

    /**
     * 文章标题点击事件
     */
    private void onFlipItemClick(TextView titleView, ArticleBean article, View view) {
        // Rapid repeat taps are dropped before the title is marked read or navigation starts.
        if (ClickTracker.isFastClick()) {
            return;
        }
        titleView.setSelected(true);
        onArticleClick(article);
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        if (mData != null && !ClickTracker.isFastClick()) {
            // Only the two views given this listener in the constructor open the lead article.
            if ((v == binding.videoContainer || v == binding.tvRelatedTitle) && mData.getSubject_show_article() != null) {
                binding.tvRelatedTitle.setSelected(true);
                onArticleClick(mData.getSubject_show_article());
            }
        }
    }

    private void onArticleClick(ArticleBean article) {
        int videoJumpMode = 0;
        String channelId;
        String channelName;
        // Channel info comes from fragment arguments when present, else from the article itself;
        // videoJumpMode stays 0 unless arguments supply it.
        if (fragment == null || fragment.getArguments() == null) {
            channelId = article.getChannel_id();
            channelName = article.getChannel_name();
        } else {
            Bundle arguments = fragment.getArguments();
            channelName = arguments.getString("channel_name");
            channelId = arguments.getString("channel_id");
            videoJumpMode = arguments.getInt("video_jump_mode");
        }
        // Short videos always, and videos when jump mode is 1 or the URL is vertical, open the
        // single-video route; everything else goes through the generic item click.
        if (!(article.getDoc_type() == DocType.SHORT_VIDEO || (article.getDoc_type() == DocType.VIDEO && (videoJumpMode == 1 || NewsUtils.isVerticalVideo(article.getUrl()))))) {
            NewsUtils.itemClick(itemView.getContext(), article);
        } else {
            // Keeps the article URL's scheme, host and query but replaces its path with the
            // single-video router path.
            String url = Uri.parse(article.getUrl()).buildUpon().path(itemView.getContext().getString(R.string.router_path_play_single_video)).build().toString();
            Nav.with(itemView.getContext()).to(url);
        }
        //埋点
        String title = article.getDoc_title();
        // The document title is preferred for analytics, with the list title as fallback when it
        // is empty.
        if (TextUtils.isEmpty(title)) {
            title = article.getList_title();
        }
        // Carries the topic's own id so the click is tied to the card, not just to the article.
        String exposureIds = new Analytics.AnalyticsExtBuilder().setSubjectArticleId(mData.getId()).toJsonString();
        Analytics.createWithPageTypeAndEnd("200007", "", false).setLoc("1+N专题下稿件点击").setOperationId(article.getId())
                .setNavDown(article.getMlf_id()).setNavUp(title).setId(article.getUrl())
                .setDataSource(channelId).setDate(channelName)
                .setExposureIds(exposureIds)
                .build().sendEvent();
    }

    /**
     * 加载封面图
     */
    private void loadCover(@NonNull ArticleBean article) {
        // Glide is called only with a live Activity context; otherwise the cover is left unloaded.
        if (binding.ivHeader.getContext() instanceof Activity
                && !((Activity) binding.ivHeader.getContext()).isFinishing()
                && !((Activity) binding.ivHeader.getContext()).isDestroyed()) {
            GlideApp.with(binding.ivHeader)
                    .load(article.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(binding.ivHeader);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // With resumed false, refreshUpcoming cancels the timer and does not restart it, leaving
        // the static remaining-time text.
        resumed = false;
        setFlipping(false);
        refreshUpcoming();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Resuming restarts flipping when allowed, and restarts the countdown if the live start is
        // within the hour.
        resumed = true;
        setFlipping(shouldFlip());
        refreshUpcoming();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        if (lifecycle != null) {
            // Re-reads the real state, because the observer is removed while detached and pause or
            // resume events may have been missed.
            resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        registerObserver();
        setFlipping(shouldFlip());
        refreshUpcoming();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        // Removing the observer stops lifecycle events from updating a card that is off screen.
        unregisterObserver();
        setFlipping(false);
        refreshUpcoming();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page stops both flipping and the countdown; showing it again restarts them if
        // the other two flags allow.
        userVisible = isVisibleToUser;
        setFlipping(shouldFlip());
        refreshUpcoming();
    }
}
