/*
 * The top bar for an externally linked article, built on BaseLinkTopBarHolder around the layout
 * from getLayoutId. It shows back and close buttons, a comment entry with a count and hot-comment
 * marker, a like control with a count, a share count, a favorite toggle and an author block with a
 * follow button. bindArticle stores the ArticleBean and renders every part. refresh, release,
 * updatePraiseNum, updateState and clearState later re-render single parts from that stored
 * article. onClick routes all taps: comment and share go to listeners set from outside, while
 * follow and favorite call network or share utilities and write their results back into the
 * article.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.model.HotCommentResponse;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;

/**
 * 描述：外链文章
 */
public class WebLinkTopBarHolder extends BaseLinkTopBarHolder implements View.OnClickListener {
    private ImageView backView;
    private ImageView closeView;
    private ImageView commentIcon;
    private TextView commentNum;
    private TextView shareNum;
    private TextView praiseNum;
    private ViewGroup commentContainer;
    private ViewGroup praiseContainer;
    private ViewGroup shareContainer;
    private ImageView shareIcon;
    private ZanView zanView;
    private ImageView favoriteIcon;
    private ImageView sourceIcon;
    private ImageView sourceCert;
    private ImageView officialCert;
    private TextView sourceName;
    private AttentionView attentionView;
    private ViewGroup sourceContainer;
    private ImageView hotCommentIcon;

    /**
     * Set through setTopClickListener and called when the comment container is tapped. While it is
     * null, the tap does nothing.
     */
    private View.OnClickListener commentClickListener;
    private View.OnClickListener shareClickListener;
    /**
     * Holds the article last passed to bindArticle and is null before that. Most render methods
     * return early or show empty values while it is null.
     */
    private ArticleBean article;

    /**
     * initView must run after super(...), because it looks up every child through getView().
     */
    public WebLinkTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_bar_web_link;
    }

    private void initView() {
        View parent = getView();
        backView = parent.findViewById(R.id.iv_back);
        closeView = parent.findViewById(R.id.iv_close);
        commentIcon = parent.findViewById(R.id.menu_comment);
        commentNum = parent.findViewById(R.id.menu_comment_num);
        shareNum = parent.findViewById(R.id.menu_share_num);
        praiseNum = parent.findViewById(R.id.menu_prised_num);
        commentContainer = parent.findViewById(R.id.ly_comment);
        praiseContainer = parent.findViewById(R.id.ly_prise);
        shareContainer = parent.findViewById(R.id.ly_share);
        shareIcon = parent.findViewById(R.id.menu_share);
        zanView = parent.findViewById(R.id.menu_prised);
        favoriteIcon = parent.findViewById(R.id.module_detail_top_favorite);
        sourceIcon = parent.findViewById(R.id.module_detail_top_bar_source_icon);
        sourceCert = parent.findViewById(R.id.module_detail_source_cert);
        officialCert = findViewById(R.id.module_detail_official_cert);
        sourceName = parent.findViewById(R.id.module_detail_top_bar_source_name);
        attentionView = parent.findViewById(R.id.module_detail_top_bar_source_attention_container);
        sourceContainer = parent.findViewById(R.id.module_detail_top_bar_source_container);
        hotCommentIcon = parent.findViewById(R.id.module_detail_iv_comment_hot);

        // The like control gets no listener here and is exposed through getZanView instead.
        // sourceContainer and attentionView are wired later in bindArticle.
        favoriteIcon.setOnClickListener(this);
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
    }

    private void navigateToAuthor(View view) {
        if (article != null && !TextUtils.isEmpty(article.getAuthor_url())) {
            Nav.with(view.getContext()).to(article.getAuthor_url());
        }
    }

    /**
     * 关注
     */
    private void toggleFollow(final View followView) {
        // A non-zero follow_status means the tap unfollows, and 0 means it follows. Both requests
        // are tagged with this holder's root view.
        if (article == null) {
            return;
        }
        if (article.getFollow_status() != 0) {
            new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    ZBToast.showShortText(followView.getContext(), error);
                }

                @Override
                public void onSuccess(UserFollowResponse data) {
                    if (article != null && data != null) {
                        // The toast uses the application context, while the message string is read
                        // from the tapped view's context.
                        ZBToast.showShortText(UIUtils.getApplication(), followView.getContext().getString(R.string.module_biz_unfollow_success));
                        article.setFollow_status(data.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), data.follow_status);
                    }
                }
            }).setTag(getView()).exe(article.getAccount_id());
        } else {

            new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    // Error code 53000 skips the toast. It hides the follow view and records
                    // status 0 for this account in LocalFollowChangeManager.
                    if (errorCode == 53000) {
                        followView.setVisibility(View.GONE);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), 0);
                    } else {
                        ZBToast.showShortText(followView.getContext(), error);
                    }

                }

                @Override
                public void onSuccess(UserFollowResponse data) {
                    // The follow-success toast shows regardless of the response. The article,
                    // button and local change record update only when both article and data are
                    // non-null.
                    ZBToast.showShortText(UIUtils.getApplication(), followView.getContext().getString(R.string.module_biz_follow_success));
                    if (article != null && data != null) {
                        article.setFollow_status(data.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), article.getFollow_status());
                    }
                }
            }).setTag(getView()).exe(article.getAccount_id());
        }

    }

    @Override
    public ZanView getZanView() {
        return zanView;
    }

    /**
     * Does nothing until an article is bound. The hot-comment marker shows only for a non-empty
     * hot comment list, so a null response hides it. It then calls refresh to redraw the comment
     * count.
     */
    @Override
    public void bindHotComment(HotCommentResponse response) {
        if (article == null) {
            return;
        }
        if (response != null
                && response.getHot_comments() != null
                && !response.getHot_comments().isEmpty()) {
            hotCommentIcon.setVisibility(View.VISIBLE);
        } else {
            hotCommentIcon.setVisibility(View.GONE);
        }

        refresh();
    }

    /**
     * article must be non-null, because isLike_enabled is read right after it is stored.
     */
    @Override
    public void bindArticle(ArticleBean article) {
        this.article = article;
        // When likes are enabled, the ZanView takes the article's like type and liked state, and
        // the count is drawn. Otherwise the whole like container is removed with GONE.
        if (this.article.isLike_enabled()) {
            praiseContainer.setVisibility(View.VISIBLE);
            zanView.setLikeType(this.article.getLike_type());
            zanView.setPrised(this.article.isLiked());
            updatePraiseNum();
        } else {
            praiseContainer.setVisibility(View.GONE);
        }
        if (this.article.showShareAiFlag()) {
            shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_black_share_ai);
        } else {
            shareIcon.setImageResource(R.mipmap.module_core_ic_top_bar_black_share);
        }
        // release() here fills in the share count from the article just stored.
        release();
        // A comment_level of 0 hides the comment entry, and any other value shows it.
        if (this.article.getComment_level() == 0) {
            commentContainer.setVisibility(View.GONE);
        } else {
            commentContainer.setVisibility(View.VISIBLE);
        }
        // The favorite icon's selected state comes from the article's isFollowed flag, which
        // toggleFavorite flips on success.
        favoriteIcon.setSelected(this.article.isFollowed());
        // With no account id the author block is INVISIBLE, keeping its space. Otherwise the
        // avatar, name and badges are filled in, and a badge resource id of 0 hides that badge.
        if (!TextUtils.isEmpty(article.getAccount_id())) {
            sourceContainer.setVisibility(View.VISIBLE);
            sourceContainer.setOnClickListener(this);
            GlideApp.with(sourceIcon)
                    .load(article.getAuthor_img())
                    .apply(AppGlideOptions.defaultCircleBorder())
                    .into(sourceIcon);
            sourceName.setText(article.getAccount_nick_name());
            int drawable = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
            if (drawable != 0) {
                sourceCert.setVisibility(View.VISIBLE);
                sourceCert.setImageResource(drawable);
            } else {
                sourceCert.setVisibility(View.GONE);
            }
            int officialResId = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
            if (officialResId != 0) {
                officialCert.setVisibility(View.VISIBLE);
                officialCert.setImageResource(officialResId);
            } else {
                officialCert.setVisibility(View.GONE);
            }

            // The follow button is hidden when a logged-in user is the article's author, or when
            // there is no author URL to follow.
            boolean attentionEnable = true;
            if (UserBiz.get().isLoginUser()) {
                String currAuthorId = article.getAccount_id();
                String loginUserId = UserBiz.get().getAccountID();
                if (TextUtils.equals(currAuthorId, loginUserId)) {
                    attentionEnable = false;
                }
            }

            if (attentionEnable && !TextUtils.isEmpty(article.getAuthor_url())) {
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setFollowStatus(article);
                attentionView.setOnClickListener(this);
            } else {
                attentionView.setVisibility(View.GONE);
            }
        } else {
            sourceContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the visibility of the close button; no comment count is changed.
     */
    @Override
    public void setCommentCount(int visibility) {
        closeView.setVisibility(visibility);
    }

    /**
     * The listener given here is stored as commentClickListener and is called on comment-container
     * taps.
     */
    @Override
    public void setTopClickListener(View.OnClickListener listener) {
        commentClickListener = listener;
    }

    /**
     * Stores the listener called on share-container taps.
     */
    @Override
    public void setShareClickListener(View.OnClickListener clickListener) {
        shareClickListener = clickListener;
    }

    /**
     * When comment_count is above zero, it shows the "have comment" icon and the formatted count,
     * for example 1234 passed through FormatUtils. Otherwise it shows the "no comment" icon and
     * sets the count INVISIBLE with null text, so the layout keeps its space.
     */
    @Override
    public void refresh() {
        if (article == null) {
            return;
        }
        if (article.getComment_count() > 0) {
            commentIcon.setImageResource(R.mipmap.module_detail_bottom_have_comment_black);
            commentNum.setVisibility(View.VISIBLE);
            commentNum.setText(FormatUtils.getCountGeneral(commentNum.getContext(), article.getComment_count()));
        } else {
            commentIcon.setImageResource(R.mipmap.module_detail_bottom_no_comment_black);
            commentNum.setText(null);
            commentNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Re-renders the follow button from the article only while the button is visible, so a button
     * hidden for the author's own article stays hidden.
     */
    @Override
    public void clearState() {
        if (attentionView.getVisibility() == View.VISIBLE) {
            attentionView.setFollowStatus(article);
        }
    }

    /**
     * The like view is updated only if it is present, and it can animate the change. The count
     * text is redrawn either way.
     */
    @Override
    public void updateState(boolean isPrised, boolean animated) {
        if (zanView != null) {
            zanView.setPrised(isPrised, animated);
        }
        updatePraiseNum();
    }

    /**
     * Despite its name, this only draws the share count. A count above zero is shown formatted.
     * Otherwise the view goes INVISIBLE with empty text, keeping its layout space unlike the GONE
     * used for likes.
     */
    @Override
    public void release() {
        if (article != null && article.getShare_count() > 0) {
            shareNum.setVisibility(View.VISIBLE);
            shareNum.setText(FormatUtils.getCountGeneral(shareNum.getContext(), article.getShare_count()));
        } else {
            shareNum.setVisibility(View.INVISIBLE);
            shareNum.setText("");
        }
    }

    /**
     * The count view stays visible. With no article or a like_count of 0 it just shows empty text.
     */
    private void updatePraiseNum() {
        if (article != null && article.getLike_count() > 0) {
            praiseNum.setText(FormatUtils.getCountGeneral(shareNum.getContext(), article.getLike_count()));
        } else {
            praiseNum.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that ClickTracker reports as too fast after the last one, so repeated taps
        // cannot start duplicate requests or navigation.
        if (ClickTracker.isFastClick()) return;
        if (v == backView) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            // Back goes through onBackPressed, while close finishes the activity directly. Both
            // log ClickBack analytics only when an article is bound.
            ContextUtils.getActivity(v.getContext()).onBackPressed();
        } else if (v == closeView) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(v.getContext()).finish();
        } else if (v == attentionView) {
            toggleFollow(v);
        } else if (v == sourceContainer) {
            navigateToAuthor(v);
        } else if (v == favoriteIcon) {
            toggleFavorite(v);
        } else if (v == commentContainer && commentClickListener != null) {
            commentClickListener.onClick(v);
        } else if (v == shareContainer && shareClickListener != null) {
            shareClickListener.onClick(v);
        }
    }

    /**
     * Does nothing without an article. Otherwise it passes the id and category from NewsUtils to
     * UmengShareUtils.favorite.
     */
    public void toggleFavorite(View view) {
        if (article == null) {
            return;
        }

        UmengShareUtils.favorite(view, NewsUtils.getLikeAndCollectId(article), NewsUtils.getCollectCategory(article), new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                // On success it flips the article's isFollowed flag and logs a favorite event. A
                // failure leaves the state unchanged.
                article.setFollowed(!article.isFollowed());
                DetailAnalyticsUtils.get().onFavorite(article);
            }

            @Override
            public void onOperationFail() {

            }
        });
    }
}
