/*
 * Lets the user enter a new mobile number, request an SMS code for it and submit the change. One
 * text watcher keeps the three buttons' visual states in step with both inputs. Sending a code
 * first runs IsLogOffTask on the number and only then calls sendVerifyCode. An error code 200004
 * opens a graphic captcha dialog whose confirm sends the code through ZbPassport instead; either
 * success path starts the shared 60-second countdown in codeTimer. Confirm validates both inputs,
 * fetches an access token with the session id, calls alterPhoneNumber, then updates the cached
 * account, broadcasts and closes this screen and ChangeMobileVerifyOriginActivity.
 */
package cn.com.jalvimex.me.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.GetAccessTokenTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.ZbGraphicDialog;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.callback.OnTimerTickCallback;
import cn.com.jalvimex.me.task.IsLogOffTask;
import cn.com.jalvimex.me.util.ValidationCodeTimer;
import cn.com.jalvimex.me.util.ZbCaptchaExtKt;
import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

import kotlin.Unit;

public class ChangeMobileActivity extends DailyActivity {

    private EditText inputMobile;
    private EditText inputCode;
    private ImageView clearCodeButton;
    private TextView sendCodeButton;
    private TextView confirmButton;
    /**
     * Holds the single live countdown; startCountdown stops and replaces it, and onDestroy stops
     * it so ticks never reach a destroyed screen.
     */
    private ValidationCodeTimer codeTimer;
    private TextView errorText;
    /** 输入变化回调 */
    private final AbsTextWatcher inputWatcher = new AbsTextWatcher() {
        // Both inputs share this watcher, so a keystroke in either field recomputes all three
        // states from both fields. For example, mobile "138" and an empty code give a selected
        // send button, a hidden clear button and an unselected confirm button. Selected only
        // changes appearance; clicks still go through the full validation in requestSmsCode and
        // submitMobileChange.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 1、键入手机号按钮需要更新状态
            sendCodeButton.setSelected(inputMobile.getText().length() != 0);
            // 2、输入验证码时需要添加"清空"按钮
            clearCodeButton.setVisibility(inputCode.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
            // 3、输入完成后【确定】按钮置为选中状态
            confirmButton.setSelected(inputMobile.getText().length() != 0 && inputCode.getText().length() != 0);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.module_me_activity_change_mobile);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // Builds the white default top bar titled "手机号更改" (change mobile number).
        return BIZTopBarFactory.createDefaultWhite(parent, this, "手机号更改").getView();
    }

    @Override
    protected void onDestroy() {
        // The timer is null until the first successful code send, so the null check is needed.
        if (codeTimer != null) {
            codeTimer.stopTimer();
        }
        super.onDestroy();
    }

    private void initView() {
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        inputMobile = findViewById(R.id.input_mobile);
        inputCode = findViewById(R.id.input_code);
        clearCodeButton = findViewById(R.id.btn_code_clear);
        sendCodeButton = findViewById(R.id.btn_send_code);
        // Watchers only fire on changes, so the initial states below have to be set explicitly for
        // the empty fields.
        inputMobile.addTextChangedListener(inputWatcher);
        inputCode.addTextChangedListener(inputWatcher);

        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setSelected(false);

        clearCodeButton.setVisibility(View.INVISIBLE);
        errorText = findViewById(R.id.tv_error);
        setupErrorText();
    }

    private void setupErrorText() {
        // The error message becomes partly clickable: the span starts at index 10 and runs to the
        // end. If the string has 16 characters, indices 10 to 15 are clickable. The string must be
        // at least 10 characters long, or setSpan throws.
        String text = getString(R.string.me_account_mobile_change_error);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the clickable tail opens the native feedback route through Nav.
                Nav.with(ChangeMobileActivity.this)
                        .to(getString(R.string.router_path_native_feedback));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link text and removes the default underline.
                ds.setColor(Color.parseColor("#23b1bd"));
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(span, 10, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        errorText.setMovementMethod(LinkMovementMethod.getInstance());
        errorText.setText(ssb);
        // Sets the colour used to highlight the span while it is pressed.
        errorText.setHighlightColor(Color.parseColor("#00000000"));
    }



    private void startCountdown() {
        // Stopping the old timer first keeps two countdowns from writing to the same button text.
        if (codeTimer != null) {
            codeTimer.stopTimer();
        }
        // The send button stays disabled until onFinish, so no new code can be requested during
        // the 60 seconds.
        sendCodeButton.setEnabled(false);
        codeTimer = new ValidationCodeTimer(60, new OnTimerTickCallback() {
            @Override
            public void onTick(int secondsUntilFinished) {
                // Each tick formats the remaining seconds into the countdown string, so 59, 58 and
                // so on show on the button.
                sendCodeButton.setText(String.format(UIUtils.getStringById(R.string.me_login_code_tick), secondsUntilFinished));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                // Once the count ends, the button shows the retry label instead of the original
                // one.
                sendCodeButton.setText(UIUtils.getStringById(R.string.me_login_send_code_retry));
            }
        });
        codeTimer.startTimer();
    }

    public void onClick(View v) {
        // Rapid repeat taps are dropped before any dispatch, which prevents duplicate requests.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Dispatches by view id: send code, clear the code field, or submit.
        int id = v.getId();
        if (id == R.id.btn_send_code) {
            requestSmsCode();
        } else if (id == R.id.btn_code_clear) {
            // 清空验证码
            inputCode.setText("");
        } else if (id == R.id.btn_confirm) {
            // 提交修改
            submitMobileChange();
        }
    }

    /** 获取短信验证码 */
    private void requestSmsCode() {
        // Checks run in order: empty number, then phone format, then the network call. Only one
        // toast is shown per tap.
        final String mobile = inputMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_account_empty));
        } else if (!AppUtils.isPhoneNumber(mobile)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_phone_format));
        } else {
            // IsLogOffTask runs first with the number, and the SMS is only requested from
            // onSuccess. setTag ties the task to this activity.
            new IsLogOffTask(new APIExpandCallBack<Void>() {

                // These private adapters give the Kotlin sendVerifyCode its Unit-returning
                // function references.
                private Unit onCodeSent() {
                    return ChangeMobileActivity.this.onCodeSent();
                }

                private Unit onCaptchaError(Integer code, String message) {
                    return handleCaptchaError(code, message);
                }

                @Override
                public void onError(String message, int code) {
                    // ERROR_CANCELLATION shows a dialog with one acknowledge button instead of a
                    // short toast. Every other error is toasted.
                    if (code == ErrorCode.ERROR_CANCELLATION) {
                        new ZBDialog(ChangeMobileActivity.this).applyBuilder(new ZBDialog.Builder()
                                .setMessage(message).setShowDivider(false).setRightText(ChangeMobileActivity.this.getString(R.string.module_biz_login_cancellation_ok))
                        ).show();
                    } else {
                        ZBToast.showShortText(ChangeMobileActivity.this, message);
                    }
                }

                @Override
                public void onSuccess(Void data) {
                    // The third argument is passed as an empty string. The result comes back
                    // through onCodeSent or onCaptchaError.
                    ZbCaptchaExtKt.sendVerifyCode(ChangeMobileActivity.this, mobile, "",
                            this::onCodeSent, this::onCaptchaError
                    );
                }

            }).setTag(this)
                    .exe(mobile);
        }
    }

    private Unit handleCaptchaError(int code, String message) {
        // The callback can arrive after the screen closes, so it returns early rather than showing
        // UI on a dead activity.
        if (isDestroyed() || isFinishing()) {
            return Unit.INSTANCE;
        }
        // Code 200004 switches to the graphic captcha flow. Any other code just shows the server
        // message.
        if (code == 200004) {
            showGraphicDialog();
        } else {
            ZBToast.showShortText(ChangeMobileActivity.this, message);
        }
        return Unit.INSTANCE;
    }

    private void showGraphicDialog() {
        // The number is read when the dialog opens, so later edits to the field do not change what
        // the dialog sends.
        final String mobile = inputMobile.getText().toString();
        final ZbGraphicDialog graphicDialog = new ZbGraphicDialog(ChangeMobileActivity.this);
        graphicDialog.setBuilder(new ZbGraphicDialog.Builder()
                .setMessage("请先验证图形验证码")
                .setOkText("确定")
                .setOnClickListener(new ZbGraphicDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Dismisses only when still showing, so a repeated left click does not
                        // dismiss an already closed dialog.
                        if (!ChangeMobileActivity.this.isFinishing() && graphicDialog.isShowing()) {
                            graphicDialog.dismiss();
                        }
                        // The analytics event is sent after the dialog closes, whether or not a
                        // dismiss happened.
                        Analytics.createWithPageTypeAndEnd("700060","登录注册页", false).build().sendEvent();
                    }

                    @Override
                    public void onRightClick() {
                        // 图形验证码提交验证
                        final String codeText = graphicDialog.getEtGraphic().getText().toString();
                        // An empty captcha only shows a toast and no request is made, but the
                        // analytics event below is still sent.
                        if (TextUtils.isEmpty(codeText)) {
                            ZBToast.showShortText(ChangeMobileActivity.this, "请先输入图形验证码");
                        } else {
                            // Sends the SMS code with the typed captcha. Success dismisses the
                            // dialog and starts the same countdown as onCodeSent, without moving
                            // focus.
                            ZbPassport.sendSecurityCode(mobile, codeText, "", "", new ZbResultListener() {
                                @Override
                                public void onSuccess() {
                                    if (ChangeMobileActivity.this.isDestroyed() || ChangeMobileActivity.this.isFinishing()) {
                                        return;
                                    }
                                    if (graphicDialog.isShowing()) {
                                        graphicDialog.dismiss();
                                    }
                                    ZBToast.showShortText(ChangeMobileActivity.this, UIUtils.getStringById(R.string.me_sms_send));
                                    startCountdown();
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    if (ChangeMobileActivity.this.isDestroyed() || ChangeMobileActivity.this.isFinishing()) {
                                        return;
                                    }
                                    ZBToast.showShortText(ChangeMobileActivity.this, message);
                                }
                            });
                        }
                        Analytics.createWithPageTypeAndEnd("700059","登录注册页", false).build().sendEvent();
                    }

                    @Override
                    public void onRefreshImage() {
                        // Each refresh fetches fresh captcha bytes from ZbPassport.
                        ZbPassport.fetchGraphicCaptcha(new ZbGraphicListener() {
                            @Override
                            public void onSuccess(byte[] bytes) {
                                // Null bytes or a closed screen leave the current image unchanged.
                                if (isDestroyed() || isFinishing() || bytes == null) {
                                    return;
                                }
                                // Disk caching is turned off, so each refreshed captcha image is
                                // decoded from the new bytes.
                                GlideApp.with(ChangeMobileActivity.this)
                                        .load(bytes)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(graphicDialog.getIvGrahpic());
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                if (ChangeMobileActivity.this.isDestroyed() || ChangeMobileActivity.this.isFinishing()) {
                                    return;
                                }
                                ZBToast.showShortText(ChangeMobileActivity.this, message);
                            }
                        });
                    }
                })
        );
        // The dialog is shown only after its builder and listener are fully set.
        graphicDialog.show();
    }

    private Unit onCodeSent() {
        if (isDestroyed() || isFinishing()) {
            return Unit.INSTANCE;
        }
        ZBToast.showShortText(ChangeMobileActivity.this, UIUtils.getStringById(R.string.me_sms_send));
        // Focus moves to the code field so the user can type the SMS code straight away.
        inputCode.requestFocus();
        startCountdown();
        return Unit.INSTANCE;
    }

    /** 提交修改 */
    private void submitMobileChange() {
        // Checks number emptiness, phone format, code emptiness and then length. The code must be
        // exactly 6 characters, so "12345" gets the validation-code error.
        final String mobile = inputMobile.getText().toString();
        final String code = inputCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_account_empty));
        } else if (!AppUtils.isPhoneNumber(mobile)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_phone_format));
        } else if (TextUtils.isEmpty(code)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_validation_code_empty));
        } else if (code.length() != 6) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_validation_code));
        } else {
            // Confirm stays disabled while the token request runs, which blocks double submission.
            // Both callbacks below re-enable it.
            confirmButton.setEnabled(false);
            new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
                @Override
                public void onError(String message, int code) {
                    confirmButton.setEnabled(true);
                    ZBToast.showShortText(ChangeMobileActivity.this, message);
                }

                @Override
                public void onSuccess(AccessTokenBean data) {
                    confirmButton.setEnabled(true);
                    // A null token body shows the bind-failure toast and does not call
                    // alterPhoneNumber.
                    if (data != null) {
                        // The fresh access token authorises alterPhoneNumber for this number and
                        // code.
                        ZbPassport.alterPhoneNumber(mobile, code, data.getAccess_token(), new ZbResultListener() {
                            @Override
                            public void onSuccess() {
                                // This callback can fire after the screen has closed, so it
                                // returns early without UI work.
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                ZBToast.showShortText(ChangeMobileActivity.this, "手机号修改成功");
                                // Updates the in-memory cached account, if one exists, with the
                                // new number and virtual type 0, so other screens see the change
                                // without reloading.
                                AccountBean account = UserBiz.get().getAccount();
                                if (account != null) {
                                    account.setPhone_number(mobile);
                                    account.setVirtual_type(0);
                                }
                                // Broadcasts "bind_mobile_successful" locally so registered
                                // receivers can refresh.
                                LocalBroadcastManager.getInstance(ChangeMobileActivity.this).sendBroadcast(new Intent("bind_mobile_successful"));
                                Analytics.createWithPageTypeAndEnd("700210","手机号更改页", false).build().sendEvent();
                                // Closes the earlier verification screen and then this one,
                                // returning the user past both.
                                AppManager.getInstance().finishByClass(ChangeMobileVerifyOriginActivity.class);
                                ChangeMobileActivity.this.finish();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                if (isDestroyed() || isFinishing()) {
                                    return;
                                }
                                // Code 100006 gets a dialog saying the number is already
                                // registered to another account. Other failures show the server
                                // message.
                                if (code == 100006) {
                                    new ZBDialog(ChangeMobileActivity.this).applyBuilder(
                                            new ZBDialog.Builder()
                                            .setMessage("该手机号已被其他账号注册")
                                            .setShowDivider(false)
                                    ).show();
                                } else {
                                    ZBToast.showShortText(ChangeMobileActivity.this, message);
                                }
                            }
                        });
                    } else {
                        ZBToast.showShortText(ChangeMobileActivity.this, UIUtils.getStringById(R.string.me_error_bind_fail));
                    }
                }
            }).setTag(this)
                    .exe(UserBiz.get().getSessionId());
        }
    }
}
