/*
 * Runs the first step of a password reset: the user enters a mobile number and an SMS code, the
 * code is checked, and the number and code are then passed to the new-password page. Requesting a
 * code first runs IsLogOffTask on the number. Only if that succeeds is the SMS sent, and a send
 * failure with code 200004 opens a graphic-captcha dialog that sends the code itself. A successful
 * send from either route starts one shared countdown that keeps the send button disabled. The
 * countdown is stopped on finish, on destroy and after a successful check.
 */
package cn.com.jalvimex.me.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.code.ErrorCode;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.ZbGraphicDialog;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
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
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

import kotlin.Unit;

public class PasswordResetActivity extends DailyActivity implements View.OnClickListener {

    /**
     * One watcher is shared by both inputs, so an edit in either field recomputes all three button
     * states from the current text of both fields.
     */
    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int offset, int before, int count) {
            // The send button's selected flag is true exactly when the mobile field is non-empty.
            // Confirm is selected only when both fields hold text.
            sendCodeButton.setSelected(mobileInput.getText().length() != 0);
            clearCodeButton.setVisibility(codeInput.getText().length() != 0 ? View.VISIBLE : View.INVISIBLE);
            confirmButton.setSelected(mobileInput.getText().length() != 0 && codeInput.getText().length() != 0);
        }
    };
    private EditText mobileInput, codeInput;
    private TextView sendCodeButton, confirmButton;
    private ImageView clearCodeButton;
    /**
     * Holds the only live countdown. startCountdown stops the previous one before replacing it, so
     * two timers never write to the send button at once.
     */
    private ValidationCodeTimer countdownTimer;

    /**
     * Validates the fields in a fixed order and shows only the first failing message. The order
     * is: empty number, phone format, empty code, then length. For example, a 5-character code
     * passes the empty check but fails the length check.
     */
    private void submitReset() {
        final String phone = mobileInput.getText().toString();
        final String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_account_empty));
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_phone_format));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_validation_code_empty));
            return;
        }
        if (code.length() != 6) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_validation_code));
            return;
        }
        // Disabled so repeat taps cannot send more checks while one is pending. Both callbacks
        // re-enable the button.
        confirmButton.setEnabled(false);
        // ZbPassport.checkSecurityCode is called with the code the user typed. Moving to the next
        // page happens only when it succeeds.
        ZbPassport.checkSecurityCode(phone, code, new ZbResultListener() {
            @Override
            public void onFailure(int i, String s) {
                // A late callback after the page has closed returns without touching views.
                if (isFinishing() || isDestroyed()) return;
                confirmButton.setEnabled(true);
                ZBToast.showShortText(PasswordResetActivity.this, s);
            }

            @Override
            public void onSuccess() {
                if (isFinishing() || isDestroyed()) return;
                confirmButton.setEnabled(true);
                Bundle bundle = new Bundle();
                // These keys must match the ones read by PasswordResetNewActivity.initData.
                bundle.putString("mobile", phone);
                bundle.putString("sms_code", code);
                Nav.with(PasswordResetActivity.this)
                        .setExtras(bundle)
                        .to(PasswordResetActivity.this.getString(R.string.router_path_password_reset_new));
                // The countdown is stopped, the code is cleared and the send button is restored,
                // so the page is ready for a fresh code if the user comes back. Clearing the code
                // also fires the watcher, which hides the clear button and deselects confirm.
                if (countdownTimer != null) {
                    countdownTimer.stopTimer();
                }
                codeInput.setText("");
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(UIUtils.getStringById(R.string.me_login_send_code));
            }
        });
    }


    /**
     * The phone number is read once, when the dialog is built, and every captcha submission from
     * this dialog uses that value.
     */
    private void showGraphicCaptchaDialog() {
        //获取手机号
        final String phone = mobileInput.getText().toString();
        ZbGraphicDialog dialog = new ZbGraphicDialog(this);
        dialog.setBuilder(new ZbGraphicDialog.Builder().setMessage("请先验证图形验证码")
                .setOkText("确定").setOnClickListener(new ZbGraphicDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                        if (!isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        //埋点
                        Analytics.createWithPageTypeAndEnd("700060", "登录注册页", false).build().reset();
                    }

                    @Override
                    public void onRefreshImage() {
                        //重新获取图形验证码
                        ZbPassport.fetchGraphicCaptcha(new ZbGraphicListener() {
                            @Override
                            public void onSuccess(byte[] bytes) {
                                if (!isFinishing() && !isDestroyed() && bytes != null) {
                                    // The image is not written to Glide's disk cache, so each
                                    // refresh loads the newly fetched bytes.
                                    GlideApp.with(PasswordResetActivity.this)
                                            .load(bytes)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(dialog.getIvGrahpic());
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                //获取图形验证码失败
                                if (!isFinishing() && !isDestroyed()) {
                                    ZBToast.showShortText(PasswordResetActivity.this, s);
                                }
                            }
                        });
                    }

                    @Override
                    public void onRightClick() {
                        // An empty captcha only shows a toast. Otherwise the phone and captcha are
                        // sent with two empty extra arguments.
                        String captcha = dialog.getEtGraphic().getText().toString();
                        if (TextUtils.isEmpty(captcha)) {
                            ZBToast.showShortText(PasswordResetActivity.this, "请先输入图形验证码");
                        } else {//提交验证图形验证码
                            ZbPassport.sendSecurityCode(phone, captcha, "", "", new ZbResultListener() {
                                @Override
                                public void onFailure(int i, String s) {
                                    if (!isFinishing() && !isDestroyed()) {
                                        ZBToast.showShortText(PasswordResetActivity.this, s);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    // The dialog closes only on success. On failure it stays open
                                    // so the user can try another captcha.
                                    if (!isFinishing() && !isDestroyed()) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        ZBToast.showShortText(PasswordResetActivity.this, UIUtils.getStringById(R.string.me_sms_send));
                                        startCountdown();
                                    }
                                }
                            });
                        }
                        //埋点
                        Analytics.createWithPageTypeAndEnd("700059", "登录注册页", false).build().reset();
                    }
                })
        );
        dialog.show();
    }


    /*
     * 发送失败，错误码为200004时
     * 弹框验证图形验证码
     * */
    private Unit handleSendCodeFailure(int code, String message) {
        if (!isFinishing() && !isDestroyed()) {
            if (code == 200004) {
                showGraphicCaptchaDialog();
            } else {
                ZBToast.showShortText(PasswordResetActivity.this, message);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Success callback for sendVerifyCode. It moves focus to the code field and starts the
     * countdown.
     */
    private Unit onSmsCodeSent() {
        if (isDestroyed() || isFinishing()) {
            return Unit.INSTANCE;
        }
        ZBToast.showShortText(PasswordResetActivity.this, UIUtils.getStringById(R.string.me_sms_send));
        codeInput.requestFocus();
        startCountdown();
        return Unit.INSTANCE;
    }

    /**
     * Repeats the number checks from submitReset before any network call.
     */
    private void requestSmsCode() {
        final String phone = mobileInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_account_empty));
            return;
        }
        if (!AppUtils.isPhoneNumber(phone)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_phone_format));
            return;
        }
        //先查询手机号是否已申请注销，查询成功后再发送验证码
        new IsLogOffTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String s, int i) {
                // ERROR_CANCELLATION shows the server message in a dialog. Every other error shows
                // the message as a toast.
                if (i == ErrorCode.ERROR_CANCELLATION) {
                    //手机号已注销
                    new ZBDialog(PasswordResetActivity.this)
                            .applyBuilder(new ZBDialog.Builder().setMessage(s).setShowDivider(false)
                                    .setRightText(getString(R.string.module_biz_login_cancellation_ok))).show();
                } else {
                    ZBToast.showShortText(PasswordResetActivity.this, s);
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                //发送短信验证码
               ZbCaptchaExtKt.sendVerifyCode(
                        PasswordResetActivity.this, phone, "",
                        PasswordResetActivity.this::onSmsCodeSent, PasswordResetActivity.this::handleSendCodeFailure);
            }

        }).setTag(this).exe(phone);
    }

    private void initView() {
        // The watchers are attached before confirmButton is looked up. This works because no text
        // changes until the setText call in the logged-in branch.
        mobileInput = findViewById(R.id.input_mobile);
        sendCodeButton = findViewById(R.id.btn_send_code);
        codeInput = findViewById(R.id.input_code);
        clearCodeButton = findViewById(R.id.btn_code_clear);
        mobileInput.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);

        confirmButton = findViewById(R.id.btn_confirm);
        clearCodeButton.setVisibility(View.INVISIBLE);

        // A logged-in user's number is filled from the account and locked. A signed-out user types
        // it in.
        if (UserBiz.get().isLoginUser()) {
            mobileInput.setClickable(false);
            mobileInput.setEnabled(false);
            // setText fires the watcher, which reads confirmButton, so that view must already be
            // found above.
            mobileInput.setText(UserBiz.get().getAccount().getPhone_number());
        } else {
            mobileInput.setClickable(true);
            mobileInput.setEnabled(true);
        }
        confirmButton.setSelected(false);
        sendCodeButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Posted with a 100 ms delay on the main handler, so focus and the keyboard are requested
        // after onCreate has returned.
        UIUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.requestFocusAndShowKeyboard(mobileInput);
            }
        }, 100L);
    }

    private void startCountdown() {
        // Disabled for the whole countdown. Only onFinish, or the reset after a successful check,
        // enables it again.
        sendCodeButton.setEnabled(false);
        if (countdownTimer != null) {
            countdownTimer.stopTimer();
        }
        // Each onTick value is formatted into the tick string. onFinish switches the button to the
        // retry text rather than the initial send text.
        countdownTimer = new ValidationCodeTimer(60, new OnTimerTickCallback() {
            @Override
            public void onTick(int i) {
                sendCodeButton.setText(String.format(UIUtils.getStringById(R.string.me_login_code_tick), i));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(UIUtils.getStringById(R.string.me_login_send_code_retry));
            }
        });
        countdownTimer.startTimer();
    }

    @Override
    public void finish() {
        // Stopping here covers explicit finish calls, and onDestroy covers destruction without
        // finish, so the timer's callbacks do not outlive the page.
        if (null != countdownTimer) {
            countdownTimer.stopTimer();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (null != countdownTimer) {
            countdownTimer.stopTimer();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after a previous one are dropped.
        if (ClickTracker.isFastClick()) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.btn_send_code) {
            requestSmsCode();
            //埋点
            Analytics.createWithPageTypeAndEnd("700052","重置密码页",false).build().reset();
        } else if (id == R.id.btn_code_clear) {
            codeInput.setText("");
        } else if (id == R.id.btn_confirm) {
            submitReset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.module_me_activity_password_reset);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        DailyWhiteTopBarHolder holder = BIZTopBarFactory.createDefaultWhite(container, this, UIUtils.getStringById(R.string.me_password_reset));
        holder.setDividerVisible(false);
        return holder.getView();
    }


}
