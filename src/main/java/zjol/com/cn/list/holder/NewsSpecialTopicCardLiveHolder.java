/*
 * Binds a topic card made of a header article that may be a live stream, plus a list of related
 * articles that does not scroll on its own, and keeps the header's live badge current. bindView
 * fills the titles, cover and list, then updateLiveState picks the replay, live or upcoming badge
 * from live_status. For an upcoming stream that starts within an hour, refreshLiveUi shows the
 * remaining time and runs a one-second CountDownTimer. The timer runs only while isResumed,
 * isAttached and isUserVisible are all true; lifecycle, attach and visibility callbacks update
 * these flags and call refreshLiveUi again. When the timer finishes it sets the article to status
 * 1 and rebinds; clicks go through handleItemClick for navigation and analytics.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.TopicNewsItemAdapter;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalLiveHolderBinding;
import zjol.com.cn.list.listeners.PlayVideoCallback;

public class NewsSpecialTopicCardLiveHolder extends SuperNewsHolder implements View.OnClickListener, PlayVideoCallback, DefaultLifecycleObserver, View.OnAttachStateChangeListener {


    private ModuleListTopicCardVerticalLiveHolderBinding binding;

    /**
     * Badge views: the preview layout holds the upcoming label and the remaining-time text. For
     * status 0, 1 and 2 only one of the preview, living and playback groups is left visible.
     */
    private LinearLayout previewLayout;
    private TextView previewText;
    private TextView leftTimeText;
    private LinearLayout livingLayout;
    private TextView livingText;
    private TextView playbackText;
    /**
     * Host lifecycle, taken from the holder's fragment or else from a FragmentActivity context;
     * when neither exists it stays null, nothing is observed and bindView treats the host as
     * resumed.
     */
    private Lifecycle lifecycle;
    /**
     * 3,600,000 ms. An upcoming stream that starts inside this window gets a live countdown; one
     * further away shows its live notice instead.
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    /**
     * At most one timer exists, because startCountdown is called only from refreshLiveUi, which
     * first cancels the previous timer through stopCountdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Gate flags for the countdown; refreshLiveUi starts the timer only when all three are true.
     */
    private boolean isResumed = false;
    private boolean isAttached = false;
    private boolean isUserVisible = false;

    public NewsSpecialTopicCardLiveHolder(@NonNull ViewGroup container) {
        super(container, R.layout.module_list_topic_card_vertical_live_holder);

        binding = ModuleListTopicCardVerticalLiveHolderBinding.bind(itemView);


        previewLayout = itemView.findViewById(R.id.module_player_ll_live_preview);
        previewText = itemView.findViewById(R.id.module_player_tv_live_preview);
        leftTimeText = itemView.findViewById(R.id.module_player_tv_left_time);
        livingLayout = itemView.findViewById(R.id.module_player_ll_living);
        livingText = itemView.findViewById(R.id.module_player_tv_living);
        playbackText = itemView.findViewById(R.id.module_player_tv_live_playback);
        // The fragment's lifecycle is preferred so observing follows the list page; the activity's
        // lifecycle is the fallback.
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (container.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) container.getContext()).getLifecycle();
        }
        binding.recycler.setNestedScrollingEnabled(false);
        // With vertical scrolling refused and nested scrolling off, scroll gestures on the inner
        // list go to the outer list.
        binding.recycler.setLayoutManager(new LinearLayoutManager(container.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.videoContainer.setOnClickListener(this);
        binding.tvRelatedTitle.setOnClickListener(this);

        // Attach and detach events keep isAttached current and register or remove the lifecycle
        // observer.
        itemView.addOnAttachStateChangeListener(this);
    }


    /**
     * The observer is removed before it is added, so repeated calls never register the holder
     * twice; adding it to an already resumed lifecycle dispatches onResume to it at once, which
     * refreshes the badge.
     */
    private void startObserving() {
        stopObserving();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * Channel name and id come from the fragment arguments when they exist, otherwise from the
     * clicked article. A video_jump_mode of 1 in the arguments sends every VIDEO to the
     * single-video player; otherwise only SHORT_VIDEO or vertical videos go there. For example, a
     * horizontal VIDEO with mode 0 is opened through NewsUtils.itemClick. The analytics event
     * always carries mData's id as the subject, so the card must be bound.
     */
    private void handleItemClick(ArticleBean data) {
        int video_jump_mode = 0;
        String channel_name;
        String channel_id;
        if (fragment != null && fragment.getArguments() != null) {
            Bundle arguments = fragment.getArguments();
            channel_name = arguments.getString("channel_name");
            channel_id = arguments.getString("channel_id");
            video_jump_mode = arguments.getInt("video_jump_mode");
        } else {
            channel_id = data.getChannel_id();
            channel_name = data.getChannel_name();
        }
        if (data.getDoc_type() == DocType.SHORT_VIDEO || (data.getDoc_type() == DocType.VIDEO && (video_jump_mode == 1 || NewsUtils.isVerticalVideo(data.getUrl())))) {
            // Keeps the scheme, host and query of the article URL and swaps only the path for the
            // single-video route.
            String uri = Uri.parse(data.getUrl()).buildUpon().path(itemView.getContext().getString(R.string.router_path_play_single_video)).build().toString();
            Nav.with(itemView.getContext()).to(uri);
        } else {
            NewsUtils.itemClick(itemView.getContext(), data);
        }
        String doc_title = data.getDoc_title();
        // Falls back to the list title when the document title is empty.
        String current_title = TextUtils.isEmpty(doc_title) ? data.getList_title() : doc_title;
        String extJson = new Analytics.AnalyticsExtBuilder().setSubjectArticleId(mData.getId()).toJsonString();
        Analytics.createWithPageTypeAndEnd("200007", "", false).setEventName("1+N专题下稿件点击").setObjectId(data.getId()).setMlfId(data.getMlf_id()).setObjectName(current_title).setUrl(data.getUrl()).setChannelId(channel_id).setChannelName(channel_name).setExtra(extJson).build().reset();
    }

    /**
     * Loads the first image URL into the header. Nothing loads when the view's context is not an
     * Activity or is finishing or destroyed, so no image load starts for a page that is going
     * away.
     */
    private void loadCover(ArticleBean article) {
        if (binding.ivHeader.getContext() instanceof Activity && !( ((Activity) binding.ivHeader.getContext()).isFinishing() || ((Activity) binding.ivHeader.getContext()).isDestroyed())) {
            GlideApp.with(binding.ivHeader)
                    .load(article.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(binding.ivHeader);
        }
    }




    /**
     * Precondition: the show article is non-null. The result is true only for status 2 with a
     * start time 1 ms to one hour ahead; for example, a start 30 minutes away gives leftTime
     * 1,800,000 and true, while a start already past gives false.
     */
    private boolean isLiveSoon() {
        long currentTime = System.currentTimeMillis();
        long liveStartTime = mData.getSubject_show_article().getLive_start();
        long leftTime = liveStartTime - currentTime;

        // 预告状态，且距开播在1小时内
        return mData.getSubject_show_article().getLive_status() == 2 && leftTime > 0 && leftTime <= ONE_HOUR_MILLIS;
    }

    /**
     * Cancels any countdown first. Status 0 shows the replay label and 1 the live label, and both
     * stop observing because their badge never changes. Status 2 observes the lifecycle only when
     * the start is near, then lets refreshLiveUi draw the preview. Any other value leaves the
     * badge views as they were.
     */
    private void updateLiveState(int live_status) {
        stopCountdown();
        if (live_status == 0) {
            stopObserving();
            previewLayout.setVisibility(View.GONE);
            livingLayout.setVisibility(View.GONE);
            playbackText.setVisibility(View.VISIBLE);
            playbackText.setText(simpleMode ? "Replay" : "回放");
        } else if (live_status == 1) {
            stopObserving();
            previewLayout.setVisibility(View.GONE);
            playbackText.setVisibility(View.GONE);
            livingLayout.setVisibility(View.VISIBLE);
            livingText.setText(simpleMode ? "Live Now" : "直播中");
        } else if (live_status == 2) {
            if (isLiveSoon()) {
                startObserving();
            } else {
                stopObserving();
            }
            refreshLiveUi();
        }
    }

    private void stopObserving() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Each tick rewrites the remaining time once a second; onFinish fires after leftTime ms.
     */
    private void startCountdown(long leftTime) {
        countDownTimer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftTimeText.setText((simpleMode ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // 倒计时结束时，更新UI和状态
             if (itemView.getContext() instanceof Activity) {
                    // When the host activity is finishing or destroyed, the finish handler returns
                    // without changing the model or the views.
                    Activity activity = (Activity) itemView.getContext();
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                stopObserving();
                // 触发重新渲染
                mData.getSubject_show_article().setLive_status(1);
                bindView();
            }
        }.start();
    }

    /**
     * Calling it with no running timer does nothing.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Marks the item visible and attached on every bind. The title is hidden when the list title
     * is empty, or when hidden_list_title is 1 and there is no non-empty highlighted list title;
     * for example, hidden 1 with a highlighted title "abc" still shows it.
     */
    @Override
    public void bindView() {
        if (mData == null) return;
        // Treat the item as visible and attached on bind, and read whether the host is resumed
        isUserVisible = true;
        isAttached = true;
        isResumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        boolean isListTitleEmpty = TextUtils.isEmpty(mData.getList_title())
                || (mData.getHidden_list_title() == 1 && !(mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()));
        if (isListTitleEmpty) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {

            binding.tvTitle.setVisibility(View.VISIBLE);

            setTitleWithTag(binding.tvTitle, true, 0);
        }
        if (mData.getSubject_show_article() != null) {
            ArticleBean article = mData.getSubject_show_article();
            // Accepts only positive integers without a leading zero on each side of a colon: "4:3"
            // passes, while "0:1" or "16/9" falls back to "16:9".
            String customScale = !TextUtils.isEmpty(article.getListPicCustomScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$",article.getListPicCustomScale()) ? article.getListPicCustomScale() : "16:9";
            setAspectRatio(binding.layout,binding.videoContainer, customScale);
            // Posting loads the cover on a later main-thread turn, after the new aspect ratio has
            // been applied to the container.
            binding.videoContainer.post(() -> loadCover(article));
            String relatedTitle = article.getList_title();
            if (!TextUtils.isEmpty(relatedTitle)) {
                binding.tvRelatedTitle.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.tvRelatedTitle.setText(relatedTitle);
                // The selected state marks a related title that has already been read.
                binding.tvRelatedTitle.setSelected(ReadNewsHelper.getInstance().isRead(article.getId()));
            } else {
                binding.tvRelatedTitle.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }
            updateLiveState(article.getLive_status());
        }
        if (mData.getSubject_article_list() != null) {
            // A new adapter is built on each bind; fast repeat clicks are dropped, and the
            // position is mapped back to its article through the adapter.
            TopicNewsItemAdapter adapter = new TopicNewsItemAdapter(mData.getSubject_article_list());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    ArticleBean article = adapter.getData(position);
                    handleItemClick(article);
                }
            });
            binding.recycler.setAdapter(adapter);
        }
    }

    /**
     * Returns the show article only when it is a LIVE document, native live and live_type 1; it
     * returns null otherwise, including when nothing is bound.
     */
    @Override
    public ArticleBean getArticle() {
        return mData != null && mData.getSubject_show_article() != null && mData.getSubject_show_article().getDoc_type() == DocType.LIVE && mData.getSubject_show_article().isNative_live() && mData.getSubject_show_article().getLive_type() == 1 ? mData.getSubject_show_article() : null;
    }

    @Override
    public ViewGroup getVideoContainer() {
        // Same test as getArticle except the doc type is not checked.
        return mData != null && mData.getSubject_show_article() != null && mData.getSubject_show_article().isNative_live() && mData.getSubject_show_article().getLive_type() == 1 ? binding.videoContainer : null;
    }

    /**
     * The video area and the related title both open the show article; the title is marked as read
     * before navigation starts.
     */
    @Override
    public void onClick(View v) {
        if (mData == null || ClickTracker.isFastClick()) {
            return;
        }
        if ((v == binding.videoContainer ||v == binding.tvRelatedTitle) && mData.getSubject_show_article() != null) {
            binding.tvRelatedTitle.setSelected(true);
            handleItemClick(mData.getSubject_show_article());
        }
    }

    /**
     * refreshLiveUi cancels the timer and leaves the remaining time shown as computed at the
     * moment of pausing.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        isResumed = false;
        refreshLiveUi();
    }

    /**
     * The countdown restarts from the current clock, so time spent paused is not lost.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        isResumed = true;
        refreshLiveUi();
    }

    /**
     * The observer is added back only for a stream starting within the hour; the resumed state is
     * read first so the redraw uses the host's real state.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        isAttached = true;
        if (lifecycle != null && mData != null && mData.getSubject_show_article() != null && isLiveSoon()) {
            isResumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            startObserving();
        }
        refreshLiveUi();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detaching also cancels the timer through refreshLiveUi, because isAttached is now false.
        isAttached = false;
        stopObserving();
        refreshLiveUi();
    }


    /**
     * Always cancels the running timer first, then redraws only for status 2. Remaining time is
     * recomputed from the clock each call: a start 10 minutes away shows the remaining text for
     * 600,000 ms and counts down if all flags are true, while a start 2 hours away or already past
     * shows the live notice, or hides the text when the notice is empty.
     */
    private void refreshLiveUi() {
        stopCountdown();
        if (mData == null) {
            return;
        }
        ArticleBean article = mData.getSubject_show_article();

        if (article == null) {
            return;
        }
        if (article.getLive_status() == 2) {
            livingLayout.setVisibility(View.GONE);
            playbackText.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            previewText.setText(simpleMode ? "Upcoming Events" : "预告");
            long currentTime = System.currentTimeMillis();

            long liveStartTime = article.getLive_start();

            long leftTime = liveStartTime - currentTime;
            if (leftTime > 0 && leftTime <= ONE_HOUR_MILLIS) {
                // 有开播时间，未开播
                leftTimeText.setVisibility(View.VISIBLE);
                leftTimeText.setText((simpleMode ? "Remain " : "剩余") + FormatUtils.formatDurationWithHour(leftTime));
                // 仅在可见、已附着且已恢复时倒计时
                if (isResumed && isUserVisible && isAttached) {
                    startCountdown(leftTime);
                }
            } else {
                if (!TextUtils.isEmpty(article.getLive_notice())) {
                    leftTimeText.setVisibility(View.VISIBLE);
                    leftTimeText.setText(article.getLive_notice());
                } else {
                    leftTimeText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each visibility change redraws, so the countdown stops when the card is hidden and restarts
     * when it is shown.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isUserVisible = visible;
        refreshLiveUi();
    }
}
