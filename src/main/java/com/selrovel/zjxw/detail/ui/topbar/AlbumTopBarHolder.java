/*
 * Drives the top bar of an album detail screen: it finds its views, sends every click through one
 * onClick, and draws author, certification badges and follow state from an ArticleBean.
 * bindArticle stores the article that the later share, favorite, follow and navigation actions
 * read, so it should run before those views are tapped. A follow toggle runs a network task and,
 * on reply, writes the new status back into the article, redraws through refreshFollowState and
 * records the change with LocalFollowChangeManager. The download click is not handled here but
 * handed to a listener set by the owner.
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
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.OnCustomShareMediaListener;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TopBarViewHolder;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

//相册类
public class AlbumTopBarHolder extends TopBarViewHolder implements View.OnClickListener {
    public ViewGroup layoutTitleBar;
    public ImageView shareIcon;
    public ImageView backIcon;
    public ImageView downloadIcon;

    public ImageView avatarIcon;
    public ImageView certIcon;
    public ImageView officialCertIcon;
    /**
     * Receives only clicks on the download icon; while it is unset those clicks do nothing.
     */
    private View.OnClickListener clickListener;
    private TextView nameView;

    public ViewGroup followLayout;
    public ImageView followIcon;
    private TextView followText;

    /**
     * Null until bindArticle runs; favorite, share, toggleFollow and the back analytics skip their
     * work while it is null, but refreshFollowState and the avatar/name click read it without a
     * check, so they need a bound article.
     */
    protected ArticleBean article;

    public AlbumTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        layoutTitleBar = (ViewGroup) findViewById(R.id.layout_title_bar);
        shareIcon = (ImageView) findViewById(R.id.iv_share);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        downloadIcon = (ImageView) findViewById(R.id.iv_top_download);

        avatarIcon = (ImageView) findViewById(R.id.module_detail_iv_top_bar_avatar);

        certIcon = (ImageView) findViewById(R.id.module_detail_iv_top_bar_cert);
        officialCertIcon = (ImageView) findViewById(R.id.module_detail_official_cert);
        nameView = (TextView) findViewById(R.id.module_detail_top_bar_tv_name);

        followLayout = (ViewGroup) findViewById(R.id.module_detail_ll_top_bar_follow);
        followIcon = (ImageView) findViewById(R.id.module_detail_iv_top_bar_follow);
        followText = (TextView) findViewById(R.id.module_detail_tv_top_bar_follow);

        // Listeners are registered after all lookups because setListener dereferences each of
        // these views.
        setListener();
    }

    private void setListener() {
        backIcon.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        avatarIcon.setOnClickListener(this);
        nameView.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
    }

    /**
     * Toggles the collected state through UmengShareUtils; on success it flips the article's
     * followed flag, which share passes to setFavorite, so the next share panel shows the updated
     * state. A failure leaves the flag unchanged.
     */
    private void favorite(View item) {
        if (article == null) {
            return;
        }
        UmengShareUtils.favorite(item, NewsUtils.getLikeAndCollectId(article), NewsUtils.getCollectCategory(article),
                new OnCollectListener() {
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

    /**
     * Opens the share panel with copy-link, favorite and help-feedback entries; does nothing until
     * an article is bound.
     */
    private void share() {
        if (article == null) return;
        ShareAnalytic analytic = ShareAnalytic.create("新闻详情页").objectID(article.getMlf_id())
                .selfObjectID(article.getId())
                .objectShortName(article.getDoc_title())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .accountId(article.getAccount_id())
                .nickName(article.getAccount_nick_name())
                .classShortName(article.getChannel_name())
                .docType(article.getDoc_type()).build();

        // Card content is the whole article serialized to JSON only when the card list is
        // non-empty; a null or empty list gives null card content.
        UmengShareBean shareBean = UmengShareBean.getInstance()
                .setAnalytic(analytic)
                .setFavorite(article.isFollowed())
                .setTitle(NewsUtils.getArticleShareTitle(article))
                .setTextContent(NewsUtils.getArticleShareContent(article))
                .setImage(NewsUtils.getArticleShareImage(article))
                .setTargetUrl(article.getUrl())
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                .setArticle(article)
                .setCardList(article.getCard_list())
                .setCardContent(article.getCard_list() != null && !article.getCard_list().isEmpty() ? JsonUtils.toJson(article) : null);
        UmengShareUtils.getInstance().startShare(ContextUtils
                .getActivity(getView().getContext()), shareBean, new OnCustomShareMediaListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA shareMedia) {
                // Only the three custom entries registered above are handled; any other media
                // value falls through with no action.
                switch (shareMedia) {
                    case COPY_LINK:
                        DetailAnalyticsUtils.get().onCopyLink(article);
                        break;
                    case FAVORITE:
                        favorite(view);
                        break;
                    case HELP_FEEDBACK:
                        DetailAnalyticsUtils.get().onHelpAndFeedback(article);
                        break;
                }
            }
        });
        // Recorded right after the panel opens, whether or not the user goes on to share.
        DetailAnalyticsUtils.get().ClickShare(article);
    }

    /**
     * articleBean must be non-null because it is read at once. An empty or null nickname hides
     * every author view and the follow button and skips refreshFollowState; otherwise the avatar,
     * name, badges and follow button are all refreshed.
     */
    public void bindArticle(ArticleBean articleBean) {
        this.article = articleBean;

        if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
            avatarIcon.setVisibility(View.VISIBLE);
            certIcon.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);

            GlideApp.with(avatarIcon).load(this.article.getAuthor_img()).apply(AppGlideOptions.defaultCircleBorder()).into(avatarIcon);
            nameView.setText(article.getAccount_nick_name());

            // A resource id of 0 means no badge, so the icon is hidden, overriding the VISIBLE set
            // just above.
            final int certIconResId = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
            if (certIconResId != 0) {
                certIcon.setVisibility(View.VISIBLE);
                certIcon.setImageResource(certIconResId);
            } else {
                certIcon.setVisibility(View.GONE);
            }

            final int officialCertIconResId = UserBiz.get().getOfficialCertIcon(article.getOfficial_cert_status());
            if (officialCertIconResId != 0) {
                officialCertIcon.setVisibility(View.VISIBLE);
                officialCertIcon.setImageResource(officialCertIconResId);
            } else {
                officialCertIcon.setVisibility(View.GONE);
            }
            refreshFollowState();
        } else {
            avatarIcon.setVisibility(View.GONE);
            certIcon.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
            officialCertIcon.setVisibility(View.GONE);
            followLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A non-zero follow status (1 followed, 2 mutual, as refreshFollowState reads it) sends an
     * unfollow request and 0 sends a follow request. Example: status 2 starts UserUnFollowTask,
     * and on success the status from the response replaces it.
     */
    public void toggleFollow(final View view) {
        if (this.article == null) return;
        if (article.getFollow_status() != 0) {
            new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String errorMsg, int errCode) {
                    super.onError(errorMsg, errCode);
                    ZBToast.showShortText(view.getContext(), errorMsg);
                }

                @Override
                public void onSuccess(UserFollowResponse userFollowResponse) {
                    // A reply that arrives with no article or no response body is dropped without
                    // a toast.
                    if (article == null || userFollowResponse == null) {
                        return;
                    }
                    ZBToast.showShortText(UIUtils.getApplication(), view.getContext().getString(R.string.module_biz_unfollow_success));
                    article.setFollow_status(userFollowResponse.follow_status);
                    refreshFollowState();
                    LocalFollowChangeManager
                            .getInstance()
                            .addLocalFollowStatusChange(
                                    article.getAccount_id(),
                                    userFollowResponse.follow_status
                            );
                }
            }).setTag(getView()).exe(article.getAccount_id());
        } else {
            new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String errorMsg, int errCode) {
                    super.onError(errorMsg, errCode);
                    // Error code 53000 is not toasted: the tapped view is hidden and status 0 is
                    // recorded locally for the account.
                    if (errCode == 53000) {
                        view.setVisibility(View.GONE);
                        LocalFollowChangeManager
                                .getInstance()
                                .addLocalFollowStatusChange(
                                        article.getAccount_id(),
                                        0
                                );
                    } else {
                        ZBToast.showShortText(view.getContext(), errorMsg);
                    }
                }

                @Override
                public void onSuccess(UserFollowResponse userFollowResponse) {
                    // Unlike the unfollow branch, the success toast shows before the null check,
                    // so it appears even when the response is then dropped.
                    ZBToast.showShortText(UIUtils.getApplication(), view.getContext().getString(R.string.module_biz_follow_success));
                    if (article == null || userFollowResponse == null) {
                        return;
                    }
                    article.setFollow_status(userFollowResponse.follow_status);
                    refreshFollowState();
                    LocalFollowChangeManager
                            .getInstance()
                            .addLocalFollowStatusChange(
                                    article.getAccount_id(),
                                    article.getFollow_status()
                            );
                }
            }).setTag(view).exe(article.getAccount_id());
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Supplies the album top-bar layout resource to the base holder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_album_top_bar;
    }

    /**
     * Requires a bound article. The button is hidden for the viewer's own account or when there is
     * no author link; otherwise status 2 shows the mutual label with no icon, 1 shows the followed
     * label and icon, and any other value shows the follow label with the add icon.
     */
    public void refreshFollowState() {
        if (TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) || TextUtils.isEmpty(article.getAuthor_url())) {
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
            if (article.getFollow_status() == 2) {
                followText.setText(followLayout.getContext().getString(R.string.module_detail_followed_each_other));
                followIcon.setVisibility(View.GONE);
            } else if (article.getFollow_status() == 1) {
                followText.setText(followLayout.getContext().getString(R.string.module_detail_followed));
                followIcon.setImageResource(R.mipmap.module_biz_ic_followed_white);
                followIcon.setVisibility(View.VISIBLE);
            } else {
                followText.setText(followLayout.getContext().getString(R.string.module_detail_follow));
                followIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_white);
                followIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch, so one burst cannot start several
        // follow requests or share panels.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == backIcon) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack((article));
            }
            // Back is always performed; the analytics event is sent only when an article is bound.
            ContextUtils.getActivity(v.getContext()).onBackPressed();
        } else if (v == avatarIcon || v == nameView) {
            // Opens the author's URL; this relies on bindArticle having run, since article is read
            // without a null check.
            Nav.with(v.getContext()).to(article.getAuthor_url());
        } else if (v == followLayout) {
            toggleFollow(v);
        } else if (v == shareIcon) {
            share();
        } else if (v == downloadIcon) {
            if (clickListener != null)
                clickListener.onClick(v);
        }
    }

}
