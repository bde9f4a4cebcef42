/*
 * Picks a login path as soon as the activity is created. When SettingBiz's one-key switch is on it
 * starts OneClickLogin; otherwise, or when that flow asks for another method, it dismisses the
 * loading dialog and routes to the validation-code login page. A successful one-key login stores
 * the login bean in UserBiz, saves the phone number as the last account under the China country
 * code, and closes after the success dialog. Each call to finish() sets RESULT_OK only when
 * UserBiz reports a logged-in user, then calls LoginHelper.get().finish(), pairing with the
 * setLogin(true) made at start.
 */
package cn.com.jalvimex.me.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import cn.com.jalvimex.biz.core.model.LastAccountBean;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.ZBUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.quick_login.OneClickLogin;
import cn.com.jalvimex.quick_login.callback.OnLoginCallback;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.TransparentActivity;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.ZBToast;

/**
 * 选择登录方式
 */
public class LoginDispatchActivity extends TransparentActivity {

    /**
     * 开始一键登录
     */
    private void startOneKeyLogin() {
        // onOtherLogin hands off to code login without finishing this activity, while the success
        // and error callbacks end in finish(), which sets the result.
        OneClickLogin.login(this, new OnLoginCallback() {
            @Override
            public void onOtherLogin(boolean isGiveUp) {
                // isGiveUp marks the user choosing to switch account inside the one-key screen;
                // only then is the click event sent, but code login opens either way.
                if (isGiveUp) { // 一键登录，点击切换账号
                    Analytics.createWithPageTypeAndEnd("700109", "登录注册页", false).setEventName("点击切换账号").build().sendEvent();
                }
                openValidateCodeLogin();
            }

            @Override
            public void onLoginSuccess(ZBLoginBean data) {
                UserBiz.get().setZBLoginBean(data);
                LastAccountBean lastAccountBean = new LastAccountBean();
                lastAccountBean.setCountryCode(getString(R.string.module_biz_china_code));
                lastAccountBean.setCountryName(getString(R.string.module_biz_china_mainland));
                // Account and phone number are read back from the account just stored by
                // setZBLoginBean, so this must come after that call.
                lastAccountBean.setAccount(UserBiz.get().getAccount().getPhone_number());
                lastAccountBean.setPhoneNumber(UserBiz.get().getAccount().getPhone_number());
                SPHelper.getInstance()
                        .put("last_login_account", lastAccountBean)
                        .commit();
                // The client id is copied from the sp_user_info preferences and defaults to an
                // empty string when it was never stored.
                UserBiz.get().setClientId(SPHelper.newInstance("sp_user_info").getString("key_client_id", ""));
                if (data.getAccount().isFirst_login()) {
                    Nav.with(LoginDispatchActivity.this).to(getString(R.string.router_path_native_center_score));
                }
                ZBUtils.showPointDialog(data);
                Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                        .setLoginType("一键登录")
                        .build()
                        .sendEvent();
                // The activity finishes only after the loading dialog is dismissed with the
                // success text, through the finishActivity callback.
                LoadingDialogUtils.newInstance().dismissLoadingDialog(true, getString(R.string.me_error_login_success), this::finishActivity);
            }

            @Override
            public void onError(int code, String message) {
                // A cancellation error shows the message in a dialog and finishes when that dialog
                // is dismissed; if the activity is already finishing, no dialog is shown. Other
                // errors toast the message and finish at once.
                if (code == ErrorCode.ERROR_CANCELLATION) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    if (isFinishing()) return;
                    AlertDialog localDialog = new ZBDialog(LoginDispatchActivity.this)
                            .applyBuilder(new ZBDialog.Builder()
                                    .setMessage(message)
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok)));
                    localDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            LoginDispatchActivity.this.finish();
                        }
                    });
                    localDialog.show();
                } else {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(LoginDispatchActivity.this, message);
                    LoginDispatchActivity.this.finish();
                }
            }

            private void finishActivity() {
                LoginDispatchActivity.this.finish();
            }
        });
    }

    /**
     * setLogin(true) is paired with LoginHelper.get().finish() in finish(). The loading dialog
     * shown here is dismissed by whichever branch completes.
     */
    private void startLoginFlow() {
        LoginHelper.get().setLogin(true);
        LoadingDialogUtils.newInstance().showLoading(this);
        if (SettingBiz.get().isOneKeyLoginSwitchEnable()) {
            startOneKeyLogin();
        } else {
            openValidateCodeLogin();
        }
    }

    private void openValidateCodeLogin() {
        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
        Nav.with(this).to(getString(R.string.router_path_login_validate_code));
    }

    @Override
    public void finish() {
        // The result is read from UserBiz at finish time, so the caller gets RESULT_OK only if a
        // login bean made the user a login user before this point.
        setResult(UserBiz.get().isLoginUser() ? RESULT_OK : RESULT_CANCELED);
        super.finish();
        LoginHelper.get().finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the transparent activity waits for the login flow.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startLoginFlow();
    }
}
