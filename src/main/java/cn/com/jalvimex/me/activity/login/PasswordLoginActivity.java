/*
 * Password login screen. The user enters an account and password and ticks the agreement;
 * submitLogin validates the input and calls ZbPassport.authenticateWithPassword. On success the
 * returned auth code goes to LoginValidateTask, whose result is stored in UserBiz and saved as the
 * last login account. initData picks the prefilled account from the intent extra "mobile" or from
 * the saved last account, and initView must run after it because it reads that field. The login
 * button's selected state is only a ready flag kept by the text watcher and the agreement toggle,
 * because clicks still go through submitLogin's own checks.
 */
package cn.com.jalvimex.me.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.LastAccountBean;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.LoginValidateTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.ZBUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.util.PrivacyUtil;
import cn.com.jalvimex.me.widget.AgreementTip;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;

/**
 * 密码登录
 */
public class PasswordLoginActivity extends DailyActivity implements View.OnClickListener {

    private EditText mobileEditText;
    private EditText passwordEditText;
    private ImageView passwordToggle;
    private LinearLayout agreementLayout;
    private TextView agreementTextView;
    private TextView loginButton;
    private TextView loginCodeButton;
    private TextView forgetPasswordButton;
    private String mobile;
    private AgreementTip agreementTip;
    /**
     * Recomputed on every edit of either field. The button is selected when the agreement text
     * view is selected, the account has more than 5 characters and the password is non-empty. For
     * example, account "12345" keeps it unselected, while "123456" with password "a" selects it if
     * the agreement is selected.
     */
    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 是否可以登录
            loginButton.setSelected(
                    agreementTextView.isSelected() // 已同意协议
                            && mobileEditText.getText().length() > 5 // 号码位数大于5位
                            && passwordEditText.getText().length() != 0 // 密码不为空
            );
        }
    };

    /**
     * Shows the agreement tip as a side effect when the agreement is unchecked, so callers only
     * need to return on false.
     */
    private boolean isAgreementChecked() {
        boolean isAgree = agreementTextView.isSelected();
        if (!isAgree) {
            agreementTip.setVisibility(View.VISIBLE);
        }
        return isAgree;
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty account, account
     * shorter than 6 characters, empty password, then the agreement. Only after all of them pass
     * is the button disabled and the loading dialog shown.
     */
    private void submitLogin() {
        final String account = mobileEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_username_empty));
            return;
        } else if (account.length() < 6) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_username_too_short));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_password_empty));
            return;
        }
        // 同意协议检查
        if (!isAgreementChecked()) {
            return;
        }
        // Disabled to block a second submit while the passport request is pending; both passport
        // callbacks enable it again.
        loginButton.setEnabled(false);
        LoadingDialogUtils.newInstance()
                .showLoading(this, "正在登录");
        ZbPassport.authenticateWithPassword(
                account,
                password,
                "",
                new ZbAuthListener() {
                    // 登录成功
                    @Override
                    public void onSuccess(AuthInfo authInfo) {
                        // Callbacks can arrive after the screen has closed, so they return early
                        // without touching any views.
                        if (isFinishing() || isDestroyed()) return;
                        loginButton.setEnabled(true);
                        if (authInfo != null) {
                            // Passport success only yields a code; the login session comes from
                            // exchanging that code in loginWithPassword, and the loading dialog
                            // stays up until that exchange ends.
                            loginWithPassword(account, authInfo.getCode());
                        } else {
                            LoadingDialogUtils.newInstance().dismissLoadingDialog(false, UIUtils.getStringById(R.string.me_error_login_fail));
                        }
                    }

                    // 登录失败回调
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (isFinishing() || isDestroyed()) return;
                        loginButton.setEnabled(true);
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                        // For error code 100014, a dialog with the message offers a jump to
                        // password reset; any other code just shows the message as a toast.
                        if (errorCode == 100014) {
                            ZBDialog dialog = new ZBDialog(PasswordLoginActivity.this);
                            dialog.applyBuilder(new ZBDialog.Builder()
                                    .setMessage(errorMsg)
                                    .setLeftText("取消")
                                    .setRightText("去重置密码")
                                    .setContentGravity(Gravity.START)
                                    .setRightListener(this::goToPasswordReset));
                            dialog.show();
                        } else {
                            ZBToast.showShortText(PasswordLoginActivity.this, errorMsg);
                        }
                    }

                    // 去重置密码
                    private void goToPasswordReset(View v) {
                        Nav.with(PasswordLoginActivity.this).to(getString(R.string.router_path_password_reset));
                    }
                }
        );
    }

    /**
     * Exchanges the passport code through LoginValidateTask.exe, passing the account twice plus
     * the "user_pwd" type; the task is tagged with this activity.
     */
    private void loginWithPassword(final String mobile, String code) {
        new LoginValidateTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean zbLoginBean) {
                if (isFinishing() || isDestroyed()) return;
                // A missing bean or account is treated as a failure, because later steps read the
                // account back from UserBiz.
                if (null == zbLoginBean || null == zbLoginBean.getAccount()) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, UIUtils.getStringById(R.string.me_error_login_fail));
                    return;
                }
                UserBiz.get().setZBLoginBean(zbLoginBean);
                LastAccountBean lastAccountBean = new LastAccountBean();
                lastAccountBean.setCountryCode(getString(R.string.module_biz_china_code));
                lastAccountBean.setCountryName(getString(R.string.module_biz_china_mainland));
                // The saved account is what the user typed, while the phone number comes from the
                // server's account data.
                lastAccountBean.setAccount(mobile);
                String phoneNumber = UserBiz.get().getAccount().getPhone_number();
                int certType = UserBiz.get().getAccount().getCert_type();
                // The phone number is saved only when AppUtils accepts it as a phone number and
                // the cert type is not 2; otherwise an empty string is stored.
                if (AppUtils.isPhoneNumber(phoneNumber) && certType != 2) {
                    lastAccountBean.setPhoneNumber(phoneNumber);
                } else {
                    lastAccountBean.setPhoneNumber("");
                }
                SPHelper.getInstance()
                        .put("last_login_account", lastAccountBean)
                        .commit();
                UserBiz.get().setClientId(SPHelper.newInstance("sp_user_info").getString("key_client_id", ""));
                // First-time logins also open the score center page before the point dialog.
                if (zbLoginBean.getAccount().isFirst_login()) {
                    Nav.with(PasswordLoginActivity.this).to(getString(R.string.router_path_native_center_score));
                }
                ZBUtils.showPointDialog(zbLoginBean);
                Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                        .setEventDetail("账号密码登录成功")
                        .setLoginType("账号")
                        .build()
                        .sendEvent();
                // After the success text is shown, the dialog callback closes both this screen and
                // any open LoginActivity.
                LoadingDialogUtils.newInstance()
                        .dismissLoadingDialog(true, getString(R.string.me_error_login_success), this::finishAndExitLogin);
            }

            @Override
            public void onError(String msg, int code) {
                if (isFinishing() || isDestroyed()) return;
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // Unlike other errors, a cancellation message is shown in a dialog, and this
                // screen stays open.
                if (code == ErrorCode.ERROR_CANCELLATION) {
                    new ZBDialog(PasswordLoginActivity.this)
                            .applyBuilder(new ZBDialog.Builder()
                                    .setMessage(msg)
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok)))
                            .show();
                } else {
                    ZBToast.showShortText(PasswordLoginActivity.this, msg);
                }
            }

            private void finishAndExitLogin() {
                PasswordLoginActivity.this.finish();
                // Closes LoginActivity through AppManager, so both this screen and LoginActivity
                // are closed.
                AppManager.getInstance().finishByClass(LoginActivity.class);
            }
        }).setTag(this).exe(mobile, mobile, "user_pwd", code);
    }

    /**
     * Changing the transformation method resets the cursor, so it is moved back to the end when
     * there is text. The toggle's selected state records visibility, and onClick flips it.
     */
    private void setPasswordVisible(boolean visible) {
        passwordEditText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        passwordToggle.setSelected(visible);
        String passwordText = passwordEditText.getText().toString();
        if (!TextUtils.isEmpty(passwordText)) {
            passwordEditText.setSelection(passwordText.length());
        }
    }

    private void initData() {
        // An intent extra wins even if its value is null. Otherwise the last saved account is used
        // only when its country code matches the China code string, so accounts saved with another
        // country code are not prefilled.
        if (getIntent().hasExtra("mobile")) {
            mobile = getIntent().getStringExtra("mobile");
        } else {
            LastAccountBean lastAccount = (LastAccountBean) SPHelper.getInstance().getObject("last_login_account");
            if (null != lastAccount) {
                if (!TextUtils.isEmpty(lastAccount.getAccount()) && TextUtils.equals(lastAccount.getCountryCode(), UIUtils.getStringById(R.string.module_biz_china_code))) {
                    mobile = lastAccount.getAccount();
                }
            }
        }
    }

    private void initView() {
        mobileEditText = findViewById(R.id.input_mobile);
        passwordEditText = findViewById(R.id.input_password);
        passwordToggle = findViewById(R.id.iv_password_indicator);
        loginButton = findViewById(R.id.btn_login);
        agreementLayout = findViewById(R.id.module_me_allow_agreement);
        agreementTextView = findViewById(R.id.module_me_tv_allow_agreement);
        loginCodeButton = findViewById(R.id.btn_login_code);
        forgetPasswordButton = findViewById(R.id.btn_forget_password);
        agreementTip = findViewById(R.id.module_me_password_login_agreement_tip);
        // The agreement starts unticked every time the screen opens.
        agreementLayout.setSelected(false);
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setHighlightColor(Color.TRANSPARENT);
        agreementTextView.setText(PrivacyUtil.getAgreementText());
        if (!TextUtils.isEmpty(mobile)) {
            mobileEditText.setText(mobile);
            // Focus and keyboard are requested after a 100 ms delay on the main handler. With a
            // prefilled account, focus goes straight to the password field.
            UIUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIUtils.requestFocusAndShowKeyboard(passwordEditText);
                }
            }, 100);
        } else {
            UIUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIUtils.requestFocusAndShowKeyboard(mobileEditText);
                }
            }, 100);
        }
        mobileEditText.addTextChangedListener(textWatcher);
        passwordEditText.addTextChangedListener(textWatcher);
        setPasswordVisible(false);
        // The button starts unselected because the prefill setText above ran before the watchers
        // were added, so no watcher has computed its state yet.
        loginButton.setSelected(false);

        passwordToggle.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        loginCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while ClickTracker.isFastClick() returns true.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_password_indicator) {
            // The toggle's current selected state is the visibility, so passing its negation flips
            // between shown and hidden text.
            setPasswordVisible(!passwordToggle.isSelected());
        } else if (id == R.id.btn_login) {
            submitLogin();
        } else if (id == R.id.btn_login_code) {
            // Switching to code login only finishes this screen, returning to whatever started it.
            this.finish();
            Analytics.createWithPageTypeAndEnd("700054", "登录注册页", false).build().sendEvent();
        } else if (id == R.id.btn_forget_password) {
            Nav.with(this).to(getString(R.string.router_path_password_reset));
            Analytics.createWithPageTypeAndEnd("700055", "登录注册页", false).build().sendEvent();
        } else if (id == R.id.module_me_allow_agreement) {
            // The new button state is computed from the tick state before the toggle. hasTick
            // false means the agreement is now ticked, so the button is selected only if the
            // account has at least 6 characters and the password is non-empty. Ticking also hides
            // the agreement tip, and unticking leaves the tip as it is.
            boolean hasTick = agreementLayout.isSelected();
            // 切换状态
            if (hasTick) {
                agreementLayout.setSelected(false);
            } else {
                agreementLayout.setSelected(true);
                agreementTip.setVisibility(View.INVISIBLE);
            }
            loginButton.setSelected(
                    !hasTick // 现已勾选协议
                            && !(mobileEditText.getText().length() <= 5 // 号码不足6位
                            || passwordEditText.getText().length() == 0 // 密码为空
                    )
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_password_login);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // initData must run before initView, which reads mobile to prefill the field and choose
        // where focus goes.
        initData();
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup layout) {
        // White default top bar with the account-password title and no divider.
        DailyWhiteTopBarHolder topBarHolder = BIZTopBarFactory.createDefaultWhite(layout, this, UIUtils.getStringById(R.string.me_login_title_account_password));
        topBarHolder.setDividerVisible(false);
        return topBarHolder.getView();
    }

    @Override
    protected void onDestroy() {
        // Drops the agreement link text and the link movement method set in initView, and detaches
        // the shared watcher from both fields before destruction.
        agreementTextView.setText("");
        agreementTextView.setMovementMethod(null);
        mobileEditText.removeTextChangedListener(textWatcher);
        passwordEditText.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }
}
