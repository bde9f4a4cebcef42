/*
 * Runs the user-center tab. It inflates a view binding, sends every tappable row to one click
 * dispatcher, and reloads account detail when the view is created, when the tab is shown again,
 * when a REQUEST_REFRESH screen returns, and when certain local broadcasts arrive. A successful
 * account-detail load stores the account in UserBiz, fetches the sign record when needed, binds
 * the header, loads the personal config, and then chains the score-expiry dialog into the
 * encourage dialog. Entries that need login navigate directly for a logged-in user; otherwise they
 * pass LoginHelper.loginForResult a callback that re-checks login before navigating. A
 * page-duration analytics event is built while the tab is visible and resumed, and sent when it is
 * paused or hidden.
 */
package cn.com.jalvimex.me.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.CreativeAchievementBean;
import cn.com.jalvimex.biz.core.model.CreativeAchievementDetailBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.ScoreNotify;
import cn.com.jalvimex.biz.core.model.UserCenterResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.task.AccountDetailTask;
import cn.com.jalvimex.biz.core.network.task.CreativeAchievementTask;
import cn.com.jalvimex.biz.core.network.task.user.AccountConfigItemTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.dialog.CreativeAchievementDialog;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.MessageManager;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.SignInfoAdapter;
import cn.com.jalvimex.me.bean.AccountMigrateBean;
import cn.com.jalvimex.me.bean.AccountSignBean;
import cn.com.jalvimex.me.bean.AccountSignResponse;
import cn.com.jalvimex.me.bean.SignListBean;
import cn.com.jalvimex.me.databinding.ModuleMeFragmentMeBinding;
import cn.com.jalvimex.me.task.AccountMigrateTask;
import cn.com.jalvimex.me.task.AccountSignTask;
import cn.com.jalvimex.me.task.CreativeAchievementReadTask;
import cn.com.jalvimex.me.task.SignTask;
import cn.com.jalvimex.me.widget.dialog.AccountMigrateDialog;
import cn.com.jalvimex.me.widget.dialog.CommonDialogFragment;
import cn.com.jalvimex.me.widget.dialog.EncourageUnlockDialog;
import cn.com.jalvimex.me.widget.dialog.ScoreExpireDialog;
import cn.com.jalvimex.me.widget.divider.SignSpacesItemDecoration;
import cn.torvavel.news.analytics.Analytics;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * 我的
 *
 */
public class TabMeFragment extends DailyFragment implements View.OnClickListener {
    /**
     * Created in onCreateView and read by every view update, including network and broadcast
     * callbacks that arrive later.
     */
    private ModuleMeFragmentMeBinding binding;
    /**
     * Local receiver created in registerLocalReceiver during onViewCreated and unregistered in
     * onDestroyView, so it lives exactly as long as the view.
     */
    private BroadcastReceiver receiver;
    /**
     * Request code passed to Nav for the follow list, fans list and red-envelope screens;
     * onActivityResult reloads account detail when any of them returns.
     */
    private static final int REQUEST_REFRESH = 0x01;
    private SignInfoAdapter signAdapter;
    /**
     * Starts true and is reset to true by login and logout broadcasts; a successful sign-record
     * fetch clears it. Together with signDate it decides whether loadAccountDetail calls signIn.
     */
    private boolean needSign = true;
    /**
     * Both hold a calendar day as an int in yyyyMMdd form. signDate is stamped when a sign record
     * arrives and detailDate when account detail arrives; a mismatch means the record is from an
     * earlier day and must be fetched again.
     */
    private int signDate, detailDate;
    /**
     * Integer.MAX_VALUE is a sentinel for "no custom color"; updateAccountInfo then uses the
     * color_main resource for the expiring-score digits.
     */
    private int expireScoreColor = Integer.MAX_VALUE;
    /**
     * Filled from the personal-config response by loadPersonalConfig; openJubao does nothing while
     * it is still empty.
     */
    private String jubaoUrl;
    /**
     * Score notice from the latest account-detail response, read by showPopupTask about 3 s after
     * the header is bound.
     */
    private ScoreNotify scoreNotify;
    /**
     * Copied from the latest account-detail response, next to scoreNotify.
     */
    private UserCenterResponse.PacketAccount packetAccount;
    /**
     * 统计时长的参数
     */
    private Analytics analytics;

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * view itself.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMeFragmentMeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The order matters. initView sets listeners and the initial login/logout group. The receiver
     * is registered before any request starts, so a login or logout broadcast that arrives while
     * requests are in flight is still handled. After that come the migration check, the account
     * load, the creative-achievement check and the unread count.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerLocalReceiver();
        checkAccountMigrate();
        loadAccountDetail();
        showCreativeAchievement();
        refreshUnreadCount();
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the same getActivity() manager used for registration, so no broadcast
        // reaches this fragment after its views are gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        // Drops any pending score popup so it cannot navigate or read resources after the view is
        // destroyed.
        UIUtils.cancelCallback(showPopupTask);
        super.onDestroyView();
    }

    /**
     * Tabs switched by show/hide do not get onPause/onResume, so the duration timer and the data
     * refresh are driven from here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sends the current duration event; stopPageTimer nulls the field, so a later
        // onPause does not send it twice.
        if (hidden) {
            stopPageTimer();
        } else {
            // Showing the tab again repeats the same three loads as view creation, except the
            // creative-achievement check.
            checkAccountMigrate();
            loadAccountDetail();
            refreshUnreadCount();
            // The timer starts only if the fragment is already resumed; otherwise onResume starts
            // it when resume happens.
            if (isResumed()) {
                startPageTimer();
            }
        }
    }

    /**
     * Pausing ends the duration measurement, paired with the isHidden check in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPageTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab stays resumed with its host, so the timer starts only when the tab is
        // actually visible.
        if (!isHidden()) {
            startPageTimer();
        }
    }

    /**
     * Only REQUEST_REFRESH is handled; result codes are ignored, so any return from those screens
     * reloads account detail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REFRESH:
                loadAccountDetail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Debounces taps: a second tap within ClickTracker's interval is dropped before any
        // navigation or analytics event.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Branches compare view identity. Several views share one action: the chao id text and its
        // icon, the avatar and the nickname, and four score views (level, score text,
        // expiring-score text and the score-center row).
        if (view == binding.moduleMeIvScan) {
            // 扫一扫
            Nav.with(this).to(getString(R.string.router_path_native_scanner_activity));
            // Scan opens without a login check and reports its own page-type event instead of
            // trackFunctionClick.
            Analytics.createWithPageTypeAndEnd("700122", "用户中心页", false).setEventName("点击扫一扫").build().sendEvent();
        } else if (view == binding.moduleMeIvSetting) {
            // 用户设置
            openUserSetting();
        } else if (view == binding.itemHistory) {
            // 历史
            openBrowseHistory();
        } else if (view == binding.itemFeedback) {
            // Feedback, history, collection and activity center open without a login check.
            openFeedback();
        } else if (view == binding.moduleMeChaoId || view == binding.moduleMeIvChaoId) {
            // 个人名片
            openPersonalCard();
        } else if (view == binding.ivAvatarLogin || view == binding.tvNameLogin) {
            // 用户信息
            openUserModify();
        } else if (view == binding.tvUserHome) {
            openUserHomePage();
        } else if (view == binding.llNumberFollowing) {
            openFollowList();
        } else if (view == binding.llNumberFans) {
            openFansList();
        } else if (view == binding.itemCollection) {
            openCollect();
        } else if (view == binding.itemActivityCenter) {
            openActivityCenter();
        } else if (view == binding.tvSign) {
            // The sign button is the only path that starts doSign; a logged-out user is sent
            // through the login flow first.
            onSignButtonClick();
        } else if (view == binding.itemScoreMall) {
            openScoreMall();
        } else if (view == binding.tvLevel) {
            // The level label, the score-center row and both score texts all open the score
            // center.
            openScoreCenter();
        } else if (view == binding.itemHotPush) {
            openHotMessages();
        } else if (view == binding.itemInviteFriend) {
            openInviteFriends();
        } else if (binding.itemMsgNotification == view) {
            openMessageNotification();
        } else if (view == binding.itemReport) {
            openNewsReport();
        } else if (view == binding.itemScoreCenter) {
            openScoreCenter();
        } else if (view == binding.tvScore || view == binding.tvExpireScore) {
            openScoreCenter();
        } else if (view == binding.moduleMeMyOrder) {
            openMyOrders();
        } else if (view == binding.moduleMeMyTicket) {
            openMyCoupons();
        } else if (view == binding.moduleMeMyWallet) {
            openMyWallet();
        } else if (view == binding.itemPrizeRecord) {
            openWinRecords();
        } else if (view == binding.tvLogin) {
            // tvLogin belongs to the logged-out header group.
            openLogin();
        }
    }

    /**
     * Binds each clickable view to onClick and lays out the header before any server data has
     * arrived.
     */
    private void initView() {
        binding.moduleMeIvScan.setOnClickListener(this);
        binding.moduleMeIvSetting.setOnClickListener(this);
        binding.ivAvatarLogin.setOnClickListener(this);
        binding.tvNameLogin.setOnClickListener(this);
        binding.moduleMeChaoId.setOnClickListener(this);
        binding.moduleMeIvChaoId.setOnClickListener(this);
        binding.tvLevel.setOnClickListener(this);
        binding.tvUserHome.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.llNumberFollowing.setOnClickListener(this);
        binding.llNumberFans.setOnClickListener(this);
        binding.moduleMeMyOrder.setOnClickListener(this);
        binding.moduleMeMyTicket.setOnClickListener(this);
        binding.moduleMeMyWallet.setOnClickListener(this);
        binding.tvScore.setOnClickListener(this);
        binding.tvExpireScore.setOnClickListener(this);
        binding.tvSign.setOnClickListener(this);
        binding.itemHistory.setOnClickListener(this);
        binding.itemHotPush.setOnClickListener(this);
        binding.itemCollection.setOnClickListener(this);
        // The message badge starts empty; updateMessageBadge fills it once MessageManager reports
        // an unread count.
        binding.itemMsgNotification.setTip(null);
        binding.itemMsgNotification.setOnClickListener(this);
        binding.itemScoreCenter.setOnClickListener(this);
        binding.itemScoreMall.setOnClickListener(this);
        binding.itemInviteFriend.setOnClickListener(this);
        binding.itemReport.setOnClickListener(this);
        binding.itemFeedback.setOnClickListener(this);
        binding.itemActivityCenter.setOnClickListener(this);
        binding.itemPrizeRecord.setOnClickListener(this);
        // Both recommend banners start hidden; bindUserCenter later hands them their lists.
        binding.bannerRecommend.setVisibility(View.GONE);
        binding.bannerRecommendBottom.setVisibility(View.GONE);

        // The header content is pushed below the status bar: both groups get the status-bar height
        // plus dp2px(36) as top padding, and the scan and setting icons get the status-bar height
        // as top margin.
        int statusBarHeight = UIUtils.getStatusBarHeight();
        binding.groupLogin.setPadding(binding.groupLogin.getPaddingStart(), statusBarHeight + UIUtils.dp2px(36), binding.groupLogin.getPaddingEnd(), binding.groupLogin.getPaddingBottom());
        binding.groupLogout.setPadding(binding.groupLogout.getPaddingStart(), statusBarHeight + UIUtils.dp2px(36), binding.groupLogout.getPaddingEnd(), binding.groupLogout.getPaddingBottom());
        ((ViewGroup.MarginLayoutParams) binding.moduleMeIvScan.getLayoutParams()).topMargin = statusBarHeight;
        ((ViewGroup.MarginLayoutParams) binding.moduleMeIvSetting.getLayoutParams()).topMargin = statusBarHeight;
        // The header background is a fixed drawable loaded through Glide.
        GlideApp.with(binding.moduleMeIvBg).load(R.mipmap.module_me_bg_me_login).into(binding.moduleMeIvBg);
        // The invite-friends row appears only when SettingBiz.isYqmEnable is true.
        binding.itemInviteFriend.setVisibility(SettingBiz.get().isYqmEnable() ? View.VISIBLE : View.GONE);
        // The first header state comes from the cached login flag; updateAccountInfo sets the same
        // two groups again after account detail loads.
        if (UserBiz.get().isLoginUser()) {
            binding.groupLogin.setVisibility(View.VISIBLE);
            binding.groupLogout.setVisibility(View.GONE);
        } else {
            binding.groupLogout.setVisibility(View.VISIBLE);
            binding.groupLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing, and records no event, when the resource config or its score_mall_url is
     * missing or empty. The ResourceBiz read at tap time is captured by the login callback, and
     * the click is tracked at once whether or not a login later succeeds.
     */
    private void openScoreMall() {
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null && resourceBiz.common_resource_info != null && !TextUtils.isEmpty(resourceBiz.common_resource_info.score_mall_url)) {
            if (UserBiz.get().isLoginUser()) {
                Nav.with(this).to(resourceBiz.common_resource_info.score_mall_url);
            } else {
                LoginHelper.get().loginForResult(() -> openScoreMallIfLoggedIn(resourceBiz));
            }
            trackFunctionClick("积分商城", resourceBiz.common_resource_info.score_mall_url);
        }
    }

    /**
     * Runs as the login callback and checks login again, so it navigates only if the user is
     * logged in when the callback fires.
     */
    private void openScoreMallIfLoggedIn(ResourceBiz resourceBiz) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(resourceBiz.common_resource_info.score_mall_url);
        }
    }

    /**
     * A logged-in user goes straight to the score center, and only login is checked on this path.
     */
    private void openScoreCenter() {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(getString(R.string.router_path_native_center_score));
        } else {
            // After login, the callback also requires virtual_type 0 and a cert_type other than 2,
            // the same condition under which loadAccountDetail shows the sign row.
            LoginHelper.get().loginForResult(() -> openScoreCenterIfEligible());
        }
        trackFunctionClick("积分中心", "");
    }

    /**
     * The same three-part condition guards openRedEnvelopeIfEligible and signInIfEligible;
     * getAccount is dereferenced after the login check.
     */
    private void openScoreCenterIfEligible() {
        if (UserBiz.get().isLoginUser() && UserBiz.get().getAccount().getVirtual_type() == 0 && UserBiz.get().getAccount().getCert_type() != 2) {
            Nav.with(this).to(getString(R.string.router_path_native_center_score));
        }
    }

    /**
     * Opens the reporter-help publish screen, going through login first when needed; the event is
     * tracked immediately.
     */
    private void openNewsReport() {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(getString(R.string.router_path_native_reporter_help_publish));
        } else {
            LoginHelper.get().loginForResult(() -> openReporterHelpIfLoggedIn());
        }
        trackFunctionClick("新闻报料", "");
    }

    private void openReporterHelpIfLoggedIn() {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(getString(R.string.router_path_native_reporter_help_publish));
        }
    }

    /**
     * Uses REQUEST_REFRESH so that returning from the red-envelope screen reloads account detail
     * through onActivityResult.
     */
    private void openCashReward() {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(getString(R.string.router_path_native_red_envelope), REQUEST_REFRESH);
        } else {
            LoginHelper.get().loginForResult(() -> openRedEnvelopeIfEligible());
        }
        trackFunctionClick("现金奖励", "");
    }

    private void openRedEnvelopeIfEligible() {
        if (UserBiz.get().isLoginUser() && UserBiz.get().getAccount().getVirtual_type() == 0 && UserBiz.get().getAccount().getCert_type() != 2) {
            Nav.with(this).to(getString(R.string.router_path_native_red_envelope), REQUEST_REFRESH);
        }
    }

    /**
     * Same pattern as openScoreMall, keyed on win_record_url: no action without a URL, and a login
     * callback that re-checks login.
     */
    private void openWinRecords() {
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null && resourceBiz.common_resource_info != null && !TextUtils.isEmpty(resourceBiz.common_resource_info.win_record_url)) {
            if (UserBiz.get().isLoginUser()) {
                Nav.with(this).to(resourceBiz.common_resource_info.win_record_url);
            } else {
                LoginHelper.get().loginForResult(() -> openWinRecordIfLoggedIn(resourceBiz));
            }
            trackFunctionClick("中奖记录", resourceBiz.common_resource_info.win_record_url);
        }
    }

    private void openWinRecordIfLoggedIn(ResourceBiz resourceBiz) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(resourceBiz.common_resource_info.win_record_url);
        }
    }

    /**
     * Same pattern as openScoreMall, keyed on my_wallet_url.
     */
    private void openMyWallet() {
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null && resourceBiz.common_resource_info != null && !TextUtils.isEmpty(resourceBiz.common_resource_info.my_wallet_url)) {
            if (UserBiz.get().isLoginUser()) {
                Nav.with(this).to(resourceBiz.common_resource_info.my_wallet_url);
            } else {
                LoginHelper.get().loginForResult(() -> openWalletIfLoggedIn(resourceBiz));
            }
            trackFunctionClick("我的钱包", resourceBiz.common_resource_info.my_wallet_url);
        }
    }

    private void openWalletIfLoggedIn(ResourceBiz resourceBiz) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(resourceBiz.common_resource_info.my_wallet_url);
        }
    }

    /**
     * Same pattern as openScoreMall, keyed on my_coupon_url.
     */
    private void openMyCoupons() {
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null && resourceBiz.common_resource_info != null && !TextUtils.isEmpty(resourceBiz.common_resource_info.my_coupon_url)) {
            if (UserBiz.get().isLoginUser()) {
                Nav.with(this).to(resourceBiz.common_resource_info.my_coupon_url);
            } else {
                LoginHelper.get().loginForResult(() -> openCouponIfLoggedIn(resourceBiz));
            }
            trackFunctionClick("我的券包", resourceBiz.common_resource_info.my_coupon_url);
        }
    }

    private void openCouponIfLoggedIn(ResourceBiz resourceBiz) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(resourceBiz.common_resource_info.my_coupon_url);
        }
    }

    /**
     * Same pattern as openScoreMall, keyed on my_order_url.
     */
    private void openMyOrders() {
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null && resourceBiz.common_resource_info != null && !TextUtils.isEmpty(resourceBiz.common_resource_info.my_order_url)) {
            if (UserBiz.get().isLoginUser()) {
                Nav.with(this).to(resourceBiz.common_resource_info.my_order_url);
            } else {
                LoginHelper.get().loginForResult(() -> openMyOrderIfLoggedIn(resourceBiz));
            }
            trackFunctionClick("我的订单", resourceBiz.common_resource_info.my_order_url);
        }
    }

    private void openMyOrderIfLoggedIn(ResourceBiz resourceBiz) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(resourceBiz.common_resource_info.my_order_url);
        }
    }

    /**
     * The message notification screen opens without a login check.
     */
    private void openMessageNotification() {
        Nav.with(this).to(getString(R.string.router_path_user_message_notification));
        trackFunctionClick("消息", "");
    }

    private void openMedalWall() {
        String medalH5Url;
        if (PersonalConfigTaskManager.getInstance().getPersonalConfigBean() != null && !TextUtils.isEmpty(PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getMedal_h5())) {
            medalH5Url = PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getMedal_h5();
        } else {
            medalH5Url = new Uri.Builder()
                    .scheme(APIManager.scheme())
                    .authority(APIManager.host())
                    .path("/user_medal.html")
                    .appendQueryParameter("nav_sticky", "1")
                    .appendQueryParameter("nav_tintcolor", "0")
                    .appendQueryParameter("nav_bg_color", "2B201F")
                    .appendQueryParameter("tm_future", "1")
                    .build().toString();
        }
        // The URL is fixed before the login branch, so the login callback opens the same URL that
        // is tracked below.
        if (!UserBiz.get().isLoginUser()) {
            LoginHelper.get().loginForResult(() -> openMedalPage(medalH5Url));
        } else {
            Nav.with(this).to(medalH5Url);
        }
        trackFunctionClick("成就勋章", medalH5Url);
    }

    private void openMedalPage(String medalH5Url) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(medalH5Url);
        }
    }

    /**
     * Returns silently until loadPersonalConfig has stored a non-empty jubao_url.
     */
    private void openJubao() {
        if (TextUtils.isEmpty(jubaoUrl)) return;
        Nav.with(this).to(jubaoUrl);
        Analytics.createWithPageTypeAndEnd("700126", "用户中心页", false).build().sendEvent();
    }

    /**
     * Opens the login route directly; the result comes back as the user_login broadcast handled in
     * registerLocalReceiver.
     */
    private void openLogin() {
        Nav.with(this).to(getString(R.string.router_path_login));
        Analytics.createWithPageTypeAndEnd("700051", "用户中心页", false).build().sendEvent();
    }

    private void openInviteFriends() {
        Nav.with(this).to(getString(R.string.router_path_invite_html));
        trackFunctionClick("邀请好友", "");
    }

    /**
     * The hot-push tip is cleared before navigating, so the badge disappears as soon as the row is
     * tapped.
     */
    private void openHotMessages() {
        binding.itemHotPush.setTip(null);
        Nav.with(this).to(getString(R.string.router_path_user_message_center));
        trackFunctionClick("热推", "");
    }

    /**
     * The event carries the account id, and the nickname or an empty string when no account is
     * cached.
     */
    private void openMyFriends() {
        Nav.with(this).to(getString(R.string.router_path_native_my_friends));
        Analytics.createWithPageTypeAndEnd("700120", "用户中心页", false)
                .setUserId(UserBiz.get().getAccountID())
                .setUserName(UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getNick_name() : "")
                .build()
                .sendEvent();
    }

    /**
     * The Uri has only a path and the query index=1, so it stays relative, e.g. "<friends
     * path>?index=1", and is resolved by Nav from the activity rather than the fragment.
     */
    private void openDiscoverFriends() {
        Uri url = new Uri.Builder()
                .path(getString(R.string.router_path_native_my_friends))
                .appendQueryParameter("index", "1")
                .build();
        Nav.with(getActivity()).to(url.toString());
        trackFunctionClick("发现潮友", "");
    }

    private void openFeedback() {
        Nav.with(this).to(getString(R.string.router_path_native_user_feedback_list));
        trackFunctionClick("意见反馈", "");
    }

    private void openUserModify() {
        Nav.with(this).to(getString(R.string.router_path_native_user_modify));
        Analytics.createWithPageTypeAndEnd("700005", "用户中心页", false).build().sendEvent();
    }

    private void openCollect() {
        Nav.with(this).to(getString(R.string.router_path_news_my_collect_activity));
        trackFunctionClick("收藏", "");
    }

    private void openBrowseHistory() {
        Nav.with(this).to(getString(R.string.router_path_user_browse_history));
        trackFunctionClick("历史", "");
    }

    private void openActivityCenter() {
        Nav.with(this).to(getString(R.string.router_path_my_activity_center));
        trackFunctionClick("活动中心", "");
    }

    /**
     * The account id is appended as "?id=…", so the path resource must not already contain a query
     * string.
     */
    private void openPersonalCard() {
        Nav.with(this).to(getString(R.string.router_path_personal_card_html) + "?id=" + UserBiz.get().getAccountID());
        Analytics.createWithPageTypeAndEnd("700075", "用户中心页", false).build().sendEvent();
    }

    private void openThemeSetting() {
        Nav.with(this).to(getString(R.string.router_path_native_theme_setting));
        Analytics.createWithPageTypeAndEnd("600010", "", false).setEventName("设置主题功能入口点击").build().sendEvent();
    }

    private void openUserSetting() {
        Nav.with(this).to(getString(R.string.router_path_native_user_setting));
        Analytics.createWithPageTypeAndEnd("700056", "用户中心页", false).build().sendEvent();
    }

    /**
     * Same "?id=" concatenation as openPersonalCard, on the user-page route.
     */
    private void openUserHomePage() {
        Nav.with(this).to(getString(R.string.router_path_native_user_page) + "?id=" + UserBiz.get().getAccountID());
        Analytics.createWithPageTypeAndEnd("700074", "用户中心页", false).setEventName("点击进入个人主页").build().sendEvent();
    }

    /**
     * Follow and fans open the same route; the "index" extra picks the tab (0 for following, 1 for
     * fans). REQUEST_REFRESH reloads account detail on return, which reaches bindUserCenter and
     * refreshes both counts.
     */
    private void openFollowList() {
        Bundle bundle = new Bundle();
        bundle.putString("account_id", UserBiz.get().getAccountID());
        bundle.putString("nickname", UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getNick_name() : "");
        bundle.putInt("index", 0);
        Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_user_follow_fans), REQUEST_REFRESH);
        Analytics.createWithPageTypeAndEnd("700077", "用户中心页", false)
                .setEventName("点击查看关注用户列表")
                .setUserId(UserBiz.get().getAccountID())
                .setUserName(UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getNick_name() : "")
                .build()
                .sendEvent();
    }

    /**
     * Identical to openFollowList except index 1 and its own event id.
     */
    private void openFansList() {
        Bundle bundle = new Bundle();
        bundle.putString("account_id", UserBiz.get().getAccountID());
        bundle.putString("nickname", UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getNick_name() : "");
        bundle.putInt("index", 1);
        Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_user_follow_fans), REQUEST_REFRESH);
        Analytics.createWithPageTypeAndEnd("700078", "用户中心页", false)
                .setEventName("点击查看粉丝列表")
                .setUserId(UserBiz.get().getAccountID())
                .setUserName(UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getNick_name() : "")
                .build()
                .sendEvent();
    }

    /**
     * MessageManager fetches the total asynchronously and calls back into refreshMessageBadge.
     */
    private void refreshUnreadCount() {
        MessageManager.getInstance().getTotalUnreadMessageCount(() -> refreshMessageBadge());
    }

    /**
     * 绑定我的账户基本数据
     */
    private void updateAccountInfo(long expireScore) {
        // Returns when detached, because getString and ContextCompat below need an attached
        // activity.
        if (getActivity() == null) {
            return;
        }

        // Reads the account that loadAccountDetail stored just before calling this method.
        final AccountBean accountBean = UserBiz.get().getAccount();
        if (accountBean == null) {
            return;
        }

        // Logged-in branch: shows the login group and wallet and binds nickname, chao id, level,
        // avatar, certification icons, score and expiring score.
        if (UserBiz.get().isLoginUser()) {
            binding.groupLogout.setVisibility(View.GONE);
            binding.groupLogin.setVisibility(View.VISIBLE);
            binding.tvNameLogin.setText(accountBean.getNick_name());
            binding.flWallet.setVisibility(View.VISIBLE);
            //记录积分等级
            binding.moduleMeChaoId.setText(String.format(getString(R.string.module_biz_chao_id), accountBean.getChao_id()));
            binding.tvLevel.setText("LV." + accountBean.getScore_level());
            // 取用自定义头像框
            String customAvatarBoard = PersonalConfigTaskManager.getInstance().getAvatarBorder(accountBean.getImage_url());
            //加载头像，显示标记
            try {
                // The border color resource depends on whether a custom frame exists. A Glide
                // failure is only printed, so the rest of the header still binds.
                GlideApp.with(binding.ivAvatarLogin)
                        .load(accountBean.getImage_url())
                        .apply(AppGlideOptions.circleBorderDefault(3, !TextUtils.isEmpty(customAvatarBoard) ? R.color.color_p0000000 : R.color.color_ffffff))
                        .into(binding.ivAvatarLogin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(customAvatarBoard)) {
                binding.ivAvatarBorder.setVisibility(View.VISIBLE);
                GlideApp.with(binding.ivAvatarBorder)
                        .load(customAvatarBoard)
                        .into(binding.ivAvatarBorder);
            } else {
                binding.ivAvatarBorder.setVisibility(View.GONE);
            }

            // account_quality counts only while its valid_time in milliseconds is later than now;
            // otherwise 0 is passed. For example, an expired valid_time with quality_type 2 gives
            // 0.
            int qualityType = accountBean.getAccount_quality() != null && accountBean.getAccount_quality().getValid_time() > System.currentTimeMillis() ? accountBean.getAccount_quality().getQuality_type() : 0;
            int certImageRes = UserBiz.get().getCertIcon(accountBean.getCert_type(), qualityType);
            // A resource id of 0 means no icon for this cert/quality pair, and the badge is
            // hidden.
            if (certImageRes != 0) {
                binding.ivPortraitCert.setVisibility(View.VISIBLE);
                binding.ivPortraitCert.setImageResource(certImageRes);
            } else {
                binding.ivPortraitCert.setVisibility(View.GONE);
            }

            // Official certification follows the same rule: 0 hides the badge.
            int officialCertificationIcon = UserBiz.get().getOfficialCertIcon(UserBiz.get().getAccount().getOfficial_cert_status());

            if (officialCertificationIcon != 0) {
                binding.moduleMeOfficialCert.setVisibility(View.VISIBLE);
                binding.moduleMeOfficialCert.setImageResource(officialCertificationIcon);
            } else {
                binding.moduleMeOfficialCert.setVisibility(View.GONE);
            }

            // Cancelling before posting keeps only one popup pending. If the header binds twice
            // within 3000 ms, the popup runs once, 3000 ms after the last bind.
            UIUtils.cancelCallback(showPopupTask);
            UIUtils.getMainHandler().postDelayed(showPopupTask, 3000);
            binding.tvScore.setText(String.format(getString(R.string.my_score), accountBean.getTotal_score()));
            // The expiry line is shown only when expireScore is positive; zero or negative hides
            // it.
            if (expireScore > 0) {
                binding.tvExpireScore.setVisibility(View.VISIBLE);
                String score = String.valueOf(expireScore);
                // The format string must put the score at character offset 4. For expireScore 150
                // the text is "150", so the span covers offsets 4 to 7.
                SpannableString ss = new SpannableString(String.format(getString(R.string.module_me_expire_score), score));
                // Uses the sentinel check on expireScoreColor; without a custom color it uses
                // color_main.
                ss.setSpan(new ForegroundColorSpan(expireScoreColor == Integer.MAX_VALUE ? ContextCompat.getColor(getActivity(), R.color.color_main) : expireScoreColor), 4, 4 + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvExpireScore.setText(ss);
            } else {
                binding.tvExpireScore.setVisibility(View.GONE);
            }
        } else {
            // Logged-out branch: the score entries stay visible so a tap can lead to login, and
            // the score text shows the sign tip.
            binding.groupLogin.setVisibility(View.GONE);
            binding.groupLogout.setVisibility(View.VISIBLE);
            binding.flWallet.setVisibility(View.GONE);
            binding.itemScoreCenter.setVisibility(View.VISIBLE);
            binding.itemScoreMall.setVisibility(View.VISIBLE);
            binding.tvScore.setText(getString(R.string.sign_tip));

            binding.tvExpireScore.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main handler about 3 s after updateAccountInfo and acts only when the latest
     * scoreNotify asks for a popup.
     */
    private final Runnable showPopupTask = new Runnable() {
        @Override
        public void run() {
            if (scoreNotify != null && scoreNotify.isPopup()) {
                // A non-empty image URL opens the invitation-code screen with show_dialog true
                // instead of showing a toast.
                if (!TextUtils.isEmpty(scoreNotify.getImage_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("show_dialog", true);
                    bundle.putString("image_url", scoreNotify.getImage_url());
                    Nav.with(TabMeFragment.this).setExtras(bundle).to(getString(R.string.router_path_native_invitation_code));
                } else {
                    // Otherwise a toast is built from the optional task text, a sign and the
                    // points: task "阅读" with 5 gives "阅读 +5分", and an empty task with -3 gives
                    // "-3分".
                    StringBuffer pop = new StringBuffer();
                    if (!TextUtils.isEmpty(scoreNotify.getTask())) {
                        pop.append(scoreNotify.getTask()).append(" ");
                    }
                    // Only zero and positive values get an explicit '+', because a negative number
                    // already carries its minus sign.
                    if (scoreNotify.getObtained() >= 0) {
                        pop.append('+');
                    }
                    pop.append(scoreNotify.getObtained()).append("分");

                    // Uses the application context, so the toast does not depend on this fragment
                    // still being attached.
                    ZBToast.show(UIUtils.getApplication(), pop, ZBToast.TYPE_SCORE);
                }
            }
        }
    };

    /**
     * Returns Unit because MessageManager takes a Kotlin function type.
     */
    private Unit refreshMessageBadge() {
        updateMessageBadge();
        // This fragment's own receiver also gets the broadcast and runs updateMessageBadge a
        // second time, alongside any other listeners.
        LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent("update_message_count"));
        // Required by the Kotlin function signature; the value is unused.
        return Unit.INSTANCE;
    }

    /**
     * Maps each app-local action to a reload. The filter below must list every action handled
     * here, or that branch never runs.
     */
    private void registerLocalReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A login broadcast is acted on only if UserBiz already reports a logged-in user.
                // needSign is reset so the new account's sign record is fetched, and the
                // achievement check runs only while the tab is visible.
                if (TextUtils.equals(intent.getAction(), "user_login") && UserBiz.get().isLoginUser()) {
                    needSign = true;
                    loadAccountDetail();
                    // While hidden, the achievement check waits; onHiddenChanged does not repeat
                    // it, so it happens on the next login broadcast or view creation.
                    if (!isHidden()) {
                        showCreativeAchievement();
                    }
                } else if (TextUtils.equals(intent.getAction(), "user_logout") && !UserBiz.get().isLoginUser()) {
                    // After logout, account detail is still reloaded so the header switches to its
                    // logged-out state.
                    needSign = true;
                    loadAccountDetail();
                } else if (TextUtils.equals(intent.getAction(), "update_user_info")) {
                    loadAccountDetail();
                } else if (TextUtils.equals(intent.getAction(), "bind_mobile_successful")) {
                    loadAccountDetail();
                } else if (TextUtils.equals(intent.getAction(), "invite_code_input_success")) {
                    loadAccountDetail();
                } else if (TextUtils.equals(intent.getAction(), "real_auth_success")) {
                    loadAccountDetail();
                } else if (TextUtils.equals(intent.getAction(), "update_message_count")) {
                    // Also receives the broadcasts this fragment sends from refreshMessageBadge.
                    updateMessageBadge();
                } else if (TextUtils.equals(intent.getAction(), "action_account_migrate")) {
                    // Repeats the migration check, which is skipped once the
                    // account_migrate_dialog preference is true.
                    checkAccountMigrate();
                }
            }
        };
        // The action strings here must match the receiver's branches exactly.
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_login");
        filter.addAction("user_logout");
        filter.addAction("update_user_info");
        filter.addAction("bind_mobile_successful");
        filter.addAction("invite_code_input_success");
        filter.addAction("real_auth_success");
        filter.addAction("update_message_count");
        filter.addAction("action_account_migrate");
        // Registered with the activity's LocalBroadcastManager, the same instance onDestroyView
        // unregisters from.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Only for logged-in users; nothing is shown when the response or its detail is null.
     */
    private void showCreativeAchievement() {
        if (!UserBiz.get().isLoginUser()) {
            return;
        }
        new CreativeAchievementTask(new APIExpandCallBack<CreativeAchievementDetailBean>() {
            @Override
            public void onSuccess(CreativeAchievementDetailBean bean) {
                if (bean == null) {
                    return;
                }
                CreativeAchievementBean detail = bean.getDetail();
                if (detail == null) {
                    return;
                }
                CreativeAchievementDialog creativeAchievementDialog = new CreativeAchievementDialog(detail);
                // commitAllowingStateLoss lets the dialog be added even if the response arrives
                // after the activity saved its state; in that case the transaction can be lost on
                // restore.
                getChildFragmentManager().beginTransaction().add(creativeAchievementDialog, CreativeAchievementDialog.class.getSimpleName()).commitAllowingStateLoss();
                // Reports the achievement as read by its id right after the dialog is added; the
                // result is not handled.
                new CreativeAchievementReadTask(null).setTag(this).exe(detail.getId());
            }
        }).setTag(this).exe();
    }

    /**
     * Skipped when logged out or when the account_migrate_dialog preference is true; that
     * preference is not written here.
     */
    private void checkAccountMigrate() {
        if (!UserBiz.get().isLoginUser()) {
            return;
        }
        if (SPHelper.getInstance().getBoolean("account_migrate_dialog", false)) {
            return;
        }
        new AccountMigrateTask(new APIExpandCallBack<AccountMigrateBean>() {
            @Override
            public void onSuccess(AccountMigrateBean bean) {
                // A null response or an empty migrate list ends the check with no dialog.
                if (bean == null || bean.getMigrate_list() == null || bean.getMigrate_list().isEmpty()) {
                    return;
                }
                ArrayList<AccountMigrateBean.ArticleMigrate> list = new ArrayList<>();
                // Only entries with status 0 are passed to the dialog; if all entries have other
                // statuses, no dialog appears.
                for (AccountMigrateBean.ArticleMigrate articleMigrate : bean.getMigrate_list()) {
                    if (articleMigrate.getStatus() == 0) {
                        list.add(articleMigrate);
                    }
                }
                if (list.isEmpty()) {
                    return;
                }
                AccountMigrateDialog dialog = AccountMigrateDialog.newInstance(list);
                // Added with commitAllowingStateLoss for the same late-callback reason as the
                // achievement dialog.
                getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getSimpleName()).commitAllowingStateLoss();
            }
        }).setTag(this).exe();
    }

    /**
     * Logged-in users sign at once; others sign through the login callback only if the account
     * passes the eligibility check.
     */
    private void onSignButtonClick() {
        if (UserBiz.get().isLoginUser()) {
            doSign();
        } else {
            // The callback runs signInIfEligible, which checks login, virtual_type 0 and cert_type
            // not 2 before doSign.
            LoginHelper.get().loginForResult(() -> signInIfEligible());
        }
    }

    /**
     * Same eligibility condition that loadAccountDetail uses to show the sign row.
     */
    private void signInIfEligible() {
        if (UserBiz.get().isLoginUser() && UserBiz.get().getAccount().getVirtual_type() == 0 && UserBiz.get().getAccount().getCert_type() != 2) {
            doSign();
        }
    }

    /**
     * Fetches the account's sign record with AccountSignTask and binds the score and the sign grid
     * from it. It is called after a successful doSign and from loadAccountDetail when the stored
     * record is stale.
     */
    private void signIn() {
        AccountSignTask signTask = new AccountSignTask(new APIExpandCallBack<AccountSignResponse>() {
            @Override
            public void onSuccess(AccountSignResponse response) {
                // Stamps today's yyyyMMdd before the response is examined, so even a null response
                // keeps loadAccountDetail from fetching again the same day.
                signDate = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
                // Cleared on success; only login/logout broadcasts set it back to true.
                needSign = false;
                if (response != null) {
                    if (UserBiz.get().isLoginUser()) {
                        binding.tvScore.setText(String.format(getString(R.string.my_score), response.getTotal_score()));
                    } else {
                        binding.tvScore.setText(getString(R.string.sign_tip));
                    }

                    // bindSignInfo returns early on a null sign record or an empty list, leaving
                    // the grid unchanged.
                    bindSignInfo(response.getAccount_sign());
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                // On failure the score text falls back to the sign tip and the sign button returns
                // to its enabled, unsigned state.
                binding.tvScore.setText(getString(R.string.sign_tip));
                // 恢复按钮状态
                binding.tvSign.setEnabled(true);
                binding.tvSign.setText(getString(R.string.sign_button));
            }
        });
        signTask.setTag(this).exe();
    }


    /**
     * Submits the sign action. On success the button is disabled and relabelled at once, then
     * signIn reloads the record and total score.
     */
    private void doSign() {
        SignTask signTask = new SignTask(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void bean) {
                // Set before the record reload, so the button already shows the signed state while
                // signIn is in flight.
                binding.tvSign.setEnabled(false);
                binding.tvSign.setText(getString(R.string.signed_today));
                // The sign-in analytics event is sent only after a successful sign.
                signIn();
                Analytics.createWithPageTypeAndEnd("210004", "用户中心页", false).setEventName("点击签到").build().sendEvent();
            }

            @Override
            public void onError(String message, int errorCode) {
                // Failure shows a short toast and leaves the button as it was; cancellation does
                // nothing.
                ZBToast.showShortText(getActivity(), getString(R.string.sign_fail));
            }

            @Override
            public void onCancel() {

            }
        });
        signTask.setTag(this).exe();
    }

    /**
     * 加载个人中心配置与推荐位数据
     */
    private void loadPersonalConfig() {
        // Loads the user-center config. It runs after each successful account-detail load, because
        // bindUserCenter reads the account stored there.
        AccountConfigItemTask configTask = new AccountConfigItemTask(new APIExpandCallBack<UserCenterResponse>() {
            @Override
            public void onSuccess(UserCenterResponse response) {
                if (response != null) {
                    // Stores the custom-portrait switch globally and keeps jubao_url for openJubao
                    // before binding.
                    SettingBiz.get().setCustomPortraitEnable(response.custom_portrait_switch);
                    jubaoUrl = response.jubao_url;
                    bindUserCenter(response);
                }
            }

        });
        // The request is sent with argument 0.
        configTask.setTag(this).exe(0);
    }

    /**
     * 我的账户
     */
    private void loadAccountDetail() {
        // Core refresh. A null response or missing account leaves the whole screen unchanged. On
        // success it stores the notice data and account, then decides on the sign row, binds the
        // header, loads the config and checks the expiry dialog, in that order.
        AccountDetailTask detailTask = new AccountDetailTask(new APIExpandCallBack<UserCenterResponse>() {
            @Override
            public void onSuccess(UserCenterResponse response) {
                // Both the response and its account must be present; no partial update happens
                // otherwise.
                if (response != null && response.account != null) {
                    scoreNotify = response.score_notify;
                    packetAccount = response.packet_account;
                    // The account must be stored before updateAccountInfo and bindUserCenter,
                    // because both read it from UserBiz.
                    UserBiz.get().setAccount(response.account);
                    // Virtual accounts and cert_type 2 get no sign row and no sign-record fetch.
                    if (response.account.getVirtual_type() == 0 && response.account.getCert_type() != 2) {
                        binding.rlSign.setVisibility(View.VISIBLE);
                        // With today's value, detailDate != signDate means the last sign record is
                        // from another day, or none has arrived yet (signDate 0).
                        detailDate = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
                        // 需要签到或当天尚未拉取签到信息时刷新
                        if (needSign || detailDate != signDate) {
                            // Runs when a sign is pending after login/logout or when the day has
                            // changed; otherwise the existing grid is kept.
                            signIn();
                        }
                    } else {
                        binding.rlSign.setVisibility(View.GONE);
                    }

                    // Passing the expired score here shows or hides the expiring-score line.
                    updateAccountInfo(response.getExpired_score());
                    // Called on every successful detail load, so the follow and fan counts refresh
                    // with it.
                    loadPersonalConfig();
                    // The expiry check also leads to the encourage dialog, either at once or after
                    // the expiry dialog is dismissed.
                    showScoreExpireDialog(response.getExpired_score_tip(), response.getExpired_score(), response.getExpired_score_date());
                }
            }
        });
        detailTask.setTag(this).exe();
    }

    /**
     * Skipped entirely while hidden, which also skips the encourage dialog on this load.
     */
    private void showScoreExpireDialog(String tip, long expiredScore, String expiredScoreDate) {
        // While hidden, neither dialog is shown; the next load after the tab is shown checks
        // again.
        if (isHidden()) {
            return;
        }
        //超时弹窗的逻辑处理
        if (!TextUtils.isEmpty(tip) && expiredScore > 0 && !TextUtils.isEmpty(expiredScoreDate) && !TextUtils.equals(SPHelper.getInstance().getString("sp_key_score_expire" + UserBiz.get().getAccountID(), ""), expiredScoreDate)) {
            // Shown only when the tip and date are non-empty, the score is positive, and the date
            // differs from the one saved under "sp_key_score_expire" plus the account id. Each
            // expiry date is therefore shown at most once per account, and the date is saved right
            // after the dialog is added.
            CommonDialogFragment scoreExpireDialogFragment = ScoreExpireDialog.newInstance(tip, expiredScore, expiredScoreDate);
            getChildFragmentManager().beginTransaction().add(scoreExpireDialogFragment, ScoreExpireDialog.class.getSimpleName()).commitAllowingStateLoss();
            // The encourage dialog waits until the expiry dialog is dismissed, so the two never
            // stack.
            scoreExpireDialogFragment.setOnDismissListener(dialog -> onExpireDialogDismissed(dialog));
            //记录已弹过窗的过期日期
            SPHelper.getInstance().put("sp_key_score_expire" + UserBiz.get().getAccountID(), expiredScoreDate).applyChanges();
        } else {
            // With no expiry dialog to show, the encourage check runs straight away.
            showEncourageDialog();
        }
    }

    /**
     * Dismiss callback for the expiry dialog; the DialogInterface argument is not used.
     */
    private void onExpireDialogDismissed(DialogInterface dialog) {
        showEncourageDialog();
    }

    /**
     * Requires a visible tab, cert_type 0, non-null account_quality and a non-zero quality_type.
     * It then limits the dialog by calendar month using stored yyyyMM values.
     */
    private void showEncourageDialog() {
        if (isHidden()) {
            return;
        }
        // The account is read from UserBiz, which loadAccountDetail has just filled.
        if (UserBiz.get().getAccount().getCert_type() != 0) {
            return;
        }
        if (UserBiz.get().getAccount().getAccount_quality() == null) {
            return;
        }
        // quality_type is read without checking valid_time, unlike the header's certification
        // badge.
        int qualityType = UserBiz.get().getAccount().getAccount_quality().getQuality_type();
        if (qualityType == 0) {
            return;
        }
        // Months compare as yyyyMM integers, so a later month is always a larger number, including
        // across a year boundary.
        int currentMonth = Integer.parseInt(new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(System.currentTimeMillis()));
        // quality_type 1 uses the active-date key, and every other non-zero type uses the
        // quality-date key, so the two are limited separately.
        String activeDate = SPHelper.getInstance().getString("sp_key_encourage_dialog_active_date", "");
        String qualityDate = SPHelper.getInstance().getString("sp_key_encourage_dialog_quality_date", "");
        // An empty preference counts as 0, so the first check for each key always shows the
        // dialog.
        int activeDateInt = !TextUtils.isEmpty(activeDate) ? Integer.parseInt(activeDate) : 0;
        int qualityDateInt = !TextUtils.isEmpty(qualityDate) ? Integer.parseInt(qualityDate) : 0;
        //激活
        if (qualityType == 1) {
            // Shows at most once per calendar month: after it stores the current month,
            // currentMonth > activeDateInt is false until the month changes.
            if (currentMonth > activeDateInt) {
                EncourageUnlockDialog encourageUnlockDialog = EncourageUnlockDialog.newInstance(qualityType);
                getChildFragmentManager().beginTransaction().add(encourageUnlockDialog, encourageUnlockDialog.getClass().getSimpleName()).commitAllowingStateLoss();
                SPHelper.getInstance().put("sp_key_encourage_dialog_active_date", new SimpleDateFormat("yyyyMM", Locale.getDefault())
                        .format(System.currentTimeMillis())).applyChanges();
            }
            // Returning here keeps type 1 from also reaching the quality-date branch below.
            return;
        }
        // Same monthly limit for all other quality types, stored under its own key.
        if (currentMonth > qualityDateInt) {
            getChildFragmentManager().beginTransaction().add(EncourageUnlockDialog.newInstance(qualityType), EncourageUnlockDialog.class.getSimpleName()).commitAllowingStateLoss();
            SPHelper.getInstance().put("sp_key_encourage_dialog_quality_date", new SimpleDateFormat("yyyyMM", Locale.getDefault())
                    .format(System.currentTimeMillis())).applyChanges();
        }
    }

    /**
     * 绑定个人中心推荐位配置
     */
    private void bindUserCenter(UserCenterResponse response) {
        // 处理推荐位
        if (UserBiz.get().getAccount().getVirtual_type() == 0 && UserBiz.get().getAccount().getCert_type() != 2) {
            // Eligible accounts (virtual_type 0, cert_type not 2) see the level and score center;
            // the score mall row also needs score_mall_switch.
            binding.tvLevel.setVisibility(View.VISIBLE);
            binding.itemScoreCenter.setVisibility(View.VISIBLE);
            // score_mall_switch from the config response decides the mall row only for eligible
            // accounts.
            binding.itemScoreMall.setVisibility(response.score_mall_switch ? View.VISIBLE : View.GONE);
        } else {
            binding.tvLevel.setVisibility(View.GONE);
            binding.itemScoreCenter.setVisibility(View.GONE);
            binding.itemScoreMall.setVisibility(View.GONE);
        }
        // Both banner lists are passed to the banners as received; visibility is left to the
        // banner views.
        binding.bannerRecommend.setData(response.personal_recommend_list);
        binding.bannerRecommendBottom.setData(response.personal_recommend_list_down);

        // Empty follow or fan count strings show "0".
        binding.tvNumberFollowing.setText(TextUtils.isEmpty(response.getFollow_count_general()) ? "0" : response.getFollow_count_general());
        binding.tvNumberFans.setText(TextUtils.isEmpty(response.getFans_count_general()) ? "0" : response.getFans_count_general());
    }

    /**
     * Finds the first entry with a non-empty current value and sets the sign button from it, then
     * fills the seven-column grid. A null record or an empty list returns before the grid is
     * touched.
     */
    private void bindSignInfo(AccountSignBean accountSign) {
        if (accountSign == null) {
            return;
        }

        List<SignListBean> lists = accountSign.getSign_list();
        if (lists == null || lists.isEmpty()) {
            return;
        }

        // Only the first entry with a non-empty current value controls the button; the break below
        // ends the scan there.
        for (SignListBean item : lists) {
            if (!TextUtils.isEmpty(item.getCurrent())) {
                if (item.isSigned()) {
                    // 已登录 修改签到按钮状态。
                    if (UserBiz.get().isLoginUser()) {
                        binding.tvSign.setEnabled(false);
                        binding.tvSign.setText(getString(R.string.signed_today));
                        // 连续签到标记
                        if (accountSign.isContinue_sign_flag()) {
                            // The record's continue_sign_flag is copied onto that entry, so the
                            // adapter can mark it.
                            item.setContinue_sign_flag(true);
                        }

                        // When ActivityTaskManager has task "6" selected, a confirmed signed state
                        // finishes that task through the activity.
                        if (ActivityTaskManager.isTaskSelected("6")) {
                            ActivityTaskManager.finishTask(getActivity());
                        }
                    } else {
                        // 未登录 保持可签状态
                        binding.tvSign.setEnabled(true);
                        binding.tvSign.setText(getString(R.string.sign_button));
                    }
                } else {
                    binding.tvSign.setEnabled(true);
                    binding.tvSign.setText(getString(R.string.sign_button));
                }
                // Stops after the first matching entry, so later entries cannot change the button.
                break;
            }
        }

        // The adapter, layout manager and decoration are created once; later calls only swap data.
        // Adding the decoration on every call would stack the spacing.
        if (signAdapter == null) {
            signAdapter = new SignInfoAdapter(lists);
            // Nested scrolling is off so the grid moves with its parent instead of scrolling on
            // its own.
            binding.signView.setNestedScrollingEnabled(false);
            // Seven spans per row, with horizontal scrolling disabled in the layout manager.
            binding.signView.setLayoutManager(new GridLayoutManager(getActivity(), 7) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            binding.signView.setAdapter(signAdapter);
            // Spacing decoration for the seven-column grid with a dp2px(3) gap, added only in this
            // creation branch.
            binding.signView.addItemDecoration(new SignSpacesItemDecoration(7, UIUtils.dp2px(3)));
        } else {
            // Replaces the list and redraws every cell, since there is no per-item diff.
            signAdapter.setData(lists);
            signAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared click event "10003": label becomes the object name and extra the URL, empty for
     * native screens.
     */
    private void trackFunctionClick(String label, String extra) {
        Analytics.create("10003").setEventName("功能点击").setObjectName(label).setUrl(extra).build().sendEvent();
    }

    /**
     * Builds but does not send the duration event; the true end flag lets it measure until
     * stopPageTimer sends it. Calling it again replaces any event that has not been sent yet.
     */
    private void startPageTimer() {
        analytics = Analytics.createWithPageTypeAndEnd("A0010", "用户中心页", true).setEventName("页面停留时长").setPageId("APS0060").build();
    }

    /**
     * Sends the pending event and nulls the field, so a pause followed by a hide sends it only
     * once.
     */
    private void stopPageTimer() {
        if (analytics != null) {
            analytics.sendEvent();
            analytics = null;
        }
    }

    /**
     * 更新未读消息数量
     */
    private void updateMessageBadge() {
        // Broadcasts can arrive before onCreateView sets the binding; in that case nothing is
        // updated.
        if (binding == null) {
            return;
        }
        //更新消息的badge
        long count = MessageManager.getInstance().getUnreadMessageCountExcludeHot();
        // The count excludes hot messages: 0 clears the tip, 42 shows "42", and 100 or more shows
        // "99+".
        if (count > 0) {
            //有未读消息
            if (count > 99) {
                // Counts above 99 are capped to the "99+" label.
                binding.itemMsgNotification.setTip("99+");
            } else {
                binding.itemMsgNotification.setTip(String.valueOf(count));
            }
        } else {
            //更新消息的badge
            binding.itemMsgNotification.setTip(null);
        }
    }

    /**
     * Builds the creation-center URL from APIManager's scheme and host, the
     * module_me_creation_center path and tm_future=2, then opens it directly or through login.
     */
    private void openCreationCenter() {
        // Uri.Builder.toString builds the Uri first, so url holds the full address.
        String url = new Uri.Builder().scheme(APIManager.scheme()).authority(APIManager.host()).path(getString(R.string.module_me_creation_center)).appendQueryParameter("tm_future", "2").toString();
        if (!UserBiz.get().isLoginUser()) {
            // The login callback gets the same URL string that a logged-in user would open.
            LoginHelper.get().loginForResult(() -> openUrlIfLoggedIn(url));
        } else {
            Nav.with(this).to(url);
        }
        trackFunctionClick("创作中心", "");
    }

    /**
     * Login callback that re-checks login before opening the captured URL.
     */
    private void openUrlIfLoggedIn(String url) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(url);
        }
    }
}
