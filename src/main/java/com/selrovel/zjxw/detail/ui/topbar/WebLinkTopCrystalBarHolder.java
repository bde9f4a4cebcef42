/*
 * Drives the top bar shown over a linked web news article: back and close buttons, an author block
 * with avatar, badges and a follow button, a favorite toggle, and a right-hand group of comment,
 * like and share counters. bindArticle stores the article, sets which groups are visible, shows
 * the share count through release, and sizes the right group last. bindHotComment, refresh,
 * updateState and clearState later redraw parts of the bar from that same stored article. Taps on
 * the views registered with this holder go through onClick, which drops fast repeats and
 * dispatches by comparing the tapped view to the held fields. Comment and share taps are forwarded
 * to listeners injected from outside, while follow and favorite run requests here and write the
 * results back into the article.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 链接跳转新闻 水晶顶栏
 */
public class WebLinkTopCrystalBarHolder extends BaseLinkTopBarHolder implements View.OnClickListener {

    private ImageView backView;
    private ImageView closeView;
    private ImageView commentView;
    private TextView commentNumView;
    private TextView shareNumView;
    private TextView priseNumView;
    private ViewGroup commentLayout;
    private ViewGroup priseLayout;
    private ViewGroup shareLayout;
    private ImageView shareView;
    private ZanView priseView;
    private ImageView favoriteView;
    private ImageView sourceIconView;
    private ImageView sourceCertView;
    private ImageView officialCertView;
    private TextView sourceNameView;
    private AttentionView attentionView;
    private ViewGroup sourceContainer;
    private LinearLayout rightContainer;
    private ImageView hotCommentIconView;
    /**
     * Most recently bound article; it stays null until bindArticle, and the methods below either
     * return early or fall back to empty or default values while it is null.
     */
    private ArticleBean article;

    /**
     * Set through setTopClickListener and run when the comment group is tapped; while null,
     * comment taps do nothing.
     */
    private View.OnClickListener commentClickListener;
    /**
     * Set through setShareClickListener and run when the share group is tapped; while null, share
     * taps do nothing.
     */
    private View.OnClickListener shareClickListener;

    public WebLinkTopCrystalBarHolder(ViewGroup root, Activity host) {
        super(root, host);
        // initViews runs right after the base constructor; until it returns, every view field is
        // null.
        initViews();
    }

    /**
     * 当右侧容器的子View都不显示时，将该容器隐藏，否则调整其边距
     */
    private void updateRightContainerPadding() {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE groups are both treated as hidden.
        // Example: only share visible with share_count 5 gives 6dp side padding; with share_count
        // 25 it gives 10dp; any visible comment or like group also gives 10dp. If none of the
        // three is visible, the whole container is GONE.
        if (commentLayout.getVisibility() == View.VISIBLE
            || priseLayout.getVisibility() == View.VISIBLE
            || shareLayout.getVisibility() == View.VISIBLE) {
            rightContainer.setVisibility(View.VISIBLE);
            // 既不能评论也不能点赞，且分享数小于10时，使用较小的边距
            if (commentLayout.getVisibility() != View.VISIBLE &&
                    priseLayout.getVisibility() != View.VISIBLE) {
                if (article == null || article.getShare_count() < 10) {
                    rightContainer.setPadding(UIUtils.dp2px(6f), 0, UIUtils.dp2px(6f), 0);
                } else {
                    rightContainer.setPadding(UIUtils.dp2px(10f), 0, UIUtils.dp2px(10f), 0);
                }
            } else {
                rightContainer.setPadding(UIUtils.dp2px(10f), 0, UIUtils.dp2px(10f), 0);
            }
        } else {
            rightContainer.setVisibility(View.GONE);
        }

    }

    private void openAuthorPage(View v) {
        // Navigates only when the article has a non-empty author URL; otherwise the tap is
        // silently ignored.
        if (article != null && !TextUtils.isEmpty(article.getAuthor_url())) {
            Nav.with(v.getContext()).to(article.getAuthor_url());
        }

    }

    private void initViews() {
        View v = getView();
        backView = v.findViewById(R.id.iv_back);
        closeView = v.findViewById(R.id.iv_close);
        commentView = v.findViewById(R.id.menu_comment);
        commentNumView = v.findViewById(R.id.menu_comment_num);
        shareNumView = v.findViewById(R.id.menu_share_num);
        priseNumView = v.findViewById(R.id.menu_prised_num);
        commentLayout = v.findViewById(R.id.ly_comment);
        priseLayout = v.findViewById(R.id.ly_prise);
        shareLayout = v.findViewById(R.id.ly_share);
        shareView = v.findViewById(R.id.menu_share);
        priseView = v.findViewById(R.id.menu_prised);
        favoriteView = v.findViewById(R.id.module_detail_top_favorite);
        sourceIconView = v.findViewById(R.id.module_detail_top_bar_source_icon);
        sourceCertView = v.findViewById(R.id.module_detail_source_cert);
        officialCertView = (ImageView) findViewById(R.id.module_detail_official_cert);
        sourceNameView = v.findViewById(R.id.module_detail_top_bar_source_name);
        attentionView = v.findViewById(R.id.module_detail_top_bar_source_attention_container);
        sourceContainer = v.findViewById(R.id.module_detail_top_bar_source_container);
        rightContainer = v.findViewById(R.id.ll_right_container);
        hotCommentIconView = v.findViewById(R.id.module_detail_iv_comment_hot);

        // Only these five views get the click listener here; the source container and follow
        // button are registered later in bindArticle, and only when the article has an account id.
        favoriteView.setOnClickListener(this);
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    private void toggleFollow(View v) {
        if (article == null) return;
        // Any non-zero follow_status is treated as already followed and triggers an unfollow; 0
        // triggers a follow. Both requests are tagged with the root view and sent the article's
        // account id.
        if (article.getFollow_status() != 0) {
            new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    ZBToast.showShortText(v.getContext(), error);
                }

                @Override
                public void onSuccess(UserFollowResponse response) {
                    // On success the server's follow_status replaces the article's value, the
                    // follow button is redrawn from it, and the change is recorded in
                    // LocalFollowChangeManager under the account id.
                    if (article != null && response != null) {
                        ZBToast.showShortText(UIUtils.getApplication(), v.getContext().getString(R.string.module_biz_unfollow_success));
                        article.setFollow_status(response.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), response.follow_status);
                    }
                }
            }).setTag(getView()).exe(article.getAccount_id());
        } else {
            new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    // Error code 53000 hides the tapped follow button and records status 0 locally
                    // instead of showing a toast; every other code shows the error text.
                    if (errorCode == 53000) {
                        v.setVisibility(View.GONE);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), 0);
                    } else {
                        ZBToast.showShortText(v.getContext(), error);
                    }
                }

                @Override
                public void onSuccess(UserFollowResponse response) {
                    // Unlike the unfollow path, this toast is shown before the null checks, using
                    // the activity context rather than the application.
                    ZBToast.showShortText(ContextUtils.getActivity(v.getContext()), v.getContext().getString(R.string.module_biz_follow_success));
                    if (article != null && response != null) {
                        article.setFollow_status(response.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), article.getFollow_status());
                    }
                }
            }).setTag(getView()).exe(article.getAccount_id());
        }
    }

    private void updateLikeCount() {
        // A count of 0 or no article clears the text instead of showing "0"; positive counts go
        // through FormatUtils.getCountGeneral.
        if (article != null && article.getLike_count() > 0) {
            priseNumView.setText(FormatUtils.getCountGeneral(shareNumView.getContext(), article.getLike_count()));
        } else {
            priseNumView.setText("");
        }
    }

    @Override
    public ZanView getZanView() {
        return priseView;
    }

    @Override
    public void bindHotComment(HotCommentResponse response) {
        // Ignored until an article is bound. The hot badge is shown only for a non-null, non-empty
        // hot comment list, then refresh redraws the comment icon and count.
        if (article == null)
            return;
        if (response != null && response.getHot_comments() != null && !response.getHot_comments().isEmpty()) {
            hotCommentIconView.setVisibility(View.VISIBLE);
        } else {
            hotCommentIconView.setVisibility(View.GONE);
        }
        refresh();
    }

    /**
     * 绑定文章
     *
     * @param article Article
     */
    @Override
    public void bindArticle(ArticleBean article) {
        // The article must be non-null, since its getters are called right away without a check.
        this.article = article;
        if (this.article.isLike_enabled()) {
            priseLayout.setVisibility(View.VISIBLE);
            priseView.setLikeType(this.article.getLike_type());
            priseView.setPrised(article.isLiked());
            updateLikeCount();
        } else {
            priseLayout.setVisibility(View.GONE);
        }
        // showShareAiFlag picks between the two share icon variants.
        if (this.article.showShareAiFlag()) {
            shareView.setImageResource(R.mipmap.module_core_ic_top_bar_white_share_ai);
        } else {
            shareView.setImageResource(R.mipmap.module_core_ic_top_bar_white_share);
        }
        // release reads the article just stored, so it must come after the assignment above to
        // show the new share count.
        release();
        // Any comment_level other than 0 shows the comment group.
        if (this.article.getComment_level() == 0) {//不可评论
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
        // Selected state mirrors isFollowed, the same field toggleFavorite flips on success.
        favoriteView.setSelected(this.article.isFollowed());
        // The author block is filled only when the article has an account id; otherwise it is made
        // INVISIBLE, keeping its space in the layout.
        if (!TextUtils.isEmpty(this.article.getAccount_id())) {
            sourceContainer.setVisibility(View.VISIBLE);
            sourceContainer.setOnClickListener(this);
            GlideApp.with(sourceIconView).load(this.article.getAuthor_img()).apply(AppGlideOptions.defaultCircleBorder()).into(sourceIconView);
            sourceNameView.setText(this.article.getAccount_nick_name());
            int res = UserBiz.get().getCertIcon(this.article.getCert_type(), this.article.getQuality_type());
            // A resource id of 0 from UserBiz means no badge applies, so the badge view is hidden.
            if (res != 0) {
                sourceCertView.setVisibility(View.VISIBLE);
                sourceCertView.setImageResource(res);
            } else {
                sourceCertView.setVisibility(View.GONE);
            }
            int officialResId = UserBiz.get().getOfficialCertIcon(this.article.getOfficial_cert_status());
            if (officialResId != 0) {
                officialCertView.setVisibility(View.VISIBLE);
                officialCertView.setImageResource(officialResId);
            } else {
                officialCertView.setVisibility(View.GONE);
            }
            // The follow button is hidden for the logged-in user's own articles and for articles
            // without an author URL.
            boolean isMySelf = UserBiz.get().isLoginUser()
                    && TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID());
            if (isMySelf || TextUtils.isEmpty(article.getAuthor_url())) {
                attentionView.setVisibility(View.GONE);
            } else {
                attentionView.setVisibility(View.VISIBLE);
                attentionView.setFollowStatus(article);
                attentionView.setOnClickListener(this);
            }

        } else {
            sourceContainer.setVisibility(View.INVISIBLE);
        }

        // Runs last because it reads the comment and like visibility set above.
        updateRightContainerPadding();
    }

    @Override
    public void setCommentCount(int count) {
        closeView.setVisibility(count);
    }

    @Override
    public void setTopClickListener(View.OnClickListener clickListener) {
        this.commentClickListener = clickListener;
    }

    @Override
    public void setShareClickListener(View.OnClickListener clickListener) {
        this.shareClickListener = clickListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_bar_web_crystal;
    }


    @Override
    public void refresh() {
        if (article == null) return;
        // A comment count above 0 selects the filled icon and shows the formatted number;
        // otherwise the no-comment icon is used and the number is cleared and made INVISIBLE,
        // keeping its width.
        commentView.setImageResource(article.getComment_count() > 0 ? R.mipmap.module_biz_bottom_have_comment_white : R.mipmap.module_biz_ic_no_comment_white);
        if (article.getComment_count() > 0) {
            commentNumView.setVisibility(View.VISIBLE);
            commentNumView.setText(FormatUtils.getCountGeneral(commentNumView.getContext(), article.getComment_count()));
        } else {
            commentNumView.setText(null);
            commentNumView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void clearState() {
        // Re-applies the article's follow status to the follow button, only while that button is
        // visible.
        if (attentionView.getVisibility() == View.VISIBLE) {
            attentionView.setFollowStatus(article);
        }

    }

    @Override
    public void updateState(boolean isPrised, boolean anim) {
        if (priseView != null)
            priseView.setPrised(isPrised, anim);
        // The number shown still comes from the article's like count, so isPrised only changes the
        // icon state here.
        updateLikeCount();
    }

    @Override
    public void release() {
        // Share count above 0 shows the formatted number; 0 or no article hides the view and
        // clears its text.
        if (article != null && article.getShare_count() > 0) {
            shareNumView.setVisibility(View.VISIBLE);
            shareNumView.setText(FormatUtils.getCountGeneral(shareNumView.getContext(), article.getShare_count()));
        } else {
            shareNumView.setVisibility(View.GONE);
            shareNumView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within ClickTracker's fast-click window are dropped before any dispatch.
        if (ClickTracker.isFastClick())
            return;
        if (v == backView) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            // Back goes through onBackPressed, while close below finishes the activity directly;
            // both log the same ClickBack event when an article is bound.
            ContextUtils.getActivity(v.getContext()).onBackPressed();
        } else if (v == closeView) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(v.getContext()).finish();
        } else if (v == attentionView) {
            toggleFollow(v);
        } else if (v == sourceContainer) {
            openAuthorPage(v);
        } else if (v == favoriteView) {
            toggleFavorite(v);
        } else if (v == commentLayout) {
            if (commentClickListener != null) {
                commentClickListener.onClick(v);
            }
        } else if (v == shareLayout) {
            if (shareClickListener != null) {
                shareClickListener.onClick(v);
            }
        }


    }

    public void toggleFavorite(View v) {
        if (article == null) return;
        // The item id and category come from NewsUtils; on success the article's isFollowed flag
        // is flipped and a favorite event is logged, and on failure nothing changes.
        UmengShareUtils.favorite(v, NewsUtils.getLikeAndCollectId(article), NewsUtils.getCollectCategory(article), new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                article.setFollowed(!article.isFollowed());
                DetailAnalyticsUtils.get().onFavorite(article);
            }

            @Override
            public void onOperationFail() {

            }
        });
    }
}
