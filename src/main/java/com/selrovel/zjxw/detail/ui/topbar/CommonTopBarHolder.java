/*
 * Builds and drives the top bar of an article detail page. It finds its child views once at
 * construction, fills them from an ArticleBean passed to bind, and sends every click through one
 * onClick dispatcher. bind must run before the click handlers and before updateSourceVisibility,
 * setActivityVisible and updateFollowVisibility, several of which read the article field without a
 * null check. The article is shared state: favorite flips its isFollowed flag, toggleFollow
 * rewrites its follow_status, and share reads isFollowed back as the favorite state. An optional
 * JSShareBean set by a web page replaces the share content taken from the article until the next
 * bind clears it.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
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
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.alibaba.fastjson.JSONObject;
import com.common.bridge.bean.JSShareBean;
import com.common.bridge.util.JSCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AttentionView;
import com.selrovel.zjxw.detail.widget.TextSizeChangeFragment;

/**
 * Acts as its own click listener for the back, close, source, follow, activity, share and audio
 * views, so onClick tells them apart by comparing the clicked view by identity.
 */
public class CommonTopBarHolder extends TopBarViewHolder implements View.OnClickListener {
    public ImageView audioIcon;
    public View fmContainer;
    /**
     * Set by bind and null until then, which is why share, favorite, playAudio, openAuthor and
     * toggleFollow return early on null.
     */
    protected ArticleBean article;
    private ImageView backButton;
    private ImageView closeButton;
    public ImageView shareButton;
    public ImageView sourceIcon;
    public ViewGroup sourceContainer;
    private ImageView avatarBorderIcon;
    public ImageView sourceCertIcon;
    private ImageView officialCertIcon;
    private ImageView medalIcon;
    public TextView sourceName;
    /**
     * Follow button whose state is drawn from the article through setFollowStatus, both at bind
     * and after each successful follow or unfollow.
     */
    public AttentionView attentionView;
    public TextView audienceText;
    public TextView relatedActivityTitle;

    /**
     * Share data passed in through setJsShareBean. When it is non-null, share uses its title,
     * description, image, link, picture flag and callbacks instead of the article's. bind resets
     * it to null so it does not carry over to the next article.
     */
    protected JSShareBean jsShareBean;
    private LinearLayout activityContainer;
    private TextView liveTitle;

    /**
     * initViews needs getView() to return the bar as soon as the superclass constructor returns.
     */
    public CommonTopBarHolder(ViewGroup container, Activity activity) {
        super(container, activity);
        initViews();
    }

    /**
     * Navigates and logs only when the activity URL is non-empty. It assumes
     * getAssociate_activity() is non-null, and setActivityVisible shows this container only in
     * that case.
     */
    private void openAssociateActivity(View v) {
        if (!TextUtils.isEmpty(this.article.getAssociate_activity().associate_activity_url)) {
            Nav.with(v.getContext()).to(article.getAssociate_activity().associate_activity_url);
            // The activity id and title go into the event's extra JSON rather than into dedicated
            // fields.
            JSONObject param = new JSONObject();
            param.put("id", article.getAssociate_activity().id);
            param.put("title", article.getAssociate_activity().associate_activity_title);
            Analytics.createWithPageTypeAndEnd("350003", "新闻详情页", false)
                    .setEventName("点击活动浮窗")
                    .setObjectID(article.getMlf_id())
                    .setSelfObjectId(article.getId())
                    .setObjectShortName(article.getList_title())
                    .setUrl(article.getUrl())
                    .setChannelClassId(article.getChannel_id())
                    .setChannelClassName(article.getChannel_name())
                    .setAccountId(article.getAccount_id())
                    .setAccountNickName(article.getAccount_nick_name())
                    .setExtraJson(param.toString())
                    .build().reset();
        }
    }

    /**
     * Every view registered as a click target here must also appear in onClick's identity chain,
     * or its clicks do nothing.
     */
    private void initViews() {
        View view = getView();

        backButton = view.findViewById(R.id.iv_top_back);
        closeButton = view.findViewById(R.id.module_detail_iv_top_bar_close);
        shareButton = view.findViewById(R.id.iv_top_share);
        sourceIcon = view.findViewById(R.id.module_detail_top_bar_source_icon);
        avatarBorderIcon = findViewById(R.id.module_detail_top_bar_avatar_border);
        sourceCertIcon = view.findViewById(R.id.module_detail_source_cert);
        officialCertIcon = findViewById(R.id.module_detail_official_cert);
        medalIcon = findViewById(R.id.module_detail_iv_medal);
        sourceName = view.findViewById(R.id.module_detail_top_bar_source_name);
        attentionView = view.findViewById(R.id.module_detail_top_bar_source_attention_container);
        sourceContainer = view.findViewById(R.id.module_detail_top_bar_source_container);
        activityContainer = view.findViewById(R.id.module_detail_top_bar_activity_container);
        relatedActivityTitle = view.findViewById(R.id.tv_related_activity_title);
        liveTitle = view.findViewById(R.id.module_detail_tv_live_title);
        audienceText = view.findViewById(R.id.module_detail_top_bar_audience);
        avatarBorderIcon = findViewById(R.id.module_detail_top_bar_avatar_border);
        audioIcon = findViewById(R.id.iv_audio_fm);
        fmContainer = findViewById(R.id.fm_container);

        // All of these views share this holder as their listener, so the order of registration has
        // no effect.
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sourceContainer.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        activityContainer.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        fmContainer.setOnClickListener(this);
    }

    /**
     * Toggles the article's collection state through UmengShareUtils.favorite, keyed by the
     * like/collect id and the category that NewsUtils derives from the article.
     */
    private void favorite(View sourceView) {
        if (article == null) return;
        UmengShareUtils.favorite(sourceView, NewsUtils.getLikeAndCollectId(article), NewsUtils.getCollectCategory(article), new OnCollectListener() {
            @Override
            public void onOperationSuccess() {
                // The local flag flips only after the operation succeeds, so the next share panel
                // shows the right favorite state. On failure the flag is left unchanged.
                article.setFollowed(!article.isFollowed());
                DetailAnalyticsUtils.get().onFavorite(article);
            }

            @Override
            public void onOperationFail() {

            }
        });
    }

    /**
     * Gathers analytics fields, picks the share content and opens the share panel with four custom
     * items. Clicks on those items come back through the listener passed to startShare.
     */
    private void share() {
        if (article == null) return;
        ShareAnalytic.Builder analytics = ShareAnalytic.create("新闻详情页")
                .objectID(article.getMlf_id())
                .selfObjectID(article.getId())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .accountId(article.getAccount_id())
                .nickName(article.getAccount_nick_name())
                .classShortName(article.getChannel_name())
                .docType(article.getDoc_type());
        // Short news items get no object short name in the share analytics.
        if (article.getDoc_type() != DocType.SHORT_NEWS) {
            analytics.objectShortName(article.getDoc_title());
        }
        // When the article belongs to a circle, the circle id is sent as ext JSON.
        if (article.getCircle() != null) {
            Analytics.AnalyticsExtBuilder builder = new Analytics.AnalyticsExtBuilder()
                    .setCircleId(article.getCircle().getId());
            analytics.ext(builder.toJsonString());
        }
        String resultCallback = null;
        JSCallback jsCallback = null;
        String title;
        String content;
        String img;
        String targetUrl;
        boolean isImageShare;
        // Data from the web page takes precedence over the article. Only in that case are the
        // result and JS callbacks passed on; otherwise they stay null and isImageShare stays
        // false.
        if (jsShareBean != null) {
            resultCallback = jsShareBean.getResultCallback();
            jsCallback = jsShareBean.getJsCallback();
            title = jsShareBean.getTitle();
            content = jsShareBean.getDesc();
            img = jsShareBean.getImgUrl();
            targetUrl = jsShareBean.getLink();
            isImageShare = jsShareBean.isPicShare();
        } else {
            title = NewsUtils.getArticleShareTitle(article);
            content = NewsUtils.getArticleShareContent(article);
            img = NewsUtils.getArticleShareImage(article);
            targetUrl = article.getUrl();
            isImageShare = false;
        }
        // When the viewer owns the article and it is not audited, only the custom items are
        // offered, and chat sharing appears only for audited articles. Card content is the whole
        // article as JSON when the card list is non-empty, and null otherwise.
        UmengShareBean shareBean = UmengShareBean.getInstance()
                .setAnalytic(analytics.build())
                .setJsCallback(jsCallback)
                .setResultCallback(resultCallback)
                .setFavorite(article.isFollowed())
                .setTitle(title)
                .setTextContent(content)
                .setImage(img)
                .setTargetUrl(targetUrl)
                .setPicShare(isImageShare)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE,
                        CUSTOM_SHARE_MEDIA.TEXT_SIZE,CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                .setOnlySupportCustomMedia(TextUtils.equals(article.getAccount_id(), UserBiz.get()
                        .getAccountID()) && !article.isAudited())
                .setShowChatIM(article.isAudited())
                .setArticle(article)
                .setCardList(article.getCard_list())
                .setCardContent(article.getCard_list() != null && !article.getCard_list().isEmpty()
                        ? JsonUtils.toJson(article) : null);
        // The share panel needs the hosting Activity, which is resolved from the bar's context.
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(getView().getContext()),
                shareBean, new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA share_media) {
                        // FAVORITE runs favorite with the tapped item's view and TEXT_SIZE opens
                        // the text size dialog. HELP_FEEDBACK and COPY_LINK are only logged here.
                        switch (share_media) {
                            case FAVORITE:
                                favorite(view);
                                break;
                            case TEXT_SIZE:
                                TextSizeChangeFragment storeDialogFragment = new TextSizeChangeFragment();
                                // Casts the context to FragmentActivity, so the bar must be hosted
                                // in one for the text size dialog to open.
                                storeDialogFragment.showWithArticle(((FragmentActivity) getView().getContext()).getSupportFragmentManager(), TextSizeChangeFragment.class.getSimpleName(), article);
                                DetailAnalyticsUtils.get().onChangeTextSize(article);
                                break;
                            case HELP_FEEDBACK:
                                DetailAnalyticsUtils.get().onHelpAndFeedback(article);
                                break;
                            case COPY_LINK:
                                DetailAnalyticsUtils.get().onCopyLink(article);
                                break;

                        }
                    }
                });
        // The share click is logged once the panel has been requested, whatever item the user then
        // picks.
        DetailAnalyticsUtils.get().ClickShare(article);
    }

    /**
     * The source row shows only with a non-empty account name, no associated activity, and an
     * article that is not a native live. For example, a LIVE article whose isNative_live is false
     * still qualifies.
     */
    private void updateSourceVisibility() {
        if (!TextUtils.isEmpty(article.getAccount_nick_name())
                && (article.getDoc_type() != DocType.LIVE || !article.isNative_live())
                && article.getAssociate_activity() == null) {
            sourceContainer.setVisibility(View.VISIBLE);
        } else {
            sourceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Starts playback of the article, opens the audio player page and logs the click. It is
     * reached from fmContainer, which bind shows only for videos that have an audio URL.
     */
    public void playAudio() {
        if (article == null) {
            return;
        }

        AudioPlayerCompat.playArticle(article, true);
        //跳转到音频播放页面
        Activity activity = ContextUtils.getActivity(fmContainer.getContext());
        // Navigation is skipped when no Activity can be resolved from the container's context, but
        // the analytics event below is still sent.
        if (activity != null) {
            Nav.with(activity).to(activity.getString(R.string.router_path_audio_play));
        }

        //数据埋点
        Analytics.create("7100001")
                .setEventName("点击听视频标识")
                .setEventDetail("点击听视频标识")
                .setSelfObjectId(article.getId())
                .setObjectID(article.getMlf_id())
                .setObjectShortName(article.getDoc_title())
                .setUrl(article.getUrl())
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setAccountNickName(article.getAccount_nick_name())
                .setAccountId(article.getAccount_id())
                .setPageCode("C21")
                .build().reset();
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    /**
     * Opens the author's page from the article's author URL and does nothing before bind.
     */
    public void openAuthor(View source) {
        if (article != null) {
            Nav.with(source.getContext()).to(article.getAuthor_url());
        }
    }

    /**
     * Stores the article, clears any web share data, fills either the live title, the activity
     * title or the source row, then decides source and audio visibility.
     */
    public void bind(ArticleBean article) {
        this.article = article;
        jsShareBean = null;
        // A native live article with a non-empty title shows that title in the bar.
        if (article.getDoc_type() == DocType.LIVE && article.isNative_live() && !TextUtils.isEmpty(this.article.getDoc_title())) {
            liveTitle.setVisibility(View.VISIBLE);
            liveTitle.setText(this.article.getDoc_title());
        }

        // 活动
        if (this.article.getAssociate_activity() != null) {
            // With an associated activity the source row is not filled at all. The activity title
            // is set except for LIVE articles, and the container itself is shown by
            // setActivityVisible.
            if (this.article.getDoc_type() != DocType.LIVE) {
                relatedActivityTitle.setText(this.article.getAssociate_activity().associate_activity_title);
            }
        } else if ((this.article.getDoc_type() != DocType.LIVE || !this.article.isNative_live()) && !TextUtils.isEmpty(article.getAccount_nick_name())) {
            // Filled under exactly the conditions updateSourceVisibility checks (no activity, not
            // a native live, non-empty account name), so the row is never shown without this
            // bind's data.
            GlideApp.with(sourceIcon).load(article.getAuthor_img()).apply(AppGlideOptions.defaultCircleBorder()).into(sourceIcon);
            // The avatar border and the medal are both looked up by the author image URL. An empty
            // result hides the matching view.
            String avatarBorder = PersonalConfigTaskManager.getInstance()
                    .getAvatarBorder(article.getAuthor_img());
            if (TextUtils.isEmpty(avatarBorder)) {
                avatarBorderIcon.setVisibility(View.GONE);
            } else {
                avatarBorderIcon.setVisibility(View.VISIBLE);
                GlideApp.with(avatarBorderIcon).load(avatarBorder).into(avatarBorderIcon);
            }
            attentionView.setFollowStatus(article);
            sourceName.setText(article.getAccount_nick_name());
            // A resource id of 0 means there is no icon, so the view is hidden. The official
            // certificate below follows the same rule.
            int certIcon = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
            if (certIcon != 0) {
                sourceCertIcon.setVisibility(View.VISIBLE);
                sourceCertIcon.setImageResource(certIcon);
            } else {
                sourceCertIcon.setVisibility(View.GONE);
            }

            int officialCertIconRes = UserBiz.get().getOfficialCertIcon(this.article.getOfficial_cert_status());
            if (officialCertIconRes != 0) {
                officialCertIcon.setVisibility(View.VISIBLE);
                officialCertIcon.setImageResource(officialCertIconRes);
            } else {
                officialCertIcon.setVisibility(View.GONE);
            }

            String medalUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.getAuthor_img());
            if (TextUtils.isEmpty(medalUrl)) {
                medalIcon.setVisibility(View.GONE);
            } else {
                medalIcon.setVisibility(View.VISIBLE);
                GlideApp.with(medalIcon).load(medalUrl).into(medalIcon);
            }
            // Follow-button visibility is decided after the rest of the source row has been
            // filled.
            updateFollowVisibility();
        }
        // Runs on every bind, so a rebind can hide a source row that was shown for an earlier
        // article.
        updateSourceVisibility();
        // The audio entry shows only for a VIDEO article with a non-empty audio URL. Any other
        // type, or an empty URL, hides it.
        fmContainer.setVisibility(this.article.getDoc_type() != DocType.VIDEO || TextUtils.isEmpty(this.article.getAudio_url()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_bar_common_detail;
    }

    /**
     * 点击关注
     */
    public void toggleFollow(final View v) {
        // Any non-zero follow_status counts as followed, so the click unfollows; a status of 0
        // follows. Both tasks are tagged with the bar's view and run with the account id.
        if (article == null) return;
        if (article.getFollow_status() != 0) {//取消关注
            new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {

                @Override
                public void onError(String detail, int code) {
                    super.onError(detail, code);
                    ZBToast.showShortText(v.getContext(), detail);
                }

                @Override
                public void onSuccess(UserFollowResponse model) {
                    // The callback arrives later, so both article and model are checked. The
                    // server's follow_status is written back, redrawn and recorded in
                    // LocalFollowChangeManager under the account id.
                    if (article != null && model != null) {
                        ZBToast.showShortText(attentionView.getContext(), attentionView.getContext().getString(R.string.module_biz_unfollow_success));
                        article.setFollow_status(model.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), model.follow_status);
                    }
                }
            }).setTag(getView()).exe(article.getAccount_id());

        } else {
            new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
                @Override
                public void onError(String detail, int code) {
                    super.onError(detail, code);
                    // Error code 53000 hides the tapped view and records a local status of 0
                    // instead of showing the error detail.
                    if (code == 53000) {
                        v.setVisibility(View.GONE);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), 0);
                    } else {
                        ZBToast.showShortText(v.getContext(), detail);
                    }
                }

                @Override
                public void onSuccess(UserFollowResponse model) {
                    // Unlike the unfollow path, the success toast appears even when the model is
                    // null.
                    ZBToast.showShortText(attentionView.getContext(), attentionView.getContext().getString(R.string.module_biz_follow_success));
                    if (article != null && model != null) {
                        article.setFollow_status(model.follow_status);
                        attentionView.setFollowStatus(article);
                        LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), article.getFollow_status());
                    }
                }
            }).setTag(getView()).exe(article.getAccount_id());
            //数据记录
            Analytics.AnalyticsBuilder builder = Analytics.createWithPageTypeAndEnd("A0014", "", false)
                    .setEventName("点击关注")
                    .setAccountNickName(article.getAccount_nick_name())
                    .setAccountId(article.getAccount_id());
            // Only follow clicks are logged. Each optional id is set only when non-empty, and the
            // channel name is set only together with a channel id.
            if (!TextUtils.isEmpty(article.getId())) {
                builder.setSelfObjectId(article.getId());
            }
            if (!TextUtils.isEmpty(article.getMlf_id())) {
                builder.setObjectID(article.getMlf_id());
            }
            if (!TextUtils.isEmpty(article.getChannel_id())) {
                builder.setChannelClassId(article.getChannel_id());
                builder.setChannelClassName(article.getChannel_name());
            }
            builder.build().reset();
        }
    }

    /**
     * Showing depends on the article having an associated activity, while hiding is unconditional.
     * Both need bind to have run first.
     */
    public void setActivityVisible(boolean visible) {
        if (visible) {
            if (article.getAssociate_activity() != null) {
                activityContainer.setVisibility(View.VISIBLE);
            }
        } else {
            activityContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the spread or read count text from NewsUtils and hides the view when that text is
     * empty.
     */
    public void updateSpreadCount() {
        String s = NewsUtils.getSpreadOrReadCount(audienceText.getContext(), article);
        if (!TextUtils.isEmpty(s)) {
            audienceText.setText(s);
            audienceText.setVisibility(View.VISIBLE);
        } else {
            audienceText.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden when the article's account is the viewer's own account or when the author URL is
     * empty. Otherwise it is shown with the current follow status.
     */
    public void updateFollowVisibility() {
        if (!TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) && !TextUtils.isEmpty(article.getAuthor_url())) {
            attentionView.setVisibility(View.VISIBLE);
            attentionView.setFollowStatus(article);
        } else {
            attentionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any dispatch.
        if (ClickTracker.isFastClick()) {
            return;
        }

        // Back hands the press to the Activity's back handling, while close finishes the Activity
        // directly. Both log the same back event when an article is bound.
        if (v == backButton) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(v.getContext()).onBackPressed();
        } else if (v == closeButton) {
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(v.getContext()).finish();
        } else if (v == sourceContainer) {
            openAuthor(v);
        } else if (v == attentionView) {
            toggleFollow(v);
        } else if (v == activityContainer) {
            openAssociateActivity(v);
        } else if (v == shareButton) {
            share();
        } else if (v == fmContainer) {
            playAudio();
        }
    }

    /**
     * Must be called after bind, because bind resets this field to null.
     */
    public void setJsShareBean(JSShareBean jsShareBean) {
        this.jsShareBean = jsShareBean;
    }
}
