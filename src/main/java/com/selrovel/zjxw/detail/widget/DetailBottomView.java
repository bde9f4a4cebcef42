/*
 * Bottom action bar for an article detail screen: it inflates like, comment, share and favourite
 * controls and drives their look and actions from a bound ArticleBean. bindArticle stores the
 * article and FragmentManager, sets which controls are visible, and installs the ZanView touch
 * listener that leads to onPriseClick. Until an article is bound, the actions return without doing
 * anything. onClick routes taps on the other controls to showCommentDialog, shareArticle,
 * onFavoriteClick or an external comment listener. bindCommentResponse sets the comment hint and
 * the hot-comment badge, then refreshes the comment count from the bound article.
 */
package com.selrovel.zjxw.detail.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.bean.JSShareBean;
import com.common.bridge.util.JSCallback;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.IShare;

public class DetailBottomView extends FrameLayout implements View.OnClickListener {

    /**
     * Layout that initView inflates from the constructor; a subclass that reassigns this in its
     * own field initializer or constructor does so only after inflation has already used it.
     */
    protected int layoutRes = R.layout.module_detail_bottom_view;

    /*  点赞数量 */
    private TextView priseCountView;

    /**
     * 评论数量
     */
    private TextView commentCountView;

    private TextView shareCountView;
    private RelativeLayout commentLayout;

    protected ZanView zanView;
    private RelativeLayout shareLayout;

    private ImageView shareIcon;
    private ImageView commentIcon;
    private ImageView commentHotIcon;

    private TextView commentHintView;

    private RelativeLayout priseLayout;
    private ImageView favoriteIcon;

    /**
     * 当前文档实体类
     */
    private ArticleBean article;
    /**
     * Set only by bindArticle when it gets a non-null article; showCommentDialog adds its dialog
     * through this manager.
     */
    private FragmentManager fragmentManager;
    /**
     * When non-null, its title, description, image, link, callbacks and picture-share flag replace
     * the values that shareArticle would otherwise take from the article.
     */
    protected JSShareBean shareBean;
    /**
     * Handed to every CommentWindowDialog that showCommentDialog creates.
     */
    private AbsCommentCallBack commentCallBack;

    /**
     * Chooses the black or white share icons in updateShareCount; the constructors always pass
     * true.
     */
    protected boolean blackStyle = true;

    /**
     * Called only for taps on commentLayout; while it is null, those taps do nothing.
     */
    private OnClickListener commentClickListener;

    public void showCommentDialog() {
        if (article == null) return;

        // The tracking label defaults to the news-detail page and changes only for live, video and
        // short-news document types.
        String sourcePage = "新闻详情页";
        switch (article.getDoc_type()) {
            case DocType.LIVE:
                sourcePage = "直播详情页";
                break;
            case DocType.VIDEO:
                sourcePage = "视频详情页";
                break;
            case DocType.SHORT_NEWS:
                sourcePage = "短图文详情页";
                break;
        }

        // Tracking runs before the dialog is built, so the input is recorded even if building or
        // adding the dialog throws below.
        CommentAnalyticUtilsKt.trackCommentInput(article, sourcePage);
        try {
            CommentDialogBean builder = new CommentDialogBean();

            // The assignment inside the call puts the article into the builder before the task
            // check reads it; when task "19" is selected for this article, the active task's
            // preset comment words are used.
            if (ActivityTaskManager.isTaskSelected("19", builder.mArticleBean = article)) {
                builder.commentWords = ActivityTaskManager.mActivityTaskBean.mTaskCommentWords;
            }

            // Reply mode needs a pending reply target that belongs to this article and has a
            // non-empty id; otherwise the branch below makes a top-level comment (level 1) with
            // every parent field cleared.
            if (ReplyCommentData.mCommentData != null && NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, article) && !TextUtils.isEmpty(ReplyCommentData.mCommentData.id)) {
                builder.parent_id = ReplyCommentData.mCommentData.id;
                builder.isMessageCommentReply = true;
                builder.parent_account_id = ReplyCommentData.mCommentData.account_id;
                builder.parent_nick_name = ReplyCommentData.mCommentData.nick_name;
                builder.parent_author_url = ReplyCommentData.mCommentData.author_url;

                // A target with no top or second id is itself a top comment, so the reply is level
                // 2 under it; a target with only a top id is a second-level comment, so the reply
                // goes to level 3 with the target as its second id. Otherwise the target is
                // already at level 3 and its ids are copied. Example: target id "c9", top "c1",
                // second empty gives level 3, top "c1", second "c9".
                if (TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id) && TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {
                    builder.comment_level = 2;
                    builder.top_comment_id = ReplyCommentData.mCommentData.id;
                    builder.second_comment_id = null;
                } else if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id) && TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {
                    builder.comment_level = 3;
                    builder.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                    builder.second_comment_id = ReplyCommentData.mCommentData.id;
                } else {
                    builder.comment_level = 3;
                    builder.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                    builder.second_comment_id = ReplyCommentData.mCommentData.second_comment_id;
                }
            } else {
                builder.parent_id = null;
                builder.parent_account_id = null;
                builder.parent_nick_name = null;
                builder.parent_author_url = null;
                builder.comment_level = 1;
                builder.top_comment_id = null;
                builder.second_comment_id = null;
                builder.isMessageCommentReply = false;
            }


            CommentWindowDialog commentDialog = CommentWindowDialog.createWithBean(builder)
                    .setCallBack(commentCallBack);

            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state. Any exception here, including a null fragmentManager, is caught and only
            // printed.
            fragmentManager.beginTransaction().add(commentDialog,
                    CommentWindowDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideCommentLayout() {
        // Only the comment layout is hidden; a later bindArticle with a commentable article makes
        // it visible again.
        this.commentLayout.setVisibility(GONE);
    }


    /**
     * 点赞
     */
    public void onPriseClick() {
        // Does nothing when no article is bound or when ClickTracker reports a repeat tap too soon
        // after the last one.
        if (article == null) return;
        if (ClickTracker.isFastClick()) return;

        DetailAnalyticsUtils.get().ClickPriseIcon(article);

        // The like is applied before the request is sent: the article is marked liked, its count
        // goes up, the local like cache gets the new state and the label is refreshed. Example: a
        // count of 9 shows 10 at once.
        String likeAndCollectId = NewsUtils.getLikeAndCollectId(article);
        article.setLiked(true);
        article.setLike_count(article.getLike_count() + 1);
        LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(likeAndCollectId, true, article.getLike_count());
        updateLikeCount();

        new PraiseTaskWrapper(article, new PraiseTaskWrapper.CallBack() {
            @Override
            public void onError(String msg, int error) {
                ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(getContext(), article.getLike_type(), error, msg));

                // For every error code except 52009, the change is undone: the flag is cleared,
                // the count goes back down (10 to 9) and the reverted state is written to the
                // local cache. For 52009 the liked state stays.
                if (error != 52009) {
                    article.setLiked(false);
                    article.setLike_count(article.getLike_count() - 1);
                    updateLikeCount();
                    LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(NewsUtils.getLikeAndCollectId(article), false, article.getLike_count());
                }
            }

            @Override
            public void onSuccess() {

            }
        }).doPraiseTask();

    }

    /**
     * 点赞、评论，收藏 初始化
     *
     * @param blackStyle 是否为黑色样式
     */
    protected void initView(Context context, boolean blackStyle) {
        this.blackStyle = blackStyle;
        // The layout is inflated into this view with attachToRoot set to true. Only these four
        // children use this class as their click listener; likes arrive through the ZanView
        // listener that bindArticle installs.
        View contentView = LayoutInflater.from(context).inflate(layoutRes, this, true);
        zanView = contentView.findViewById(R.id.menu_prised);
        commentIcon = contentView.findViewById(R.id.menu_comment);
        favoriteIcon = contentView.findViewById(R.id.module_detail_iv_bottom_favorite);
        commentHintView = contentView.findViewById(R.id.tv_comment);
        commentHotIcon = contentView.findViewById(R.id.module_detail_iv_comment_hot);
        priseCountView = contentView.findViewById(R.id.menu_prised_num);
        commentCountView = contentView.findViewById(R.id.menu_comments_num);
        shareCountView = contentView.findViewById(R.id.menu_share_num);
        commentLayout = contentView.findViewById(R.id.ly_comment);
        shareLayout = contentView.findViewById(R.id.ly_share);
        shareIcon = contentView.findViewById(R.id.menu_share);
        priseLayout = contentView.findViewById(R.id.ly_prise);

        commentHintView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        favoriteIcon.setOnClickListener(this);
    }

    public DetailBottomView(@NonNull Context context) {
        this(context, null);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Every constructor ends here, so initView always runs with the black style.
        super(context, attrs, defStyleAttr);
        initView(context, true);
    }


    /**
     * 收藏
     */
    public void onFavoriteClick(View view) {
        // Without a bound article the tap is ignored.
        if (article == null) return;

        UmengShareUtils.favorite(view, NewsUtils.getLikeAndCollectId(article),
                NewsUtils.getCollectCategory(article), new OnCollectListener() {
                    @Override
                    public void onOperationSuccess() {
                        // Only on success is the local followed flag flipped and the favourite
                        // tracked; a failure leaves it as it was. The icon's selected state is not
                        // touched here, and updateFavoriteState applies it.
                        article.setFollowed(!article.isFollowed());

                        DetailAnalyticsUtils.get().onFavorite(article);
                    }

                    @Override
                    public void onOperationFail() {

                    }
                });
    }

    /**
     * 分享文章
     */
    public void shareArticle() {
        if (article == null) return;

        // Defaults to the news-detail label unless the article supplies a non-empty page type of
        // its own.
        String pageType = "新闻详情页";
        if (!TextUtils.isEmpty(article.getPageType())) {
            pageType = article.getPageType();
        }
        String ext = null;

        // Extra analytics JSON is built only for articles that belong to a circle, and it carries
        // that circle's id.
        if (article.getCircle() != null) {
            ext = new Analytics.AnalyticsExtBuilder()
                    .setCircleId(article.getCircle().getId())
                    .toJsonString();
        }

        String selfObjectID = article.getId();
        // Short news and short video are identified by their uuid in share analytics; all other
        // types use their id.
        if (article.getDoc_type() == DocType.SHORT_NEWS || article.getDoc_type() == DocType.SHORT_VIDEO) {
            selfObjectID = article.getUuid();
        }

        ShareAnalytic build = ShareAnalytic.create(pageType).objectID(article.getMlf_id()).selfObjectID(selfObjectID).accountId(article.getAccount_id()).nickName(article.getAccount_nick_name()).objectShortName(article.getDoc_title()).ilurl(article.getUrl()).classID(article.getChannel_id()).classShortName(article.getChannel_name()).docType(article.getDoc_type()).ext(ext).build();

        JSCallback jsCallback = null;
        String resultCallback = null;
        String title;
        String desc;
        String image;
        String targetUrl;
        boolean isPicShare = false;

        // A bridge-supplied share bean overrides every value taken from the article; without one,
        // picture sharing stays off.
        if (shareBean != null) {
            jsCallback = shareBean.getJsCallback();
            resultCallback = shareBean.getResultCallback();
            title = shareBean.getTitle();
            desc = shareBean.getDesc();
            image = shareBean.getImgUrl();
            targetUrl = shareBean.getLink();
            isPicShare = shareBean.isPicShare();
        } else {
            title = NewsUtils.getArticleShareTitle(article);
            desc = NewsUtils.getArticleShareContent(article);
            image = NewsUtils.getArticleShareImage(article);
            targetUrl = article.getUrl();
        }

        // This local variable hides the shareBean field. Copy-link is added as a custom media
        // type. Only custom media are offered when the current user wrote the article and it is
        // not audited. Chat IM appears only for audited articles. The whole article is serialized
        // as card content only when its card list is non-empty.
        UmengShareBean shareBean = UmengShareBean.getInstance().setAnalytic(build).setJsCallback(jsCallback).setResultCallback(resultCallback).setFavorite(article.isFollowed()).setTitle(title).setTextContent(desc).setImage(image).setTargetUrl(targetUrl).setPicShare(isPicShare) // 支持图片分享
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setOnlySupportCustomMedia(TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) && !article.isAudited()).setShowChatIM(article.isAudited()).setArticle(article).setCardList(article.getCard_list()).setCardContent(article.getCard_list() != null && !article.getCard_list().isEmpty() ? JsonUtils.toJson(article) : null);

        // Share-panel item taps come back through onShareItemClick.
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(getContext()), shareBean, this::onShareItemClick);

        // The share click is tracked as soon as startShare returns, whatever the user then
        // chooses.
        DetailAnalyticsUtils.get().ClickShare(article);
    }

    private void onShareItemClick(View view, CUSTOM_SHARE_MEDIA media) {
        // Of the share-panel items, only copy-link gets its own tracking event.
        if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
            DetailAnalyticsUtils.get().onCopyLink(article);
        }
    }

    public void updateFavoriteState() {
        // Reads the followed flag, so an article must already be bound.
        favoriteIcon.setSelected(article.isFollowed());
    }

    public void updateCommentCount() {
        if (article == null) return;

        // Atlas documents use white comment icons and all other types use black ones. A count of
        // zero clears the label and makes it INVISIBLE, so it still keeps its space in the layout.
        if (article.getComment_count() > 0) {
            commentIcon.setImageResource(article.getDoc_type() == DocType.ATLAS ? R.mipmap.module_biz_bottom_have_comment_white : R.mipmap.module_detail_bottom_have_comment_black);
            commentCountView.setVisibility(VISIBLE);
            commentCountView.setText(FormatUtils.getCountGeneral(commentCountView.getContext(), article.getComment_count()));
        } else {
            commentIcon.setImageResource(article.getDoc_type() == DocType.ATLAS ? R.mipmap.module_biz_ic_no_comment_white : R.mipmap.module_detail_bottom_no_comment_black);
            commentCountView.setText(null);
            commentCountView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 更新点赞数量
     */
    private void updateLikeCount() {
        // A missing article or a count of zero leaves the like label empty instead of showing 0.
        if (article != null && article.getLike_count() > 0) {
            priseCountView.setText(FormatUtils.getCountGeneral(shareCountView.getContext(), article.getLike_count()));
        } else {
            priseCountView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The repeat-tap filter applies to all four controls routed below; like taps do not come
        // through here.
        if (ClickTracker.isFastClick()) return;

        if (v == commentHintView) {
            //评论
            showCommentDialog();
        } else if (v == shareLayout) {
            shareArticle();
        } else if (v == favoriteIcon) {
            onFavoriteClick(v);
        } else if (v == commentLayout) {
            if (commentClickListener != null) {
                commentClickListener.onClick(v);
            }
        }
    }

    public void refreshPriseState() {
        // Returns early when no article is bound or likes are disabled; otherwise it reapplies the
        // liked state and count from the article.
        if (article == null) return;

        if (!article.isLike_enabled()) {
            return;
        }
        zanView.setPrised(article.isLiked(), false);
        updateLikeCount();
    }

    public void bindArticle(FragmentManager fragmentManager, ArticleBean article) {
        this.article = article;
        if (article != null) {
            this.fragmentManager = fragmentManager;

            // A comment level of 0 hides both the comment hint and the comment button; any other
            // value shows them.
            commentHintView.setVisibility(article.getComment_level() == 0 ? GONE : VISIBLE);
            commentLayout.setVisibility(article.getComment_level() == 0 ? GONE : VISIBLE);
            // With likes disabled, the whole like area is hidden and ZanView is left unconfigured.
            if (article.isLike_enabled()) {
                priseLayout.setVisibility(VISIBLE);
                zanView.setLikeType(article.getLike_type());
                zanView.setPrised(article.isLiked());
                updateLikeCount();
            } else {
                priseLayout.setVisibility(GONE);
            }
            favoriteIcon.setSelected(article.isFollowed());
            // The favourite button is shown only for audited articles.
            favoriteIcon.setVisibility(article.isAudited() ? VISIBLE : GONE);
            // If the like task is already finished for this article, the task is completed through
            // the hosting activity.
            if (ActivityTaskManager.isLikeTaskFinished(this.article)) {
                // 处理点赞任务
                ActivityTaskManager.finishTask(ContextUtils.getActivity(getContext()));
            }
            updateShareCount();
        }
        // A new listener is installed on every bind, even for a null article. A tap on an
        // already-liked view shows the message for code 52009. A tap on an unliked view checks the
        // network first and shows the load-error tip when it is offline.
        zanView.setOnTouchingListener(new ZanView.OnTouchingListener() {
            @Override
            public void onPrisedClick(View v) {
                if (DetailBottomView.this.article == null) return;
                ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(ContextUtils.getActivity(getContext()), DetailBottomView.this.article.getLike_type(), 52009));
            }

            @Override
            public void onNotPriseClick(View v) {
                if (!NetUtils.isAvailable(UIUtils.getApplication())) {
                    ZBToast.showShortText(ContextUtils.getActivity(getContext()), getContext().getString(R.string.module_core_load_error_tip));
                    return;
                }
                onPriseClick();
            }
        });
    }

    public void updateShareCount() {
        // Any non-zero share count is formatted; zero or a missing article clears the label.
        if (article != null && article.getShare_count() != 0) {
            shareCountView.setText(FormatUtils.getCountGeneral(shareCountView.getContext(), article.getShare_count()));
        } else {
            shareCountView.setText("");
        }

        // The AI share flag and blackStyle together pick one of four share icons.
        if (article != null && article.showShareAiFlag()) {
            if (blackStyle) {
                shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_black_share_ai);
            } else {
                shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_white_share_ai);
            }
        } else {
            if (blackStyle) {
                shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_black_share);
            } else {
                shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_white_share);
            }
        }
    }

    public void setShareBean(JSShareBean shareBean) {
        // Read on the next shareArticle call; passing null goes back to the values taken from the
        // article.
        this.shareBean = shareBean;
    }

    private String getSummary() {
        // Returns the host's share URL when the context implements IShare, and the article summary
        // otherwise.
        if (getContext() instanceof IShare) {
            return ((IShare) getContext()).getShareUrl();
        } else {
            return article.getSummary();
        }
    }

    public void setOnCommentCallBack(AbsCommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public void setOnCommentClickListener(OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void bindCommentResponse(CommentResponse data) {
        String hintText = null;
        Activity activity = ContextUtils.getActivity(getContext());
        // Preset hints are skipped for an English locale. Otherwise the comment-specific prompt is
        // used first, and the global prompt only when that one is empty.
        if (!ContextUtils.isEnglishLocale(activity) && data != null && data.getPreset_comment_hint() != null) {
            PresetCommentHint hint = data.getPreset_comment_hint();
            if (!TextUtils.isEmpty(hint.getComment_prompt())) {
                hintText = hint.getComment_prompt();
            } else {
                hintText = hint.getGlobal_prompt();
            }
        }

        // An empty or missing hint falls back to the default comment-window hint string.
        if (!TextUtils.isEmpty(hintText)) {
            commentHintView.setText(hintText);
        } else {
            commentHintView.setText(activity.getString(R.string.module_biz_comment_window_hint));
        }

        // The hot-comment badge shows only when the response has a non-empty list of hot comments.
        if (data != null && data.getHot_comments() != null && !data.getHot_comments().isEmpty()) {
            commentHotIcon.setVisibility(VISIBLE);
        } else {
            commentHotIcon.setVisibility(GONE);
        }

        // The comment count comes from the bound article, not from this response.
        updateCommentCount();
    }
}
