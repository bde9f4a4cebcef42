/*
 * Renders the footer of a community feed card: location, a publish time or post-type label,
 * owner-only show and read counts, comment and like counters, and a preview of one attached
 * comment. setData must run first, because it stores the ArticleBean that the other methods read,
 * decides which containers are visible and attaches the click and touch listeners. Like taps
 * arrive through the ZanView touch callbacks. They update the article and icon at once, send an
 * analytics event, then send a praise request whose error callback can undo the change. Comment
 * taps either replay the parent view's click with the article id stored in
 * ReplyCommentData.mCommentData, or open a comment dialog when there are no comments yet.
 */
package zjol.com.cn.list.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.UserPageType;
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.VibratorUtil;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;

public class CommunityBottomWidget extends ConstraintLayout implements View.OnClickListener, ZanView.OnTouchingListener {

    private LinearLayout locationContainer;
    private TextView locationText;
    private TextView publishTimeText;
    private TextView showNumText;

    private LinearLayout praiseContainer;
    private ZanView praiseView;
    private TextView praiseNumText;

    private LinearLayout commentContainer;
    private TextView commentNumText;

    private ReadMoreTextView commentText;
    private View hotCommentIcon;

    private ArticleBean article;
    /**
     * Width in pixels handed to the comment preview for line layout, computed once in initView
     * from the activity width.
     */
    private int contentWidth;

    public CommunityBottomWidget(Context context) {
        this(context, null);
    }

    public CommunityBottomWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityBottomWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_list_layout_community_bottom_view, this, true);
        locationContainer = rootView.findViewById(R.id.module_list_bottom_location_container);
        locationText = rootView.findViewById(R.id.module_list_bottom_location);
        publishTimeText = rootView.findViewById(R.id.module_list_bottom_publish_time);
        showNumText = rootView.findViewById(R.id.module_list_bottom_show_num);

        praiseContainer = rootView.findViewById(R.id.module_list_bottom_praise_container);
        praiseView = rootView.findViewById(R.id.module_list_bottom_praise_view);
        praiseNumText = rootView.findViewById(R.id.module_list_bottom_praise_num);

        commentContainer = rootView.findViewById(R.id.module_list_bottom_comment_container);
        commentNumText = rootView.findViewById(R.id.module_list_bottom_comment_num);

        commentText = rootView.findViewById(R.id.module_list_tv_comment);
        hotCommentIcon = rootView.findViewById(R.id.module_list_iv_hot_comment);

        // The activity width minus 15dp on each side; for example, a 1080px activity at 3x density
        // gives 1080 - 45 * 2 = 990.
        contentWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(context)) - UIUtils.dp2px(15) * 2;
    }

    /**
     * Routes a comment tap by count. With at least one comment, it stores the article or report id
     * derived from the URL in the static ReplyCommentData.mCommentData and replays the parent's
     * click, so the parent's handler runs with that id available. With zero comments, it opens the
     * comment input dialog directly.
     */
    public void openComment() {
        // Does nothing before setData has supplied an article, or after setData was given null.
        if (article == null) {
            return;
        }
        if (article.getComment_count() > 0) {
            MsgCommentData data = new MsgCommentData();
            data.article_report_id = NewsUtils.getArticleOrReportId(article.getUrl());
            // The id is stored before callOnClick so that it is already in place while the
            // parent's click handler runs.
            ReplyCommentData.mCommentData = data;
            if (getParent() instanceof View) {
                ((View) getParent()).callOnClick();
            }
        } else {
            CommentDialogBean commentDialogBean = new CommentDialogBean();
            commentDialogBean.mArticleBean = article;
            // On a successful submit, the callback adds submit tracking on top of
            // AbsCommentCallBack's own onSuccess handling.
            CommentWindowDialog commentWindowDialog = CommentWindowDialog.createWithBean(commentDialogBean).setCallBack(new AbsCommentCallBack() {
                @Override
                public void onSuccess(CommentBean bean) {
                    super.onSuccess(bean);
                    CommentAnalyticUtilsKt.trackCommentSubmit(article, bean, "新闻详情页");
                }
            });
            Context context = getContext();
            // The dialog is added only when the widget's context is itself a FragmentActivity; any
            // other context makes this branch do nothing. commitAllowingStateLoss lets the add go
            // through even after the activity state has been saved.
            if (context instanceof FragmentActivity) {
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(commentWindowDialog, CommentWindowDialog.class.getSimpleName()).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Likes the bound article, or shows the already-liked message when it is already liked. Like
     * changes are applied locally before the request is sent, and the onError callback below
     * either keeps them or undoes them. Reads article directly, so it relies on setData having
     * stored a non-null article.
     */
    public void doPraise() {
        if (article.isLiked()) {
            ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(getContext(), article.getLike_type(), 52009));
        } else {
            // Stays empty unless the article belongs to a circle, in which case it holds the
            // circle id as JSON for the event's end field.
            String endString = "";
            if (article.getCircle() != null) {
                endString = new Analytics.AnalyticsExtBuilder()
                        .setCircleId(article.getCircle().getId())
                        .toJsonString();
            }
            Analytics.AnalyticsBuilder builder = Analytics.createWithPageTypeAndEnd("A0021", "", false)
                    .setEventName("点击点赞")
                    .setObjectId(article.getMlf_id())
                    .setSelfObjectId(article.getUuid())
                    .setLinkUrl(article.getUrl())
                    .setChannelClassId(article.getChannel_id())
                    .setChannelClassName(article.getChannel_name())
                    .setObjectTypeName("C61")
                    .setEndEventName(endString);
            // Topic id and name are attached only when a topic id is present.
            if (!TextUtils.isEmpty(article.getTopicId())) {
                builder.setTopicId(article.getTopicId());
                builder.setTopicName(article.getTopicName());
            }
            // Short-news items are sent without a short name; every other doc type sends its list
            // title.
            if (article.getDoc_type() != DocType.SHORT_NEWS) {
                builder.setObjectShortName(article.getList_title());
            }
            builder.build()
                    .sendEvent();
            //发起点赞接口调用
            article.setLiked(true);
            article.setLike_count(article.getLike_count() + 1);
            updatePraiseView(true);

            new PraiseTaskWrapper(article, new PraiseTaskWrapper.CallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(String msg, int code) {
                    //已经点赞过的
                    if (code == 52009) {
                        // Code 52009 is the already-liked case also used in the branch above, so
                        // the local liked state is kept and the icon is set to liked again, but
                        // only while the like area is visible.
                        if (praiseContainer.getVisibility() == VISIBLE) {
                            article.setLiked(true);
                            praiseView.setPrised(true, true);
                        }
                    } else {
                        // For any other code, the local change is reverted (5 goes back to 4), and
                        // LocalLikeChangeManager records the article's like id as unliked with the
                        // restored count. When the like area is hidden, the article keeps its
                        // local values and only the error toast appears.
                        if (praiseContainer.getVisibility() == VISIBLE) {
                            article.setLiked(false);
                            article.setLike_count(article.getLike_count() - 1);
                            praiseView.setPrised(false, false);
                            LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(NewsUtils.getLikeAndCollectId(article), false, article.getLike_count());
                        }
                        ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(praiseView.getContext(), praiseView.getLikeType(), code, msg));
                    }
                }
            }).doPraiseTask();
        }
    }

    /**
     * 更新评论数
     */
    public void updateCommentNum() {
        // Returns while the comment counter is hidden, so callers must set container visibility
        // first; setData does this before calling here.
        if (commentContainer.getVisibility() != VISIBLE) {
            return;
        }
        // A zero count hides the number instead of showing 0; positive counts are formatted with
        // FormatUtils.getCountGeneral.
        if (article.getComment_count() > 0) {
            commentNumText.setVisibility(VISIBLE);
            commentNumText.setText(FormatUtils.getCountGeneral(getContext(), article.getComment_count()));
        } else {
            commentNumText.setVisibility(GONE);
        }
    }

    /**
     * Syncs the like icon and count from the article, and is skipped while the like area is
     * hidden. The animate flag goes to ZanView.setPrised: setData passes false for a static redraw
     * and doPraise passes true. The like type is applied before setPrised.
     */
    public void updatePraiseView(boolean animate) {
        if (praiseContainer.getVisibility() != VISIBLE) {
            return;
        }
        praiseView.setLikeType(article.getLike_type());
        praiseView.setPrised(article.isLiked(), animate);
        // A like count of 0 hides the number text.
        if (article.getLike_count() > 0) {
            praiseNumText.setVisibility(VISIBLE);
            praiseNumText.setText(FormatUtils.getCountGeneral(getContext(), article.getLike_count()));
        } else {
            praiseNumText.setVisibility(GONE);
        }
    }

    /**
     * Handles taps on the comment counter and on the comment preview, both registered in setData.
     * Taps that ClickTracker reports as fast repeats are dropped.
     */
    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == commentContainer) {
            openComment();
        } else if (v == commentText) {
            // A tap on the preview takes the parent-click path whatever the comment count, unlike
            // openComment, which does so only when the count is above zero.
            MsgCommentData data = new MsgCommentData();
            data.article_report_id = NewsUtils.getArticleOrReportId(article.getUrl());
            ReplyCommentData.mCommentData = data;
            if (getParent() instanceof View) {
                ((View) getParent()).callOnClick();
            }
            // The end field holds the circle id as JSON only when both the circle and its id are
            // non-null; otherwise it is null.
            Analytics.create("610005")
                    .setEventName("跟帖点击")
                    .setSelfObjectId(article.getId())
                    .setObjectId(article.getMlf_id())
                    .setEndEventName(article.getCircle() != null && article.getCircle().getId() != null
                            ? new Analytics.AnalyticsExtBuilder().setCircleId(article.getCircle().getId()).toJsonString() : null)
                    .build()
                    .reset();
        }
    }

    /**
     * ZanView callback for a tap while not liked. It drops fast repeats, then shows a toast and
     * stops when no network is available, otherwise vibrates and calls doPraise. The network check
     * runs first, so no local like change is made while offline.
     */
    @Override
    public void onNotPriseClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (!NetUtils.isAvailable(getContext())) {
            ZBToast.showShortText(getContext(), "网络不给力");
            return;
        }
        VibratorUtil.vibrateShort();
        doPraise();
    }

    /**
     * ZanView callback for a tap on an already liked icon. It only shows the already-liked
     * message, built from the icon's like type with code 52009; this widget has no unlike path.
     */
    @Override
    public void onPrisedClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        ZBToast.showShortText(getContext(), FormatUtils.getPriseErrorMsg(praiseView.getContext(), praiseView.getLikeType(), 52009));
    }

    /**
     * Binds an article and refreshes every part of the footer. A null article is stored and the
     * method returns at once, so the views keep whatever an earlier call set.
     */
    public void setData(ArticleBean articleBean) {
        article = articleBean;
        if (article == null) {
            return;
        }

        // The location row shows only when the location has a non-empty name.
        if (article.getLocation() != null && !TextUtils.isEmpty(article.getLocation().getName())) {
            locationContainer.setVisibility(View.VISIBLE);
            locationText.setText(article.getLocation().getName());
        } else {
            locationContainer.setVisibility(View.GONE);
        }
        // On a user's home page, the time slot shows a post-type label instead of the timeline:
        // doc types 10 and 13 each get their own label, and any other type gets the default label.
        // Elsewhere, the timeline shows when non-empty; otherwise the slot is hidden.
        if (article.getUser_page_type() == UserPageType.USER_HOME_PAGE) {
            publishTimeText.setVisibility(View.VISIBLE);
            String txt;
            switch (article.getDoc_type()) {
                case 10:
                    txt = "视频帖";
                    break;
                case 13:
                    txt = "长文章";
                    break;
                default:
                    txt = "图文帖";
                    break;
            }
            publishTimeText.setText(txt);
        } else if (!TextUtils.isEmpty(article.getTimeline())) {
            publishTimeText.setVisibility(View.VISIBLE);
            publishTimeText.setText(article.getTimeline());
        } else {
            publishTimeText.setVisibility(View.GONE);
        }

        // Show and read counts appear only on a user's home page when the logged-in account id
        // equals the article's account id. Each part needs its settings switch on and a positive
        // count. With both parts present, the text is "展示" plus the show count, " · ", then "阅读"
        // (or "播放" for short video) plus the read count.
        if (article.getUser_page_type() == UserPageType.USER_HOME_PAGE && TextUtils.equals(UserBiz.get().getAccountID(), article.getAccount_id())) {
            // Records whether the show part was written, so the separator is added only when both
            // parts are present.
            boolean showViews = false;
            StringBuilder showsBuilder = null;
            if (SettingBiz.get().isUgcShowsSwitchEnable() && article.getShow_count() > 0) {
                showViews = true;
                showsBuilder = new StringBuilder();
                showsBuilder.append("展示")
                        .append(FormatUtils.getCountGeneral(getContext(),
                                article.getShow_count()));
            }
            if (SettingBiz.get().isUgcViewsSwitchEnable() && article.getRead_total() > 0) {
                if (showsBuilder == null) {
                    showsBuilder = new StringBuilder();
                }
                if (showViews) {
                    showsBuilder.append(" · ");
                }
                if (article.getDoc_type() == DocType.SHORT_VIDEO) {
                    showsBuilder.append("播放");
                } else {
                    showsBuilder.append("阅读");
                }
                showsBuilder.append(FormatUtils.getCountGeneral(getContext(),
                        article.getRead_total()));
            }
            // A null builder means neither part qualified, so the text is hidden.
            if (showsBuilder != null) {
                showNumText.setVisibility(View.VISIBLE);
                showNumText.setText(showsBuilder);
            } else {
                showNumText.setVisibility(View.GONE);
            }
        } else {
            showNumText.setVisibility(View.GONE);
        }

        // The comment counter shows only for audited articles with comment level 1.
        // updateCommentNum runs after visibility is set because it returns early while the counter
        // is hidden.
        if (article.isAudited() && article.getComment_level() == 1) {
            commentContainer.setVisibility(VISIBLE);
            updateCommentNum();
        } else {
            commentContainer.setVisibility(GONE);
        }

        // The like area needs an audited article with likes enabled. updatePraiseView is called
        // either way but returns at once when the area is hidden.
        if (article.isAudited() && article.isLike_enabled()) {
            praiseContainer.setVisibility(VISIBLE);
        } else {
            praiseContainer.setVisibility(GONE);
        }
        updatePraiseView(false);

        commentContainer.setOnClickListener(this);
        praiseView.setOnTouchingListener(this);

        // Builds the preview as the nickname plus a colon in bold color_151515, followed by the
        // comment body.
        if (article.getComment() != null) {
            commentText.setVisibility(View.VISIBLE);
            CommentBean comment = article.getComment();
            String nickName = comment.getNick_name() + "：";
            SpannableStringBuilder builder = new SpannableStringBuilder(nickName);
            // The span covers only the nickname and colon, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it
            // from spreading over text appended later. The single empty state set in the
            // ColorStateList matches every view state.
            builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1,
                    new ColorStateList(new int[][]{new int[0]},
                            new int[]{ContextCompat.getColor(
                                    getContext(), R.color.color_151515)}), null), 0,
                    nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A comment counts as having an image when its expression URL is non-empty, or
            // otherwise when its picture URL is non-empty. No image gives the body alone with no
            // read-more text. An image without body text gives only the "[图片]" placeholder. An
            // image with body text appends the placeholder and also sets it as the read-more text.
            String tempUrl = comment.getExpression_url();
            if (TextUtils.isEmpty(TextUtils.isEmpty(tempUrl) ?
                    comment.getPic_url() : tempUrl)) {
                commentText.setReadMoreText(null);
                builder.append(comment.getContent());
            } else if (TextUtils.isEmpty(comment.getContent())) {
                commentText.setReadMoreText(null);
                builder.append("[图片]");
            } else {
                commentText.setReadMoreText("[图片]");
                builder.append(comment.getContent()).append("[图片]");
            }
            // Lays the text out against the contentWidth computed at construction.
            commentText.setListContent(builder, contentWidth);
            if (comment.isHot_flag()) {
                hotCommentIcon.setVisibility(VISIBLE);
            } else {
                hotCommentIcon.setVisibility(GONE);
            }
        } else {
            commentText.setVisibility(View.GONE);
            hotCommentIcon.setVisibility(View.GONE);
        }
        commentText.setOnClickListener(this);
    }
}
