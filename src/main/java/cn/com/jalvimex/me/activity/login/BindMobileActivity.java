/*
 * Binds a phone number to a user account and then closes, reporting to its caller whether the
 * current account now has a phone number. Tapping send first runs a log-off check on the number,
 * then requests an SMS code; a specific error opens a graphic captcha dialog, and a sent code
 * starts a 60-second resend countdown. Submitting validates the inputs and then takes one of two
 * paths. A logged-in user gets a session access token and then alters the phone number; otherwise
 * the third-party credentials from the intent register the phone, and the returned code is
 * validated as a login. The accountBound flag, set on either path's success, is handed to
 * RealNameAuthHelper when the activity is destroyed.
 */
package cn.com.jalvimex.me.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.LastAccountBean;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.GetAccessTokenTask;
import cn.com.jalvimex.biz.core.network.task.LoginValidateTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.ZbGraphicDialog;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.RealNameAuthHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.ZBUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.callback.OnTimerTickCallback;
import cn.com.jalvimex.me.task.IsLogOffTask;
import cn.com.jalvimex.me.util.ValidationCodeTimer;
import cn.com.jalvimex.me.util.ZbCaptchaExtKt;
import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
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
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

import kotlin.Unit;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends DailyActivity implements View.OnClickListener {

    /**
     * View fields are assigned in initView, which onCreate calls; textWatcher and onClick
     * dereference them, so neither may run before initView.
     */
    private EditText mobileInput;
    private EditText codeInput;
    private ImageView codeClearButton;
    private TextView sendCodeButton;
    private TextView confirmButton;
    /**
     * Null until the first countdown starts; each startCountdown stops and replaces it, and
     * onDestroy stops it so no tick updates the button after destruction.
     */
    private ValidationCodeTimer codeTimer;

    /**
     * The auth fields come from intent extras in initArgs and are only used on the not-logged-in
     * path; a missing extra leaves the type at 0 and the strings null.
     */
    private int authType;
    private String authUid;
    private String authAccessToken;
    private String authName;
    private String authIcon;
    /**
     * Set to true only after alterPhoneNumber succeeds or the login validation returns an account;
     * onDestroy passes it to finishAuth, so leaving early reports false.
     */
    private boolean accountBound = false;

    /**
     * Both inputs share this watcher, and it recomputes every state from both fields whichever one
     * changed. For example, mobile "138" with an empty code selects the send button, leaves
     * confirm unselected and hides the clear button. Selection only changes the look; clicks are
     * still handled and re-validated.
     */
    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            sendCodeButton.setSelected(mobileInput.getText().length() != 0);
            codeClearButton.setVisibility(codeInput.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
            confirmButton.setSelected(mobileInput.getText().length() != 0 && codeInput.getText().length() != 0);
        }
    };

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so one tap cannot start two code requests or two binding
        // submissions.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_send_code) {
            requestValidationCode();
        } else if (v.getId() == R.id.btn_code_clear) {
            codeInput.setText("");
        } else if (v.getId() == R.id.btn_confirm) {
            submitBinding();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_bind_mobile);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // initArgs runs first so the auth fields are filled before any view listener can trigger a
        // submission.
        initArgs();
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        String bindAccount = UIUtils.getStringById(R.string.me_login_bind_title);
        DailyWhiteTopBarHolder topBar = BIZTopBarFactory.createDefaultWhite(parent, this, bindAccount);
        topBar.setDividerVisible(false);
        return topBar.getView();
    }

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.stopTimer();
        }
        // finishAuth is called on every destroy, so a screen closed without binding reports false.
        RealNameAuthHelper.get().finishAuth(accountBound);
        super.onDestroy();
    }

    private void initArgs() {
        Intent intent = getIntent();
        authType = intent.getIntExtra("auth_type", 0);
        authUid = intent.getStringExtra("auth_uid");
        authAccessToken = intent.getStringExtra("auth_access_token");
        authName = intent.getStringExtra("auth_name");
        authIcon = intent.getStringExtra("auth_icon");
    }

    private void initView() {
        mobileInput = findViewById(R.id.input_mobile);
        codeInput = findViewById(R.id.input_code);
        codeClearButton = findViewById(R.id.btn_code_clear);
        sendCodeButton = findViewById(R.id.btn_send_code);
        // The watcher only fires on changes, so the initial states below are set explicitly to
        // match the empty inputs.
        mobileInput.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setSelected(false);
        codeClearButton.setVisibility(View.INVISIBLE);
        sendCodeButton.setOnClickListener(this);
        codeClearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The keyboard request is posted 100 ms later on the main handler, so it runs after
        // onCreate returns rather than inside it.
        UIUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.requestFocusAndShowKeyboard(mobileInput);
            }
        }, 100);
    }

    /**
     * Checks run in order: mobile empty, mobile format, code empty, and code length exactly 6. The
     * first failure shows its toast and returns without a request, so a five-digit code such as
     * "12345" only shows the validation-code error.
     */
    private void submitBinding() {
        String mobile = mobileInput.getText().toString();
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_account_empty));
            return;
        }
        if (!AppUtils.isPhoneNumber(mobile)) {
            ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_phone_format));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_validation_code_empty));
            return;
        }
        if (code.length() != 6) {
            ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_validation_code));
            return;
        }
        // Confirm is disabled and a loading dialog is shown for the async call; every branch below
        // re-enables the button, on success or failure.
        confirmButton.setEnabled(false);
        LoadingDialogUtils.newInstance().showLoading(this, "正在绑定");
        // The login state picks the flow: no session means the third-party credentials must create
        // the account, and an existing session only changes its phone number.
        if (!UserBiz.get().isLoginUser()) {
            bindWithThirdPartyAuth(mobile, code);
        } else {
            bindWithSession(mobile, code);
        }
    }

    /**
     * Binds the phone to the account that is already logged in. A fresh access token is fetched
     * with the session id first, and alterPhoneNumber then uses that token together with the SMS
     * code.
     */
    private void bindWithSession(final String mobile, final String code) {
        new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
            @Override
            public void onError(String message, int errorCode) {
                confirmButton.setEnabled(true);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(BindMobileActivity.this, message);
            }

            @Override
            public void onSuccess(AccessTokenBean result) {
                // Confirm is re-enabled as soon as the token returns, before alterPhoneNumber
                // finishes, while the loading dialog stays up until that result.
                confirmButton.setEnabled(true);
                if (result != null) {
                    ZbPassport.alterPhoneNumber(mobile, code, result.getAccess_token(), new ZbResultListener() {
                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // Results that arrive after the activity is finishing are ignored, so
                            // no dialog is shown on a dead window.
                            if (isDestroyed() || isFinishing()) {
                                return;
                            }
                            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                            // Code 100006 gets a dialog that tells the user to unbind on the
                            // original account first, 100012 gets a plain failure toast, and any
                            // other code shows the message returned with it.
                            if (errorCode == 100006) {
                                new ZBDialog(BindMobileActivity.this)
                                        .applyBuilder(new ZBDialog.Builder().setTitle("绑定失败")
                                                .setMessage("该手机号已注册，且绑定有同种类型的第三方账号。建议登录原账号，在个人中心账号管理页面进行解绑后，再重新进行绑定")
                                                .setShowDivider(false)
                                                .setContentGravity(Gravity.START)
                                                .setRightText(getString(R.string.module_biz_login_cancellation_ok))).show();
                            } else if (errorCode == 100012) {
                                ZBToast.showShortText(BindMobileActivity.this, "绑定失败");
                            } else {
                                ZBToast.showShortText(BindMobileActivity.this, msg);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (isDestroyed() || isFinishing()) {
                                return;
                            }
                            LoadingDialogUtils.newInstance().dismissLoadingDialog(true);
                            // The cached account is updated locally with the new number and
                            // virtual type 0, so finish() sees a phone number and returns
                            // RESULT_OK.
                            accountBound = true;
                            AccountBean account = UserBiz.get().getAccount();
                            if (account != null) {
                                account.setPhone_number(mobile);
                                account.setVirtual_type(0);
                            }
                            // 绑定手机号成功
                            LocalBroadcastManager.getInstance(BindMobileActivity.this).sendBroadcast(new Intent("bind_mobile_successful"));
                            // The activity stays open until the user confirms this dialog; its
                            // right button calls finish.
                            new ZBDialog(BindMobileActivity.this).applyBuilder(new ZBDialog.Builder()
                                    .setTitle("绑定成功!")
                                    .setMessage("下次可使用第三方账号或手机号登录")
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok))
                                    .setRightListener(v -> onConfirmClick(v))).show();

                        }

                        private void onConfirmClick(View v) {
                            finish();
                        }
                    });
                } else {
                    // A null token result counts as a failure and shows the generic bind-failed
                    // message.
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_bind_fail));
                }
            }
        }).setTag(this).exe(UserBiz.get().getSessionId());
    }

    /**
     * Registers the phone using the code and the third-party uid, type and token from the intent;
     * the AuthInfo code it returns is then exchanged for a login in validateLogin.
     */
    private void bindWithThirdPartyAuth(final String phoneNumber, final String code) {
        ZbPassport.register(phoneNumber, code, authUid, authType, authAccessToken, new ZbAuthListener() {
            @Override
            public void onFailure(int errorCode, String msg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                confirmButton.setEnabled(true);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(BindMobileActivity.this, msg);
            }

            @Override
            public void onSuccess(AuthInfo info) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                confirmButton.setEnabled(true);
                // A success callback without AuthInfo is treated as a failure and shows a toast.
                if (info != null) {
                    validateLogin(phoneNumber, info.getCode());
                } else {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(BindMobileActivity.this, "绑定失败");
                }
            }
        });
    }

    private void showGraphicCaptchaDialog() {
        // The mobile number is read once when the dialog opens, so editing the input while the
        // dialog is showing does not change the number the code is sent to.
        String mobile = mobileInput.getText().toString();
        ZbGraphicDialog dialog = new ZbGraphicDialog(this);
        dialog.setBuilder(new ZbGraphicDialog.Builder()
                .setMessage("请先验证图形验证码")
                .setOkText("确定")
                .setOnClickListener(new ZbGraphicDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Dismissing checks isShowing and the activity state before closing, and
                        // the analytics event is sent either way.
                        if (!BindMobileActivity.this.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Analytics.createWithPageTypeAndEnd("700060", "登录注册页", false).build().sendEvent();

                    }

                    @Override
                    public void onRefreshImage() {
                        // Each refresh fetches new image bytes. Glide's disk cache is disabled so
                        // a refreshed captcha is never served from an earlier cached copy.
                        ZbPassport.fetchGraphicCaptcha(new ZbGraphicListener() {
                            @Override
                            public void onSuccess(byte[] imageData) {
                                if (!BindMobileActivity.this.isFinishing() && !BindMobileActivity.this.isDestroyed()) {
                                    if (imageData != null) {
                                        GlideApp.with(BindMobileActivity.this)
                                                .load(imageData)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(dialog.getIvGrahpic());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {
                                if (!BindMobileActivity.this.isFinishing() && !BindMobileActivity.this.isDestroyed()) {
                                    ZBToast.showShortText(BindMobileActivity.this, errorMessage);
                                }
                            }
                        });
                    }

                    @Override
                    public void onRightClick() {
                        // An empty entry only shows a toast; otherwise the code is sent with the
                        // captured mobile and two empty arguments. Success closes the dialog and
                        // starts the countdown. The analytics event below is sent on every right
                        // click, even with empty input.
                        String grahpicCode = dialog.getEtGraphic().getText().toString();
                        if (TextUtils.isEmpty(grahpicCode)) {
                            ZBToast.showShortText(BindMobileActivity.this, "请先输入图形验证码");
                        } else {
                            ZbPassport.sendSecurityCode(mobile, grahpicCode, "", "", new ZbResultListener() {
                                @Override
                                public void onFailure(int errorCode, String errorMessage) {
                                    if (!BindMobileActivity.this.isFinishing() && !BindMobileActivity.this.isDestroyed()) {
                                        ZBToast.showShortText(BindMobileActivity.this, errorMessage);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (!BindMobileActivity.this.isFinishing() && !BindMobileActivity.this.isDestroyed()) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        // 提交成功了发送短信

                                        ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_sms_send));
                                        startCountdown();
                                    }
                                }
                            });
                        }

                        Analytics.createWithPageTypeAndEnd("700059", "登录注册页", false).build().sendEvent();
                    }
                }));
        dialog.show();
    }

    /**
     * Logs in with the phone number as both account fields, login type "phone_number", the
     * register code, no password-like argument, and the third-party name and icon.
     */
    private void validateLogin(final String phoneNumber, String code) {
        new LoginValidateTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onError(String message, int errorCode) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // A cancellation error shows the server message in a dialog instead of a toast;
                // any other error is toasted.
                if (errorCode == ErrorCode.ERROR_CANCELLATION) {
                    new ZBDialog(BindMobileActivity.this)
                            .applyBuilder(new ZBDialog.Builder().setMessage(message)
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok))).show();
                } else {
                    ZBToast.showShortText(BindMobileActivity.this, message);
                }
            }

            @Override
            public void onSuccess(ZBLoginBean result) {
                // Success needs both the result and its account; otherwise accountBound stays
                // false and a login failure message is shown.
                if (result != null && result.getAccount() != null) {
                    accountBound = true;
                    UserBiz.get().setZBLoginBean(result);
                    // Saves the number as the last login account with the mainland China code and
                    // name, under the "last_login_account" key.
                    LastAccountBean lastAccountBean = new LastAccountBean();
                    lastAccountBean.setCountryCode(UIUtils.getStringById(R.string.module_biz_china_code));
                    lastAccountBean.setCountryName(UIUtils.getStringById(R.string.module_biz_china_mainland));
                    lastAccountBean.setAccount(phoneNumber);
                    lastAccountBean.setPhoneNumber(phoneNumber);
                    SPHelper.getInstance().put("last_login_account", lastAccountBean).applyChanges();
                    // On a first login the score-center page is opened in addition to the point
                    // dialog.
                    if (result.getAccount().isFirst_login()) {
                        Nav.with(BindMobileActivity.this).to(getString(R.string.router_path_native_center_score));
                    }
                    ZBUtils.showPointDialog(result);
                    //注册成功埋点

                    Analytics.createWithPageTypeAndEnd("A0001", "登录注册页", false)
                            .setEventDetail("手机号登录注册成功")
                            .setLoginType("手机号")
                            .build().sendEvent();

                    // The loading dialog ends with the success text. Its callback closes this
                    // activity and any LoginActivity that AppManager tracks, so the user returns
                    // past the login flow.
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(true,"绑定成功!下次可使用第三方账号或手机号登录", () -> finishAndLogin());

                } else {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, UIUtils.getStringById(R.string.me_error_login_fail));
                }

            }

            private void finishAndLogin() {
                finish();
                AppManager.getInstance().finishByClass(LoginActivity.class);
            }

        }).setTag(this).exe(phoneNumber, phoneNumber, "phone_number", code, null, authName, authIcon);
    }

    /**
     * Returns Unit because it is passed to the Kotlin sendVerifyCode helper as an error callback.
     * Code 200004 opens the graphic captcha dialog, and other codes toast the message.
     */
    private Unit onCaptchaRequestError(int errorCode, String errorMessage) {
        if (isFinishing() || isDestroyed()) {
            return Unit.INSTANCE;
        }
        if (errorCode == 200004) {
            showGraphicCaptchaDialog();
        } else {
            ZBToast.showShortText(this, errorMessage);
        }
        return Unit.INSTANCE;
    }

    /**
     * Also passed to sendVerifyCode; it moves focus to the code input so the user can type the SMS
     * code, then starts the countdown.
     */
    private Unit onSmsSent() {
        if (isFinishing() || isDestroyed()) {
            return Unit.INSTANCE;
        }
        ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_sms_send));
        codeInput.requestFocus();
        startCountdown();
        return Unit.INSTANCE;
    }

    private void requestValidationCode() {
        // The analytics event is sent before validation, so taps with an empty or malformed number
        // are counted too.
        Analytics.createWithPageTypeAndEnd("700052", "手机号绑定页", false).build().sendEvent();
        final String phoneNumber = mobileInput.getText().toString();
        // Only the mobile checks from submitBinding apply here; the code field is not looked at.
        if (TextUtils.isEmpty(phoneNumber)) {
            ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_account_empty));
            return;
        }
        if (!AppUtils.isPhoneNumber(phoneNumber)) {
            ZBToast.showShortText(BindMobileActivity.this, UIUtils.getStringById(R.string.me_error_phone_format));
            return;
        }

        //先调用注销校验
        new IsLogOffTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void bean) {

                // The third argument is passed empty; the two lambdas adapt the Kotlin callbacks
                // to onSmsSent and onCaptchaRequestError.
                ZbCaptchaExtKt.sendVerifyCode(BindMobileActivity.this, phoneNumber, "", () -> onSmsSent(),
                        (errorCode, errorMessage) -> onCaptchaRequestError(errorCode, errorMessage));
            }

            @Override
            public void onError(String msg, int errCode) {
                if (errCode == ErrorCode.ERROR_CANCELLATION) {
                    new ZBDialog(BindMobileActivity.this)
                            .applyBuilder(new ZBDialog.Builder().setMessage(msg)
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok))).show();
                } else {
                    ZBToast.showShortText(BindMobileActivity.this, msg);
                }
            }

        }).setTag(this).exe(phoneNumber);
    }


    private void startCountdown() {
        // The send button stays disabled for the whole countdown and is enabled again only in
        // onFinish.
        sendCodeButton.setEnabled(false);

        // Any running timer is stopped first so two timers never write to the same button, for
        // example when a captcha resend starts a second countdown.
        if (codeTimer != null) {
            codeTimer.stopTimer();
        }
        // Counts 60 seconds; each tick formats the remaining seconds into the button text, and the
        // finish callback restores a retry label.
        codeTimer = new ValidationCodeTimer(60, new OnTimerTickCallback() {
            @Override
            public void onTick(int second) {
                sendCodeButton.setText(String.format(UIUtils.getStringById(R.string.me_login_code_tick), second));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(UIUtils.getStringById(R.string.me_login_send_code_retry));
            }
        });
        codeTimer.startTimer();
    }

    @Override
    public void finish() {
        // The result has to be set before finishing, otherwise it is not delivered
        setResult(UserBiz.get().getAccount() != null && !TextUtils.isEmpty(UserBiz.get().getAccount().getPhone_number()) ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }
}
