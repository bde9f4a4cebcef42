/*
 * Shows the account-and-security screen: a masked phone number, whether three third-party logins
 * are bound, and links for changing the phone, the password or cancelling the account.
 * AccountManagementTask fills accountManagement, which showAccountInfo renders and onClick
 * consults; reloadAccount re-runs that request after binds, unbinds and certain local broadcasts.
 * Binding goes through UmengBindUtils, which reports to bindListener and needs onActivityResult
 * forwarded to it. Unbinding fetches an access token twice. confirmUnbind first loads passport
 * account info and checks that another login method would remain. unbindThirdParty then performs
 * the unbind. The receiver registered in onCreate is removed in onDestroy.
 */
package cn.com.jalvimex.me.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.AccountDataResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.AccountManagementTask;
import cn.com.jalvimex.biz.core.network.task.GetAccessTokenTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.umeng.BindAccountListener;
import cn.com.jalvimex.biz.core.umeng.UmengBindUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;
import cn.torvavel.news.analytics.Analytics;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbResultListener;

import java.util.List;

/**
 * 账号与安全
 */
public class EditAccountActivity extends DailyActivity {
    private ItemLayout phoneNumberItem;
    private ItemLayout weixinItem, qqItem, weiboItem, cancellationItem;
    private BroadcastReceiver accountReceiver;

    /**
     * Null until the first request succeeds. While null, showAccountInfo, the phone row and the
     * bind/unbind branches do nothing, though their analytics events are still sent.
     */
    private AccountDataResponse.AccountManagementBean accountManagement;
    /**
     * Latest bind helper, replaced on each bind tap, kept so onActivityResult can forward results
     * to it.
     */
    private UmengBindUtils bindUtils;

    /**
     * Shared by every UmengBindUtils created in onClick.
     */
    BindAccountListener bindListener = new BindAccountListener() {
        @Override
        public void onBindFail(int code, String errMsg) {
            // Two specific codes get their own message (a dialog, or a plain failure toast); any
            // other code shows the server's errMsg.
            if (code == 100008) {
                new ZBDialog(EditAccountActivity.this)
                        .applyBuilder(new ZBDialog.Builder()
                                .setTitle("绑定失败")
                                .setMessage("该账号已与其它通行证账号绑定，请先登录原有账号，在个人中心账号管理页面进行解绑后再操作。")
                                .setShowDivider(false)
                                .setContentGravity(Gravity.START)
                                .setRightText(getString(R.string.module_biz_login_cancellation_ok))).show();
            } else if (code == 100012) {
                ZBToast.showShortText(EditAccountActivity.this, "绑定失败");
            } else {
                ZBToast.showShortText(EditAccountActivity.this, errMsg);
            }
        }

        // Cancelling a bind shows nothing and does not reload.
        @Override
        public void onBindCancel() {

        }

        @Override
        public void onBindSuccess(String getLoginType) {
            // Reloads so the row shows bound status from server data instead of being set locally.
            reloadAccount();
            ZBToast.showShortText(EditAccountActivity.this, "绑定成功");
            // Maps the login type string to an analytics event; an unrecognised type sends none.
            if ("qq".equals(getLoginType)) {
                Analytics.createWithPageTypeAndEnd("700071", "第三方账号绑定页", false).build().sendEvent();
            } else if ("wei_xin".equals(getLoginType)) {
                Analytics.createWithPageTypeAndEnd("700065", "第三方账号绑定页", false).build().sendEvent();
            } else if ("wei_bo".equals(getLoginType)) {
                Analytics.createWithPageTypeAndEnd("700068", "第三方账号绑定页", false).build().sendEvent();
            }
        }
    };

    private void showAccountInfo() {
        if (accountManagement == null) {
            return;
        }

        if (TextUtils.isEmpty(accountManagement.phone_number)) {
            phoneNumberItem.setTextRight("未绑定");
        } else {
            // 手机号中间部分以 * 遮盖
            StringBuilder builder = new StringBuilder();
            // Worked example: "13812345678" (11 chars) gives length = (11-4)/2 = 3, so "138" +
            // "****" + substring(7) = "138****5678". For 6 chars, "123456" gives "1****6".
            if (accountManagement.phone_number.length() > 5) {
                int length = (accountManagement.phone_number.length() - 4) / 2;
                builder.append(accountManagement.phone_number.substring(0, length));
                builder.append("****");
                builder.append(accountManagement.phone_number.substring(length + 4));
            } else {
                // Numbers of 1 to 5 chars (never empty here) keep only the last char: "12345"
                // becomes "****5".
                for (int i = 0; i < accountManagement.phone_number.length() - 1; i++) {
                    builder.append("*");
                }
                builder.append(accountManagement.phone_number.charAt(accountManagement.phone_number.length() - 1));
            }
            phoneNumberItem.setTextRight(builder.toString());
        }
        // The right side is marked selected only when a phone number is present.
        phoneNumberItem.setRightSelected(!TextUtils.isEmpty(accountManagement.phone_number));

        weixinItem.setTextRight(accountManagement.wei_xin ? "已绑定" : "未绑定");
        weixinItem.setRightSelected(accountManagement.wei_xin);

        qqItem.setTextRight(accountManagement.qq ? "已绑定" : "未绑定");
        qqItem.setRightSelected(accountManagement.qq);

        weiboItem.setTextRight(accountManagement.wei_bo ? "已绑定" : "未绑定");
        weiboItem.setRightSelected(accountManagement.wei_bo);
    }

    private void handlePhoneNumberClick() {
        // Phone changes are offered only after data has loaded and when country_code is empty;
        // otherwise the tap is ignored.
        if (accountManagement == null || !TextUtils.isEmpty(accountManagement.country_code)) {
            return;
        }
        // No bound phone goes to the bind route. Otherwise a dialog opens whose left button only
        // records an event and whose right button opens the change flow.
        if (TextUtils.isEmpty(accountManagement.phone_number)) {
            Nav.with(this).to(getString(R.string.router_path_login_bind_mobile));
        } else {
            EditAccountActivity activity = this;
            new ZBDialog(activity)
                    .applyBuilder(new ZBDialog.Builder()
                            .setTitle("更换绑定的手机号?")
                            .setMessage("当前绑定的手机号码为\n" + accountManagement.phone_number)
                            .setLeftListener(v -> trackChangePhoneClick(v))
                            .setRightListener(v -> activity.changePhoneNumber(v))
                    ).show();
        }
    }

    // type: 1 微信, 2 QQ, 3 微博
    private void unbindThirdParty(final int type) {
        // A fresh access token is fetched with the session id; a null token bean ends the unbind
        // silently.
        new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
            @Override
            public void onSuccess(AccessTokenBean bean) {
                if (bean == null) {
                    return;
                }
                ZbPassport.unbindThirdParty(type, bean.getAccess_token(), new ZbResultListener() {
                    @Override
                    public void onFailure(int code, String errMsg) {
                        // Passport callbacks can arrive after the screen has closed, so toasts and
                        // reloads are skipped then.
                        if (!isDestroyed() && !isFinishing()) {
                            ZBToast.showShortText(EditAccountActivity.this, "解绑失败");
                            // Reloads on failure too, so the rows reflect server state.
                            reloadAccount();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (!isDestroyed() && !isFinishing()) {
                            ZBToast.showShortText(EditAccountActivity.this, "解绑成功");
                            reloadAccount();
                            // Type numbers match the comment above: 1, 2 and 3 each send their own
                            // unbind event.
                            if (2 == type) {
                                Analytics.createWithPageTypeAndEnd("700072", "第三方账号绑定页", false).build().sendEvent();
                            } else if (1 == type) {
                                Analytics.createWithPageTypeAndEnd("700066", "第三方账号绑定页", false).build().sendEvent();
                            } else if (3 == type) {
                                Analytics.createWithPageTypeAndEnd("700069", "第三方账号绑定页", false).build().sendEvent();
                            }
                        }
                    }
                });
            }
        }).setTag(this).exe(UserBiz.get().getSessionId());
    }

    private static void trackChangePhoneClick(View view) {
        Analytics.createWithPageTypeAndEnd("700060", "手机号更改页", false).build().sendEvent();
    }

    private void changePhoneNumber(View v) {
        // The confirm route is used only when a cached account exists and getOld_phone_valid()
        // returns 0. A missing account or any other value uses the plain change route.
        Nav.with(this).to(getString((UserBiz.get().getAccount() != null && (UserBiz.get().getAccount().getOld_phone_valid() == 0)) ? R.string.router_path_user_account_mobile_change_confirm : R.string.router_path_user_account_mobile_change));
        Analytics.createWithPageTypeAndEnd("700059", "手机号更改页", false).build().sendEvent();
    }

    /**
     * The row is visible only for logged-in users, then hidden again when virtual_type is 1 or
     * cert_type is 2. Example: logged in, virtual_type 0, cert_type 2 hides it.
     */
    private void refreshCancellationItem() {
        boolean isLogin = cn.com.jalvimex.biz.core.utils.UserBiz.get().isLoginUser();
        AccountBean account = cn.com.jalvimex.biz.core.utils.UserBiz.get().getAccount();
        cancellationItem.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (account != null) {
            if (account.getVirtual_type() == 1) {
                cancellationItem.setVisibility(View.GONE);
            }
            if (account.getCert_type() == 2) {
                cancellationItem.setVisibility(View.GONE);
            }
        }
    }

    private void registerAccountReceiver() {
        accountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Three actions re-fetch account data. real_auth_success only refreshes the
                // cancellation row, because that row reads the cached UserBiz account rather than
                // accountManagement.
                if (TextUtils.equals(action, "update_user_info") || TextUtils.equals(action, "bind_mobile_successful") || TextUtils.equals(action, "bind_alipay_successful")) {
                    reloadAccount();
                } else if (TextUtils.equals(action, "real_auth_success")) {
                    refreshCancellationItem();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_user_info");
        intentFilter.addAction("bind_mobile_successful");
        intentFilter.addAction("bind_alipay_successful");
        intentFilter.addAction("real_auth_success");
        // Local broadcasts stay inside the app process; this registration must be matched by the
        // unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver, intentFilter);
    }

    private void initView() {
        phoneNumberItem = findViewById(R.id.module_me_item_phone_number);
        weixinItem = findViewById(R.id.module_me_item_weixin);
        qqItem = findViewById(R.id.module_me_item_qq);
        weiboItem = findViewById(R.id.module_me_item_weibo);
        cancellationItem = findViewById(R.id.module_me_item_account_cancellation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the most recently created bind helper receives results; before any bind tap,
        // bindUtils is null and results are ignored here.
        if (bindUtils != null) {
            bindUtils.onResult(requestCode, resultCode, data);
        }
    }

    public void onClick(View v) {
        // Fast repeat taps are dropped before any navigation or analytics.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.module_me_item_phone_number) {
            handlePhoneNumberClick();
            Analytics.createWithPageTypeAndEnd("700064", "账号管理页", false).build().sendEvent();
        } else if (id == R.id.module_me_item_weixin) {
            if (accountManagement != null) {
                // A bound account goes to the unbind check with type 1; an unbound one starts a
                // new bind helper for WEIXIN.
                if (accountManagement.wei_xin) {
                    confirmUnbind(1);
                } else {
                    bindUtils = new UmengBindUtils(this, SHARE_MEDIA.WEIXIN, bindListener);
                }
            }
            Analytics.createWithPageTypeAndEnd("700062", "账号管理页", false).build().sendEvent();
        } else if (id == R.id.module_me_item_qq) {
            if (accountManagement != null) {
                if (accountManagement.qq) {
                    confirmUnbind(2);
                } else {
                    bindUtils = new UmengBindUtils(this, SHARE_MEDIA.QQ, bindListener);
                }
            }
            Analytics.createWithPageTypeAndEnd("700070", "账号管理页", false).build().sendEvent();
        } else if (id == R.id.module_me_item_weibo) {
            if (accountManagement != null) {
                if (accountManagement.wei_bo) {
                    confirmUnbind(3);
                } else {
                    bindUtils = new UmengBindUtils(this, SHARE_MEDIA.SINA, bindListener);
                }
            }
            Analytics.createWithPageTypeAndEnd("700067", "账号管理页", false).build().sendEvent();
        } else if (id == R.id.module_me_item_account_cancellation) {
            Nav.with(this).to(getString(R.string.router_path_user_cancellation_license));
            Analytics.createWithPageTypeAndEnd("700108", "账号管理页", false).build().sendEvent();
        } else if (v.getId() == R.id.module_me_item_change_password) {
            // A virtual_type of 0 resets the password; other values, or no cached account, use the
            // organization change-password route.
            AccountBean account = cn.com.jalvimex.biz.core.utils.UserBiz.get().getAccount();
            if (account != null && account.getVirtual_type() == 0) {
                Nav.with(this).to(getString(R.string.router_path_password_reset));
            } else {
                Nav.with(v.getContext()).to(getString(R.string.router_path_native_organization_change_password));
            }
        }
    }

    /**
     * Before any unbind, this shows a confirmation dialog, but only if removing the login keeps
     * another way to sign in. A null token bean, a closed screen or null account info ends it
     * silently.
     */
    private void confirmUnbind(final int type) {
        new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
            @Override
            public void onSuccess(AccessTokenBean bean) {
                if (bean == null) {
                    return;
                }
                ZbPassport.getAccountInfo(bean.getAccess_token(), new ZbGetAccountInfoListener() {
                    @Override
                    public void onSuccess(AccountInfo accountInfo) {
                        if (isDestroyed() || isFinishing() || accountInfo == null) {
                            return;
                        }

                        // 解绑后仍需保留至少一种登录方式
                        List<AccountInfo.ThirdPartiesBean> thirdParties = accountInfo.getThird_parties();
                        // Continues only with at least two bound third parties, or exactly one
                        // plus a non-empty phone number. Example: one bound and no phone returns
                        // with no dialog; one bound with a phone shows it. A null or empty list
                        // also returns.
                        if (thirdParties == null || !(thirdParties.size() >= 2 || (thirdParties.size() == 1 && !TextUtils.isEmpty(accountInfo.getPhone_number())))) {
                            return;
                        }

                        // Label for the dialog text by type; an unknown type leaves it empty.
                        String tip = "";
                        if (type == 1) {
                            tip = "微信";
                        } else if (type == 3) {
                            tip = "微博";
                        } else if (type == 2) {
                            tip = "QQ";
                        }

                        ZBDialog dialog = new ZBDialog(EditAccountActivity.this);
                        dialog.applyBuilder(new ZBDialog.Builder()
                                .setTitle("确认要解绑吗？")
                                .setMessage(String.format("解绑后，将不能通过该%s登录当前账号", tip))
                                .setContentGravity(Gravity.START)
                                .setRightListener(v -> onConfirmClick(type, v)));

                        dialog.show();
                    }

                    private void onConfirmClick(int type, View view) {
                        if (view.getId() == R.id.btn_right) {
                            unbindThirdParty(type);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errMsg) {
                        // Failing to read account info shows the same unbind-failed toast,
                        // although nothing was unbound.
                        if (!isDestroyed() && !isFinishing()) {
                            ZBToast.showShortText(EditAccountActivity.this, "解绑失败");
                        }
                    }
                });
            }
        }).setTag(this).exe(UserBiz.get().getSessionId());
    }

    private void request() {
        new AccountManagementTask(new APIExpandCallBack<AccountDataResponse>() {
            @Override
            public void onError(String errMsg, int code) {
                ZBToast.showShortText(EditAccountActivity.this, errMsg);
            }

            @Override
            public void onSuccess(AccountDataResponse response) {
                // Success replaces the whole cached state and redraws; on error the old values
                // stay on screen.
                accountManagement = response.getAccount_management();
                showAccountInfo();
            }
        }).setTag(this).exe();
    }

    /**
     * Single refresh entry point used after binds, unbinds and broadcasts.
     */
    private void reloadAccount() {
        request();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setContentView(R.layout.module_me_activity_edit_account);
        initView();
        // Runs before request because it depends only on the cached UserBiz account, not the
        // server response.
        refreshCancellationItem();
        registerAccountReceiver();

        request();
    }

    @Override
    protected View onCreateTopBar(ViewGroup viewGroup) {
        return BIZTopBarFactory.createDefaultWhite(viewGroup, this, "账号与安全").getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // accountReceiver is always set here, since onCreate registers it before any destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
    }
}
