/*
 * Settings screen with push and Wi-Fi auto-update switches, the cache-clear status, account and
 * legal links, and a logout button shown only to logged-in users. Switch changes arrive in
 * onSwitchStateChange. Item taps go through onClick, which routes to navigation, the cache-clear
 * flow or a logout confirmation dialog. Cache clearing runs on a one-off background thread and
 * returns to the main thread to save the date and refresh the label. Logout runs LogoutTask; on a
 * valid response it replaces the stored login data and closes the screen. Notification permission
 * results feed back into the push switch, whose listener is removed while code sets its state.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.TUIUtils;
import cn.com.jalvimex.biz.core.utils.UploadListenAudioTimeUtil;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.task.LogoutTask;
import cn.com.jalvimex.me.util.CacheDataManager;
import cn.com.jalvimex.me.widget.ItemLayout;
import cn.com.jalvimex.push.utils.Push;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.util.WebViewUtils;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingActivity extends DailyActivity implements View.OnClickListener,
        SwitchView.OnSwitchStateChangeListener {
    private TextView logoutButton;
    private SwitchView pushSwitch;
    private SwitchView autoUpdateSwitch;
    private ItemLayout clearCacheItem;
    private ItemLayout accountItem;
    /**
     * Shown or hidden together with the account item, according to login state.
     */
    private View divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_setting);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initViews();
        refreshCacheSize();
        refreshAccountViews();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1 is reset to system defaults on the shared Resources, so this
        // screen ignores the user's font size. For example, a scale of 1.3 becomes 1.0 through
        // setToDefaults.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calls getResources again so a new non-default font scale from the system is reset at
        // once.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected View onCreateTopBar(ViewGroup viewGroup) {
        // White default top bar titled with the settings string.
        return BIZTopBarFactory.createDefaultWhite(viewGroup, this, UIUtils.getStringById(R.string.me_setting)).getView();
    }

    private void initViews() {
        logoutButton = (TextView) findViewById(R.id.btn_logout);
        clearCacheItem = (ItemLayout) findViewById(R.id.btn_clear_cache);
        pushSwitch = (SwitchView) findViewById(R.id.switch_push);
        autoUpdateSwitch = (SwitchView) findViewById(R.id.switch_auto_update);
        // The push switch starts on only when push is turned on and the notification permission is
        // also granted; either one missing shows it off.
        pushSwitch.setState(Push.isPushTurnedOn(this) && XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission()), false);
        // Auto-update counts as on when nothing is stored yet. onSwitchStateChange writes the same
        // key.
        autoUpdateSwitch.setState(SPHelper.getInstance().getBoolean("wifi_auto_update", true), false);
        pushSwitch.setOnSwitchStateChangeListener(this);
        autoUpdateSwitch.setOnSwitchStateChangeListener(this);
        accountItem = (ItemLayout) findViewById(R.id.item_account);
        divider = findViewById(R.id.module_me_view_setting_divider);
    }

    /**
     * 推送任务被选中时打开推送，并在有权限时同步开关状态
     */
    private void checkPushPermission() {
        boolean isPushTaskSelected = ActivityTaskManager.isTaskSelected("2");
        if (!isPushTaskSelected) {
            return;
        }
        Push.turnOnPush(this);
        boolean hasPermission = XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission());
        if (hasPermission) {
            ActivityTaskManager.finishTask(this);
            // The listener is removed around setState so that setting the switch from code does
            // not run onSwitchStateChange again.
            pushSwitch.setOnSwitchStateChangeListener(null);
            pushSwitch.setState(true, false);
            pushSwitch.setOnSwitchStateChangeListener(this);
        } else {
            requestPermission();
        }

    }

    @Override
    public void onSwitchStateChange(SwitchView view, boolean isOn) {
        if (view == pushSwitch) {
            if (isOn) {
                // Push is turned on before the permission check. When the permission is missing,
                // onPermissionsResult later sets the switch to match the request outcome.
                Push.turnOnPush(this);
                boolean hasPermission = XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission());
                if (hasPermission) {
                    // Task "2" is finished only when it is selected and the permission is already
                    // held.
                    if (ActivityTaskManager.isTaskSelected("2")) {
                        ActivityTaskManager.finishTask(this);
                    }
                } else {
                    requestPermission();
                }

            } else {
                // Turning the switch off only turns push off; the system permission is left as it
                // is.
                Push.turnOffPush(this);
            }
            // Sent for both directions; the action value carries the on or off label.
            Analytics.createWithPageTypeAndEnd("700026", "设置页", false).setEventName("推送设置").setActionValue(isOn ? "开" : "关").build().sendEvent();
        } else if (view == autoUpdateSwitch) {
            // Saved at once under the key initViews reads, so the switch keeps its state on the
            // next visit.
            SPHelper.getInstance().put("wifi_auto_update", isOn).applyChanges();
            Analytics.createWithPageTypeAndEnd("700010", "设置页", false).setEventName("WiFi下自动更新设置").setActionValue(isOn ? "开" : "关").build().sendEvent();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too quick are dropped, so one click can't start two
        // cache clears or two dialogs.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_clear_cache) {
            clearCache();
        } else if (id == R.id.item_account) {
            // The account item can only be tapped when logged in, because refreshAccountViews
            // hides it otherwise.
            Nav.with(this).to(getString(R.string.router_path_user_account_edit));
            Analytics.createWithPageTypeAndEnd("700063", "用户中心页", false).setEventName("点击账号与安全管理").build().sendEvent();
        } else if (id == R.id.module_me_currency_setting) {
            Nav.with(this).to(UIUtils.getStringById(R.string.router_path_native_common_setting));
        } else if (id == R.id.item_copyright) {
            openCopyright();
        } else if (id == R.id.item_privacy) {
            openPrivacy();
        } else if (id == R.id.item_protocol) {
            openProtocol();
        } else if (id == R.id.btn_about) {
            openAbout();
        } else if (id == R.id.btn_logout) {
            // Logout needs confirmation: the right button runs onLogoutConfirm, and the left
            // button only records the cancel.
            ZBDialog dialog = new ZBDialog(this);
            dialog.applyBuilder(
                    new ZBDialog.Builder()
                            .setMessage("是否确认退出登录？")
                            .setLeftListener(view -> onLogoutCancel(view))
                            .setRightListener(view -> onLogoutConfirm(view)));
            dialog.show();
            Analytics.createWithPageTypeAndEnd("A0009", "设置页", false).setEventName("点击退出登录").build().sendEvent();
        }
    }


    /**
     * 清理缓存
     */
    private void clearCache() {
        // The loader is shown before the work starts; onCacheCleared closes it. Each tap creates
        // its own single-thread executor. Calling shutdown right after submit still lets the
        // queued task run, and then the thread ends. The analytics event is sent straight away,
        // not when clearing finishes.
        LoadingDialogUtils.newInstance().showLoading(this, "正在清理");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> doClearCache());
        executor.shutdown();
        Analytics.createWithPageTypeAndEnd("700023", "设置页", false).setEventName("点击清理缓存").build().sendEvent();
    }


    private void openAbout() {
        Nav.with(this).to(getString(R.string.router_path_about));
        Analytics.createWithPageTypeAndEnd("700050", "设置页", false).setEventName("点击关于").build().sendEvent();
    }

    private void openCopyright() {
        Nav.with(this).to(APIManager.getCopyrightUrl());
        Analytics.createWithPageTypeAndEnd("700048", "用户中心页", false).setEventName("点击版权声明").build().sendEvent();
    }

    private void openPrivacy() {
        Nav.with(this).to(APIManager.getLicenseUrl());
        Analytics.createWithPageTypeAndEnd("700049", "用户中心页", false).setEventName("点击隐私政策").build().sendEvent();
    }

    private void openProtocol() {
        Nav.with(this).to(APIManager.getAgreementUrl());
        Analytics.createWithPageTypeAndEnd("330003", "用户中心页", false).setEventName("点击用户协议").build().sendEvent();
    }

    private void refreshCacheSize() {
        // An empty stored time shows the "never cleared" string. Otherwise the yyyy-MM-dd text
        // saved by onCacheCleared is put into the last-clear template.
        String lastClearTime = SettingManager.getInstance().getClearCacheTime();
        clearCacheItem.setTextRight(TextUtils.isEmpty(lastClearTime) ?
                UIUtils.getStringById(R.string.me_cache_never_clear) :
                String.format(UIUtils.getStringById(R.string.me_cache_last_clear), lastClearTime));
    }

    private void refreshAccountViews() {
        // The logout button, the account item and its divider all follow the same login check.
        boolean isLogin = UserBiz.get().isLoginUser();
        logoutButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (isLogin) {
            accountItem.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            accountItem.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    private void logout() {
        // The loader stays up until one of the callbacks below closes it.
        LoadingDialogUtils.newInstance().showLoading(this, "正在退出");
        new LogoutTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onCancel() {
                // On cancel, the views are refreshed and the loader closed only if the user is
                // already logged out.
                if (!UserBiz.get().isLoginUser()) {
                    refreshAccountViews();
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                }
            }

            @Override
            public void onSuccess(ZBLoginBean bean) {
                // Runs before the response is checked, so it happens even when logout ends as a
                // failure.
                UploadListenAudioTimeUtil.uploadLeftTime();
                // A null response or one with no account is treated as failure: an error message
                // is shown and the screen stays open.
                if (bean == null || bean.getAccount() == null) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "退出失败");
                } else {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    // On success, web cookies are cleared and the returned login bean is stored.
                    // The client id is restored from sp_user_info, or empty if none is saved. The
                    // task bean and the red packet video id are cleared, TUI is logged out, and
                    // the screen closes.
                    WebViewUtils.getInstance().clearCookies(SettingActivity.this);
                    UserBiz.get().setZBLoginBean(bean);
                    String clientId = SPHelper.newInstance("sp_user_info").getString("key_client_id", "");
                    UserBiz.get().setClientId(clientId);
                    ActivityTaskManager.mActivityTaskBean = null;
                    PersonalConfigTaskManager.getInstance().clearRedPacketVideoId();
                    TUIUtils.logout(null);
                    SettingActivity.this.finish();
                }
            }

            @Override
            public void onError(String msg, int code) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "退出失败");
            }
        }).setTag(this).exe();
    }

    private void requestPermission() {
        // The interceptor is built with 2 and a callback. Its onReRequest starts this whole
        // request again; its onCancel has no body.
        XXPermissions.with(this)
                .permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onReRequest() {
                        requestPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .description(new PermissionDescription())
                .request((firstList, secondList) -> onPermissionsResult(firstList, secondList));
    }

    private void onPermissionsResult(List granted, List denied) {
        // Everything counts as granted when the denied list is empty. The switch is then set to
        // that outcome, so a denial puts it back to off.
        boolean hasAllPermission = denied.isEmpty();
        if (hasAllPermission) {
            if (ActivityTaskManager.isTaskSelected("2")) {
                ActivityTaskManager.finishTask(SettingActivity.this);
            }
        }
        pushSwitch.setOnSwitchStateChangeListener(null);
        pushSwitch.setState(hasAllPermission, false);
        pushSwitch.setOnSwitchStateChangeListener(this);
    }

    private void onCacheCleared() {
        // Runs on the main thread because doClearCache posts it. It saves today's date as
        // yyyy-MM-dd with a Chinese locale, which refreshCacheSize reads straight after.
        SettingManager.getInstance().setClearCacheTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date()));
        refreshCacheSize();
        LoadingDialogUtils.newInstance().dismissLoadingDialog(true, "清理成功");
    }

    private void doClearCache() {
        // Runs on the background executor thread, so clearing files does not block the UI.
        CacheDataManager.clearCache(UIUtils.getApplication());
        // The result is posted to the main handler 1000 ms later, so the loader stays up at least
        // a second after clearing ends.
        UIUtils.getMainHandler().postDelayed(() -> onCacheCleared(), 1000);
    }

    private void onLogoutConfirm(View view) {
        logout();
        // The logout request starts before the confirm event is sent.
        Analytics.createWithPageTypeAndEnd("700059", "设置页", false).setEventName("点击确定").build().sendEvent();
    }

    /**
     * Static because it only records the cancel event and does not touch the activity.
     */
    private static void onLogoutCancel(View view) {
        Analytics.createWithPageTypeAndEnd("700060", "设置页", false).setEventName("点击取消").build().sendEvent();
    }


}
