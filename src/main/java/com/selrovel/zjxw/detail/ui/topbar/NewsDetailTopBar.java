/*
 * Drives the top bar of an article detail screen and handles its taps: back, an author block with
 * avatar, border, certification and medal badges and a follow toggle, a circle link, a
 * related-activity entry, an audio (FM) button and a share button. bindArticle stores the article
 * that almost every other method reads, so it must run before taps, the visibility setters or
 * updateAudioBar; the activity, circle, follow and audio paths read fields of the article
 * directly. The FM icon follows the shared AudioPlayer through a PlayerCallbacks listener. That
 * listener is registered when the FM container is shown or re-attached while visible, and removed
 * when the container is hidden by updateAudioBar or detached. The share sheet built in
 * shareArticle sends its custom items back into this view for editing, favoriting, reporting,
 * deleting, pinning and boosting. Most of these handlers run a network task and send an analytics
 * event.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.CirclesActivityInterface;
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.EncourageCardListBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.user.UserFollowResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.UGCArticleDeleteTask;
import cn.com.jalvimex.biz.core.network.task.encourage.EncourageCardListTask;
import cn.com.jalvimex.biz.core.network.task.user.UserFollowTask;
import cn.com.jalvimex.biz.core.network.task.user.UserUnFollowTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.OnCustomShareMediaListener;
import cn.com.jalvimex.biz.core.share.ShareAnalytic;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageCardListDialog;
import cn.com.jalvimex.biz.core.ui.dialog.EncourageDetailDialog;
import cn.com.jalvimex.biz.core.utils.DetailAnalyticsUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.alibaba.fastjson.JSONObject;
import com.common.bridge.bean.JSShareBean;
import com.common.bridge.util.JSCallback;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.IShare;
import com.selrovel.zjxw.detail.widget.AttentionView;
import com.selrovel.zjxw.detail.widget.TextSizeChangeFragment;

import zjol.com.cn.player.task.TopTask;

/**
 * Inflates its own layout in the constructor and is the one click listener for all of its tappable
 * children; onClick tells them apart by comparing references.
 */
public class NewsDetailTopBar extends ConstraintLayout implements View.OnClickListener {
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView audioFmIcon;
    /**
     * Tap target for audio playback; its visibility also decides whether re-attaching to a window
     * registers the player listener.
     */
    public View fmContainer;
    public ImageView sourceIcon;
    private ImageView avatarBorderView;
    public ImageView sourceCert;
    private ImageView officialCert;
    private ImageView medalIcon;
    public TextView sourceName;
    public TextView circleName;
    public ImageView circleLogo;
    public ViewGroup sourceContainer;
    private LinearLayout activityContainer;
    public TextView relatedActivityTitle;
    public AttentionView attentionView;
    public ViewGroup circleContainer;
    /**
     * Share content set from the page's JS bridge through setShareBean; when non-null it replaces
     * the title, description, image and link that shareArticle would otherwise take from the
     * article.
     */
    protected JSShareBean shareBean;
    /**
     * Set by bindArticle and read by nearly every handler; the follow and favorite callbacks read
     * this field again when they complete rather than keeping the value from when the request
     * started.
     */
    protected ArticleBean article;

    /**
     * Non-null exactly while this bar has a listener registered on the AudioPlayer singleton; the
     * null checks before adding keep the bar from registering twice, and resetting to null on
     * removal lets a later attach or updateAudioBar register again.
     */
    private PlayerCallbacks playerCallbacks;
    /**
     * Refreshes the FM icon on every player event; only onComplete passes true, which forces the
     * idle icon whichever article is current.
     */
    class PlayerCallbacks extends AbsPlayerCallbacks {
        @Override
        public void onBuffering(boolean isBuffering) {
            updateAudioIcon(false);
        }

        @Override
        public void onPlayStateChanged() {
            updateAudioIcon(false);
        }

        @Override
        public void onComplete() {
            updateAudioIcon(true);
        }

        @Override
        public void onProgress(int position) {
            updateAudioIcon(false);
        }
    }


    /**
     * Chooses the FM icon from player state. Completion or no current track loads the idle bar. A
     * current track whose id equals this article's id loads the playing animation or the paused
     * image. Any other current track leaves the image as it was and only sets the tint. Example:
     * the player reports id "7" playing while this bar holds article "7", so the playing image is
     * loaded.
     */
    private void updateAudioIcon(boolean isComplete) {
        // Player events can arrive after the screen has closed; returning here keeps image loads
        // from starting against a destroyed activity.
        Activity activity = ContextUtils.getActivity(getContext());
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        audioFmIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_main));
        final AudioPlayer player = AudioPlayer.getInstance();
        // The current track is looked up by the player's current index; a null result is handled
        // the same as completion.
        final ArticleBean current = player.getArticle(player.getCurrentIndex());
        if (isComplete || null == current) {
            GlideApp.with(audioFmIcon).load(R.drawable.module_detail_fm_inner_cross_bar).skipMemoryCache(true).centerCrop().into(audioFmIcon);
        } else if (article != null && TextUtils.equals(current.getId(), article.getId())) {
            if (AudioPlayer.getInstance().isPlaying()) {
                GlideApp.with(audioFmIcon).load(R.mipmap.module_biz_audio_player_playing_gif).skipMemoryCache(true).centerCrop().into(audioFmIcon);
            } else {
                GlideApp.with(audioFmIcon).load(R.mipmap.module_biz_audio_player_playing_pause).skipMemoryCache(true).centerCrop().into(audioFmIcon);
            }
        }
    }

    /**
     * Opens the boost flow. If the article already has a card id above zero, that card's detail
     * dialog is shown at once. Otherwise a loading indicator covers a request for the card list,
     * and the list dialog opens when the response carries a non-null list.
     */
    private void showEncourageDialog() {
        if (article.getEncourage_card_id() > 0) {
            EncourageDetailDialog fragment = EncourageDetailDialog.newInstance(article.getEncourage_card_id());
            Activity activity = ContextUtils.getActivity(getContext());
            // Dialogs go through the support fragment manager, so a host that is not a
            // FragmentActivity shows nothing; commitAllowingStateLoss lets the commit run even
            // after the host has saved its state.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .beginTransaction()
                        .add(fragment, fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            }
        } else {
            LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(getContext()));
            new EncourageCardListTask(new ApiCallback<EncourageCardListBean>() {
                // Stores the card picked in the list dialog on the article, so the next boost tap
                // takes the card-id branch and opens the detail dialog without fetching the list
                // again.
                private void setEncourageCardId(long id) {
                    article.setEncourage_card_id(id);
                }

                @Override
                public void onSuccess(EncourageCardListBean bean) {
                    // Success, cancel and error each dismiss the loading indicator; on success
                    // with a null bean or a null list, no dialog appears.
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    if (bean != null && bean.getList() != null) {
                        EncourageCardListDialog dialog = EncourageCardListDialog.newInstance(article.getUuid(), bean);
                        dialog.setOnEncourageCardUseListener(this::setEncourageCardId);
                        Activity activity = ContextUtils.getActivity(getContext());
                        if (activity instanceof FragmentActivity) {
                            ((FragmentActivity) activity).getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(dialog, dialog.getClass().getSimpleName())
                                    .commitAllowingStateLoss();
                        }
                    }
                }

                @Override
                public void onCancel() {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                }

                @Override
                public void onError(String s, int i) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                }
            }).setTag(this).exe(1, 0);
        }
    }


    public NewsDetailTopBar(Context context) {
        this(context, null);
    }

    public NewsDetailTopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners wired whether the
     * bar is built in code or from XML.
     */
    public NewsDetailTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view and attaches it, caches each child reference, and makes
     * this view the click listener for the back, circle, FM, author, follow, activity and share
     * targets.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.module_detail_layout_top_bar_news_detail, this, true);
        backButton = findViewById(R.id.iv_top_back);
        circleContainer = findViewById(R.id.module_detail_top_bar_circle_container);
        circleLogo = findViewById(R.id.module_detail_top_bar_circle_logo);
        circleName = findViewById(R.id.module_detail_top_bar_circle_name);
        shareButton = findViewById(R.id.iv_top_share);
        sourceIcon = findViewById(R.id.module_detail_top_bar_source_icon);
        avatarBorderView = findViewById(R.id.module_detail_top_bar_avatar_border);
        audioFmIcon = findViewById(R.id.iv_audio_fm);
        fmContainer = findViewById(R.id.fm_container);
        sourceName = findViewById(R.id.module_detail_top_bar_source_name);
        sourceCert = findViewById(R.id.module_detail_source_cert);
        officialCert = findViewById(R.id.module_detail_official_cert);
        medalIcon = findViewById(R.id.module_detail_iv_medal);
        attentionView = findViewById(R.id.module_detail_top_bar_source_attention_container);
        sourceContainer = findViewById(R.id.module_detail_top_bar_source_container);
        activityContainer = findViewById(R.id.module_detail_top_bar_activity_container);
        relatedActivityTitle = findViewById(R.id.tv_related_activity_title);

        backButton.setOnClickListener(this);
        circleContainer.setOnClickListener(this);
        fmContainer.setOnClickListener(this);
        sourceContainer.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        activityContainer.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Re-registers the player listener when the FM container returns to a window while
        // visible, and unregisters whenever it detaches, so no listener from this bar stays on the
        // player while the bar is off screen.
        fmContainer.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The visibility check keeps a bar whose article has no audio from listening;
                // updateAudioBar sets that visibility from the audio URL.
                if (fmContainer.getVisibility() == VISIBLE && playerCallbacks == null) {
                    playerCallbacks = new PlayerCallbacks();
                    AudioPlayer.getInstance().addCallback(playerCallbacks);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (playerCallbacks != null) {
                    AudioPlayer.getInstance().removeCallback(playerCallbacks);
                    playerCallbacks = null;
                }
            }
        });
    }

    /**
     * Navigates to the author URL of the bound article; before bindArticle it does nothing.
     */
    public void openAuthorPage(View v) {
        if (article != null) {
            Nav.with(v.getContext()).to(article.getAuthor_url());
        }
    }

    /**
     * Fills the bar from the article in priority order. An associated activity skips the author
     * block entirely; otherwise a non-empty nickname fills the avatar, badges and follow state.
     * The circle entry and the audio bar are handled afterwards, independently of that choice. The
     * argument must be non-null.
     */
    public void bindArticle(ArticleBean article) {
        this.article = article;
        if (article.getAssociate_activity() != null) {
            // Live documents leave the activity title unset, but the author block is still skipped
            // for them.
            if (this.article.getDoc_type() != DocType.LIVE) {
                relatedActivityTitle.setText(this.article.getAssociate_activity().associate_activity_title);
            }
        } else if (!TextUtils.isEmpty(article.getAccount_nick_name())) {
            GlideApp.with(sourceIcon)
                    .load(article.getAuthor_img())
                    .apply(AppGlideOptions.defaultCircleBorder())
                    .into(sourceIcon);

            // Border and medal are both looked up by the author's image URL; an empty result hides
            // the matching view, so binding again clears a border or medal left from an earlier
            // article.
            String avatarBorder = PersonalConfigTaskManager.getInstance().getAvatarBorder(article.getAuthor_img());
            if (TextUtils.isEmpty(avatarBorder)) {
                avatarBorderView.setVisibility(GONE);
            } else {
                avatarBorderView.setVisibility(VISIBLE);
                GlideApp.with(avatarBorderView).load(avatarBorder).into(avatarBorderView);
            }

            attentionView.setFollowStatus(article);
            sourceName.setText(article.getAccount_nick_name());
            // A zero result is treated as no icon and hides the badge; any other value is set
            // directly as the image resource. The official badge below follows the same rule.
            int certIcon = UserBiz.get().getCertIcon(article.getCert_type(), article.getQuality_type());
            if (certIcon != 0) {
                sourceCert.setVisibility(VISIBLE);
                sourceCert.setImageResource(certIcon);
            } else {
                sourceCert.setVisibility(GONE);
            }

            int officialCertIcon = UserBiz.get().getOfficialCertIcon(this.article.getOfficial_cert_status());
            if (officialCertIcon != 0) {
                officialCert.setVisibility(VISIBLE);
                officialCert.setImageResource(officialCertIcon);
            } else {
                officialCert.setVisibility(GONE);
            }

            String medalImgUrl = PersonalConfigTaskManager.getInstance().getFirstMedalUrl(article.getAuthor_img());
            if (TextUtils.isEmpty(medalImgUrl)) {
                medalIcon.setVisibility(GONE);
            } else {
                medalIcon.setVisibility(VISIBLE);
                GlideApp.with(medalIcon).load(medalImgUrl).into(medalIcon);
            }

            // Runs after setFollowStatus, so the follow view can still be hidden for the reader's
            // own account or an author without a page URL.
            updateFollowStatus();
        }

        if (this.article.getCircle() != null) {
            // The circle entry is made visible only when the previous activity in the stack does
            // not implement CirclesActivityInterface; this method never hides the container.
            Activity topActivity = AppManager.getInstance().getPreviousActivity(ContextUtils.getActivity(getContext()));
            if (!(topActivity instanceof CirclesActivityInterface)) {
                circleContainer.setVisibility(VISIBLE);

                GlideApp.with(circleLogo).
                        load(this.article.getCircle().getLogo_url()).
                        apply(AppGlideOptions.circleAvatarDefault()).
                        into(circleLogo);

                circleName.setText(this.article.getCircle().getName());
            }
        }

        // General documents return before updateAudioBar, so their FM container keeps whatever
        // visibility it had, and no player listener is added here.
        if (this.article.getDoc_type() == DocType.GENERAL) {
            return;
        }

        updateAudioBar();
    }

    /**
     * Picks the request from the article's current follow_status: any non-zero value unfollows and
     * zero follows. Both success paths write the server's returned status back to the article,
     * redraw the follow view and record the change in LocalFollowChangeManager under the account
     * id. Only the follow path sends an analytics event, because the unfollow path returns first.
     */
    public void toggleFollow(final View view) {
        ArticleBean article = this.article;
        if (article == null) {
            return;
        }

        if (article.getFollow_status() != 0) {
            final UserUnFollowTask task = new UserUnFollowTask(new APIExpandCallBack<UserFollowResponse>() {

                @Override
                public void onError(String catchMsg, int code) {
                    super.onError(catchMsg, code);
                    ZBToast.showShortText(view.getContext(), catchMsg);
                }

                @Override
                public void onSuccess(UserFollowResponse unFollowResponse) {
                    ArticleBean article = NewsDetailTopBar.this.article;
                    // The response is ignored if the bar has lost its article or the response is
                    // null; the toast is shown only after this check.
                    if (article == null || unFollowResponse == null) {
                        return;
                    }
                    ZBToast.showShortText(attentionView.getContext(), attentionView.getContext().getString(R.string.module_biz_unfollow_success));
                    article.setFollow_status(unFollowResponse.follow_status);
                    attentionView.setFollowStatus(article);
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(article.getAccount_id(), unFollowResponse.follow_status);
                }
            });
            task.setTag(ContextUtils.getActivity(getContext()));
            task.exe(article.getAccount_id());
            return;
        }

        final UserFollowTask task = new UserFollowTask(new APIExpandCallBack<UserFollowResponse>() {
            @Override
            public void onError(String catchMsg, int code) {
                super.onError(catchMsg, code);

                // Error code 53000 needs no toast: the tapped view is hidden and status 0 is
                // recorded for the account. Every other code shows the server message.
                if (code == 53000) {
                    view.setVisibility(GONE);
                    LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(NewsDetailTopBar.this.article.getAccount_id(), 0);
                } else {
                    ZBToast.showShortText(view.getContext(), catchMsg);
                }
            }

            @Override
            public void onSuccess(UserFollowResponse followResponse) {
                ZBToast.showShortText(attentionView.getContext(), attentionView.getContext().getString(R.string.module_biz_follow_success));
                // Unlike the unfollow path, the success toast here is shown before the null
                // checks, so it appears even if the response is then ignored.
                ArticleBean article = NewsDetailTopBar.this.article;
                if (article == null || followResponse == null) {
                    return;
                }
                article.setFollow_status(followResponse.follow_status);
                attentionView.setFollowStatus(article);
                LocalFollowChangeManager.getInstance().addLocalFollowStatusChange(NewsDetailTopBar.this.article.getAccount_id(), article.getFollow_status());
            }
        });
        task.setTag(ContextUtils.getActivity(getContext()));
        task.exe(this.article.getAccount_id());

        // Sent as soon as the follow request is queued, not when it succeeds. The optional ids are
        // added only when non-empty, and the channel name goes with the channel id, gated on the
        // id alone.
        final Analytics.AnalyticsBuilder builder = Analytics.createWithPageTypeAndEnd("A0014", "", false)
                .setEventName("点击关注")
                .setAccountName(this.article.getAccount_nick_name())
                .setAccountId(this.article.getAccount_id());

        if (!TextUtils.isEmpty(this.article.getId()))
            builder.setSelfObjectId(this.article.getId());

        if (!TextUtils.isEmpty(this.article.getMlf_id()))
            builder.setObjectId(this.article.getMlf_id());

        if (!TextUtils.isEmpty(this.article.getChannel_id())) {
            builder.setChannelClassId(this.article.getChannel_id());
            builder.setChannelClassName(this.article.getChannel_name());
        }

        builder.build().reset();
    }

    /**
     * Does nothing without a bound article or with an empty audio URL. isPlayingAlready is taken
     * before play so it reflects the state before this tap, and the playback event is sent only
     * when this article was not already playing. Example: tapping while article "5" is already
     * playing still calls play but sends no event.
     */
    public void playAudio() {
        if (article != null && !TextUtils.isEmpty(article.getAudio_url())) {
            final ArticleBean playing = AudioPlayer.getInstance().getCurrentArticle();
            boolean isPlayingAlready = AudioPlayer.getInstance().isPlaying() && playing != null && TextUtils.equals(playing.getId(), article.getId());
            AudioPlayerCompat.play(article);
            if (!isPlayingAlready) {
                Analytics.createWithPageTypeAndEnd("A0041", "", false)
                        .setEventName("音频播放事件")
                        .setAction("稿件")
                        .setObjectId(article.getMlf_id())
                        .setSelfObjectId(article.getId())
                        .setObjectShortName(article.getDoc_title())
                        .setLinkUrl(article.getUrl())
                        .setChannelClassId(article.getChannel_id())
                        .setChannelClassName(article.getChannel_name())
                        .build()
                        .sendEvent();
            }
        }
    }

    /**
     * Requires a bound article. A non-empty audio URL shows the FM container, registers the player
     * listener once and paints the icon at once. An empty URL unregisters the listener and hides
     * the container.
     */
    public void updateAudioBar() {
        if (!TextUtils.isEmpty(article.getAudio_url())) {
            fmContainer.setVisibility(VISIBLE);
            if (playerCallbacks == null) {
                playerCallbacks = new PlayerCallbacks();
                AudioPlayer.getInstance().addCallback(playerCallbacks);
            }
            updateAudioIcon(false);
        } else {
            if (playerCallbacks != null) {
                AudioPlayer.getInstance().removeCallback(playerCallbacks);
                playerCallbacks = null;
            }
            fmContainer.setVisibility(GONE);
        }
    }

    /**
     * Showing is left to updateAudioBar, so a true argument still hides the container when there
     * is no bound article or no audio. Hiding only changes visibility and leaves the listener
     * registered until detach or the next updateAudioBar.
     */
    public void setFmVisible(boolean visible) {
        if (visible && article != null) {
            updateAudioBar();
        } else {
            fmContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The author block is shown only when all of these hold: it was requested, an article is
     * bound, the circle entry is GONE, no activity is associated and the nickname is non-empty.
     * Example: an article whose circle entry bindArticle made visible keeps the author block
     * hidden even for a true argument.
     */
    public void setSourceContainerVisible(boolean visible) {
        if (visible && article != null && circleContainer.getVisibility() == GONE && article.getAssociate_activity() == null && !TextUtils.isEmpty(article.getAccount_nick_name())) {
            sourceContainer.setVisibility(View.VISIBLE);
        } else {
            sourceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Later shares use this bean instead of the article's data; passing null returns to the
     * article's data.
     */
    public void setShareBean(JSShareBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are dropped by ClickTracker before any target is matched.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v == backButton) {
            // The back tap is logged only with a bound article, but the activity finishes either
            // way; the context must resolve to an activity.
            if (article != null) {
                DetailAnalyticsUtils.get().ClickBack(article);
            }
            ContextUtils.getActivity(getContext()).finish();
        } else if (v == fmContainer) {
            playAudio();
        } else if (v == sourceContainer) {
            openAuthorPage(v);
        } else if (v == attentionView) {
            toggleFollow(v);
        } else if (v == activityContainer) {
            // Reads the associated activity without a null check; the container is shown only by
            // setRelatedActivityVisible, which requires one. An empty URL makes the tap do
            // nothing.
            if (!TextUtils.isEmpty(article.getAssociate_activity().associate_activity_url)) {
                Nav.with(v.getContext()).to(article.getAssociate_activity().associate_activity_url);
                // The activity id and title are packed into a JSON object, which is sent as the
                // end-event name.
                JSONObject titleObject = new JSONObject();
                titleObject.put("id", article.getAssociate_activity().id);
                titleObject.put("title", article.getAssociate_activity().associate_activity_title);
                Analytics.createWithPageTypeAndEnd("350003", "新闻详情页", false)
                        .setEventName("点击活动浮窗")
                        .setObjectId(article.getMlf_id())
                        .setSelfObjectId(article.getId())
                        .setObjectShortName(article.getList_title())
                        .setLinkUrl(article.getUrl())
                        .setChannelClassId(article.getChannel_id())
                        .setChannelClassName(article.getChannel_name())
                        .setAccountId(article.getAccount_id())
                        .setAccountName(article.getAccount_nick_name())
                        .setEndEventName(titleObject.toString())
                        .build()
                        .reset();
            }
        } else if (v == circleContainer) {
            // The container becomes visible only in bindArticle when a circle is set, so the
            // circle is read directly; a null circle id is reported as 0 in the event extension.
            Nav.with(v.getContext()).to(article.getCircle().getUrl());
            Analytics.createWithPageTypeAndEnd("540001", "新闻详情页", false)
                    .setEventName("点击进入圈子")
                    .setSelfObjectId(article.getId())
                    .setObjectId(article.getMlf_id())
                    .setEndEventName(
                            new Analytics.AnalyticsExtBuilder()
                                    .setCircleId(article.getCircle().getId() == null ? 0 : article.getCircle().getId())
                                    .toJsonString()
                    )
                    .build()
                    .reset();
        } else if (v == shareButton) {
            shareArticle();
        }
    }

    /**
     * Cancel listener of the delete dialog; it logs an analytics event and nothing else.
     */
    private static void trackDialogClick(View view) {
        Analytics.createWithPageTypeAndEnd("700060", "新闻详情页", false).build().reset();
    }

    /**
     * Builds a delete confirmation. The edit hint appears as the message only when the article is
     * audited or rejected in audit and still editable; otherwise the message is null. The right
     * button runs confirmDelete and the left logs through trackDialogClick. An analytics event is
     * sent as the dialog opens.
     */
    private void showDeleteDialog() {
        final ZBDialog dialog = new ZBDialog(getContext());
        final ZBDialog.Builder dialogBuilder = new ZBDialog.Builder()
                .setTitle("确认删除该作品？");

        String message = null;
        if (article.isAudited() || article.isAuditReject()) {
            if (article.isCan_edit()) {
                message = "如需修改其中的内容，可使用编辑功能";
            }
        }
        dialog.applyBuilder(
                dialogBuilder.setMessage(message)
                        .setRightText("删除")
                        .setRightTextColor(getContext().getColor(R.color.color_d82121))
                        .setLeftListener(NewsDetailTopBar::trackDialogClick)
                        .setRightListener(this::confirmDelete)
        ).show();

        Analytics.createWithPageTypeAndEnd("A0032", "新闻详情页", false)
                .setObjectId(article.getMlf_id())
                .setSelfObjectId(article.getId())
                .setObjectShortName(article.getDoc_title())
                .setLinkUrl(article.getUrl())
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setAccountId(article.getAccount_id())
                .setAccountName(article.getAccount_nick_name())
                .setObjectTypeName("C01")
                .build()
                .reset();
    }

    /**
     * Deletes the article by uuid behind a loading indicator; an error dismisses it and shows the
     * server message.
     */
    private void confirmDelete(View view) {
        LoadingDialogUtils.newInstance().showLoading(ContextUtils.getActivity(getContext()));
        new UGCArticleDeleteTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String s, int i) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ContextUtils.getActivity(getContext()), s);
            }

            @Override
            public void onSuccess(Void aVoid) {
                // Success continues only when the context itself is an Activity that is neither
                // finishing nor destroyed; otherwise every step below is skipped.
                if (!(getContext() instanceof Activity)) return;
                Activity currentActivity = (Activity) getContext();
                if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();

                    // The local broadcast carries the deleted article's id under "id" to any
                    // receiver in this process, sent before the screen finishes.
                    Intent intent = new Intent("key_delete_article");
                    intent.putExtra("id", article.getId());
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                    ((Activity) getContext()).finish();
                }
            }
        }).setTag(this).exe(article.getUuid());
    }

    /**
     * Sets (true) or clears (false) the article's home_topped flag on the server. A connectivity
     * check runs first, and when offline only a load-error toast appears and no request is sent.
     */
    private void setTopped(final boolean isTopped) {
        boolean isNetAvailable = NetUtils.isAvailable(UIUtils.getApplication());
        if (!isNetAvailable) {
            ZBToast.showShortText(ContextUtils.getActivity(getContext()), getContext().getString(R.string.module_core_load_error_tip));
            return;
        }
        new TopTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String s, int i) {
                super.onError(s, i);
                // Error code 55025 shows the server message; any other code shows a fixed failure
                // text that depends on the direction.
                if (i == 55025) {
                    ZBToast.showShortText(ContextUtils.getActivity(getContext()), s);
                } else {
                    ZBToast.showShortText(ContextUtils.getActivity(getContext()), isTopped ? "置顶失败" : "取消置顶失败");
                }
            }

            @Override
            public void onSuccess(Void response) {
                // The local flag is updated before the toast and event, and the broadcast goes
                // through the application's LocalBroadcastManager, so it reaches local receivers
                // regardless of this screen.
                article.setHome_topped(isTopped);
                ZBToast.showShortText(ContextUtils.getActivity(getContext()), isTopped ? "置顶成功" : "取消置顶成功");

                Analytics.createWithPageTypeAndEnd("A0170", "新闻详情页", false)
                        .setEventName(isTopped ? "点击置顶" : "取消置顶")
                        .setSelfObjectId(article.getId())
                        .setObjectId(article.getMlf_id())
                        .setObjectShortName(article.getDoc_title())
                        .setLinkUrl(article.getUrl())
                        .setChannelClassId(article.getChannel_id())
                        .setChannelClassName(article.getChannel_name())
                        .setAccountId(article.getAccount_id())
                        .setAccountName(article.getAccount_nick_name())
                        .setObjectTypeName("C21")
                        .build()
                        .reset();

                Intent intent = new Intent("action_top_user_home_works");
                LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(intent);
            }
        }).setTag(ContextUtils.getActivity(getContext())).exe(NewsUtils.getLikeAndCollectId(article), isTopped);
    }

    /**
     * A non-editable article only gets a toast. Otherwise the uuid goes in a bundle to a publish
     * route: the moments publisher for short news, the long-article publisher for every other
     * type. The analytics page name follows the same split.
     */
    private void openEditPage() {
        if (!article.isCan_edit()) {
            ZBToast.showShortText(getContext(), "该作品已发布较长时间，不支持编辑");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uuid", article.getUuid());

        Nav.with(getContext())
                .setExtras(bundle)
                .to(getContext().getString(article.getDoc_type() == DocType.SHORT_NEWS ? R.string.router_path_native_community_publish_moments : R.string.router_path_native_publish_long_news));

        Analytics.createWithPageTypeAndEnd("630001", article.getDoc_type() == DocType.SHORT_NEWS ? "短图文详情页" : "长文章详情页", false)
                .setEventName("点击编辑")
                .setSelfObjectId(article.getId())
                .setObjectId(article.getMlf_id())
                .setObjectShortName(article.getDoc_title())
                .setLinkUrl(article.getUrl())
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setAccountName(article.getAccount_nick_name())
                .setAccountId(article.getAccount_id())
                .build()
                .reset();
    }

    /**
     * Starts the report flow, then logs with the signed-in account's id and nickname rather than
     * the author's; UserBiz must return a non-null account.
     */
    private void reportArticle() {
        UmengShareUtils.startReport(getContext(), article);
        AccountBean account = UserBiz.get().getAccount();
        Analytics.createWithPageTypeAndEnd("A0033", "新闻详情页", false)
                .setObjectId(article.getMlf_id())
                .setSelfObjectId(article.getId())
                .setObjectShortName(article.getDoc_title())
                .setLinkUrl(article.getUrl())
                .setChannelClassId(article.getChannel_id())
                .setChannelClassName(article.getChannel_name())
                .setAccountId(account.getId())
                .setAccountName(account.getNick_name())
                .setObjectTypeName("C01")
                .build()
                .reset();
    }

    /**
     * Toggles the favorite with the like/collect id and category derived from the article. On
     * success the article's followed flag is inverted, and the next share sheet reads that same
     * flag for setFavorite. Failure changes nothing.
     */
    private void favoriteArticle(View v) {
        final ArticleBean article = this.article;
        if (article == null) {
            return;
        }

        UmengShareUtils.favorite(
                v,
                NewsUtils.getLikeAndCollectId(article),
                NewsUtils.getCollectCategory(this.article),
                new OnCollectListener() {
                    @Override
                    public void onOperationSuccess() {
                        ArticleBean article = NewsDetailTopBar.this.article;
                        article.setFollowed(!article.isFollowed());
                        DetailAnalyticsUtils.get().onFavorite(article);
                    }

                    @Override
                    public void onOperationFail() {

                    }
                }
        );
    }

    /**
     * Builds the share analytics, takes the share text from the bridge bean when present or from
     * the article otherwise, configures an UmengShareBean and opens the share sheet, whose custom
     * items call back into this view. Does nothing before bindArticle.
     */
    private void shareArticle() {
        if (article == null) {
            return;
        }

        final ShareAnalytic.Builder analyticsBuilder = ShareAnalytic.create("新闻详情页")
                .objectID(article.getMlf_id())
                .selfObjectID(article.getId())
                .ilurl(article.getUrl())
                .classID(article.getChannel_id())
                .accountId(article.getAccount_id())
                .nickName(article.getAccount_nick_name())
                .classShortName(article.getChannel_name())
                .docType(article.getDoc_type());

        // Short-news documents are logged without an object short name.
        if (article.getDoc_type() != DocType.SHORT_NEWS) {
            analyticsBuilder.objectShortName(article.getDoc_title());
        }

        // A circle article adds its circle id to the share event as a JSON extension.
        if (article.getCircle() != null) {
            analyticsBuilder.ext(new Analytics.AnalyticsExtBuilder().setCircleId(article.getCircle().getId()).toJsonString());
        }

        JSCallback jsCallback = null;
        String resultCallback = null;
        String title, desc, img, url;
        boolean isPicShare = false;
        // A bridge bean also supplies the result callback, the JS callback and the picture-share
        // flag; without one these stay null or false.
        if (shareBean != null) {
            resultCallback = shareBean.getResultCallback();
            title = shareBean.getTitle();
            desc = shareBean.getDesc();
            img = shareBean.getImgUrl();
            url = shareBean.getLink();
            isPicShare = shareBean.isPicShare();
            jsCallback = shareBean.getJsCallback();
        } else {
            title = NewsUtils.getArticleShareTitle(article);
            desc = NewsUtils.getArticleShareContent(article);
            img = NewsUtils.getArticleShareImage(article);
            url = article.getUrl();
        }

        String content = null;
        // The sheet offers only custom items when the signed-in account wrote the article and it
        // is not audited, and shows the chat option only for audited articles. Card content is the
        // whole article as JSON when its card list is non-empty, and null otherwise.
        final UmengShareBean umengShareBean = UmengShareBean.getInstance()
                .setAnalytic(analyticsBuilder.build())
                .setJsCallback(jsCallback)
                .setResultCallback(resultCallback)
                .setFavorite(article.isFollowed())
                .setTitle(title)
                .setTextContent(desc)
                .setImage(img)
                .setTargetUrl(url)
                .setPicShare(isPicShare)
                .setCustomShareMediaType(getCustomShareMediaType())
                .setOnlySupportCustomMedia(
                        TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) && !article.isAudited()
                )
                .setShowChatIM(article.isAudited())
                .setArticle(article)
                .setCardList(article.getCard_list())
                .setCardContent(article.getCard_list() != null && !article.getCard_list().isEmpty() ? JsonUtils.toJson(article) : content);

        UmengShareUtils.getInstance().startShare(
                ContextUtils.getActivity(getContext()),
                umengShareBean,
                new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                        // Maps each custom item to its handler. COPY_LINK and HELP_FEEDBACK only
                        // log here, and any type not listed is ignored.
                        switch (type) {
                            case EDIT:
                                openEditPage();
                                break;
                            case FAVORITE:
                                favoriteArticle(view);
                                break;
                            case HELP_FEEDBACK:
                                DetailAnalyticsUtils.get().onHelpAndFeedback(article);
                                break;
                            case REPORT:
                                reportArticle();
                                break;
                            case TEXT_SIZE:
                                // Casts the context to AppCompatActivity, so the bar must be
                                // created with such an activity as its context, not a wrapper
                                // around one.
                                new TextSizeChangeFragment().showWithArticle(((AppCompatActivity) getContext()).getSupportFragmentManager(), TextSizeChangeFragment.class.getSimpleName(), article);
                                DetailAnalyticsUtils.get().onChangeTextSize(article);
                                break;
                            case COPY_LINK:
                                DetailAnalyticsUtils.get().onCopyLink(article);
                                break;
                            case DELETE:
                                showDeleteDialog();
                                break;
                            case TOP:
                                setTopped(true);
                                break;
                            case CANCEL_TOP:
                                setTopped(false);
                                break;
                            case BOOST:
                                showEncourageDialog();
                                break;
                        }
                    }
                });

        // The share click is logged after the sheet is requested.
        DetailAnalyticsUtils.get().ClickShare(article);
    }

    /**
     * A host that implements IShare picks the custom items; any other context gets copy link,
     * favorite, text size and help/feedback, in that order.
     */
    private CUSTOM_SHARE_MEDIA[] getCustomShareMediaType() {
        if (getContext() instanceof IShare) {
            return ((IShare) getContext()).getShareMedias();
        } else {
            return new CUSTOM_SHARE_MEDIA[]{
                    CUSTOM_SHARE_MEDIA.COPY_LINK,
                    CUSTOM_SHARE_MEDIA.FAVORITE,
                    CUSTOM_SHARE_MEDIA.TEXT_SIZE,
                    CUSTOM_SHARE_MEDIA.HELP_FEEDBACK
            };
        }
    }

    /**
     * Returns the host's share URL when the context implements IShare, and the article summary
     * otherwise.
     */
    private String getShareSummary() {
        if (getContext() instanceof IShare) {
            return ((IShare) getContext()).getShareUrl();
        } else {
            return article.getSummary();
        }

    }

    /**
     * Showing requires a bound article and takes effect only when it has an associated activity;
     * with none, the container keeps its current visibility. Hiding always applies.
     */
    public void setRelatedActivityVisible(boolean visible) {
        if (visible) {
            if (article.getAssociate_activity() != null)
                activityContainer.setVisibility(View.VISIBLE);
        } else {
            activityContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a bound article. Hides the follow view when the author is the signed-in account or
     * the author URL is empty; otherwise shows it with the article's follow state.
     */
    public void updateFollowStatus() {
        if (TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID()) || TextUtils.isEmpty(article.getAuthor_url())) {
            attentionView.setVisibility(GONE);
        } else {
            attentionView.setVisibility(VISIBLE);
            attentionView.setFollowStatus(article);
        }
    }
}
