/*
 * Shows a bottom share sheet for one UmengShareBean, with third-party platforms, recent IM
 * conversations, news card variants, custom action items and circle management entries, each shown
 * or hidden by the bean's flags and the user's permissions. A caller sets optional listeners and
 * then calls showDialog, which stores the bean and adds the fragment; onViewCreated reads that
 * bean to decide which rows appear. Clicks go through onClick to the Umeng share builders, the IM
 * share path, the circle network tasks or the caller's custom listener. Share outcomes go back to
 * a web page through the bean's JS callback, with mShareStatus and activity lifecycle callbacks
 * detecting the return from an external app. dismissAllDialog is the common exit and also closes
 * any loading dialog.
 */
package cn.com.jalvimex.biz.core.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torvavel.tencent.tuicore.TUILogin;
import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.IMShareCallback;
import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.model.CirclesBoardBean;
import cn.com.jalvimex.biz.core.model.CirclesData;
import cn.com.jalvimex.biz.core.model.CirclesPermissionBean;
import cn.com.jalvimex.biz.core.model.CustomV2TIMConversation;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ChangeCirclesBoardTask;
import cn.com.jalvimex.biz.core.network.task.SetCirclesArticleSelectedTask;
import cn.com.jalvimex.biz.core.ui.adapter.NewsCardListAdapter;
import cn.com.jalvimex.biz.core.ui.adapter.ShareDialogFriendsListAdapter;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.ui.dialog.ChangeCirclesBoardDialogFragment;
import cn.com.jalvimex.biz.core.ui.dialog.SearchFriendDialogFragment;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.NewsCardWebViewHolder;
import cn.com.jalvimex.biz.core.ui.widget.ConversationListFooter;
import cn.com.jalvimex.biz.core.utils.CirclesPermissionManager;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.share.UmengShareCallBack;
import cn.torvavel.share.type.ImageShareBuilder;
import cn.torvavel.share.type.LinkShareBuilder;
import cn.torvavel.share.type.MiniShareBuilder;

import com.obribex.adapter.DecorAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.common.bridge.bean.ZBJTOpenAppShareMenuRspBean;
import com.core.network.BaseTask;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fragment is the click listener for every row, so onClick tells items apart by comparing the
 * clicked view with the stored fields.
 */
public final class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Row of third-party platforms; onViewCreated hides it when the bean allows only custom items.
     */
    private HorizontalScrollView mDefaultMediaContainer;
    // 显示第一行的分类
    private TextView mTvShareToFriendTip;
    // 名片分享
    private LinearLayout mUserCard;
    // 超友、朋友圈、微信、QQ、QQ空间
    private LinearLayout mChaoYou, mFriend, mWechat, mQQ, mQzone, mSina, mDingDing;
    /**
     * These icons are switched to the "uninstall" artwork in onViewCreated when the matching
     * client package is not installed.
     */
    private ImageView mFriendView, mWeChatView, mQQView, mQzoneView, mDingDingView;
    private ImageView mIvClose;
    /**
     * Shown only when at least one custom item became visible; it gets 30dp of top padding when
     * the platform row above it is hidden.
     */
    private HorizontalScrollView mCustomContainer;
    // 分享日报独有的item布局
    // 视频保存至本地

    private LinearLayout mReport, mFavorite, mSaveVideo, mSavePic, mCopyLink, mHelpAndFeedback, mTextSize, mEdit, mDelete, mClearScreen, mNoLongerRecommend, mScreenshot, mTop, mCancelTop, mBoost, mRefresh;
    private ImageView mTextSizeIcon;
    /**
     * Root of the circle block inflated from mViewStubCircles; it stays null until the first
     * inflate, which tells initCirclesPermission the stub was already used, since a ViewStub can
     * be inflated only once.
     */
    private View mManageCirclesContainer;
    /**
     * This and the next two entries are assigned only when the matching permission code is
     * present; otherwise they stay null and onClick never matches them.
     */
    private View mRemoveCirclesContainer;
    private View mChangeCirclesBoardContainer;
    private View mSetCirclesSelectedContainer;
    private TextView mTvSetCirclesSelected;
    private ImageView mIvSetCirclesSelected;
    private ViewStub mViewStubCircles;
    private RecyclerView mRvFriendsList;
    // 最近会话列表
    private RelativeLayout mRlConversation;
    /**
     * Created only when the news card row is visible; onDestroyView checks it before releasing the
     * card WebViews.
     */
    private NewsCardListAdapter mNewsCardListAdapter;
    private RelativeLayout mRlNewsCard;
    private TextView mTvNewsCardTitle;
    private RecyclerView mNewsCardListView;

    private OnDismissListener mDismissListener;
    private OnCustomShareMediaListener mOnCustomShareMediaListener;
    /**
     * Registered on the host LifecycleActivity the first time a platform share starts and
     * unregistered in onDismiss, so a single instance follows the trip to the external app and
     * back.
     */
    private LifecycleActivity.AbsActivityCallbacks mActivityCallbacks;
    /**
     * Share description set by showDialog before the fragment is added; almost every method reads
     * it, and onViewCreated dismisses the sheet at once when it is null.
     */
    private UmengShareBean mBean;
    /**
     * Kept so the board-change success callback can close the picker before it dismisses this
     * sheet.
     */
    private ChangeCirclesBoardDialogFragment mChangeCirclesBoardDialogFragment;

    /**
     * Cleared by dismissAllDialog; onDismiss sends its fallback cancel result to the page only
     * while this is still true.
     */
    private boolean isAutoDismiss = true;

    // 接收隐藏分享弹窗的广播
    private HideFragmentReceiver mHideFragmentReceiver = new HideFragmentReceiver();

    /**
     * 图文分享之后通知H5的状态
     * 0:初始状态
     * 1:已分享，触发了生命周期
     * 2:分享结束并通知了H5
     */
    private int mShareStatus = 0;

    /**
     * Layout that holds every row onViewCreated looks up by id.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_dialog_bottom_layout;
    }

    /**
     * Maps the tapped view to a SHARE_MEDIA platform, a CUSTOM_SHARE_MEDIA action or an inline
     * action, then dispatches: the user card goes to startUserCardShare, platforms go to
     * startShare plus a share-channel broadcast, and custom actions go to the caller's listener.
     */
    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any share or navigation starts.
        if (ClickTracker.isFastClick()) {
            return;
        }

        // Holds either a SHARE_MEDIA or a CUSTOM_SHARE_MEDIA value; branches that finish their
        // work inline, such as close, the IM friend picker and the three circle actions, leave it
        // null so the dispatch below returns early.
        Enum share_media = null;
        if (v == mIvClose) {
            // Close reports a cancel with YIXIN, which has no case in openAppShareMenuResult, so
            // the page gets code "0" and no shareTo value.
            if (mBean != null)
                openAppShareMenuResult("0", SHARE_MEDIA.YIXIN);
            dismissAllDialog();
        } else if (v == mChaoYou) {
            shareFriends();
        } else if (v == mFriend) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (v == mWechat) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (v == mQQ) {
            share_media = SHARE_MEDIA.QQ;
        } else if (v == mQzone) {
            share_media = SHARE_MEDIA.QZONE;
        } else if (v == mSina) {
            share_media = SHARE_MEDIA.SINA;
        } else if (v == mDingDing) {
            share_media = SHARE_MEDIA.DINGTALK;
        } else if (v == mUserCard) { // 名片分享
            // TUMBLR marks the user card row; the dispatch below tests for it before the generic
            // SHARE_MEDIA branch, so it never reaches the share SDK.
            share_media = SHARE_MEDIA.TUMBLR;
        } else if (v == mReport) {
            share_media = CUSTOM_SHARE_MEDIA.REPORT;
        } else if (v == mSaveVideo) {
            share_media = CUSTOM_SHARE_MEDIA.SAVE_VIDEO;
        } else if (v == mSavePic) {
            share_media = CUSTOM_SHARE_MEDIA.SAVE_PIC;
            // Save picture and the items below it close the sheet here, before the custom listener
            // runs; report, save video, favorite and help and feedback leave the sheet open.
            dismissAllDialog();
        } else if (v == mCopyLink) {
            share_media = CUSTOM_SHARE_MEDIA.COPY_LINK;
            dismissAllDialog();
        } else if (v == mFavorite) {
            share_media = CUSTOM_SHARE_MEDIA.FAVORITE;
        } else if (v == mHelpAndFeedback) {
            share_media = CUSTOM_SHARE_MEDIA.HELP_FEEDBACK;
            // Help and feedback opens the feedback list route here and still passes HELP_FEEDBACK
            // on to the custom listener.
            Nav.with(getContext()).to(getString(R.string.router_path_native_user_feedback_list));
        } else if (v == mTextSize) {
            share_media = CUSTOM_SHARE_MEDIA.TEXT_SIZE;
            dismissAllDialog();
        } else if (v == mEdit) {
            share_media = CUSTOM_SHARE_MEDIA.EDIT;
            dismissAllDialog();
        } else if (v == mDelete) {
            share_media = CUSTOM_SHARE_MEDIA.DELETE;
            dismissAllDialog();
        } else if (v == mClearScreen) {
            share_media = CUSTOM_SHARE_MEDIA.CLEAR_SCREEN;
            dismissAllDialog();
        } else if (v == mNoLongerRecommend) {
            share_media = CUSTOM_SHARE_MEDIA.NO_LONGER_RECOMMEND;
            dismissAllDialog();
        } else if (v == mScreenshot) {
            share_media = CUSTOM_SHARE_MEDIA.SCREEN_SHOT;
            dismissAllDialog();
        } else if (v == mTop) {
            share_media = CUSTOM_SHARE_MEDIA.TOP;
            dismissAllDialog();
        } else if (v == mCancelTop) {
            share_media = CUSTOM_SHARE_MEDIA.CANCEL_TOP;
            dismissAllDialog();
        } else if (v == mBoost) {
            share_media = CUSTOM_SHARE_MEDIA.BOOST;
            dismissAllDialog();
        } else if (v == mRefresh) {
            share_media = CUSTOM_SHARE_MEDIA.REFRESH;
            dismissAllDialog();
        } else if (v == mRemoveCirclesContainer) {
            // 移出圈子
            removeArticleFromCircles();
        } else if (v == mChangeCirclesBoardContainer) {
            // 更换版块
            changeCirclesBoard();
        } else if (v == mSetCirclesSelectedContainer) { // 设为精选
            setCirclesArticleSelected();
        }
        if (share_media == null) return;
        // This test has to come first because the TUMBLR value is also a SHARE_MEDIA instance and
        // would otherwise be shared as a platform.
        if (share_media == SHARE_MEDIA.TUMBLR) {
            startUserCardShare();
        } else if (share_media instanceof SHARE_MEDIA) {
            // The platform is stored on the bean because startSingleShare, the lifecycle callbacks
            // and the analytics all read it from there.
            mBean.setPlatform((SHARE_MEDIA) share_media);

            // 开始分享
            startShare();

            // 上报分享渠道
            Intent intent = new Intent("action.share.to");
            // The extra uses the same code table as openAppShareMenuResult; for example QZONE
            // becomes "6", and any platform outside the table gives "UnKnown".
            intent.putExtra("shareTo", getShareTo((SHARE_MEDIA) share_media));
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } else {
            // Copy link copies the target URL here, and only when it is non-empty, before the
            // listener is notified.
            if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                // 复制链接
                if (!TextUtils.isEmpty(mBean.getTargetUrl())) {
                    UmengShareUtils.copyLink(mBean.getTargetUrl());
                }
            }
            // Every custom item ends here; the only non-SHARE_MEDIA values assigned above are
            // CUSTOM_SHARE_MEDIA constants, which is what the cast relies on.
            if (mOnCustomShareMediaListener != null) {
                mOnCustomShareMediaListener.onItemClick(v, (CUSTOM_SHARE_MEDIA) share_media);
            }
        }
    }

    /**
     * Looks up every row, then decides visibility in a fixed order: platform row, IM friend entry,
     * news card, user card and client icons; the custom items, the conversation list and the news
     * card list follow only when the bean is present.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mDefaultMediaContainer = view.findViewById(R.id.hsv_module_share);
        // When the bean allows only custom items, the platform row is hidden and, further down,
        // the custom container gets top padding and the friend tip becomes invisible.
        if (mBean != null && mBean.isOnlySupportCustomMedia()) {
            mDefaultMediaContainer.setVisibility(View.GONE);
        } else {
            mDefaultMediaContainer.setVisibility(View.VISIBLE);
        }
        mTvShareToFriendTip = view.findViewById(R.id.tv_share_to_friend_tip);
        mUserCard = view.findViewById(R.id.ll_module_core_user_card);
        mFriend = view.findViewById(R.id.ll_module_core_me_friend);
        mFriendView = view.findViewById(R.id.module_biz_core_iv_friend);
        mChaoYou = view.findViewById(R.id.ll_module_core_me_chao_you);
        mWechat = view.findViewById(R.id.ll_module_core_me_wechat);
        mWeChatView = view.findViewById(R.id.module_biz_core_iv_wechat);
        mQQ = view.findViewById(R.id.ll_module_core_me_qq);
        mQQView = view.findViewById(R.id.module_biz_core_iv_qq);
        mQzone = view.findViewById(R.id.ll_module_core_me_space);
        mQzoneView = view.findViewById(R.id.module_biz_core_iv_qzone);
        mSina = view.findViewById(R.id.ll_module_core_me_sina);
        mDingDing = view.findViewById(R.id.ll_module_core_me_dingding);
        mDingDingView = view.findViewById(R.id.module_biz_core_iv_dingding);
        mIvClose = view.findViewById(R.id.iv_close_dialog);
        mRvFriendsList = view.findViewById(R.id.rv_friends_list);
        mRlConversation = view.findViewById(R.id.module_biz_rl_conversation);

        mRlNewsCard = view.findViewById(R.id.module_biz_rl_news_card);
        mTvNewsCardTitle = view.findViewById(R.id.module_biz_tv_news_card_title);
        mNewsCardListView = view.findViewById(R.id.module_biz_news_card_list);

        mUserCard.setOnClickListener(this);
        mFriend.setOnClickListener(this);
        mWechat.setOnClickListener(this);
        mQzone.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mSina.setOnClickListener(this);
        mDingDing.setOnClickListener(this);
        mChaoYou.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mCustomContainer = view.findViewById(R.id.custom_module_share_container);
        if (mBean != null && mBean.isOnlySupportCustomMedia()) {
            mCustomContainer.setPadding(0, UIUtils.dp2px(30), 0, 0);
        }
        mSaveVideo = view.findViewById(R.id.custom_module_biz_save_video);
        mSaveVideo.setOnClickListener(this);
        mSavePic = view.findViewById(R.id.custom_module_biz_save_pic);
        mSavePic.setOnClickListener(this);
        mReport = view.findViewById(R.id.custom_module_biz_report);
        mReport.setOnClickListener(this);
        mFavorite = view.findViewById(R.id.custom_module_biz_favorite);
        mFavorite.setOnClickListener(this);
        mCopyLink = view.findViewById(R.id.custom_module_biz_copy_link);
        mCopyLink.setOnClickListener(this);
        mHelpAndFeedback = view.findViewById(R.id.custom_module_biz_help_feedback);
        mHelpAndFeedback.setOnClickListener(this);
        mTextSize = view.findViewById(R.id.custom_module_biz_text_size);
        mTextSize.setOnClickListener(this);
        mTextSizeIcon = view.findViewById(R.id.custom_module_biz_text_size_icon);
        mEdit = view.findViewById(R.id.custom_module_biz_edit);
        mEdit.setOnClickListener(this);
        mDelete = view.findViewById(R.id.custom_module_biz_delete);
        mDelete.setOnClickListener(this);
        mClearScreen = view.findViewById(R.id.custom_module_biz_clear_screen);
        mClearScreen.setOnClickListener(this);
        mNoLongerRecommend = view.findViewById(R.id.custom_module_biz_no_longer_recommend);
        mNoLongerRecommend.setOnClickListener(this);
        mScreenshot = view.findViewById(R.id.custom_module_biz_screen_shot);
        mScreenshot.setOnClickListener(this);
        mTop = view.findViewById(R.id.custom_module_biz_top);
        mTop.setOnClickListener(this);
        mCancelTop = view.findViewById(R.id.custom_module_biz_cancel_top);
        mCancelTop.setOnClickListener(this);
        mBoost = view.findViewById(R.id.custom_module_biz_boost);
        mBoost.setOnClickListener(this);
        mRefresh = view.findViewById(R.id.custom_module_biz_refresh);
        mRefresh.setOnClickListener(this);

        // The circle block is a ViewStub, so it is inflated only when initCirclesPermission finds
        // a matching permission.
        mViewStubCircles = view.findViewById(R.id.module_biz_vs_circles);

        // 默认选项,只有没有配置 也不是在图片分享界面（图片分享，转发需要加入自己作者信息），才可转发到超友
        // 支持建立私信，并且支持 后台开关
        if (mBean != null && (mBean.isPicShare() || !mBean.isShowChatIM()
                || !SettingBiz.get().isPrivateChatEnable())) {
            // The friend entry is hidden for picture shares, when the bean turns off IM chat, or
            // when private chat is off in settings; initConversationList applies the same test, so
            // the entry and the recent list appear together.
            mChaoYou.setVisibility(View.GONE);
        } else {
            mChaoYou.setVisibility(View.VISIBLE);
        }
        // An English locale hides the news card row here and the help and feedback item in the
        // loop below.
        boolean isEnglish = ContextUtils.isEnglishLocale(getActivity());
        // isShowNewsCard already rejects a null bean, so the mBean reads in this branch are
        // guarded; doc types other than the three listed keep the layout's title.
        if (isShowNewsCard() && !isEnglish) {
            mRlNewsCard.setVisibility(View.VISIBLE);
            if (mBean.getArticle() != null) {
                if (mBean.getArticle().getDoc_type() == DocType.SHORT_VIDEO) {
                    mTvNewsCardTitle.setText(getString(R.string.module_biz_share_video_card));
                } else if (mBean.getArticle().getDoc_type() == DocType.SHORT_NEWS) {
                    mTvNewsCardTitle.setText(getString(R.string.module_biz_share_short_news_card));
                } else if (mBean.getArticle().getDoc_type() == DocType.LONG_NEWS) {
                    mTvNewsCardTitle.setText(getString(R.string.module_biz_share_article_card));
                }
            }
        } else {
            mRlNewsCard.setVisibility(View.GONE);
        }
        // The user card row appears only when the bean carries a non-empty user card route.
        if (mBean != null && !TextUtils.isEmpty(mBean.getUserCard())) {
            mUserCard.setVisibility(View.VISIBLE);
        } else {
            mUserCard.setVisibility(View.GONE);
        }

        // 只支持自定义分享时
        if (mBean != null && mBean.isOnlySupportCustomMedia()) {
            mTvShareToFriendTip.setVisibility(View.INVISIBLE);
        }

        // 微信，qq,钉钉安装判断
        if (!AppUtils.isPackageInstalled("com.tencent.mm")) {
            mWeChatView.setImageResource(R.mipmap.module_biz_share_weixin_uninstall);
            mFriendView.setImageResource(R.mipmap.module_biz_share_friend_uninstall);
        } else {
            mWeChatView.setImageResource(R.mipmap.module_biz_share_weixin);
            mFriendView.setImageResource(R.mipmap.module_biz_share_friend);
        }
        if (!AppUtils.isPackageInstalled("com.tencent.mobileqq")) {
            mQQView.setImageResource(R.mipmap.module_biz_share_qq_uninstall);
            mQzoneView.setImageResource(R.mipmap.module_biz_share_space_uninstall);
        } else {
            mQQView.setImageResource(R.mipmap.module_biz_share_qq);
            mQzoneView.setImageResource(R.mipmap.module_biz_share_space);
        }
        if (!AppUtils.isPackageInstalled("com.alibaba.android.rimet")) {
            mDingDingView.setImageResource(R.mipmap.module_biz_share_dingding_uninstall);
        } else {
            mDingDingView.setImageResource(R.mipmap.module_biz_share_dingding);
        }

        // A null bean leaves nothing to share, so the sheet closes after the views above are
        // bound; the custom items and both lists below all read mBean.
        if (mBean == null) {
            dismissAllDialog();
            return;
        }

        // 有任一自定义选项显示时才显示自定义区域
        boolean isShowCustom = false;
        // A null list, or one holding only null or CIRCLES_MANAGE entries, leaves isShowCustom
        // false and the custom container hidden.
        if (mBean.getCustomShareMedia() != null)
            for (CUSTOM_SHARE_MEDIA item : mBean.getCustomShareMedia()) {
                if (item == null) continue;
                switch (item) {
                    case REPORT:
                        mReport.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case FAVORITE:
                        mFavorite.setVisibility(View.VISIBLE);
                        // Favorite takes its selected state from the bean and picks its label from
                        // that state; for example isFavorite true shows the collected text.
                        mFavorite.setSelected(mBean.isFavorite());
                        TextView favoriteTextView = mFavorite.findViewById(R.id.custom_module_biz_favorite_text);
                        if (favoriteTextView != null)
                            favoriteTextView.setText(getString(mFavorite.isSelected() ? R.string.module_biz_collected : R.string.module_biz_favorite));
                        isShowCustom = true;
                        break;
                    case SAVE_VIDEO:
                        mSaveVideo.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case SAVE_PIC:
                        mSavePic.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case COPY_LINK:
                        // Copy link needs a non-empty target URL; without one the item stays
                        // hidden and does not count toward showing the container.
                        if (!TextUtils.isEmpty(mBean.getTargetUrl())) {
                            mCopyLink.setVisibility(View.VISIBLE);
                            isShowCustom = true;
                        }
                        break;
                    case HELP_FEEDBACK:
                        if (!isEnglish) {
                            mHelpAndFeedback.setVisibility(View.VISIBLE);
                            isShowCustom = true;
                        }
                        break;
                    case TEXT_SIZE:
                        mTextSize.setVisibility(View.VISIBLE);
                        showTextSizeIcon();
                        isShowCustom = true;
                        break;
                    case EDIT:
                        mEdit.setVisibility(View.VISIBLE);
                        if (mBean.getArticle() != null && mBean.getArticle().getDoc_type() == DocType.SHORT_VIDEO) {
                            TextView tvEdit = mEdit.findViewById(R.id.module_biz_tv_edit);
                            tvEdit.setText(getString(R.string.module_biz_edit_description));
                        }
                        isShowCustom = true;
                        break;
                    case DELETE:
                        mDelete.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case CLEAR_SCREEN:
                        mClearScreen.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case NO_LONGER_RECOMMEND:
                        mNoLongerRecommend.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case SCREEN_SHOT:
                        mScreenshot.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case TOP:
                        mTop.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case CANCEL_TOP:
                        mCancelTop.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                    case BOOST:
                        mBoost.setVisibility(View.VISIBLE);
                        // Boost is selected when the article's encourage card id is above 0; with
                        // no article it is unselected and uses the plain label.
                        mBoost.setSelected(mBean.getArticle() != null && mBean.getArticle().getEncourage_card_id() > 0);
                        TextView boostTextView = view.findViewById(R.id.custom_module_biz_boost_text);
                        if (boostTextView != null)
                            boostTextView.setText(getString(mBoost.isSelected() ? R.string.module_biz_boost_detail : R.string.module_biz_boost));
                        isShowCustom = true;
                        break;
                    // CIRCLES_MANAGE does not set isShowCustom because its entries live in the
                    // separate stub block, not in the custom container.
                    case CIRCLES_MANAGE:
                        // 圈内资讯管理入口
                        initCirclesPermission();
                        break;
                    case REFRESH:
                        mRefresh.setVisibility(View.VISIBLE);
                        isShowCustom = true;
                        break;
                }
            }

        if (isShowCustom) {
            mCustomContainer.setVisibility(View.VISIBLE);
        } else {
            mCustomContainer.setVisibility(View.GONE);
        }
        // Both run after visibility is decided; initNewsCard returns at once unless the news card
        // row was made visible above.
        initConversationList();
        initNewsCard();
    }

    /**
     * Releases the WebViews held by card holders before the view is destroyed;
     * findViewHolderForAdapterPosition gives null for positions with no bound holder, so only
     * cards that are currently laid out are destroyed.
     */
    @Override
    public void onDestroyView() {
        if (mNewsCardListAdapter != null) {
            int itemCount = mNewsCardListAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder viewHolder = mNewsCardListView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof NewsCardWebViewHolder) {
                    ((NewsCardWebViewHolder) viewHolder).destroyWebView();
                }
            }
        }
        super.onDestroyView();
    }

    /**
     * Maps the saved HTML font scale to a label by exact float comparison; any value other than
     * 0.9, 1.0, 1.1 or 1.2, for example 1.15, falls back to the normal label.
     */
    private void showTextSizeIcon() {
        float scale = SettingBiz.get().getHtmlFontScale();
        String text;
        if (scale == 0.9f) {
            text = getString(R.string.module_biz_change_font_small);
        } else if (scale == 1.0f) {
            text = getString(R.string.module_biz_share_text_size_normal);
        } else if (scale == 1.1f) {
            text = getString(R.string.module_biz_share_text_size_big);
        } else if (scale == 1.2f) {
            text = getString(R.string.module_biz_share_text_size_super);
        } else {
            text = getString(R.string.module_biz_share_text_size_normal);
        }
        // The icon is looked up by using the chosen string's text as a mipmap name in this
        // package, so each of those strings must name an existing mipmap for an icon to appear.
        mTextSizeIcon.setImageResource(getResources().getIdentifier(text, "mipmap", getActivity().getPackageName()));
    }

    /**
     * 转发好友
     */
    private void shareFriends() {
        // Forwards the share to IM friends: logged-out users are sent to the login route and the
        // sheet closes, while logged-in users get the friend search dialog added on top of this
        // sheet, which stays open.
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(activity).to(getString(R.string.router_path_login));
            dismissAllDialog();
            return;
        }
        SearchFriendDialogFragment searchFriendDialogFragment = new SearchFriendDialogFragment();
        searchFriendDialogFragment.setUmengShareBean(mBean);
        // The search dialog receives the same bean, and commitAllowingStateLoss lets the add go
        // through even after the activity state was saved.
        activity.getSupportFragmentManager().beginTransaction().add(searchFriendDialogFragment, SearchFriendDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * 名片分享
     */
    private void startUserCardShare() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (mBean != null && !TextUtils.isEmpty(mBean.getUserCard())) {
            Nav.with(activity).to(mBean.getUserCard());
        }
        // The analytics event is recorded whether or not the bean had a user card route.
        Analytics.createWithPageTypeAndEnd("800019", "个人主页", false).build().reset();
    }

    /***
     * 开始分享
     */
    private void startShare() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Only one payload is built, a UMWeb for link shares or a UMImage for picture shares, and
        // startSingleShare branches on which one is non-null.
        startSingleShare(!mBean.isPicShare() ? ShareHelper.setShareUMWeb(mBean) : null, mBean.isPicShare() ? ShareHelper.createImage(mBean) : null);
    }

    /**
     * Starts one platform share through the matching builder and sets up lifecycle tracking,
     * because some platforms leave the app and may return without an SDK callback.
     */
    @SuppressLint("MissingPermission")
    private void startSingleShare(UMWeb umWeb, UMImage umPic) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // This loading dialog is closed by onActivityPaused when the external app opens, by
        // onInstallOut, or by dismissAllDialog.
        LoadingDialogUtils.newInstance().showLoading(activity);
        // Resetting per share keeps a previous share's state from triggering the resume path.
        mShareStatus = 0;
        // Callbacks are registered once per dialog and reused by later shares; they read mBean and
        // mShareStatus at call time, not when registered.
        if (activity instanceof LifecycleActivity && mActivityCallbacks == null) {
            mActivityCallbacks = new LifecycleActivity.AbsActivityCallbacks() {
                @Override
                public void onActivityPaused(LifecycleActivity activity) {
                    super.onActivityPaused(activity);
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    // A pause while the status is 0 means the external app came to the front;
                    // moving to 1 arms the check in onActivityResumed.
                    if (mShareStatus == 0) {
                        mShareStatus = 1;
                    }
                }

                @Override
                public void onActivityResulted(LifecycleActivity activity, int currentRequestCode, int resultCode, Intent data) {
                    super.onActivityResulted(activity, currentRequestCode, resultCode, data);
                    // The activity result is forwarded to UMShareAPI so the SDK can deliver its
                    // callbacks, and status 2 keeps the resume path from reporting the share a
                    // second time.
                    AppManager.getInstance().setTimestamp(0);
                    UMShareAPI.get(activity).onActivityResult(currentRequestCode, resultCode, data);
                    mShareStatus = 2;
                }

                @Override
                public void onActivityResumed(LifecycleActivity activity) {
                    super.onActivityResumed(activity);
                    // Coming back with the status still at 1 means no SDK callback arrived, so
                    // success is assumed: the page gets "1", the share is reported and logged, and
                    // the sheet closes. Setting 2 first stops a later resume from repeating this.
                    if (mShareStatus == 1 && mBean != null) {
                        mShareStatus = 2;
                        openAppShareMenuResult("1", mBean.getPlatform());
                        ShareReportManager.createTask(activity, mBean);
                        ShareAnalyticUtil.singleAnalytic(mBean.getAnalytic(), mBean.getPlatform());
                        dismissAllDialog();
                    }
                }

                @Override
                public void onActivityStopped(LifecycleActivity activity) {
                    AppManager.getInstance().setTimestamp(0);
                    super.onActivityStopped(activity);
                }
            };
            ((LifecycleActivity) activity).registerActivityCallbacks(mActivityCallbacks);
        }

        // A mini-program share applies only to WeChat friends with a non-empty mini path, and it
        // uses neither umWeb nor umPic.
        if (mBean.getPlatform() == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(mBean.getMiniPath())) {
            //如果是分享小程序
            new MiniShareBuilder(activity)
                    .setText(mBean.getTextContent())
                    .setTitle(mBean.getTitle())
                    .setUserName(mBean.getMiniId())
                    .setPath(mBean.getMiniPath())
                    .setCallback(new ShareCallBack())
                    .share();
        } else if (umPic != null) {
            //图片分享
            new ImageShareBuilder(activity)
                    .setImage(umPic)
                    .setPlatform(mBean.getPlatform())
                    .setCallback(new ShareCallBack())
                    .share();
        } else {
            //网页分享和视频分享
            new LinkShareBuilder(activity)
                    .setWeb(umWeb)
                    .setPlatform(mBean.getPlatform())
                    .setCallback(new ShareCallBack())
                    .share();
        }

        UmengShareUtils.getInstance().checkShareTask(activity);
    }

    //友盟分享回调
    private class ShareCallBack implements UmengShareCallBack {

        /**
         * Every method here except onStart sets mShareStatus to 2, so the lifecycle resume path
         * cannot report the same share again; the five empty-content callbacks do only that and
         * leave the sheet open.
         */
        @Override
        public void onImageEmpty(SHARE_MEDIA share_media) {
            mShareStatus = 2;
        }

        @Override
        public void onMiniEmpty(SHARE_MEDIA share_media) {
            mShareStatus = 2;
        }

        @Override
        public void onShareEmpty(SHARE_MEDIA share_media) {
            mShareStatus = 2;
        }

        @Override
        public void onTextEmpty(SHARE_MEDIA share_media, String errMsg) {
            mShareStatus = 2;
        }

        @Override
        public void onWebUrlEmpty(SHARE_MEDIA share_media) {
            mShareStatus = 2;
        }

        /**
         * onStart leaves the status alone, so a pause that follows can still move it from 0 to 1.
         */
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        /**
         * Success sends "1" with the platform the SDK returned, runs the share report task and
         * analytics when the bean is present, then closes the sheet.
         */
        @Override
        public void onResult(SHARE_MEDIA media) {
            mShareStatus = 2;
            openAppShareMenuResult("1", media);
            if (mBean != null) {
                ShareReportManager.createTask(getActivity(), mBean);
                ShareAnalyticUtil.singleAnalytic(mBean.getAnalytic(), media);
            }
            dismissAllDialog();
        }

        /**
         * Errors and cancels both send "0" and close the sheet; only errors show a toast.
         */
        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            mShareStatus = 2;
            openAppShareMenuResult("0", media);
            ZBToast.showShortText(getActivity(), getString(R.string.module_core_share_failed));
            dismissAllDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            mShareStatus = 2;
            openAppShareMenuResult("0", media);
            dismissAllDialog();
        }

        /**
         * A missing client closes the loading dialog and shows a toast for WeChat, QQ or DingTalk,
         * but the sheet stays open so another platform can be picked; other platforms get no
         * toast.
         */
        @Override
        public void onInstallOut(SHARE_MEDIA media) {
            mShareStatus = 2;
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ZBToast.showShortText(getActivity(), getString(R.string.module_biz_wechat_client_not_installed));
            } else if (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE) {
                ZBToast.showShortText(getActivity(), getString(R.string.module_biz_qq_client_not_installed));
            } else if (media == SHARE_MEDIA.DINGTALK) {
                ZBToast.showShortText(getActivity(), UIUtils.getStringById(R.string.module_biz_dingtalk_client_not_installed));
            }
        }
    }

    /**
     * 显示最近会话列表
     *
     * @param customV2TIMConversationList 最近会话列表数据
     */
    private void showConversationList(List<CustomV2TIMConversation> customV2TIMConversationList) {
        // 显示最近会话列表
        mRlConversation.setVisibility(View.VISIBLE);
        // Each call builds a new adapter; initConversationList calls this once, and only with a
        // non-empty result.
        mRvFriendsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        DecorAdapter<CustomV2TIMConversation> mFriendsListAdapter = new ShareDialogFriendsListAdapter(customV2TIMConversationList);
        // For example 4 conversations show no footer, while 5 or more add the footer that opens
        // the full friend search.
        if (customV2TIMConversationList.size() >= 5) {
            // 大于或等于5个会话时，添加尾部 其他超友 选项
            ConversationListFooter mConversationListFooter = new ConversationListFooter(mRvFriendsList, v -> {
                if (ClickTracker.isFastClick()) {
                    return;
                }

                shareFriends();
            });
            // The footer is added as a decor view, so item click positions still index
            // customV2TIMConversationList directly, and the footer handles its own clicks.
            mFriendsListAdapter.addFooterView(mConversationListFooter.getItemView());
        }
        mRvFriendsList.setAdapter(mFriendsListAdapter);
        mFriendsListAdapter.setOnItemClickListener((v, position) -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            LoadingDialogUtils.newInstance().showLoading(getActivity());
            // Group conversations are shared by group id and all other types by user id.
            CustomV2TIMConversation customV2TIMConversation = customV2TIMConversationList.get(position);
            boolean isGroup = customV2TIMConversation.getType() == V2TIMConversation.V2TIM_GROUP;
            // IM callbacks can arrive after the sheet is gone, so the isAdded checks skip UI work
            // then; success does not dismiss the sheet, so several conversations can receive the
            // same share.
            UmengShareUtils.getInstance().shareIM(mBean, isGroup, isGroup ? customV2TIMConversation.getGroupID() : customV2TIMConversation.getUserID(), new IMShareCallback() {
                @Override
                public void onError(String message) {
                    if (!isAdded()) {
                        return;
                    }
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(getActivity(), message);
                }

                @Override
                public void onSuccess() {
                    if (!isAdded()) {
                        return;
                    }
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(getActivity(), getString(R.string.module_biz_share_success));
                    UmengShareUtils.getInstance().shareIMAnalytics(ShareDialogFragment.this.mBean, "A0022", "分享给私信好友成功");
                }
            });
        });
    }

    /**
     * 加载最近会话列表
     */
    private void initConversationList() {
        // Requires both the app login and an IM login for the same account id; otherwise the
        // conversation row is never shown.
        if (!UserBiz.get().isLoginUser() || !TUILogin.isLoginUser(UserBiz.get().getAccountID())) {
            return;
        }
        // Same exclusion as the friend entry in onViewCreated, so the recent list never appears
        // when that entry is hidden.
        if (mBean != null && (mBean.isPicShare() || !mBean.isShowChatIM() || !SettingBiz.get().isPrivateChatEnable())) {
            // 只有没有其他配置才可以加入私聊处理
            // 图片分享，转发需要加入自己作者信息
            return;
        }

        // 获取首次会话的好友列表
        V2TIMConversationListFilter mFilter = new V2TIMConversationListFilter();
        mFilter.setConversationType(1);
        // Asks for conversations from the start of the list, next sequence 0, with at most 25 per
        // call; only this first page is used.
        V2TIMManager.getConversationManager().getConversationListByFilter(mFilter, 0, 25, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // The query is asynchronous, so a result that arrives after the fragment was
                // removed is dropped.
                if (!isAdded()) {
                    return;
                }
                // A null or empty result leaves the conversation row hidden, as does onError,
                // which does nothing.
                if (v2TIMConversationResult == null || v2TIMConversationResult.getConversationList() == null || v2TIMConversationResult.getConversationList().isEmpty()) {
                    return;
                }

                List<CustomV2TIMConversation> conversationList = new ArrayList<>();
                // Each SDK conversation is copied into a CustomV2TIMConversation in order, so
                // adapter positions follow the SDK's order.
                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    CustomV2TIMConversation customV2TIMConversation = new CustomV2TIMConversation();
                    customV2TIMConversation.covertToCustomV2TIMConversation(v2TIMConversation);
                    conversationList.add(customV2TIMConversation);
                }
                showConversationList(conversationList);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 分享的图片是否为本地图片
     */
    private boolean isLocalPicture() {
        return mBean != null && mBean.getImage() instanceof String && !mBean.getImage().startsWith("http");
    }

    /**
     * 是否展示新闻卡片
     *
     * @return true:显示，false:不显示
     */
    private boolean isShowNewsCard() {
        // 卡片源不为空
        // 新闻未审核通过不显示卡片
        return mBean != null && mBean.getCardList() != null && !mBean.getCardList().isEmpty() && (mBean.getArticle() == null || mBean.getArticle().isAudited());
    }

    // 初始化新闻卡片相关
    private void initNewsCard() {
        // Relies on onViewCreated having set the row's visibility first; when the row is hidden
        // the adapter stays null.
        if (mRlNewsCard.getVisibility() != View.VISIBLE) {
            return;
        }
        mNewsCardListAdapter = new NewsCardListAdapter(mBean.getCardContent(), mBean.getCardList());
        mNewsCardListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mNewsCardListView.setAdapter(mNewsCardListAdapter);
        mNewsCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                // The bounds check guards against a card list that changed size; a tap shares only
                // that card, for example position 2 of three cards sends a one-item list holding
                // the third card.
                if (mBean != null && mBean.getCardList() != null && position < mBean.getCardList().size()) {
                    List<CardListBean> onItemClickCardList = new ArrayList<>();
                    onItemClickCardList.add(mBean.getCardList().get(position));
                    UmengShareUtils.getInstance().startCardShare(getActivity(), mBean, onItemClickCardList);
                    dismissAllDialog();
                }
            }
        });
    }

    /**
     * 将分享菜单的结果回调给H5
     *
     * @param isCancel 结果码，"0":取消或失败，"1":分享成功
     * @param platform 分享的渠道
     */
    private void openAppShareMenuResult(String isCancel, SHARE_MEDIA platform) {
        // Nothing is sent unless the bean has both a JS callback and a non-empty result callback
        // name, so shares not started from a web page skip this.
        if (mBean == null || mBean.getJsCallback() == null || TextUtils.isEmpty(mBean.getResultCallback())) {
            return;
        }
        ZBJTOpenAppShareMenuRspBean.DataBean data = new ZBJTOpenAppShareMenuRspBean.DataBean();
        // The codes match getShareTo; any other platform, including YIXIN from close and dismiss,
        // leaves shareTo unset. For example a cancel on QQ sends code "0" with shareTo "4".
        switch (platform) {
            case WEIXIN:
                data.setShareTo("1");
                break;
            case WEIXIN_CIRCLE:
                data.setShareTo("2");
                break;
            case DINGTALK:
                data.setShareTo("3");
                break;
            case QQ:
                data.setShareTo("4");
                break;
            case SINA:
                data.setShareTo("5");
                break;
            case QZONE:
                data.setShareTo("6");
                break;
        }
        ZBJTOpenAppShareMenuRspBean zbjtOpenAppShareMenuRspBean = new ZBJTOpenAppShareMenuRspBean();
        zbjtOpenAppShareMenuRspBean.setCode(isCancel);
        zbjtOpenAppShareMenuRspBean.setData(data);
        mBean.getJsCallback().callWithJson(zbjtOpenAppShareMenuRspBean, mBean.getResultCallback());

    }

    /**
     * Tells the host the sheet closed; onDismiss calls it whatever caused the dismissal.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Both setters return this so they can be chained before showDialog.
     */
    public ShareDialogFragment setDismissListener(OnDismissListener mDismissListener) {
        this.mDismissListener = mDismissListener;
        return this;
    }

    public ShareDialogFragment setOnCustomShareMediaListener(OnCustomShareMediaListener onCustomShareMediaListener) {
        this.mOnCustomShareMediaListener = onCustomShareMediaListener;
        return this;
    }

    /**
     * Adds the sheet through a plain add transaction; a null activity or bean, a host that is not
     * a FragmentActivity, a finishing activity or an instance already added return this without
     * adding anything.
     */
    public ShareDialogFragment showDialog(Activity activity, UmengShareBean bean) {
        if (activity == null || bean == null) return this;
        if (!(activity instanceof FragmentActivity)) return this;
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // The bean is stored before the finishing and added checks, so a call on an instance that
        // is already added still replaces the bean later clicks read.
        this.mBean = bean;
        if (activity.isFinishing() || this.isAdded() || mBean == null)
            return this;
        fm.beginTransaction().add(this, ShareDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Order: notify the host, unregister the lifecycle callbacks so later pauses and resumes
        // of the host no longer touch this sheet, then send the fallback cancel if isAutoDismiss
        // is still set.
        super.onDismiss(dialog);
        if (mDismissListener != null)
            mDismissListener.onDismiss();
        if (mActivityCallbacks != null) {
            if (getActivity() instanceof LifecycleActivity)
                ((LifecycleActivity) getActivity()).unregisterActivityCallbacks(mActivityCallbacks);
            mActivityCallbacks = null;
        }
        if (isAutoDismiss && mBean != null) {
            openAppShareMenuResult("0", SHARE_MEDIA.YIXIN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The hide receiver is registered only while the fragment is resumed, so a hide broadcast
        // sent while it is paused is not received.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mHideFragmentReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mHideFragmentReceiver, new IntentFilter("action_hide_share_bottom_fragment"));
    }

    /**
     * 所有收集到的弹窗消失掉
     */
    public void dismissAllDialog() {
        // Public exit used by most paths: dismisses even after state was saved, closes the shared
        // loading dialog and clears isAutoDismiss.
        dismissAllowingStateLoss();
        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        isAutoDismiss = false;
    }

    private class HideFragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            dismissAllDialog();
        }
    }

    /**
     * 初始化需要
     * 开启: 移出圈子、更换版块、设为精选
     * 权限: article_remove_circle, article_change_board, article_change_select
     * 显示：该稿件在圈子状态、圈子管理员、权限配置皆允许的才显示
     */
    private void initCirclesPermission() {
        // Returns without showing anything when the article, its circle or the cached permission
        // list is missing or empty.
        if (mBean == null || mBean.getArticle() == null || mBean.getArticle().getCircle() == null || CirclesPermissionManager.getInstance().getPermissionList() == null || CirclesPermissionManager.getInstance().getPermissionList().isEmpty()) {
            return;
        }
        CirclesData circle = mBean.getArticle().getCircle();
        // 查找圈子权限
        CirclesPermissionBean fitPermissionBean = null;
        // Takes the first permission whose circle id equals the article's circle id;
        // Objects.equals lets a null id match only another null id.
        for (CirclesPermissionBean permissionBean : CirclesPermissionManager.getInstance().getPermissionList()) {
            if (Objects.equals(permissionBean.getCircle_id(), circle.getId())) {
                fitPermissionBean = permissionBean;
                break;
            }
        }
        if (fitPermissionBean == null) {
            return;
        }
        // A circle match alone is not enough; the article's board must also pass the board
        // permission check.
        if (!CirclesPermissionManager.getInstance().hasBoardPermission(circle.getBoard_id(), fitPermissionBean)) {
            return;
        }
        // Each of the three codes enables one entry; with none of them nothing is inflated and the
        // block stays hidden.
        boolean hasRemovePermission = fitPermissionBean.getCodes().contains("article_remove_circle");
        boolean hasChangeBoardPermission = fitPermissionBean.getCodes().contains("article_change_board");
        boolean hasSelectedPermission = fitPermissionBean.getCodes().contains("article_change_select");

        if (hasRemovePermission || hasChangeBoardPermission || hasSelectedPermission) {
            if (mManageCirclesContainer == null) {
                // Entries get their visibility and listeners only on this first inflate; a later
                // call takes the else branch and just shows the container again with the entries
                // chosen the first time.
                View view = mViewStubCircles.inflate();
                mManageCirclesContainer = view.findViewById(R.id.module_biz_cl_circles);
                if (hasRemovePermission) {
                    mRemoveCirclesContainer = view.findViewById(R.id.module_biz_cl_remove);
                    mRemoveCirclesContainer.setVisibility(View.VISIBLE);
                    mRemoveCirclesContainer.setOnClickListener(this);
                }
                if (hasChangeBoardPermission) {
                    mChangeCirclesBoardContainer = view.findViewById(R.id.module_biz_cl_change_board);
                    mChangeCirclesBoardContainer.setVisibility(View.VISIBLE);
                    mChangeCirclesBoardContainer.setOnClickListener(this);
                }
                if (hasSelectedPermission) {
                    mSetCirclesSelectedContainer = view.findViewById(R.id.module_biz_cl_selected);
                    mIvSetCirclesSelected = view.findViewById(R.id.module_biz_iv_selected);
                    mTvSetCirclesSelected = view.findViewById(R.id.module_biz_tv_selected);
                    mSetCirclesSelectedContainer.setVisibility(View.VISIBLE);
                    mSetCirclesSelectedContainer.setOnClickListener(this);
                    // A null selected value counts as not selected, so the entry shows "设为精选".
                    boolean selected = Boolean.TRUE.equals(circle.getSelected());
                    mIvSetCirclesSelected.setSelected(selected);
                    mTvSetCirclesSelected.setText(selected ? "取消精选" : "设为精选");
                }
            } else {
                mManageCirclesContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 圈内资讯 - 更换版块
     */
    private void changeCirclesBoard() {
        // The picker's callback runs the board-change request for the chosen board and returns
        // Unit as its Kotlin function type requires.
        mChangeCirclesBoardDialogFragment = new ChangeCirclesBoardDialogFragment(mBean.getArticle(), new Function1<CirclesBoardBean, Unit>() {
            @Override
            public Unit invoke(CirclesBoardBean boardBean) {
                LoadingDialogUtils.newInstance().showLoading(getActivity());
                BaseTask exe = new ChangeCirclesBoardTask(new APIExpandCallBack<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(getActivity(), message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(getActivity(), mBean.getArticle().getDoc_type() == DocType.SHORT_VIDEO ? "操作成功，需手动刷新列表页再查看效果" : "操作成功，需重新打开详情页再查看效果");
                        // The refresh broadcast carries the circle id; the local board id is then
                        // updated so later reads of the article see the new board.
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("refresh_circles").putExtra("circleId", mBean.getArticle().getCircle().getId()));
                        mBean.getArticle().getCircle().setBoard_id(boardBean.getId());
                        mChangeCirclesBoardDialogFragment.dismissAllowingStateLoss();
                        dismissAllDialog();
                    }
                }).setTag(this);
                // Sends the article id, its current circle id and the chosen board id.
                exe.exe(mBean.getArticle().getId(), mBean.getArticle().getCircle().getId(), boardBean.getId());
                return Unit.INSTANCE;
            }
        });
        mChangeCirclesBoardDialogFragment.show(getChildFragmentManager(), ChangeCirclesBoardDialogFragment.class.getSimpleName());
    }

    /**
     * 圈内资讯 - 移除稿件
     */
    private void removeArticleFromCircles() {
        // The removal request runs only when the confirm button of this dialog is tapped.
        new ZBDialog(getActivity()).applyBuilder(new ZBDialog.Builder().setMessage("确定将该内容移出圈子？").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialogUtils.newInstance().showLoading(getActivity());
                BaseTask exe = new ChangeCirclesBoardTask(new APIExpandCallBack<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(getActivity(), message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(getActivity(), mBean.getArticle().getDoc_type() == DocType.SHORT_VIDEO ? "操作成功，需手动刷新列表页再查看效果" : "操作成功，需重新打开详情页再查看效果");
                        // The broadcast reads the circle id, so it has to be sent before
                        // setCircle(null) clears it below.
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("refresh_circles").putExtra("circleId", mBean.getArticle().getCircle().getId()));
                        mBean.getArticle().setCircle(null);
                        dismissAllDialog();
                    }
                }).setTag(this);
                // Removal reuses the board-change task with 0 passed for both the circle and board
                // arguments.
                exe.exe(mBean.getArticle().getId(), 0, 0);
            }
        })).show();
    }

    /**
     * 设置精选/取消精选
     */
    private void setCirclesArticleSelected() {
        // The selected state is read once when the entry is tapped; the confirm message, the
        // request value and the success update all come from this captured value.
        boolean selected = Boolean.TRUE.equals(mBean.getArticle().getCircle().getSelected());
        new ZBDialog(getActivity()).applyBuilder(new ZBDialog.Builder().setMessage(selected ? "确定取消精选？" : "确定将该内容设为精选？").setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialogUtils.newInstance().showLoading(getActivity());
                BaseTask exe = new SetCirclesArticleSelectedTask(new APIExpandCallBack<Object>() {
                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(getActivity(), message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        ZBToast.showShortText(getActivity(), mBean.getArticle().getDoc_type() == DocType.SHORT_VIDEO ? "操作成功，需手动刷新列表页再查看效果" : "操作成功，需重新打开详情页再查看效果");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("refresh_circles").putExtra("circleId", mBean.getArticle().getCircle().getId()));
                        // Success flips the model, icon and label but leaves the sheet open; for
                        // example false sends 1, becomes true, shows "取消精选", and the next tap asks
                        // to cancel.
                        mBean.getArticle().getCircle().setSelected(!selected);
                        mIvSetCirclesSelected.setSelected(!selected);
                        mTvSetCirclesSelected.setText(!selected ? "取消精选" : "设为精选");
                    }
                }).setTag(this);
                // Sends 1 to set the article as selected and 0 to unset it, the opposite of its
                // current state.
                exe.exe(mBean.getArticle().getId(), mBean.getArticle().getCircle().getId(), !selected ? 1 : 0);
            }
        })).show();
    }

    /**
     * 根据目标平台返回对应的json数据的shareTo字段
     *
     * @param media 目标平台
     * @return 如果match返回对应的shareTo字段，否则返回UnKnown
     */
    private String getShareTo(SHARE_MEDIA media) {
        // Used only for the action.share.to broadcast in onClick; its codes match the table in
        // openAppShareMenuResult, so a change to one table should be made in both.
        if (media == SHARE_MEDIA.WEIXIN) {
            return "1";
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "2";
        } else if (media == SHARE_MEDIA.DINGTALK) {
            return "3";
        } else if (media == SHARE_MEDIA.QQ) {
            return "4";
        } else if (media == SHARE_MEDIA.SINA) {
            return "5";
        } else if (media == SHARE_MEDIA.QZONE) {
            return "6";
        }
        return "UnKnown";
    }
}
