/*
 * Drives the chat overlay of a live broadcast screen: a message list, a like button with floating
 * animations, share, comment input, a quiz entry, an activity-record entry and a tip for members
 * who join. setNewsDetail must run first, because it stores the article and creates the message
 * adapter that the later calls use without checking for null. The presenter and the IM layer then
 * push data in through the ILiveChatView methods: comments, chat messages, like counts, quiz
 * state, lucky-bag results and member arrivals. Taps come back through onClick. Several RxJava
 * timers run on the main thread and share the Disposable fields, and release disposes all of them.
 */
package zjol.com.cn.player.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.OnCustomShareMediaListener;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.widget.span.VerticalCenterTextSpan;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.PlayerAnalyUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuicore.util.BackgroundTasks;
import cn.torvavel.news.analytics.Analytics;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.LiveActivityBean;
import zjol.com.cn.player.bean.LiveMessageBean;
import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.bean.OpenLuckyBagBean;
import zjol.com.cn.player.databinding.ModulePlayerLiveChatLayoutBinding;
import zjol.com.cn.player.impl.ILiveChatView;
import zjol.com.cn.player.presenter.LiveChatPresenter;
import zjol.com.cn.player.ui.adapter.LiveMessageAdapter;
import zjol.com.cn.player.ui.dialog.ActivationRecordDialog;
import zjol.com.cn.player.ui.dialog.AnswerDialog;
import zjol.com.cn.player.ui.dialog.LuckyBagDialog;

public class LiveChatView extends ConstraintLayout implements ILiveChatView, View.OnClickListener {

    private static final int MAX_ITEMS = 10;
    /**
     * Screen centre of the activity-record button. The pre-draw listener in init fills it once the
     * button has a positive x. The field is static, so every instance writes to the same array.
     */
    public static int[] location = new int[2];
    ArticleBean article;
    /**
     * Message list handed to the adapter in setNewsDetail; setCommentResponse clears and refills
     * this same list before notifying the adapter.
     */
    private List<LiveMessageBean> messages = new ArrayList<>();
    ModulePlayerLiveChatLayoutBinding binding;
    LiveMessageAdapter messageAdapter;
    private ActivationRecordDialog activationDialog;
    /**
     * Runs during the window in which the share icon shows the alternate image. While it is live,
     * share passes a fixed platform instead of null.
     */
    private Disposable shareResetDisposable;
    /**
     * First-stage timer that swaps the share icon ten seconds after init.
     */
    private Disposable shareAnimDisposable;
    private LinearLayoutManager layoutManager;
    private Animation zoomOutAnimation;
    /**
     * Hides the quiz icon when the quiz end time is reached; it is replaced each time showQuiz
     * runs.
     */
    private Disposable quizTimerDisposable;
    /**
     * Hides the member-enter tip three seconds after it appears.
     */
    private Disposable tipHideDisposable;
    /**
     * Batching window for member arrivals; while it is pending, new arrivals only add to
     * groupMembers.
     */
    private Disposable memberTipDisposable;
    /**
     * Buffer of members waiting to be announced; showMemberEnterTip reads it and clears it.
     */
    List<V2TIMGroupMemberInfo> groupMembers;
    private LiveActivityBean.QuizBean quiz;
    private LuckyBagDialog luckyBagDialog;
    private boolean activating;
    private LiveChatPresenter presenter;

    public LiveChatView(Context context) {
        super(context);
        init();
    }

    public LiveChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void bindClickListeners() {
        binding.answerIcon.setOnClickListener(this);
        binding.heartContainer.setOnClickListener(this);
        binding.joinActivityRecord.setOnClickListener(this);
        binding.textInput.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
    }

    /**
     * Toggles the favourite through the share helper. On success, the article's followed flag is
     * copied from the view's selected state, and that same state chooses which of the two
     * analytics events is sent.
     */
    private void favorite(View view) {
        UmengShareUtils.favorite(view, article.getId(), 0, new OnCollectListener() {

            @Override
            public void onOperationSuccess() {
                article.setFollowed(view.isSelected());
                if (view.isSelected()) {
                    PlayerAnalyUtils.analy(getContext(), "A0024", article);
                } else {
                    PlayerAnalyUtils.analy(getContext(), "A0124", article);
                }
            }

            @Override
            public void onOperationFail() {

            }
        });
    }

    /**
     * Opens the report screen when there is an article, then sends a report-click analytics event
     * built from the article and the signed-in account.
     */
    private void report() {
        if (article != null) UmengShareUtils.startReport(getContext(), article);
        AccountBean account = UserBiz.get().getAccount();
        Analytics.createWithPageTypeAndEnd("A0033", "新闻详情页", false)
                .setEventName("点击举报")
                .setSelfObjectId(article.getId())
                .setObjectID(article.getMlf_id())
                .setObjectShortName(article.getDoc_title())
                .setUrl(article.getUrl())
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setUserId(account.getId())
                .setAccountNickName(account.getNick_name())
                .setObjectTypeName("C21")
                .build()
                .sendEvent();
    }

    /**
     * Picks the floating icons for the like animation from like_type. Type 0 and any unknown value
     * both use the default branch: they turn on auto play and get two icons (red and yellow).
     * Types 1 to 3 get a single icon each, and auto play is not changed.
     */
    private void setLikeIcons() {
        List<Integer> list = new ArrayList<>();
        switch (article.getLike_type()) {
            default:
            case 0:
                binding.liveLikeView.setAutoPlay(true);
                list.add(R.mipmap.module_im_ic_like_red);
                list.add(R.mipmap.module_im_ic_like_yellow);
                break;
            case 1:
                list.add(R.mipmap.module_im_ic_candle_select);
                break;
            case 2:
                list.add(R.mipmap.module_im_ic_bless_select);
                break;
            case 3:
                list.add(R.mipmap.module_im_ic_cheers_select);
                break;
        }
        binding.liveLikeView.playAnimations(list);
    }

    private void init() {
        // Inflates the layout and attaches it to this view, so every binding field is usable from
        // here on.
        binding = ModulePlayerLiveChatLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        layoutManager = new LinearLayoutManager(getContext());
        binding.barrageList.setLayoutManager(layoutManager);
        groupMembers = new ArrayList<>();
        bindClickListeners();
        // Waits for a draw pass in which the button has a positive screen x, because before layout
        // the position reads as zero. Example: a button at left 300, top 1200, size 80 by 60
        // stores the centre 340, 1230. The listener then removes itself, so later layouts do not
        // shift the value again.
        binding.joinActivityRecord.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.joinActivityRecord.getLocationOnScreen(location);
                        if (location[0] > 0) {
                            binding.joinActivityRecord.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            int width = binding.joinActivityRecord.getMeasuredWidth();
                            int height = binding.joinActivityRecord.getMeasuredHeight();
                            location[0] += width / 2;
                            location[1] += height / 2;
                        }
                        // Returns true on every pass, so drawing is never held back while the
                        // position is unresolved.
                        return true;
                    }
                });
        zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.module_im_anim_wechat_zoom_out);
        // Starts the share-icon cycle as soon as the view is built: the swap at ten seconds, then
        // the reset ten seconds later.
        startShareAnim();
    }

    /**
     * Likes optimistically. The count, liked flag, icon and label change at once, before the
     * request is sent. Example: a count of 99 shows 100 right away; if the request fails with any
     * code other than 52009, the count goes back to 99, the icon reverts and the server message is
     * shown as a toast. On code 52009 the local like is kept.
     */
    private void praise() {
        DetailAnalyticsUtils.get().ClickPriseIcon(article);

        article.setLike_count(article.getLike_count() + 1);
        article.setLiked(true);
        updateLikeIcon();
        setLikeCount(FormatUtils.getCountGeneral(getContext(), article.getLike_count()));

        new PraiseTaskWrapper(article, new PraiseTaskWrapper.CallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg, int code) {
                if (code != 52009) {
                    article.setLike_count(article.getLike_count() - 1);
                    article.setLiked(false);
                    updateLikeIcon();
                    setLikeCount(FormatUtils.getCountGeneral(getContext(), article.getLike_count()));
                    ZBToast.showShortText(getContext(), msg);
                }
            }
        }).doPraiseTask();

    }

    /**
     * Builds the share analytics object and a custom panel of four items: favourite, feedback,
     * copy link and report. The object short name falls back to the list title when the doc title
     * is empty.
     */
    private void share() {
        ShareAnalytic analytic = ShareAnalytic.create("新闻详情页")
                .selfObjectID(article.getId())
                .objectID(article.getMlf_id())
                .objectShortName(TextUtils.isEmpty(article.getDoc_title()) ? article.getList_title() : article.getDoc_title())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .classShortName(article.getChannel_name())
                .accountId(article.getAccount_id())
                .nickName(article.getAccount_nick_name())
                .docType(article.getDoc_type())
                .build();

        List<CUSTOM_SHARE_MEDIA> list = new ArrayList<>();
        list.add(CUSTOM_SHARE_MEDIA.FAVORITE);
        list.add(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK);
        list.add(CUSTOM_SHARE_MEDIA.COPY_LINK);
        list.add(CUSTOM_SHARE_MEDIA.REPORT);
        // The card content is the whole article as JSON, but only when the article has a non-empty
        // card list; otherwise it is null.
        CUSTOM_SHARE_MEDIA[] media = list.toArray(new CUSTOM_SHARE_MEDIA[list.size()]);

        // While the WeChat icon is showing, share straight to WeChat
        UmengShareUtils.getInstance().startShare(
                ContextUtils.getActivity(getContext()), UmengShareBean.getInstance()
                        .setPlatform(shareResetDisposable != null && !shareResetDisposable.isDisposed() ? SHARE_MEDIA.WEIXIN : null)
                        .setAnalytic(analytic)
                        .setTitle(NewsUtils.getArticleShareTitle(article))
                        .setTextContent(NewsUtils.getArticleShareContent(article))
                        .setImage(NewsUtils.getArticleShareImage(article))
                        .setTargetUrl(article.getUrl())
                        .setFavorite(article.isFollowed())
                        .setCustomShareMediaType(media)
                        .setNeedShowScoreToast(false)
                        .setArticle(article)
                        .setCardList(article.getCard_list())
                        .setCardContent(article.getCard_list() != null && !article.getCard_list().isEmpty() ? JsonUtils.toJson(article) : null)
                , new OnCustomShareMediaListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                if (media == CUSTOM_SHARE_MEDIA.FAVORITE) {
                    favorite(view);
                } else if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    PlayerAnalyUtils.analy(getContext(), "A0030", article);
                } else if (media == CUSTOM_SHARE_MEDIA.HELP_FEEDBACK) {
                    PlayerAnalyUtils.analy(getContext(), "800007", article);
                } else if (media == CUSTOM_SHARE_MEDIA.REPORT) {
                    report();
                }
            }
        });
        // Any share stops both timers and restores the normal icon, so the alternate icon does not
        // come back after the user has shared.
        resetShareIcon();
    }

    /**
     * First stage of the share-icon cycle. After ten seconds it sets the alternate icon, plays the
     * zoom animation on it and starts startShareReset. Timeline from init: swap at 10 s, reset at
     * 20 s, unless share or release cancels it first.
     */
    private void startShareAnim() {
        shareAnimDisposable = Observable.timer(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.shareIcon.setImageResource(R.mipmap.module_player_ic_live_share_wechat);
                        if (zoomOutAnimation != null) {
                            binding.shareIcon.setAnimation(zoomOutAnimation);
                            zoomOutAnimation.start();
                        }
                        startShareReset();
                    }
                });
    }

    /**
     * Second stage. While this timer is pending, share sends to a fixed platform. When it fires,
     * resetShareIcon disposes it and restores the icon.
     */
    private void startShareReset() {
        shareResetDisposable = Observable.timer(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        resetShareIcon();
                    }
                });
    }

    /**
     * Shows one tip for every member buffered during the two-second window. A tip that is still
     * showing is first hidden and its hide timer cancelled, so the new tip replaces it. If the
     * face image load throws (for example, when the buffer is empty), the method returns before
     * changing the text or the buffer.
     */
    private void showMemberEnterTip() {
        try {
            if (tipHideDisposable != null && !tipHideDisposable.isDisposed()) {
                setTipVisible(false);
                tipHideDisposable.dispose();
            }
            GlideApp.with(binding.headIcon)
                    .load(groupMembers.get(0).getFaceUrl())
                    .apply(AppGlideOptions.circleBorderDefault(0.5f, R.color.color_ffffff))
                    .into(binding.headIcon);
        } catch (Exception e) {
            return;
        }
        // With three buffered members whose first nickname is A, the text is A等3人来了; with a single
        // member it is A来了. Only the first member's name and face are shown.
        if (groupMembers.size() > 1) {
            binding.tipText.setText(groupMembers.get(0).getNickName() + "等" + groupMembers.size() + "人来了");
        } else {
            binding.tipText.setText(groupMembers.get(0).getNickName() + "来了");
        }
        // The buffer is cleared here, so the next batch begins empty.
        groupMembers.clear();
        setTipVisible(true);
        tipHideDisposable =
                Observable.timer(3000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                setTipVisible(false);
                            }
                        });
    }


    /**
     * Shows the quiz icon and arranges for it to hide at the quiz end time. If loading the image
     * throws, the icon stays visible with no timer. Any earlier timer is disposed first, so only
     * one hide is ever pending.
     */
    private void showQuiz() {
        try {
            binding.answerIcon.setVisibility(View.VISIBLE);
            GlideApp.with(binding.answerIcon)
                    .load(quiz.getImg_url())
                    .placeholder(R.mipmap.module_im_answer_placeholder)
                    .fitCenter()
                    .into(binding.answerIcon);
        } catch (Exception e) {
            return;
        }
        if (quizTimerDisposable != null && !quizTimerDisposable.isDisposed()) {
            quizTimerDisposable.dispose();
        }
        // Delay until the end time. Example: an end time 90,000 ms from now hides the icon and
        // dismisses the answer dialog 90 seconds later. setQuestion already rejects quizzes that
        // have ended before calling this.
        long end = quiz.getEnd_time() - System.currentTimeMillis();
        quizTimerDisposable =
                Observable.timer(end, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                binding.answerIcon.setVisibility(View.GONE);
                                if (presenter != null) presenter.dismissAnswerDialog();
                            }
                        });
    }

    /**
     * Stops both stages of the share-icon cycle and nulls them, so share stops forcing a platform.
     * It then restores the icon that matches the article's AI-share flag and cancels the zoom
     * animation.
     */
    private void resetShareIcon() {
        if (shareAnimDisposable != null && !shareAnimDisposable.isDisposed()) {
            shareAnimDisposable.dispose();
            shareAnimDisposable = null;
        }

        if (shareResetDisposable != null && !shareResetDisposable.isDisposed()) {
            shareResetDisposable.dispose();
            shareResetDisposable = null;
        }
        if (article != null && article.showShareAiFlag()) {
            binding.shareIcon.setImageResource(R.drawable.ic_live_share_ai);
        } else {
            binding.shareIcon.setImageResource(R.drawable.ic_live_share);
        }
        binding.shareIcon.setAnimation(null);
        if (zoomOutAnimation != null) zoomOutAnimation.cancel();
    }

    /**
     * Runs the motion layout transition to its end state, but only while the activity-record
     * button is not visible. Answer cancellation also calls this.
     */
    @Override
    public void clearChat() {
        if (binding != null && binding.joinActivityRecord.getVisibility() != VISIBLE) {
            binding.motionLayout.transitionToEnd();
        }
    }

    /**
     * Drops null members and members with empty nicknames, and returns if none remain. Otherwise
     * it buffers them and opens a two-second window, unless one is already pending. Arrivals
     * inside the window join the same tip. Once the timer has fired and completed, the Disposable
     * reports disposed, so the next arrival opens a new window.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showGroupMembers(List<V2TIMGroupMemberInfo> groupMemberList) {
        List<V2TIMGroupMemberInfo> validMemberList = new ArrayList<>();
        if (groupMemberList != null && !groupMemberList.isEmpty()) {
            for (V2TIMGroupMemberInfo info : groupMemberList) {
                if (info != null && !TextUtils.isEmpty(info.getNickName())) {
                    validMemberList.add(info);
                }
            }
        }
        if (validMemberList.isEmpty()) {
            return;
        }
        groupMembers.addAll(validMemberList);
        if (memberTipDisposable == null || memberTipDisposable.isDisposed()) {
            memberTipDisposable = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            showMemberEnterTip();
                        }
                    });
        }
    }

    /**
     * Opens the comment input dialog for the current article. On success, the comment's content is
     * echoed into the chat under the user's own nickname and the submission is tracked.
     * commitAllowingStateLoss lets the dialog be added even after the activity state has been
     * saved. The input analytics event is sent even when the context is not a FragmentActivity and
     * no dialog opens.
     */
    public void showCommentDialog() {
        CommentDialogBean bean = new CommentDialogBean();
        bean.mArticleBean = this.article;
        bean.isNeedToast = false;
        CommentWindowDialog dialogFragment = CommentWindowDialog.createWithBean(bean)
                .setCallBack(new AbsCommentCallBack() {
                    @Override
                    public void onSuccess(CommentBean commentBean) {
                        super.onSuccess(commentBean);
                        showToast(commentBean.getContent());
                        CommentAnalyticUtilsKt.trackCommentSubmit(article, commentBean, "新闻详情页");
                    }
                });
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(dialogFragment, CommentWindowDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        CommentAnalyticUtilsKt.trackCommentInput(this.article, "直播详情页");
    }

    /**
     * Label used in place of the like count when the count string is empty; unknown types fall
     * back to the type 0 label.
     */
    public String getLikeText(int likeType) {
        switch (likeType) {

            default:
            case 0:
                return getContext().getString(R.string.module_im_like);
            case 1:
                return getContext().getString(R.string.module_biz_mourn);
            case 2:
                return getContext().getString(R.string.module_biz_pray);
            case 3:
                return getContext().getString(R.string.module_biz_cheer);
        }
    }

    /**
     * Returns true when the last adapter item is fully on screen, and also when there is no layout
     * manager. With an empty adapter both sides are -1 (no visible position and a count of zero),
     * so the result is true. It needs messageAdapter, which setNewsDetail creates.
     */
    public boolean isLastItemVisible() {
        if (layoutManager == null) return true;
        return layoutManager.findLastCompletelyVisibleItemPosition() == messageAdapter.getItemCount() - 1;
    }

    /**
     * Stops the share-icon cycle and disposes the quiz, member-window and tip timers, then
     * releases the presenter. Call it when the view is torn down, so no timer later touches the
     * binding.
     */
    public void release() {
        resetShareIcon();
        if (quizTimerDisposable != null && !quizTimerDisposable.isDisposed()) {
            quizTimerDisposable.dispose();
        }
        if (memberTipDisposable != null && !memberTipDisposable.isDisposed()) {
            memberTipDisposable.dispose();
        }
        if (tipHideDisposable != null && !tipHideDisposable.isDisposed()) {
            tipHideDisposable.dispose();
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Smooth-scrolls to the last item. It does nothing before setNewsDetail has created the
     * adapter, or when the list has no items.
     */
    public void scrollToBottom() {
        if (messageAdapter == null || layoutManager == null) {
            return;
        }
        int count = messageAdapter.getItemCount();
        if (count < 1) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScrollerHelper(getContext());
        smoothScroller.setTargetPosition(count - 1);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * A live-state refresh only resets the share icon and cancels its timers.
     */
    @Override
    public void refreshLiveState() {
        resetShareIcon();
    }

    /**
     * Adds the activation-record dialog with the presenter and article, and keeps it in
     * activationDialog so dismissLuckyBag can close it later. Nothing is shown unless the context
     * is a FragmentActivity.
     */
    public void showActivationDialog() {
        activating = false;
        if (getContext() instanceof FragmentActivity) {
            activationDialog = new ActivationRecordDialog(presenter, article);
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(activationDialog, ActivationRecordDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Ignores a null bag. Otherwise it shows the lucky-bag dialog and keeps a reference so
     * dismissLuckyBag can notify it.
     */
    @Override
    public void showLuckyBagInfo(LuckBagInfoBean bagBean) {
        if (bagBean == null) {
            return;
        }
        if (getContext() instanceof FragmentActivity) {
            luckyBagDialog = new LuckyBagDialog(bagBean, article);
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(luckyBagDialog, LuckyBagDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Starts or stops the automatic like animation. It does nothing when the article is missing or
     * likes are disabled, so the hidden like view is never animated.
     */
    public void setLikeAnimating(boolean animating) {
        if (binding == null) {
            return;
        }
        if (article == null || !article.isLike_enabled()) {
            return;
        }

        if (animating) {
            binding.liveLikeView.startAutoPlay();
        } else {
            binding.liveLikeView.cancelAutoPlay();
        }
    }

    /**
     * The activation dialog is dismissed if it is showing. A showing lucky-bag dialog is not
     * dismissed; it is told that the activity ended and decides what to show.
     */
    @Override
    public void dismissLuckyBag() {
        if (activationDialog != null && activationDialog.getDialog() != null && activationDialog.getDialog().isShowing()) {
            activationDialog.dismissAllowingStateLoss();
        }
        if (luckyBagDialog != null && luckyBagDialog.getDialog() != null && luckyBagDialog.getDialog().isShowing()) {
            luckyBagDialog.onActivityEnded();
        }
    }

    /**
     * Likes and plays the heart scale-in only when the article is not yet liked, so repeat taps do
     * not send a second request.
     */
    public void likeWithAnimation() {
        if (article == null) {
            return;
        }

        if (!article.isLiked()) {
            praise();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.module_im_heart_anim_scale_in);
            binding.heartIcon.startAnimation(animation);
        }
    }

    /**
     * Hiding sets INVISIBLE rather than GONE, so the tip keeps its space and the slide-out
     * animation runs on a view that still occupies layout. Showing makes it visible before the
     * slide-in animation starts.
     */
    public void setTipVisible(boolean visible) {
        if (!visible) {
            binding.tipLayout.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.module_im_im_out_to_left));
            binding.tipLayout.setVisibility(INVISIBLE);
        } else {
            binding.tipLayout.setVisibility(VISIBLE);
            binding.tipLayout.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.module_im_im_in_from_right));
        }
    }

    /**
     * Chat messages are dropped when there is no article or comments are off (comment_level 0).
     */
    @Override
    public void appendChatMessage(TUIMessageBean bean) {
        if (article == null || article.getComment_level() == 0) {
            return;
        }
        // Visibility is read before the message is added. Reading it afterwards would see the new
        // row off screen and never scroll. This way the list follows new messages only while the
        // user is already at the bottom.
        boolean isLastItemVisible = isLastItemVisible();
        messageAdapter.addMessage(bean.getNickName(), bean.getExtra());
        if(isLastItemVisible){
            scrollToBottom();
        }
    }

    /**
     * Chooses the normal and selected icons for the like type, and shows the selected one when the
     * article is liked. Unknown types use the type 0 pair.
     */
    public void updateLikeIcon() {
        int select;
        int normal;
        switch (article.getLike_type()) {

            default:
            case 0:
                normal = R.mipmap.module_im_ic_like_normal;
                select = R.mipmap.module_im_ic_like_select;
                break;
            case 1:
                normal = R.mipmap.module_im_ic_candle_normal;
                select = R.mipmap.module_im_ic_candle_select;
                break;
            case 2:
                normal = R.mipmap.module_im_ic_bless_normal;
                select = R.mipmap.module_im_ic_bless_select;
                break;
            case 3:
                normal = R.mipmap.module_im_ic_cheers_normal;
                select = R.mipmap.module_im_ic_cheers_select;
                break;
        }
        binding.heartIcon.setImageResource(article.isLiked() ? select : normal);
    }

    /**
     * Needs both the result and a non-empty description; the presenter then shows the result
     * dialog.
     */
    @Override
    public void showLuckyBagResult(OpenLuckyBagBean openLuckyBagBean, String shortDesc) {
        if (openLuckyBagBean == null || TextUtils.isEmpty(shortDesc)) {
            return;
        }
        if (presenter != null)
            presenter.showLuckyBagDialog(getContext(), openLuckyBagBean, article, shortDesc);
    }

    @Override
    public void onClick(View v) {
        // The heart is handled before the fast-click check, so rapid taps keep restarting the
        // floating animation even after the like has been recorded.
        if (v.getId() == R.id.module_im_view_heart_container) {
            likeWithAnimation();
            binding.liveLikeView.restart();
            return;
        }
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Quiz entry needs a quiz and an article. A logged-out user is sent to the login route,
        // and no dialog or analytics event follows. When the dialog reports a cancel, clearChat
        // runs. In every case the icon is then hidden.
        if (v.getId() == R.id.module_im_iv_answer) {
            if (quiz == null || article == null) {
                return;
            }
            if (!UserBiz.get().isLoginUser()) {
                Nav.with(getContext()).to(UIUtils.getStringById(R.string.router_path_login));
                return;
            }
            if (presenter != null) {
                presenter.showAnswerDialog(getContext(), quiz, article, new AnswerDialog.HideAnswerEnterListener() {
                    @Override
                    public void onAnswerFinished(boolean isCancel) {
                        if (isCancel) {
                            clearChat();
                        }
                        if (binding != null)
                            binding.answerIcon.setVisibility(GONE);
                    }
                });
            }

            // Sent whenever the logged-in branch is reached, even with no presenter to show the
            // dialog.
            Analytics.createWithPageTypeAndEnd("390010", "直播详情页", false)
                    .setEventName("点击答题")
                    .setSelfObjectId(article.getId())
                    .setObjectID(article.getMlf_id())
                    .setObjectShortName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setChannelClassId(article.getChannel_id())
                    .setChannelClassName(article.getChannel_name())
                    .setObjectTypeName("C21")
                    .build()
                    .sendEvent();
        } else if (v.getId() == binding.textInput.getId()) {
            if (article == null) return;
            showCommentDialog();
        } else if (v.getId() == binding.shareIcon.getId()) {
            if (article == null) return;
            share();
        } else if (v.getId() == binding.joinActivityRecord.getId()) {
            if (article == null) return;
            if (!UserBiz.get().isLoginUser()) {
                LoginHelper.get().loginForResult(new LoginHelper.LoginResultCallback() {
                    @Override
                    public void callback() {
                        if (UserBiz.get().isLoginUser()) {
                            if (!activating) {
                                activating = true;
                                showActivationDialog();
                            }
                        }
                    }
                });
            } else {
                if (!activating) {
                    activating = true;
                    showActivationDialog();
                }
            }
            // Sent on every tap that passes the article check, including taps that only start the
            // login flow.
            Analytics.createWithPageTypeAndEnd("390008", "直播详情页", false)
                    .setEventName("点击活动图标")
                    .setSelfObjectId(article.getId())
                    .setObjectID(article.getMlf_id())
                    .setObjectShortName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setChannelClassId(article.getChannel_id())
                    .setChannelClassName(article.getChannel_name())
                    .setObjectTypeName("C21")
                    .build()
                    .sendEvent();
        }
    }

    /**
     * Rebuilds the message list from the response, keeping only comments that have both content
     * and a nickname, then refreshes the list and scrolls to the bottom. A null response still
     * clears the list. It needs the article and adapter from setNewsDetail.
     */
    @Override
    public void setCommentResponse(CommentResponse response) {
        messages.clear();
        if (response != null && response.getComments() != null && !response.getComments().isEmpty()) {
            List<LiveMessageBean> list = new ArrayList<>();
            for (CommentBean commentBean : response.getComments()) {
                if (commentBean != null && !TextUtils.isEmpty(commentBean.getContent())
                        && !TextUtils.isEmpty(commentBean.getNick_name())) {
                    list.add(new LiveMessageBean(commentBean.getNick_name(), commentBean.getContent()));
                }
            }
            if (!list.isEmpty()) {
                messages.addAll(list);
            }
        }
        messageAdapter.notifyDataSetChanged();
        scrollToBottom();

        if (response == null) {
            return;
        }
        PresetCommentHint presetCommentHint = response.getPreset_comment_hint();
        article.setPreset_comment_hint(presetCommentHint);
        article.setComment_count(response.getComment_count());
        if (presetCommentHint == null) {
            return;
        }
        // The comment prompt wins over the global prompt when it is non-empty. Example: global
        // "Say something" with comment prompt "Ask the host" shows "Ask the host". If both are
        // empty, the input text is left unchanged.
        String content = presetCommentHint.getGlobal_prompt();
        String hint = presetCommentHint.getComment_prompt();
        if (!TextUtils.isEmpty(presetCommentHint.getComment_prompt())) {
            content = hint;
        }
        if (!TextUtils.isEmpty(content)) {
            binding.textInput.setText(content);
        }
    }

    /**
     * Writes the count back to the article only when AppUtils.isDigitsOnly accepts the string.
     * Example: "57" sets like_count to 57 and shows 57. A formatted value with other characters is
     * shown but not stored. A digit string too large for an int, such as 3000000000, throws inside
     * parseInt; the error is caught and the text is still shown. An empty string shows the label
     * for the like type instead.
     */
    @Override
    public void setLikeCount(String countStr) {
        long count = 0;
        if (AppUtils.isDigitsOnly(countStr)) {
            try {
                count = Integer.parseInt(countStr);
                article.setLike_count(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(countStr)) {
            binding.likeCountText.setText(countStr);
        } else {
            binding.likeCountText.setText(getLikeText(article.getLike_type()));
        }
    }

    public void setLiveChatPresenter(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Must be called before any other data call, because it stores the article and builds the
     * adapter over the shared message list. It also sets the visibility of the like, comment and
     * share controls from the article's flags.
     */
    public void setNewsDetail(ArticleBean news) {
        String intro = null;
        this.article = news;
        messageAdapter = new LiveMessageAdapter(messages);
        if (article.getNative_live_info() != null && !TextUtils.isEmpty(article.getNative_live_info().getIntro())) {
            intro = HtmlUtils.getText(article.getNative_live_info().getIntro());
        }
        if (!TextUtils.isEmpty(intro)) {
            // The span covers only the first two characters, the label prefix, and draws them as a
            // rounded tag. The intro text after it keeps the view's normal style.
            SpannableString spannableString = new SpannableString("简介" + intro);
            spannableString.setSpan(new VerticalCenterTextSpan(
                            0,
                            0,
                            ContextCompat.getColor(getContext(), R.color.color_p30ffffff),
                            (float) UIUtils.sp2px(12f),
                            Color.WHITE,
                            null,
                            0f,
                            UIUtils.dp2px(6f),
                            UIUtils.dp2px(6f),
                            UIUtils.dp2px(1f),
                            UIUtils.dp2px(6f),
                            UIUtils.dp2px(1f),
                            UIUtils.dp2px(2f),
                            UIUtils.dp2px(2f),
                            UIUtils.dp2px(2f),
                            UIUtils.dp2px(2f)),
                    0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.introText.setText(spannableString);
            // The intro TextView only measures the text. On its first pre-draw the listener reads
            // the line count. Above six lines it keeps the text of line index 5 (the sixth line)
            // as hiddenText. It then adds an intro header to the adapter, attaches the adapter and
            // removes the TextView from the layout. Until that pass runs, the message list has no
            // adapter.
            binding.introText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    binding.introText.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = binding.introText.getLineCount();
                    CharSequence hiddenText = null;
                    if (lineCount > 6) {
                        Layout layout = binding.introText.getLayout();
                        hiddenText = spannableString.subSequence(layout.getLineStart(5), layout.getLineEnd(5));
                    }
                    LiveIntroView introView = new LiveIntroView(binding.barrageList);
                    introView.bind(spannableString, lineCount, hiddenText);
                    messageAdapter.addHeader(introView);
                    binding.barrageList.setAdapter(messageAdapter);
                    binding.motionLayout.removeView(binding.introText);
                    return true;
                }
            });
        } else {
            binding.barrageList.setAdapter(messageAdapter);
        }
        if (article.isLike_enabled()) {
            binding.heartContainer.setVisibility(VISIBLE);
            binding.likeCountText.setVisibility(VISIBLE);
            binding.liveLikeView.setVisibility(VISIBLE);
            binding.heartIcon.setVisibility(VISIBLE);
            setLikeCount(FormatUtils.getCountGeneral(getContext(), article.getLike_count()));
            updateLikeIcon();
            setLikeIcons();
            setLikeAnimating(true);
        } else {
            binding.heartContainer.setVisibility(GONE);
            binding.likeCountText.setVisibility(GONE);
            binding.liveLikeView.setVisibility(GONE);
            binding.heartIcon.setVisibility(GONE);
        }

        // Comment level 0 hides the input and emoji icon. appendChatMessage also drops incoming
        // messages for such articles.
        if (article.getComment_level() == 0) {
            binding.textInput.setVisibility(GONE);
            binding.emojiIcon.setVisibility(GONE);
        } else {
            binding.textInput.setVisibility(VISIBLE);
            binding.emojiIcon.setVisibility(VISIBLE);
        }
        if (article.showShareAiFlag()) {
            binding.shareIcon.setImageResource(R.drawable.ic_live_share_ai);
        } else {
            binding.shareIcon.setImageResource(R.drawable.ic_live_share);
        }
        setShareCount(article.getShare_count());
    }

    /**
     * The quiz icon is hidden, the answer dialog dismissed and any hide timer disposed when the
     * quiz is null, its status is not 1, its id is not positive, its activity id is empty, or its
     * end time has passed. A logged-in user sees the icon only when show_status is 1. A logged-out
     * user always sees it, and tapping it leads to login.
     */
    @Override
    public void setQuestion(LiveActivityBean.QuizBean quiz) {
        this.quiz = quiz;
        if (quiz == null || quiz.getStatus() != 1 || this.quiz.getId() <= 0 ||
                TextUtils.isEmpty(this.quiz.getQy_activity_id()) || System.currentTimeMillis() >= this.quiz.getEnd_time()) {
            binding.answerIcon.setVisibility(GONE);
            if (presenter != null) {
                presenter.dismissAnswerDialog();
            }
            if (quizTimerDisposable != null && !quizTimerDisposable.isDisposed()) {
                quizTimerDisposable.dispose();
            }
            return;
        }
        if (UserBiz.get().isLoginUser()) {
            if (this.quiz.getShow_status() == 1) {
                showQuiz();
            } else {
                binding.answerIcon.setVisibility(GONE);
                if (quizTimerDisposable != null && !quizTimerDisposable.isDisposed()) {
                    quizTimerDisposable.dispose();
                }
            }
        } else {
            showQuiz();
        }
    }

    /**
     * Zero or a negative count shows the share label instead of a number.
     */
    public void setShareCount(long share_count) {
        if (share_count > 0) {
            binding.shareCountText.setText(FormatUtils.getCountGeneral(getContext(), share_count));
        } else {
            binding.shareCountText.setText(getContext().getString(R.string.module_biz_share));
        }
    }

    /**
     * Adds a line under the current account's nickname, then runs scrollToBottom through
     * BackgroundTasks' UI-thread runner. The comment dialog uses this to echo the user's own
     * comment.
     */
    @Override
    public void showToast(String toast) {
        messageAdapter.addMessage(UserBiz.get().getAccount().getNick_name(), toast);
        BackgroundTasks.getInstance().runOnUiThread(this::scrollToBottom);
    }
}
