/*
 * Shows the bottom action bar of a report detail page, with a comment hint, a comment count, a
 * like button and a share entry. The constructor inflates the layout and wires the click targets.
 * bindData then supplies the FragmentManager and the detail bean that every other public method
 * reads, and those methods return early or skip work while the bean is null. A like updates the
 * bean and the local like cache at once, then sends a praise request and rolls the change back on
 * most errors. Comment and share taps build a comment dialog or a share sheet from the same bean
 * and record analytics events.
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

import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ReportPraiseTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

public class ReporterHelpDetailBottomView extends FrameLayout implements View.OnClickListener {
    private ImageView commentIcon;
    private TextView commentCountView;
    /**
     * Runs when the comment icon area is tapped. While it is null, that tap does nothing.
     */
    private View.OnClickListener commentClickListener;
    protected ZanView zanView;
    private TextView shareCountView;
    private TextView likeCountView;
    private RelativeLayout commentLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout priseLayout;
    private ImageView favoriteView;
    private TextView commentHintView;
    private ImageView hotCommentIcon;
    /**
     * Set by bindData and read by every update and show method. likeArticle and its error handler
     * change its liked flag and like count in place.
     */
    private ReporterHelpDetailBean detailBean;
    /**
     * Only assigned when bindData receives non-null data. A later bindData(null) leaves the
     * previous manager in place.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed to each comment dialog when it is created, so it may be null if setOnCommentCallBack
     * was never called.
     */
    private AbsCommentCallBack commentCallBack;

    public ReporterHelpDetailBottomView(Context context) {
        this(context, null);
    }

    public ReporterHelpDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReporterHelpDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors end here, so the view fields are assigned before bindData or any update
        // method can run.
        initView(context);
    }

    /**
     * Receives the share sheet's custom-media choice. Only the copy-link choice records an event,
     * and it reads detailBean and its account info without a null check.
     */
    private void handleShareMedia(View view, CUSTOM_SHARE_MEDIA customShareMediaType) {
        if (customShareMediaType == CUSTOM_SHARE_MEDIA.COPY_LINK) {
            Analytics.createWithPageTypeAndEnd("A0030", "报料详情页", false)
                    .setLoc("复制链接")
                    .setObjectId(detailBean.getId())
                    .setNavUp(detailBean.getTitle())
                    .setId(detailBean.getUrl())
                    .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name())
                    .setAccountId(detailBean.getAccount_info().getAccount_id())
                    .build()
                    .reset();
        }
    }

    /**
     * Shows the formatted count only when it is positive. Zero, a negative count or no bean clears
     * the text.
     */
    private void updateLikeCount() {
        if (detailBean != null && detailBean.getLike_count() > 0) {
            likeCountView.setText(FormatUtils.getCountGeneral(shareCountView.getContext(), detailBean.getLike_count()));
        } else {
            likeCountView.setText("");
        }
    }


    /**
     * Builds a CommentDialogBean from the bound bean and the static pending reply in
     * ReplyCommentData, then adds the dialog through fragmentManager.
     */
    public void showCommentDialog() {
        if (detailBean == null) {
            return;
        }
        CommentAnalyticUtilsKt.trackCommentInput(detailBean, "报料详情页");
        try {
            CommentDialogBean mCommentDialogBean = new CommentDialogBean();
            mCommentDialogBean.mReporterHelpDetailBean = detailBean;

            // Reply mode is used only when the static pending comment belongs to this report and
            // has an id. Otherwise the dialog posts a new top-level comment.
            if (ReplyCommentData.mCommentData != null && TextUtils.equals(ReplyCommentData.mCommentData.article_report_id, detailBean.getId())
                    && !TextUtils.isEmpty(ReplyCommentData.mCommentData.id)) {
                mCommentDialogBean.parent_id = ReplyCommentData.mCommentData.id;
                mCommentDialogBean.isMessageCommentReply = true;
                mCommentDialogBean.parent_account_id = ReplyCommentData.mCommentData.account_id;
                mCommentDialogBean.parent_nick_name = ReplyCommentData.mCommentData.nick_name;
                mCommentDialogBean.parent_author_url = ReplyCommentData.mCommentData.author_url;
                //此时点击的是一级评论的回复
                if (TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id)
                        && TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {
                    // The target has neither a top id nor a second id, so it is itself top level
                    // and the reply becomes level 2 under it.
                    mCommentDialogBean.comment_level = 2;
                    mCommentDialogBean.top_comment_id = ReplyCommentData.mCommentData.id;
                    mCommentDialogBean.second_comment_id = null;
                } else if (!TextUtils.isEmpty(ReplyCommentData.mCommentData.top_comment_id)
                        && TextUtils.isEmpty(ReplyCommentData.mCommentData.second_comment_id)) {
                    // The target has a top id but no second id, so it is second level. The reply
                    // becomes level 3, with the target as its second_comment_id.
                    mCommentDialogBean.comment_level = 3;
                    mCommentDialogBean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                    mCommentDialogBean.second_comment_id = ReplyCommentData.mCommentData.id;
                } else {
                    // The target is already third level, so the reply stays at level 3 and reuses
                    // the target's top and second ids. For example, target c3 with top t1 and
                    // second s2 gives top t1, second s2 and parent c3, so nesting never goes past
                    // level 3.
                    mCommentDialogBean.comment_level = 3;
                    mCommentDialogBean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id;
                    mCommentDialogBean.second_comment_id = ReplyCommentData.mCommentData.second_comment_id;
                }
            } else {
                // Clears a pending reply that belongs to another report, so it cannot carry over
                // into later dialogs.
                ReplyCommentData.mCommentData = null;
                mCommentDialogBean.parent_id = null;
                mCommentDialogBean.parent_account_id = null;
                mCommentDialogBean.parent_nick_name = null;
                mCommentDialogBean.parent_author_url = null;
                mCommentDialogBean.comment_level = 1;
                mCommentDialogBean.top_comment_id = null;
                mCommentDialogBean.second_comment_id = null;
                mCommentDialogBean.isMessageCommentReply = false;
            }

            CommentWindowDialog dialog = CommentWindowDialog.createWithBean(mCommentDialogBean)
                    .setCallBack(commentCallBack);
            // commitAllowingStateLoss does not throw if state was already saved, but the added
            // dialog may then be lost on restore.
            fragmentManager
                    .beginTransaction()
                    .add(dialog, CommentWindowDialog.class.getSimpleName())
                    .commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With null data, the bean is cleared but the views keep their previous contents. The like
     * listener is still replaced below.
     */
    public void bindData(FragmentManager manager, ReporterHelpDetailBean data) {
        detailBean = data;
        if (data != null) {
            this.fragmentManager = manager;
            commentLayout.setVisibility(View.VISIBLE);
            priseLayout.setVisibility(View.VISIBLE);
            zanView.setLikeType(0);
            zanView.setPrised(detailBean.isLiked());
            updateShareCount();
            updateLikeCount();
            updateCommentCount();
        }
        // Set on every bindData call. An offline tap shows a toast and never reaches likeArticle.
        zanView.setOnTouchingListener(new ZanView.OnTouchingListener() {
            @Override
            public void onNotPriseClick(View v) {
                if (!NetUtils.isAvailable(UIUtils.getApplication())) {
                    ZBToast.showShortText(ContextUtils.getActivity(getContext()), getContext().getString(R.string.module_core_load_error_tip));
                    return;
                }

                // 未点赞
                likeArticle();
            }

            @Override
            public void onPrisedClick(View v) {
                // A tap while already liked shows the message for code 52009, the same code
                // likeArticle's error handler excludes from rollback.
                ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(ContextUtils.getActivity(getContext()), 0, 52009));
            }
        });

    }

    /**
     * The hint is chosen in this order: the preset comment prompt, then the global prompt, then
     * the default string. Preset hints are skipped entirely under an English locale.
     */
    public void updateCommentHint(CommentResponse commentResponse) {
        String hint = null;

        Activity activity = ContextUtils.getActivity(getContext());
        if (!ContextUtils.isEnglishLocale(activity) && commentResponse != null && commentResponse.getPreset_comment_hint() != null) {
            PresetCommentHint presetCommentHint = commentResponse.getPreset_comment_hint();
            if (!TextUtils.isEmpty(presetCommentHint.getComment_prompt())) {
                //1、有评论-专题评论-取专题评论
                hint = presetCommentHint.getComment_prompt();
            } else {
                //2、有全局设置-取全局设置
                hint = presetCommentHint.getGlobal_prompt();
            }
        }
        if (!TextUtils.isEmpty(hint)) {
            commentHintView.setText(hint);
        } else {
            //3、无评论-无全局设置-默认值
            commentHintView.setText(activity.getString(R.string.module_biz_comment_window_hint));
        }

        // The hot icon is shown only when the response has at least one hot comment. A null
        // response hides it.
        if (commentResponse != null && commentResponse.getHot_comments() != null && !commentResponse.getHot_comments().isEmpty()) {
            hotCommentIcon.setVisibility(VISIBLE);
        } else {
            hotCommentIcon.setVisibility(GONE);
        }
        // The count shown here comes from the bound bean, not from the response.
        updateCommentCount();
    }

    /**
     * Inflates the layout into this view. Only the hint text, share layout and comment layout use
     * this view as their click listener; the like button is driven by the ZanView listener set in
     * bindData.
     */
    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View layout = inflater.inflate(R.layout.module_detail_bottom_view, this, true);

        zanView = layout.findViewById(R.id.menu_prised);

        commentIcon = layout.findViewById(R.id.menu_comment);
        favoriteView = layout.findViewById(R.id.module_detail_iv_bottom_favorite);
        commentHintView = layout.findViewById(R.id.tv_comment);
        likeCountView = layout.findViewById(R.id.menu_prised_num);
        commentCountView = layout.findViewById(R.id.menu_comments_num);
        shareCountView = layout.findViewById(R.id.menu_share_num);

        commentLayout = layout.findViewById(R.id.ly_comment);
        shareLayout = layout.findViewById(R.id.ly_share);
        priseLayout = layout.findViewById(R.id.ly_prise);
        hotCommentIcon = layout.findViewById(R.id.module_detail_iv_comment_hot);


        commentHintView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);


        // The favorite button is always hidden in this bar.
        favoriteView.setVisibility(View.GONE);
    }

    /**
     * Applies the like optimistically. The fast-click guard drops rapid repeat taps before any
     * state changes.
     */
    public void likeArticle() {
        if (detailBean == null || ClickTracker.isFastClick()) {
            return;
        }
        if (!detailBean.isLiked()) {
            // The like analytics event is recorded only when the bean was not already liked.
            Analytics.createWithPageTypeAndEnd("A0021", "报料详情页", false)
                    .setLoc("点赞成功")
                    .setObjectId(detailBean.getId())
                    .setNavUp(detailBean.getTitle())
                    .setId(detailBean.getUrl())
                    .setAccountNickName(detailBean.getAccount_info().getAccount_nick_name())
                    .setAccountId(detailBean.getAccount_info().getAccount_id())
                    .setObjectTypeName("C91")
                    .setExposureIds(new Analytics.AnalyticsExtBuilder()
                            .setContentType(1)
                            .toJsonString())
                    .build()
                    .reset();

        }
        // State changes before the request so the UI responds at once. For example, a count of 4
        // shows 5 immediately and is stored in LocalLikeChangeManager with the liked flag.
        detailBean.setLiked(true);
        detailBean.setLike_count(detailBean.getLike_count() + 1);
        LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(detailBean.getId(), true, detailBean.getLike_count());
        updateLikeCount();
        // Success does nothing because the new state was already applied. The task is tagged with
        // this view.
        new ReportPraiseTask(new APIExpandCallBack<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onError(String reason, int code) {
                ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(getContext(), -1, code, reason));
                // 取消点赞
                if (code != 52009) {
                    detailBean.setLiked(false);
                    detailBean.setLike_count(detailBean.getLike_count() - 1);
                    zanView.setPrised(false, false);
                    updateLikeCount();
                    LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(detailBean.getId(), false, detailBean.getLike_count());
                }
            }
        }).setTag(this).exe(detailBean.getId());
    }


    /**
     * Builds the share analytics and share bean from the bound bean. The text falls back to "来自"
     * plus the app name when the content is empty.
     */
    public void showShareDialog() {
        if (detailBean == null) {
            return;
        }
        ShareAnalytic analytic = ShareAnalytic.create("报料详情页")
                .selfObjectID(detailBean.getId())
                .objectShortName(detailBean.getTitle())
                .accountId(detailBean.getAccount_info().getAccount_id())
                .nickName(detailBean.getAccount_info().getAccount_nick_name())
                .objectShortName(detailBean.getTitle())
                .ilurl(detailBean.getUrl())
                .objectType("C91")
                .ext(new Analytics.AnalyticsExtBuilder()
                        .setContentType(1)
                        .toJsonString())
                .build();
        // Only custom media is offered when the current user owns the report and it is not yet
        // audited. The chat entry is shown only for audited reports, and copy link is handled by
        // handleShareMedia.
        UmengShareBean shareBean = UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setTitle(detailBean.getTitle())
                .setTextContent(!TextUtils.isEmpty(detailBean.getContent()) ? detailBean.getContent() : "来自" + getContext().getString(R.string.app_name))
                .setTargetUrl(detailBean.getUrl())
                .setPicShare(false)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setOnlySupportCustomMedia(
                        //仅支持系统分享
                        TextUtils.equals(detailBean.getAccount_info().getAccount_id(), UserBiz.get().getAccountID())
                                && !detailBean.isAudited())
                .setReporterHelpDetailBean(detailBean)
                .setShowChatIM(detailBean.isAudited());

        // The "点击分享" event is recorded as soon as the sheet is started, whatever the user then
        // picks.
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(getContext()), shareBean, (v, platform) -> handleShareMedia(v, platform));
        Analytics.createWithPageTypeAndEnd("800018", "报料详情页", false)
                .setLoc("点击分享")
                .build()
                .reset();
    }

    /**
     * A positive count shows the filled icon and the formatted number. Zero or less shows the
     * empty icon and makes the count INVISIBLE, so it keeps its space. With no bean, nothing
     * changes.
     */
    public void updateCommentCount() {
        //评论数量
        if (detailBean == null) return;
        if (detailBean.getComment_count() > 0) {
            commentIcon.setImageResource(R.mipmap.module_detail_bottom_have_comment_black);
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(FormatUtils.getCountGeneral(commentCountView.getContext(), detailBean.getComment_count()));
        } else {
            commentIcon.setImageResource(R.mipmap.module_detail_bottom_no_comment_black);
            commentCountView.setText(null);
            commentCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resyncs the like button and the count from the bean, for example after the bean's liked
     * state was changed elsewhere.
     */
    public void refreshPriseState() {
        if (detailBean == null) {
            return;
        }
        zanView.setPrised(detailBean.isLiked(), false);
        updateLikeCount();
    }

    /**
     * Only a count of exactly zero, or no bean, clears the text. Any other value is passed to
     * getCountGeneral.
     */
    public void updateShareCount() {
        if (detailBean == null || detailBean.getShare_count() == 0) {
            shareCountView.setText("");
        } else {
            shareCountView.setText(FormatUtils.getCountGeneral(shareCountView.getContext(), detailBean.getShare_count()));
        }

    }

    /**
     * One fast-click guard covers all three targets. The hint opens the dialog directly, while the
     * comment layout only forwards to the external listener.
     */
    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (view == commentHintView) {
            showCommentDialog();
        } else if (view == shareLayout) {
            showShareDialog();
        } else if (view == commentLayout) {
            if (commentClickListener != null) {
                commentClickListener.onClick(view);
            }
        }
    }

    /**
     * Read each time showCommentDialog builds a dialog, so a later call affects only dialogs
     * opened afterwards.
     */
    public void setOnCommentCallBack(AbsCommentCallBack callBack) {
        this.commentCallBack = callBack;
    }

    /**
     * Replaces any earlier listener. Passing null disables the comment-area tap.
     */
    public void setOnCommentClickListener(View.OnClickListener listener) {
        commentClickListener = listener;
    }
}
