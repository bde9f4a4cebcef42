/*
 * Drives the SMS-code login screen: it checks the phone number, asks the server whether the
 * account was closed, sends a code (with a picture captcha step when the server asks for one) and
 * then logs in with the entered code. Control runs requestVerCode, then IsLogOffTask, then
 * sendVerifyCode, then onCaptchaSent or onCheckError, then showVerCodeDialog; the entered code
 * goes to validateAndAuth, then ZbPassport.authenticateByPhone, then validateLogin. The fields
 * country and phoneInput are read at each step, so a change of country between steps changes the
 * code sent in later calls. A successful login stores the account as the last one used, which
 * initLastAccount and onWindowFocusChanged read on the next visit. The screen also offers password
 * login and third-party login, and the user must tick the agreement before any of these go ahead.
 */
package cn.com.jalvimex.me.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.LastAccountBean;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.LoginValidateTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.ZbGraphicDialog;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.umeng.UmengAuthUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.ZBUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.CountryBean;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.task.IsLogOffTask;
import cn.com.jalvimex.me.util.PrivacyUtil;
import cn.com.jalvimex.me.util.ZbCaptchaExtKt;
import cn.com.jalvimex.me.widget.AgreementTip;
import cn.com.jalvimex.me.widget.TipPopup;
import cn.com.jalvimex.me.widget.dialog.InputVerCodeDialog;
import cn.com.jalvimex.me.widget.dialog.SelectCountryDialog;
import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.socialize.bean.SHARE_MEDIA;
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

import org.json.JSONObject;

public class LoginActivity extends DailyActivity implements View.OnClickListener {

    /**
     * Created only when a third-party login button is tapped with the agreement ticked;
     * onActivityResult passes results to it while it is non-null.
     */
    private UmengAuthUtils authUtils;

    private LinearLayout agreementLayout; //同意用户协议
    private TextView agreementText;
    private TextView loginButton;
    private ImageView weixinButton;
    private ImageView weiboButton;
    private ImageView qqButton;
    private TextView passwordLoginButton;
    private EditText phoneInput;
    private TextView countryText;
    private RelativeLayout countryLayout;
    /**
     * Popup pointing at the third-party button used for the last login; showTip replaces it and
     * onPause drops it.
     */
    private TipPopup tipPopup;
    private AgreementTip agreementTip;

    /**
     * Current country or region, set in initLastAccount and replaced by updateCountry; its code
     * decides phone format checks and the country code sent to the server.
     */
    private CountryBean country;

    /**
     * Kept so showVerCodeDialog can restart the countdown on a dialog that is already open instead
     * of adding a second one.
     */
    private InputVerCodeDialog verCodeDialog;

    /**
     * Last stored login, read once in initLastAccount and checked on each focus gain for its
     * platform.
     */
    private LastAccountBean lastAccount;

    @Override
    public void finish() {
        super.finish();
        AppManager.getInstance().finishByClass(LoginDispatchActivity.class);
    }

    /**
     * Keeps the login button's selected flag in step with the agreement text and the phone field;
     * selected is not enabled, so taps still reach onClick and requestVerCode does the real
     * checks.
     */
    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            loginButton.setSelected(agreementText.isSelected() && phoneInput.getText().length() != 0);
        }
    };

    /**
     * Has a side effect: an unticked agreement shows the agreement tip, so callers only need to
     * return when this is false.
     */
    private boolean isAgreementChecked() {
        boolean checked = agreementText.isSelected();
        if (!checked) {
            agreementTip.setVisibility(View.VISIBLE);
        }
        return checked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // authUtils is null until a third-party button has been tapped, so results from other
        // requests are ignored here.
        if (authUtils != null) {
            authUtils.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too close together, so a double tap cannot start two requests or
        // two third-party logins.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_login_password) { //通过账号密码登录
            Nav.with(this).to(getString(R.string.router_path_login_password));
            Analytics.createWithPageTypeAndEnd("700053",
                    "登录注册页", false)
                    .setEventName("点击通过账号密码登录")
                    .build()
                    .sendEvent();
        } else if (id == R.id.btn_login) {
            // The login button only asks for an SMS code; the actual login happens later from the
            // code dialog.
            requestVerCode();
        } else if (id == R.id.btn_login_weixin) { //微信一键登录
            if (!isAgreementChecked()) {
                return;
            }
            authUtils = new UmengAuthUtils(LoginActivity.this, SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.btn_login_weibo) { //微博一键登录
            if (!isAgreementChecked()) {
                return;
            }
            authUtils = new UmengAuthUtils(LoginActivity.this, SHARE_MEDIA.SINA);
        } else if (id == R.id.btn_login_qq) { //qq一键登录
            if (!isAgreementChecked()) {
                return;
            }
            authUtils = new UmengAuthUtils(LoginActivity.this, SHARE_MEDIA.QQ);
        } else if (id == R.id.module_me_allow_agreement) {
            boolean isSelected = agreementLayout.isSelected();
            if (isSelected) {
                agreementLayout.setSelected(false);
            } else {
                agreementLayout.setSelected(true);
                agreementTip.setVisibility(View.INVISIBLE);
            }
            loginButton.setSelected(!isSelected && phoneInput.getText().length() != 0);
        } else if (id == R.id.module_me_rl_select_country) { //手动选择国家或地区
            showCountrySelector();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_login);

        DarkStatusBar.getInstance().setDarkStatusBar(this);

        // initView must run first because initLastAccount writes into phoneInput and countryText.
        initView();
        initLastAccount();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // White top bar with the SMS login title and no divider line.
        DailyWhiteTopBarHolder topBarHolder = BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_login_title_sms));
        topBarHolder.setDividerVisible(false);
        return topBarHolder.getView();
    }

    /**
     * Restores the last phone login or falls back to the default country. A stored bean with an
     * empty phone number counts as no last login, so a bean saved by a third-party login still
     * gets the default country and the keyboard.
     */
    private void initLastAccount() {
        lastAccount = (LastAccountBean) SPHelper.getInstance().getObject("last_login_account");
        country = new CountryBean();
        if (lastAccount != null && !TextUtils.isEmpty(lastAccount.getPhoneNumber())) {
            country.setCountryCode(lastAccount.getCountryCode());
            country.setCountryName(lastAccount.getCountryName());
            // 上次登录的手机号默认上屏
            phoneInput.setText(lastAccount.getPhoneNumber());
            // Puts the cursor after the prefilled number so typing continues at its end.
            phoneInput.setSelection(phoneInput.getText().length());
        } else {
            country.setCountryCode(getString(R.string.module_biz_china_code));
            country.setCountryName(getString(R.string.module_biz_china_mainland));
            // Posted to the main handler with a 100 ms delay, so focus and the keyboard are
            // requested after onCreate has returned rather than during it.
            UIUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIUtils.requestFocusAndShowKeyboard(phoneInput);
                }
            }, 100);
        }
        // Label is name plus code in brackets; for example a name N with code 44 shows as N(+44).
        // updateCountry builds the same format.
        countryText.setText(country.getCountryName() + "(+" + country.getCountryCode() + ")");
    }

    private void initView() {
        countryText = findViewById(R.id.module_me_tv_current_country);
        countryLayout = findViewById(R.id.module_me_rl_select_country);
        phoneInput = findViewById(R.id.input_mobile);
        phoneInput.addTextChangedListener(textWatcher);
        loginButton = findViewById(R.id.btn_login);
        weixinButton = findViewById(R.id.btn_login_weixin);
        weiboButton = findViewById(R.id.btn_login_weibo);
        qqButton = findViewById(R.id.btn_login_qq);
        agreementLayout = findViewById(R.id.module_me_allow_agreement);
        agreementText = findViewById(R.id.module_me_tv_allow_agreement);
        passwordLoginButton = findViewById(R.id.btn_login_password);
        agreementTip = findViewById(R.id.module_me_sms_login_agreement_tip);
        agreementText.setSelected(false);
        loginButton.setSelected(false);
        // LinkMovementMethod makes the link spans in the agreement text tappable; the transparent
        // highlight hides the colour flash on tap.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);
        agreementText.setText(PrivacyUtil.buildAgreementText());

        agreementLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        passwordLoginButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
    }

    /**
     * Callback for SelectCountryDialog; it swaps the whole bean and redraws the label, and later
     * sends use the new code.
     */
    private void updateCountry(CountryBean country) {
        this.country = country;
        countryText.setText(country.getCountryName() + "(+" + country.getCountryCode() + ")");
    }

    /**
     * 验证并提交
     *
     * @param verCode 验证码
     */
    private void validateAndAuth(String verCode) {
        // Checks run in a fixed order and stop at the first failure with one toast: country, empty
        // number, number format, empty code, code length, agreement. Only the last one shows the
        // agreement tip instead of a toast.
        if (country == null) {
            ZBToast.showShortText(this, getString(R.string.module_me_please_select_country));
            return;
        }

        final String account = phoneInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ZBToast.showShortText(this, getString(R.string.me_error_account_empty));
            return;
        }

        // Numbers for the China code must pass the full phone check; other countries only need
        // digits, since their formats vary.
        if (TextUtils.equals(country.getCountryCode(), getString(R.string.module_biz_china_code))) {
            if (!AppUtils.isPhoneNumber(account)) {
                ZBToast.showShortText(this, getString(R.string.me_error_phone_format));
                return;
            }
        } else {
            if (!AppUtils.isDigitsOnly(account)) {
                ZBToast.showShortText(this, getString(R.string.me_error_phone_format));
                return;
            }
        }

        if (TextUtils.isEmpty(verCode)) {
            ZBToast.showShortText(this, getString(R.string.me_error_validation_code_empty));
            return;
        }

        // The code must be exactly 6 characters; for example "12345" has length 5 and is rejected
        // here before any request is made.
        if (verCode.length() != 6) {
            ZBToast.showShortText(this, getString(R.string.me_error_validation_code));
            return;
        }

        if (!isAgreementChecked()) {
            return;
        }

        // The loading dialog opened here is closed by whichever callback ends the chain, here or
        // in validateLogin.
        LoadingDialogUtils.newInstance().showLoading(this, "正在登录");
        ZbPassport.authenticateByPhone(account, verCode, new ZbAuthListener() {
            @Override
            public void onFailure(int errorId, String errorMsg) {
                // Callbacks may arrive after the screen closed, so UI work is skipped then.
                if (!isDestroyed() && !isFinishing()) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(LoginActivity.this, errorMsg);
                }
            }

            @Override
            public void onSuccess(AuthInfo authInfo) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A null AuthInfo is treated as a failed login; otherwise its code becomes the
                // token for the server-side login.
                if (authInfo != null) {
                    validateLogin(account, authInfo.getCode());
                } else {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, getString(R.string.me_error_login_fail));
                }
            }
        });
    }

    /**
     * 验证权限并登录
     *
     * @param account 账号，即手机号
     * @param token   授权码
     */
    private void validateLogin(String account, String token) {
        // Second stage of login: exchanges the passport code for the app's own login data and
        // session.
        LoginValidateTask loginValidateTask = new LoginValidateTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onError(String errorMsg, int errCode) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // A cancelled-account error gets a dialog with the full message, other errors a
                // short toast.
                if (errCode == ErrorCode.ERROR_CANCELLATION) {
                    ZBDialog zbDialog = new ZBDialog(LoginActivity.this).applyBuilder(
                            new ZBDialog.Builder()
                                    .setMessage(errorMsg)
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok))
                    );
                    zbDialog.show();
                } else {
                    ZBToast.showShortText(LoginActivity.this, errorMsg);
                }
            }

            @Override
            public void onSuccess(ZBLoginBean zbLoginBean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A response with no account object counts as failure, because the steps below
                // read getAccount().
                if (zbLoginBean == null
                        || zbLoginBean.getAccount() == null) {
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, getString(R.string.me_error_login_fail));
                    return;
                }

                // Order matters: the login bean is stored before the first-login page and the
                // point dialog are shown, and the screen closes last.
                UserBiz.get().setZBLoginBean(zbLoginBean);
                // The phone number fills both the account and phone fields; initLastAccount reads
                // the phone number back on the next visit.
                LastAccountBean lastAccount = new LastAccountBean();
                lastAccount.setCountryCode(country.getCountryCode());
                lastAccount.setCountryName(country.getCountryName());
                lastAccount.setAccount(account);
                lastAccount.setPhoneNumber(account);
                SPHelper.getInstance().put("last_login_account", lastAccount).applyChanges();
                // 获取客户端id
                UserBiz.get().setClientId(SPHelper.newInstance("sp_user_info").getString("key_client_id", ""));

                if (zbLoginBean.getAccount().isFirst_login()) {
                    // 如果是第一次登陆, 跳转至积分页
                    Nav.with(LoginActivity.this).to(getString(R.string.router_path_native_center_score));
                }
                // 显示积分弹窗
                ZBUtils.showPointDialog(zbLoginBean);
                Analytics.createWithPageTypeAndEnd("A0001",
                        "登录注册页", false)
                        .setEventName("手机号登录注册成功")
                        .setObjectName("手机号")
                        .build()
                        .sendEvent();
                // finish runs from the dismiss callback, so the screen stays until the success
                // message has been shown.
                LoadingDialogUtils.newInstance().dismissLoadingDialog(true, getString(R.string.me_error_login_success), () -> finish());
            }
        });
        // The China code is sent as null here, while the code-sending calls send an empty string
        // for it.
        String countryCode = TextUtils.equals(country.getCountryCode(),
                getString(R.string.module_biz_china_code)) ?
                null : country.getCountryCode();
        // The task is tagged with this activity; the phone number is passed both as account and as
        // phone, with the type label and the token.
        loginValidateTask.setTag(this)
                .exe(account, account, "phone_number", token, countryCode);
    }

    /**
     * Returns Unit so it can be passed as a method reference to the Kotlin sendVerifyCode
     * callback.
     */
    private Unit onCheckError(int responseCode, String responseMsg) {
        if (isFinishing() || isDestroyed()) {
            return Unit.INSTANCE;
        }
        // Response code 200004 opens the picture captcha dialog instead of showing the message;
        // any other code is shown as a toast.
        if (responseCode == 200004) {
            showGraphicCaptchaDialog();
        } else {
            ZBToast.showShortText(LoginActivity.this, responseMsg);
        }
        return Unit.INSTANCE;
    }

    /**
     * Also returns Unit for the Kotlin callback; on success it opens or restarts the code dialog.
     */
    private Unit onCaptchaSent() {
        if (isFinishing() || isDestroyed()) {
            return Unit.INSTANCE;
        }
        ZBToast.showShortText(LoginActivity.this, getString(R.string.me_sms_send));
        //短信发送成功, 弹出输入短信Dialog
        showVerCodeDialog();
        return Unit.INSTANCE;
    }

    /**
     * 显示图形验证码dialog
     */
    private void showGraphicCaptchaDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The number is read once when the dialog opens, so later edits to the field do not change
        // the number the captcha request uses.
        final String phone = phoneInput.getText().toString();
        final ZbGraphicDialog graphicDialog = new ZbGraphicDialog(this);
        graphicDialog.setBuilder(new ZbGraphicDialog.Builder()
                .setMessage("请先验证图形验证码")
                .setOkText("确定")
                .setOnClickListener(new ZbGraphicDialog.OnDialogClickListener() {
                    // Closing the dialog only dismisses it and sends an event; no code is sent.
                    @Override
                    public void onLeftClick() {
                        // 关闭graphic dialog
                        if (!isFinishing() && graphicDialog.isShowing()) {
                            graphicDialog.dismiss();
                        }

                        Analytics.createWithPageTypeAndEnd("700060",
                                "登录注册页", false)
                                .build()
                                .sendEvent();
                    }

                    @Override
                    public void onRefreshImage() {
                        // Each refresh fetches fresh image bytes; skipping the disk cache keeps
                        // Glide from serving a stored picture for the same request.
                        ZbPassport.fetchGraphicCaptcha(new ZbGraphicListener() {
                            @Override
                            public void onSuccess(byte[] code) {
                                if (isFinishing() || isDestroyed() || code == null) {
                                    return;
                                }
                                GlideApp.with(LoginActivity.this)
                                        .load(code)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(graphicDialog.getIvGrahpic());
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                if (!LoginActivity.this.isDestroyed() && !LoginActivity.this.isFinishing()) {
                                    ZBToast.showShortText(LoginActivity.this, errorMsg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onRightClick() {
                        // An empty captcha gives a toast; either way the tap event below is sent.
                        String graphicCode = graphicDialog.getEtGraphic().getText().toString();
                        if (TextUtils.isEmpty(graphicCode)) {
                            ZBToast.showShortText(LoginActivity.this, "请先输入图形验证码");
                        } else {
                            // 提交图形验证码接口
                            String countryCode = TextUtils.equals(country.getCountryCode(),
                                    getString(R.string.module_biz_china_code)) ?
                                    "" : country.getCountryCode();
                            // Sends the SMS with the typed captcha, using an empty country code
                            // for China as requestVerCode does.
                            ZbPassport.sendSecurityCode(phone, graphicCode, "", countryCode, new ZbResultListener() {
                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    if (!LoginActivity.this.isDestroyed() && !LoginActivity.this.isFinishing()) {
                                        ZBToast.showShortText(LoginActivity.this, errorMsg);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    // The dialog may already be closed, so dismiss only if it is
                                    // still showing.
                                    if (graphicDialog.isShowing()) {
                                        graphicDialog.dismiss();
                                    }
                                    ZBToast.showShortText(LoginActivity.this, getString(R.string.me_sms_send));
                                    //短信发送成功, 弹出输入短信Dialog
                                    showVerCodeDialog();
                                }
                            });
                        }

                        Analytics.createWithPageTypeAndEnd("700059",
                                "登录注册页", false)
                                .build()
                                .sendEvent();
                    }
                })
        );
        graphicDialog.show();
    }

    /**
     * 显示选择国家或地区dialog
     */
    private void showCountrySelector() {
        // Passes the current code so the selector can mark it, or null if no country is set.
        SelectCountryDialog selectCountryDialog = SelectCountryDialog.newInstance(country != null ? country.getCountryCode() : null);
        selectCountryDialog.setOnSelectCountryListener(this::updateCountry);
        getSupportFragmentManager()
                .beginTransaction()
                .add(selectCountryDialog, SelectCountryDialog.class.getSimpleName())
                .commitAllowingStateLoss();

        Analytics.createWithPageTypeAndEnd("340002",
                "登录注册页", false)
                .setEventName("点击去选择半弹窗")
                .build()
                .sendEvent();
    }

    /**
     * 请求验证码
     */
    private void requestVerCode() {
        // Same country, number and agreement checks as validateAndAuth, so a code is only
        // requested for a number that would also pass at login.
        if (country == null) {
            ZBToast.showShortText(this, getString(R.string.module_me_please_select_country));
            return;
        }

        if (phoneInput == null) {
            return;
        }
        final String account = phoneInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ZBToast.showShortText(this, getString(R.string.me_error_account_empty));
            return;
        }

        if (TextUtils.equals(country.getCountryCode(), getString(R.string.module_biz_china_code))) {
            if (!AppUtils.isPhoneNumber(account)) {
                ZBToast.showShortText(this, getString(R.string.me_error_phone_format));
                return;
            }
        } else {
            if (!AppUtils.isDigitsOnly(account)) {
                ZBToast.showShortText(this, getString(R.string.me_error_phone_format));
                return;
            }
        }

        if (!isAgreementChecked()) {
            return;
        }

        // Disabled while the account check runs so the button cannot start another one; both
        // callbacks enable it again.
        loginButton.setEnabled(false);
        IsLogOffTask veriTask = new IsLogOffTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errorMsg, int errCode) {
                loginButton.setEnabled(true);
                // A cancelled account stops here with a dialog, and no SMS is sent.
                if (errCode == ErrorCode.ERROR_CANCELLATION) {
                    ZBDialog zbDialog = new ZBDialog(LoginActivity.this).applyBuilder(
                            new ZBDialog.Builder()
                                    .setMessage(errorMsg)
                                    .setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok))
                    );
                    zbDialog.show();
                } else {
                    ZBToast.showShortText(LoginActivity.this, errorMsg);
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                loginButton.setEnabled(true);
                // Reads the country when the check returns, not when it was started, so a change
                // in between affects the send.
                String countryCode = TextUtils.equals(country.getCountryCode(),
                        getString(R.string.module_biz_china_code)) ?
                        "" : country.getCountryCode();
                ZbCaptchaExtKt.sendVerifyCode(
                        LoginActivity.this,
                        account,
                        countryCode,
                        LoginActivity.this::onCaptchaSent,
                        LoginActivity.this::onCheckError
                );
            }
        });
        veriTask.setTag(this)
                .exe(account);

        // This local name hides the field, so the field is reached as this.country; if building
        // the JSON fails, the event goes out with a null extra.
        String country = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("country", this.country.getCountryName());
            country = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is sent at once, before the account check has returned.
        Analytics.createWithPageTypeAndEnd("340004",
                "登录注册页", false)
                .setEventName("点击获取验证码")
                .setObjectName(account)
                .setExtra(country)
                .build()
                .sendEvent();
    }

    /**
     * 显示输入短信验证码dialog
     */
    private void showVerCodeDialog() {
        // 已显示时重新开始倒计时
        if (verCodeDialog != null && verCodeDialog.getDialog() != null && verCodeDialog.getDialog().isShowing()) {
            // Calls from onSendClick land here while the dialog is open, so a resend restarts the
            // timer rather than adding a second dialog.
            verCodeDialog.startCountdown();
        } else {
            // A new dialog takes the country code and number as they are right now; its resend
            // button goes through requestVerCode again and the entered code goes to
            // validateAndAuth.
            verCodeDialog = new InputVerCodeDialog();
            verCodeDialog.setCountryCode(country.getCountryCode());
            verCodeDialog.setPhoneNumber(phoneInput.getText().toString());
            verCodeDialog.setInputCodeListener(new InputVerCodeDialog.OnInputCodeListener() {
                @Override
                public void onSendClick() {
                    LoginActivity.this.requestVerCode();
                }

                @Override
                public void onCodeEntered(String code) {
                    LoginActivity.this.validateAndAuth(code);
                }
            });
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(verCodeDialog, verCodeDialog.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 展示第三方登录按钮上方的提示
     *
     * @param anchor 第三方登录按钮
     */
    private void showTip(ImageView anchor) {
        // Dismisses any open tip first, so only the newest one stays on screen.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        tipPopup = new TipPopup(this);
        tipPopup.showAboveView(anchor);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so a popup is not left attached to a window that is going away; the
        // next focus gain makes a new one.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the tip comes back each time the window regains focus. Only
        // the three stored platform values get a tip; any other value or an empty one shows
        // nothing.
        if (hasFocus) {
            if (lastAccount != null && !TextUtils.isEmpty(lastAccount.getPlatform())) {
                if (TextUtils.equals(lastAccount.getPlatform(), "wei_xin")) { //微信
                    showTip(weixinButton);
                } else if (TextUtils.equals(lastAccount.getPlatform(), "wei_bo")) { //微博
                    showTip(weiboButton);
                } else if (TextUtils.equals(lastAccount.getPlatform(), "qq")) { //qq
                    showTip(qqButton);
                }
            }
        }
    }
}
