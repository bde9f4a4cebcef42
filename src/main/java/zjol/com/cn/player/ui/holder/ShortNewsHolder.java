/*
 * Binds one multi-picture short article into a page of a vertical feed: a picture banner with an
 * indicator, author, circle and title text, a flipping row of recommendation labels, side action
 * buttons and an optional comment bar. Banner auto-play depends on four conditions: user
 * visibility, window attachment, the host being resumed, and the bean's own play flag. The
 * visibility, attach and lifecycle callbacks each update their flag and then call refreshPlayState
 * and setFlipping. bindView must run after the holder receives its bean, because most handlers
 * read mData and its picture list directly. The current banner page is saved to PlayerCache on
 * detach and restored on the next bind.
 */
package zjol.com.cn.player.ui.holder;

import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.callbacks.FashionSelectFragmentInterface;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendData;
import cn.com.jalvimex.biz.core.model.CirclesData;
import cn.com.jalvimex.biz.core.model.PresetCommentBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.PresetCommentHintTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.ui.widget.span.VerticalCenterTextSpan;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnItemClickListener;
import com.obribex.view.banner.OnItemLongClickListener;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.widget.CustomViewFlipper;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.ui.adapter.ShortNewsPagerAdapter;
import zjol.com.cn.player.ui.shortnews.ImagePlayIndicatorLayout;
import zjol.com.cn.player.ui.widget.GiftRelativeLayout;
import zjol.com.cn.player.ui.widget.VideoCommentWidgetContainer;
import zjol.com.cn.player.ui.widget.VideoWidgetContainer;

public class ShortNewsHolder extends BaseRecyclerViewHolder<ArticleBean> implements View.OnClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener, OnItemClickListener, OnItemLongClickListener {
    private ShortNewsPagerAdapter pagerAdapter;
    private ShortNewsIndicatorAdapter indicatorAdapter;

    private View viewShadow;
    private ImageView previewImage;
    private BannerView bannerView;
    private ImagePlayIndicatorLayout indicatorLayout;
    private VideoWidgetContainer rightContainer;
    private ViewStub contentStub;
    private View contentView;
    private CustomViewFlipper viewFlipper;
    private ImageView certIcon;
    private ImageView officialCertIcon;
    private ImageView medalIcon;
    private TextView userName;
    private View circleContainer;
    private TextView circleName;
    private ReadMoreTextView titleView;
    private TextView flagView;
    private VideoCommentWidgetContainer commentContainer;
    private ImageView playStateIcon;
    private GiftRelativeLayout giftLayout;

    /**
     * These three flags feed canAutoPlay and isPlayReady; bindView sets all of them to true, and
     * onPause, detach and setUserVisibleHint(false) each clear their own.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean visibleToUser = false;
    /**
     * True only when both the recommendation label and the selected-circle label were built, so
     * the flipper holds two children; a single label is never flipped.
     */
    private boolean hasRecommendInfo;

    private boolean commentEnabled;
    /**
     * Wall-clock time of the previous banner tap, compared in onItemClick to tell a double tap
     * from a single one.
     */
    private long lastClickTime;
    /**
     * Posted on giftLayout after a delay for a single tap and cancelled by a quick second tap; the
     * same instance must be reused so that removeCallbacks matches the posted one.
     */
    private Runnable toggleRunnable = this::togglePlay;
    @Nullable
    private Fragment parentFragment;
    @Nullable
    private Lifecycle lifecycle;
    /**
     * Width in pixels handed to the title view for its read-more layout; computed once in the
     * constructor.
     */
    private int maxTitleWidth;

    public ShortNewsHolder(@NonNull ViewGroup parent, boolean commentEnabled) {
        super(parent, R.layout.module_player_short_news_holder);
        // Play state follows the enclosing fragment's lifecycle when there is one, otherwise the
        // activity's; with neither, lifecycle stays null, observer calls do nothing and bindView
        // treats the host as resumed.
        this.parentFragment = BaseFragment.findAttachFragmentByView(parent);
        if (parentFragment != null) {
            this.lifecycle = parentFragment.getLifecycle();
        } else {
            if (parent.getContext() instanceof FragmentActivity) {
                Lifecycle lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
                this.lifecycle = lifecycle;
            }
        }
        // Must be assigned before initView, which reads it to choose the comment bar visibility
        // and the bottom margins.
        this.commentEnabled = commentEnabled;
        initView();
        int activityWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.getContext()));
        // The title may use the activity width minus 83dp in total (66 + 2 + 15); for example, on
        // a 1080px wide screen where 1dp is 3px, that is 1080 - 249 = 831px.
        this.maxTitleWidth = activityWidth - UIUtils.dp2px(66.0F) - UIUtils.dp2px(2.0F) - UIUtils.dp2px(15.0F);
    }

    private void loadPresetCommentHint() {
        // Every outcome sets the hint: the server text on success, and null on cancel, on error or
        // when the bean or its hint is missing.
        PresetCommentHintTask presetCommentHintTask = new PresetCommentHintTask(new ApiCallback<PresetCommentBean>() {
            @Override
            public void onSuccess(PresetCommentBean t) {
                if (t == null || t.getPreset_comment_hint() == null) {
                    commentContainer.setPresetCommentHint(null);
                } else {
                    commentContainer.setPresetCommentHint(t.getPreset_comment_hint());
                }
            }

            @Override
            public void onCancel() {
                commentContainer.setPresetCommentHint(null);
            }

            @Override
            public void onError(String errorInfo, int code) {
                commentContainer.setPresetCommentHint(null);
            }
        });
        // Reads mData, so this is only called from bindView after the bean is known to be set.
        presetCommentHintTask.exe(mData.getId(), NewsUtils.getVideoType(mData));
    }

    private void removeLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Auto-play is always stopped first and restarted only if every condition holds, so repeated
     * calls cannot stack timers; the play icon is hidden only in the restart case and otherwise
     * keeps its state.
     */
    private void refreshPlayState() {
        bannerView.stopAutoPlay();
        if (canAutoPlay() && mData.isShortNewsPlay()) {
            playStateIcon.setVisibility(View.GONE);
            bannerView.startAutoPlay();
        }
    }

    /**
     * Does nothing while the flipper is hidden, which bindView does when the article has no
     * recommendation or circle label.
     */
    private void setFlipping(boolean flipping) {
        if (viewFlipper.getVisibility() != View.VISIBLE) {
            return;
        }
        if (flipping) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }
    }

    /**
     * Plays the like button's score animation only for a logged-in account whose cert_type is not
     * 2 and whose virtual_type is 0, only while the stored praise task flag is false, and only
     * when the like view sits inside a fragment implementing FashionSelectFragmentInterface.
     */
    private void showZanScoreAnim() {
        ZanView zanView = rightContainer.getZanView();
        AccountBean accountBean = UserBiz.get().getAccount();
        int cert_type = accountBean.getCert_type();
        int virtual_type = accountBean.getVirtual_type();
        if (!UserBiz.get().isLoginUser() || cert_type == 2 || virtual_type != 0) {
            return;
        }
        if (SPHelper.getInstance().getBoolean("key_praise_task_status", false)) {
            return;
        }
        Fragment fragment = BaseFragment.findAttachFragmentByView(zanView);
        if (fragment instanceof FashionSelectFragmentInterface) {
            zanView.setScoreAnim();
        }
    }

    /**
     * Looks up every view once per holder; bindView only fills them and never looks them up again.
     */
    private void initView() {
        viewShadow = itemView.findViewById(R.id.module_player_view_shadow);
        previewImage = itemView.findViewById(R.id.module_player_short_news_preview);
        bannerView = itemView.findViewById(R.id.module_player_short_news_play);
        indicatorLayout = itemView.findViewById(R.id.module_player_short_news_indicator);
        rightContainer = itemView.findViewById(R.id.module_player_right_container);
        contentStub = itemView.findViewById(R.id.module_player_short_news_content);
        viewFlipper = itemView.findViewById(R.id.module_player_view_flipper);
        // The content stub is inflated only once, and the author, circle and title views are then
        // found inside the inflated content rather than in itemView.
        if (contentView == null) {
            contentView = contentStub.inflate();
        }
        certIcon = contentView.findViewById(R.id.iv_cert);
        officialCertIcon = contentView.findViewById(R.id.module_player_official_cert);
        medalIcon = contentView.findViewById(R.id.module_player_iv_medal);
        userName = contentView.findViewById(R.id.tv_user_name);
        circleContainer = contentView.findViewById(R.id.module_player_circle_container);
        circleName = contentView.findViewById(R.id.module_player_circle_name);
        titleView = contentView.findViewById(R.id.module_player_short_news_title);
        flagView = contentView.findViewById(R.id.module_player_short_news_flag);
        commentContainer = itemView.findViewById(R.id.module_player_short_news_comment_container);
        playStateIcon = itemView.findViewById(R.id.module_player_short_news_state_play);
        giftLayout = itemView.findViewById(R.id.module_player_short_news_gift_layout);

        ViewGroup.MarginLayoutParams shadowLp = (ViewGroup.MarginLayoutParams) viewShadow.getLayoutParams();
        ViewGroup.MarginLayoutParams bannerLp = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
        // With the comment bar shown, the shadow and banner end 57dp above the bottom so they
        // don't sit under the bar; without it they reach the bottom.
        if (commentEnabled) {
            commentContainer.setVisibility(View.VISIBLE);

            shadowLp.bottomMargin = UIUtils.dp2px(57.0F);
            bannerLp.bottomMargin = UIUtils.dp2px(57.0F);
        } else {
            commentContainer.setVisibility(View.GONE);

            shadowLp.bottomMargin = 0;
            bannerLp.bottomMargin = 0;
        }
        bannerView.setOnDragListener(() -> onBannerDrag());
        rightContainer.setonShareDialogShowListener(show -> onShareDialogShow(show));

        rightContainer.setCommentDialogListener(show -> onCommentDialogShow(show));

        ViewGroup.MarginLayoutParams shortNewsLp = (ViewGroup.MarginLayoutParams) previewImage.getLayoutParams();
        // Places the preview image below the status bar plus a 51dp top area.
        shortNewsLp.topMargin = UIUtils.getStatusBarHeight() + UIUtils.dp2px(51.0F);

        playStateIcon.setOnClickListener(this);
        previewImage.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * A double tap always cancels the pending single-tap toggle. When the gift layout is visible
     * it also adds a gift and, if the article is not liked yet, fires the like button's
     * not-praised click, so repeated double taps like the article only once.
     */
    private void handleDoubleClick() {
        if (giftLayout.getVisibility() != View.VISIBLE) {
            giftLayout.removeCallbacks(toggleRunnable);
            return;
        }
        giftLayout.addGift();
        giftLayout.removeCallbacks(toggleRunnable);
        if (rightContainer.getZanView() != null
                && rightContainer.getZanView().mOnTouchingListener != null
                && !rightContainer.getZanView().isPrised()) {

            rightContainer.getZanView().mOnTouchingListener.onNotPriseClick(rightContainer.getZanView());
        }
    }

    /**
     * Removing before adding makes the lifecycle treat this as a new observer, which is then
     * brought up to the current state, so onResume is delivered again if the host is already
     * resumed.
     */
    private void addLifecycleObserver() {
        removeLifecycleObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * False for an article with zero or one picture, so a single image never auto-plays, whatever
     * the flags say.
     */
    private boolean canAutoPlay() {
        return mData != null && mData.getList_pics() != null && mData.getList_pics().size() > 1
                && visibleToUser && attached && resumed;
    }

    /**
     * Unlike canAutoPlay this ignores the picture count and needs both flipper labels; it is used
     * only to decide whether the labels flip.
     */
    private boolean isPlayReady(){
        return hasRecommendInfo && visibleToUser && attached && resumed;
    }

    /**
     * The visibility of the play icon serves as the current state: if it is shown the banner is
     * paused, so a tap starts play, otherwise a tap pauses it.
     */
    private void togglePlay() {
        if (mData.getList_pics().size() > 1) {
            if (playStateIcon.getVisibility() == View.VISIBLE) {
                startPlay();
            } else {
                pausePlay();
            }
        }
    }

    /**
     * The play choice is stored on the bean, so it survives rebinding the same article; the banner
     * only actually moves if canAutoPlay also holds.
     */
    private void startPlay() {
        if (mData.getList_pics().size() > 1) {
            playStateIcon.setVisibility(View.GONE);
            mData.setShortNewsPlay(true);
            bannerView.setAuto(canAutoPlay() && mData.isShortNewsPlay());
        }
    }

    /**
     * Nothing happens when there is no circle or its URL is empty.
     */
    private void openCircle() {
        if (mData == null || mData.getCircle() == null) {
            return;
        }
        if (!TextUtils.isEmpty(mData.getCircle().getUrl())) {
            Nav.with(itemView.getContext()).to(mData.getCircle().getUrl());
        }
    }

    /**
     * Fast repeated taps are dropped before navigating to the recommendation URL and logging the
     * click.
     */
    private void openRecommend(ChannelRecommendData recommendData, View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Nav.with(itemView.getContext()).to(recommendData.getUgc_retrieved_to_article_url());
        Analytics.createWithPageTypeAndEnd("570005", "", false).setEventName("点击精选标识").setEventDetail("推荐").build().reset();
    }

    private void openCircleSelected(CirclesData circle, View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(circle.getUrl())) {
            Bundle bundle = new Bundle();
            // Flags the circle page to open in its selected mode.
            bundle.putBoolean("circles_selected", true);
            Nav.with(itemView.getContext()).setExtras(bundle).to(circle.getUrl());
            Analytics.createWithPageTypeAndEnd("570005", "", false).setEventName("点击精选标识").setEventDetail("精选").build().reset();
        }
    }

    /**
     * Dragging the banner counts as a user pause, so the bean's play flag is cleared, not just the
     * timer.
     */
    private void onBannerDrag() {
        pausePlay();
    }

    /**
     * While the share dialog is open the icon is shown and the timer stopped without touching the
     * bean's play flag; on close, refreshPlayState resumes play only if the user had not paused
     * before.
     */
    private void onShareDialogShow(boolean show) {
        if (show) {
            if (mData.getList_pics().size() > 1) {
                playStateIcon.setVisibility(View.VISIBLE);
                bannerView.stopAutoPlay();
            }
        } else {
            refreshPlayState();
        }
    }

    /**
     * The preview image is hidden while the comment dialog is shown and restored when it closes.
     */
    private void onCommentDialogShow(boolean show) {
        if (show) {
            previewImage.setVisibility(View.GONE);
        } else {
            previewImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These public setters pass values straight to the side container for updates made outside a
     * full rebind.
     */
    public void setRightContainerEnabled(boolean enabled) {
        rightContainer.setCollected(enabled);
    }

    public void setRightContainerStatus(int commentCount) {
        rightContainer.setCommentCount(commentCount);
    }

    public void setRightContainerMode(int followStatus) {
        rightContainer.setFollowStatus(followStatus);
    }

    public void updateRightContainer(boolean like, long likeCount) {
        rightContainer.setLikeStatus(like, likeCount);
    }

    public void updateRightContainerId(long shareCount) {
        rightContainer.setShareCount(shareCount);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        rightContainer.share();
    }

    @Override
    public void bindView() {
        // Without at least one picture nothing is bound and the play flags keep their previous
        // values.
        if (mData == null || mData.getList_pics() == null || mData.getList_pics().isEmpty()) {
            return;
        }
        // All three flags are forced to true so that playStart reflects only the picture count;
        // resumed is corrected from the real lifecycle further down.
        visibleToUser = true;
        attached = true;
        resumed = true;

        pagerAdapter = new ShortNewsPagerAdapter(itemView.getContext(), mData.getList_pics());
        int bannerSize = mData.getList_pics().size();
        // The saved page is clamped into range: with 3 pictures, a cached page of 5 or -1 becomes
        // page 0.
        int pos = (int) PlayerCache.getInstance().getProgress(NewsUtils.getLikeAndCollectId(mData));
        if (pos < 0 || pos >= bannerSize)
            pos = 0;
        bannerView.setAdapter(pagerAdapter, pos);
        pagerAdapter.setOnItemClickListener(this);
        pagerAdapter.setOnItemLongClickListener(this);

        // The indicator is linked to the banner after the banner has its adapter, so it can read
        // the page count.
        indicatorAdapter = new ShortNewsIndicatorAdapter();
        indicatorLayout.setAdapter(indicatorAdapter);
        indicatorLayout.setupWithBanner(bannerView);

        // Because the flags were just set, playStart is true exactly when there are two or more
        // pictures.
        boolean playStart = canAutoPlay();
        bannerView.setAuto(playStart && mData.isShortNewsPlay());
        // The icon is shown only for multi-picture articles that the user paused or that cannot
        // play; single pictures never show it.
        playStateIcon.setVisibility(bannerSize > 1 && (!mData.isShortNewsPlay() || !playStart) ? View.VISIBLE : View.GONE);

        rightContainer.setData(mData);
        // An unliked article may show the score animation again each time it is bound.
        if (!rightContainer.getZanView().isPrised()) {
            rightContainer.getZanView().setHasShowScoreAnim(false);
        }
        showZanScoreAnim();

        rightContainer.setContainer(bannerView);

        userName.setOnClickListener(this);
        // The author line reads "@" followed by the nickname, or is empty when there is none.
        if (!TextUtils.isEmpty(mData.getAccount_nick_name())) {
            userName.setText("@" + mData.getAccount_nick_name());
        } else {
            userName.setText("");
        }

        // The circle row appears only when the article has a circle, and tapping it opens that
        // circle.
        CirclesData circle = mData.getCircle();
        if (circle != null) {
            circleContainer.setVisibility(View.VISIBLE);
            circleContainer.setOnClickListener(this);
            circleName.setText(circle.getName());
        } else {
            circleContainer.setVisibility(View.GONE);
        }

        // A zero resource id means the author has no such badge, so the icon is hidden.
        int iconRes = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type());
        if (iconRes != 0) {
            certIcon.setVisibility(View.VISIBLE);
            certIcon.setImageResource(iconRes);
        } else {
            certIcon.setVisibility(View.GONE);
        }
        int officialIconRes = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status());
        if (officialIconRes != 0) {
            officialCertIcon.setVisibility(View.VISIBLE);
            officialCertIcon.setImageResource(officialIconRes);
        } else {
            officialCertIcon.setVisibility(View.GONE);
        }

        // The medal is loaded from the first medal URL found for the author's image, and hidden
        // when there is none.
        String medalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(mData.getAuthor_img());
        if (TextUtils.isEmpty(medalUrl)) {
            medalIcon.setVisibility(View.GONE);
        } else {
            medalIcon.setVisibility(View.VISIBLE);
            GlideApp.with(medalIcon).load(medalUrl).into(medalIcon);
        }

        // With no title, the title view becomes INVISIBLE so it still takes up its space, and the
        // flag view is shown in its place.
        if (TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.INVISIBLE);
            flagView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            flagView.setVisibility(View.GONE);

            // The prefix is inserted at index 0 of the highlighted title, or prepended to the
            // plain title when highlighting returns null. The span then covers indices 0 to 3,
            // which are exactly the three prefix characters, and draws them as a small label.
            SpannableStringBuilder builder = NewsUtils.highlightTitle(mData, true);
            if (builder != null) {
                builder.insert(0, "短图文");
            } else {
                builder = new SpannableStringBuilder("短图文" + mData.getList_title());
            }
            // 标题前面增加"短图文"
            builder.setSpan(new VerticalCenterTextSpan(0, 0, ContextCompat.getColor(itemView.getContext(), R.color.color_p18ffffff), (float) UIUtils.sp2px(10.0F),
                            ContextCompat.getColor(itemView.getContext(), R.color.color_d8d8d8), null, 0,
                            UIUtils.dp2px(6.0F), UIUtils.dp2px(6.0F), UIUtils.dp2px(2.0F), UIUtils.dp2px(6.0F),
                            UIUtils.dp2px(2.0F), UIUtils.dp2px(2.0F), UIUtils.dp2px(2.0F), UIUtils.dp2px(2.0F),
                            UIUtils.dp2px(2.0F)),
                    0, 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleView.setListContent(builder, maxTitleWidth);
            titleView.setOnClickListener(this);
        }

        // The selected-circle label needs a circle whose selected value is Boolean.TRUE, so a null
        // value counts as not selected; the recommendation label needs both text and URL.
        ChannelRecommendCircleSelectedBean recommendCircleSelectedBean = null;
        if (mData.getCircle() != null && Boolean.TRUE.equals(mData.getCircle().getSelected())) {
            recommendCircleSelectedBean = new ChannelRecommendCircleSelectedBean();
            recommendCircleSelectedBean.setCircle(mData.getCircle());
        }
        if (!TextUtils.isEmpty(mData.getUgc_retrieved_to_article_text()) &&
                !TextUtils.isEmpty(mData.getUgc_retrieved_to_article_url())) {
            ChannelRecommendData channelRecommendData = new ChannelRecommendData();
            channelRecommendData.setUgc_retrieved_to_article_text(mData.getUgc_retrieved_to_article_text());
            channelRecommendData.setUgc_retrieved_to_article_url(mData.getUgc_retrieved_to_article_url());

            if (recommendCircleSelectedBean == null) {
                recommendCircleSelectedBean = new ChannelRecommendCircleSelectedBean();
            }
            recommendCircleSelectedBean.setRecommendData(channelRecommendData);
        }

        // The recommendation label is always added before the circle label, so the flipper holds
        // one or two children.
        if (recommendCircleSelectedBean != null) {
            viewFlipper.setVisibility(View.VISIBLE);
            // Clearing first keeps a rebound holder from piling up labels from earlier articles.
            viewFlipper.removeAllViews();
            ChannelRecommendData recommendData = recommendCircleSelectedBean.getRecommendData();
            if (recommendData != null) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_player_flipper_item_channel_recommend, null);
                TextView tv = view.findViewById(R.id.module_player_tv_channel_recommend);
                tv.setText(recommendData.getUgc_retrieved_to_article_text());
                viewFlipper.addView(view);
                view.setOnClickListener((v) -> openRecommend(recommendData, v));
            }

            CirclesData circlesData = recommendCircleSelectedBean.getCircle();
            if (circlesData != null) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_player_flipper_item_circle_selected, null);
                TextView tv = view.findViewById(R.id.module_player_tv_circle_selected);
                tv.setText(String.format(UIUtils.getStringById(R.string.module_biz_circle_selected), circlesData.getName()));

                viewFlipper.addView(view);
                view.setOnClickListener((v) -> openCircleSelected(circlesData, v));
            }
        } else {
            viewFlipper.setVisibility(View.GONE);
        }
        // Example: an article with a selected circle but no recommendation text gets one label and
        // no flipping.
        hasRecommendInfo = recommendCircleSelectedBean != null
                && recommendCircleSelectedBean.getCircle() != null
                && recommendCircleSelectedBean.getRecommendData() != null;
        // Computed while resumed is still forced true, so playReady equals hasRecommendInfo here.
        boolean playReady = isPlayReady();
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        refreshPlayState();
        setFlipping(isPlayReady());
        // The observer is dropped only when there is nothing to pause or resume. For example, a
        // single picture with at most one label removes it; two pictures or two labels keep it.
        if (!playStart && !playReady) {
            removeLifecycleObserver();
        } else {
            addLifecycleObserver();
        }
        // The comment bar receives the adapter position and the bean before its hint text is
        // requested.
        commentContainer.setPosition(getBindingAdapterPosition());
        commentContainer.setArticleBean(mData);
        loadPresetCommentHint();
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == playStateIcon) {
            startPlay();
        } else if (v == previewImage) {
            // Opens the image preview with one URL per picture and the banner's current page as
            // the start position.
            Bundle bundle = new Bundle();
            String[] previewUrls = new String[mData.getList_pics().size()];
            for (int i = 0; i < mData.getList_pics().size(); i++) {
                String imageUrl = mData.getList_pics().get(i);
                String fileExtension = FileUtils.getFileExtension(imageUrl);
                boolean gif = !TextUtils.isEmpty(fileExtension) && fileExtension.equalsIgnoreCase("gif");
                // GIFs and articles without watermark arguments keep their URLs as they are. Other
                // pictures get an x-oss-process query parameter: a .png, or a URL with no
                // extension, gets "image/quality,Q_100/format,jpg/" before the arguments so it is
                // also converted to jpg, while .jpg and .jpeg get just "image/" before them.
                if (!TextUtils.isEmpty(mData.getImage_watermark_args()) && !gif) {
                    String waterMarkArgs;
                    if (TextUtils.isEmpty(fileExtension) || !(fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg"))) {
                        waterMarkArgs = "image/quality,Q_100/format,jpg/" + mData.getImage_watermark_args();
                    } else {
                        waterMarkArgs = "image/" + mData.getImage_watermark_args();
                    }
                    Uri.Builder builder = Uri.parse(imageUrl).buildUpon();
                    imageUrl = builder.appendQueryParameter("x-oss-process", waterMarkArgs).build().toString();
                }
                previewUrls[i] = imageUrl;
            }
            bundle.putStringArray("data", previewUrls);
            bundle.putInt("position", bannerView.getCurrentItem());
            Nav.with(itemView.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
        } else if (v == userName) {
            rightContainer.onAvatarClick(userName);
        } else if (v == circleContainer) {
            openCircle();
        } else if (v == titleView) {
            rightContainer.showCommentDialog(true, true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 200) {
            handleDoubleClick();
        } else {
            giftLayout.removeCallbacks(toggleRunnable);
            giftLayout.postDelayed(toggleRunnable, 250);
        }
        lastClickTime = currentTime;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        resumed = false;
        rightContainer.setRedPacketStatus(3);
        bannerView.stopAutoPlay();
        setFlipping(false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        rightContainer.setRedPacketStatus(2);
        refreshPlayState();
        setFlipping(isPlayReady());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        rightContainer.setRedPacketStatus(1);
        refreshPlayState();
        setFlipping(isPlayReady());
        showZanScoreAnim();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        bannerView.stopAutoPlay();
        setFlipping(false);
        rightContainer.setRedPacketStatus(4);
        if (!rightContainer.getZanView().isPrised()) {
            rightContainer.getZanView().setHasShowScoreAnim(false);
        }
        // Only multi-picture articles save their page, since single-picture articles always start
        // at page 0.
        if (this.mData.getList_pics() != null && this.mData.getList_pics().size() > 1)
            PlayerCache.getInstance().setProgress(NewsUtils.getLikeAndCollectId(this.mData), bannerView.getCurrentItem());
    }

    /**
     * Public entry that also records the pause on the bean, showing the icon so the next tap
     * resumes; single-picture articles are left unchanged.
     */
    public void pausePlay() {
        if (mData.getList_pics().size() > 1) {
            playStateIcon.setVisibility(View.VISIBLE);
            mData.setShortNewsPlay(false);
            bannerView.setAuto(canAutoPlay() && mData.isShortNewsPlay());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            refreshPlayState();
            setFlipping(isPlayReady());
        } else {
            bannerView.stopAutoPlay();
            setFlipping(false);
        }
    }

    /**
     * Inflates a new indicator view for every position and does not reuse convertView.
     */
    private class ShortNewsIndicatorAdapter implements ImagePlayIndicatorLayout.IndicatorAdapter {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.module_player_short_news_item_indicator, parent, false);
        }
    }
}
