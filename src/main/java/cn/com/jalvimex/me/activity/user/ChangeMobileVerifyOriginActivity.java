/*
 * Checks the account's current phone number with an SMS code before it moves on to the step that
 * sets a new number. The phone field is filled from the signed-in account, and one shared text
 * watcher keeps the send, clear and confirm buttons in step with both fields. onClick sends taps
 * to sending, clearing or submitting. Sending fetches an access token and then asks for an SMS;
 * error code 200004 opens a graphic-captcha dialog that can send the SMS itself. Both send paths
 * start the same countdown, which is kept in a field so it can be stopped when it restarts and on
 * destroy.
 */
package cn.com.jalvimex.me.activity.user;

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

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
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
import cn.com.jalvimex.me.util.ValidationCodeTimer;
import cn.com.jalvimex.me.util.ZbCaptchaExtKt;
import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

import kotlin.Unit;

/**
 * 旧手机号验证页面
 */
public class ChangeMobileVerifyOriginActivity extends DailyActivity {

    /**
     * Filled from the account in initView; its text is the number every SMS request is sent to,
     * and the number finish compares against the account.
     */
    private TextView mobileText;
    private EditText codeInput;
    private ImageView clearCodeButton;
    private TextView sendCodeButton;
    private TextView errorText;
    private TextView confirmButton;
    /**
     * The running countdown. It is null until the first successful send and is replaced on each
     * later send.
     */
    private ValidationCodeTimer codeTimer;

    /**
     * 输入框监听，通过输入框内容决定按钮状态
     */
    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        // Reads both fields instead of the changed CharSequence, so a change in either field
        // recomputes all three button states. Only the selected state changes here, so submitCode
        // repeats the empty-code check itself.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean mobileNotEmpty = mobileText.getText().length() != 0;
            boolean codeNotEmpty = codeInput.getText().length() != 0;

            sendCodeButton.setSelected(mobileNotEmpty);
            clearCodeButton.setVisibility(codeNotEmpty ? View.VISIBLE : View.INVISIBLE);
            confirmButton.setSelected(mobileNotEmpty && codeNotEmpty);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.module_me_activity_change_mobile_verify_origin);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        return BIZTopBarFactory.createDefaultWhite(container, this, "手机号更改").getView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // 默认的手机号
        mobileText = findViewById(R.id.input_mobile);
        mobileText.setText(UserBiz.get().getAccount().getPhone_number());
        // 验证码
        codeInput = findViewById(R.id.input_code);
        clearCodeButton = findViewById(R.id.btn_code_clear);
        sendCodeButton = findViewById(R.id.btn_send_code);
        // Set by hand because the watcher is attached only after setText above, so it did not run
        // for the initial number.
        sendCodeButton.setSelected(mobileText.getText().length() != 0);
        // 输入框监听
        mobileText.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);
        // 确定按钮
        confirmButton = findViewById(R.id.btn_confirm);
        // Confirm starts unselected and the clear button starts hidden, matching the empty code
        // field.
        confirmButton.setSelected(false);
        clearCodeButton.setVisibility(View.INVISIBLE);
        // 错误提示
        errorText = findViewById(R.id.tv_error);
        setupErrorLink();
    }

    /**
     * 设置错误提示中链接部分的点击行为
     * 点击后导航至反馈页面
     */
    private void setupErrorLink() {
        // The clickable span runs from character index 10 to the end of this string. The resource
        // must therefore be at least 10 characters long, or setSpan gets an invalid range.
        String errorMessage = getString(R.string.me_account_mobile_change_error);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(errorMessage);
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 导航至用户反馈页面
                Nav.with(ChangeMobileVerifyOriginActivity.this)
                        .to(getString(R.string.router_path_native_feedback));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#23b1bd")); // 设置文字颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, 10, errorMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan never receives taps.
        errorText.setMovementMethod(LinkMovementMethod.getInstance()); // 设置可点击
        errorText.setText(spanBuilder);
        // A fully transparent highlight, so a pressed link shows no background tint.
        errorText.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Picks the action by view id for the send, clear and confirm buttons and ignores other ids.
     * Rapid repeat taps are dropped by ClickTracker before any request starts.
     */
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_send_code) {
            requestSmsCode();
        } else if (id == R.id.btn_code_clear) {
            // Clearing fires the watcher, which hides the clear button again and unselects
            // confirm.
            codeInput.setText("");
        } else if (id == R.id.btn_confirm) {
            submitCode();
        }
    }

    // ------------------------------------------
    // 发送短信
    // ------------------------------------------

    /**
     * 发送短信验证码
     */
    private void requestSmsCode() {
        // 埋点
        Analytics.createWithPageTypeAndEnd(
                "700052",
                "手机号更改页",
                false
        ).build().sendEvent();

        // A fresh access token is fetched first. A null bean does nothing at all, with no toast
        // and no send. A non-null bean hands the shown number to sendVerifyCode, whose two method
        // references report back success or failure.
        new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
            @Override
            public void onError(String errorInfo, int status) {
                ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, errorInfo);
            }

            @Override
            public void onSuccess(AccessTokenBean bean) {
                if (bean != null) {
                    ZbCaptchaExtKt.sendVerifyCode(
                            ChangeMobileVerifyOriginActivity.this,
                            mobileText.getText().toString(),
                            "",
                            ChangeMobileVerifyOriginActivity.this::handleSmsSent,
                            ChangeMobileVerifyOriginActivity.this::handleSmsError
                    );
                }
            }
        }).setTag(this).exe(UserBiz.get().getSessionId());
    }

    /**
     * 短信发送成功后的处理方法
     */
    private Unit handleSmsSent() {
        // Returns Unit because it is passed as a Kotlin function reference. The lifecycle check
        // skips UI work if the reply arrives after the page has started finishing.
        if (!isDestroyed() && !isFinishing()) {
            ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, UIUtils.getStringById(R.string.me_sms_send));
            codeInput.requestFocus();
            // 启动倒计时
            startCountdown();
        }
        return Unit.INSTANCE;
    }

    /**
     * 发送短信出错后的处理方法
     * code 错误码
     */
    private Unit handleSmsError(int code, String message) {
        // Code 200004 switches to the captcha dialog instead of a toast. Every other code just
        // shows the server message.
        if (!isDestroyed() && !isFinishing()) {
            if (code == 200004) {
                // 需要先进行图形验证码的认证
                showGraphicCaptchaDialog();
            }else {
                ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, message);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * 显示图形验证码的对话框
     */
    private void showGraphicCaptchaDialog() {
        // The number is read once, when the dialog opens, and the dialog's send uses this copy.
        String mobile = mobileText.getText().toString();

        // Created before the builder because the listener methods below refer to this dialog
        // instance.
        ZbGraphicDialog dialog = new ZbGraphicDialog(this);

        ZbGraphicDialog.Builder builder = new ZbGraphicDialog.Builder()
                .setMessage("请先验证图形验证码")
                .setOkText("确定")
                .setOnClickListener(new ZbGraphicDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClick() {
                        // 左侧按钮点击后的处理方法
                        if (!ChangeMobileVerifyOriginActivity.this.isFinishing() && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // 埋点代码
                        Analytics.createWithPageTypeAndEnd(
                                "700060",
                                "登录注册页",
                                false
                        ).build().sendEvent();
                    }

                    @Override
                    public void onRefreshImage() {
                        // 刷新验证图
                        ZbPassport.fetchGraphicCaptcha(new ZbGraphicListener() {
                            @Override
                            public void onSuccess(byte[] captcha) {
                                if (!ChangeMobileVerifyOriginActivity.this.isDestroyed() && !ChangeMobileVerifyOriginActivity.this.isFinishing()) {
                                    // A null byte array leaves the current image in place.
                                    if (captcha != null) {
                                        GlideApp.with(ChangeMobileVerifyOriginActivity.this)
                                                .load(captcha)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(dialog.getIvGrahpic());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                if (!ChangeMobileVerifyOriginActivity.this.isDestroyed() && !ChangeMobileVerifyOriginActivity.this.isFinishing()) {
                                    ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onRightClick() {
                        // 获取输入的图形验证码
                        String graphicCaptcha = dialog.getEtGraphic().getText().toString();
                        // An empty entry keeps the dialog open with a toast. The analytics event
                        // below is sent whether or not a request goes out.
                        if (TextUtils.isEmpty(graphicCaptcha)) {
                            ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, "请先输入图形验证码");
                        } else {
                            // 获取短信验证码
                            ZbPassport.sendSecurityCode(mobile, graphicCaptcha, "", "", new ZbResultListener() {
                                @Override
                                public void onFailure(int code, String message) {
                                    if (!ChangeMobileVerifyOriginActivity.this.isDestroyed() && !ChangeMobileVerifyOriginActivity.this.isFinishing()) {
                                        ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, message);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (!ChangeMobileVerifyOriginActivity.this.isDestroyed() && !ChangeMobileVerifyOriginActivity.this.isFinishing()) {
                                        // 关闭弹窗
                                        if (dialog.isShowing()) {
                                            // On success the dialog closes and the same countdown
                                            // starts as on the direct path. Unlike handleSmsSent,
                                            // the code field is not focused.
                                            dialog.dismiss();
                                        }
                                        // 短信验证码发送成功的Toast
                                        ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, UIUtils.getStringById(R.string.me_sms_send));
                                        // 开始倒计时
                                        startCountdown();
                                    }
                                }
                            });
                        }

                        // 埋点代码
                        Analytics.createWithPageTypeAndEnd(
                                "700059",
                                "登录注册页",
                                false
                        ).build().sendEvent();
                    }
                });

        dialog.setBuilder(builder);
        dialog.show();
    }

    // ------------------------------------------
    // 验证码倒计时
    // ------------------------------------------

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The send button stays disabled until onFinish re-enables it, which blocks repeat
        // requests during the countdown.
        sendCodeButton.setEnabled(false);
        // Stops the previous timer so two timers never update the button text at the same time.
        if (codeTimer != null) {
            codeTimer.stopTimer();
        }
        // Built with 60; each tick value is formatted into the me_login_code_tick text on the send
        // button.
        codeTimer = new ValidationCodeTimer(60, new OnTimerTickCallback() {
            @Override
            public void onTick(int millis) {
                sendCodeButton.setText(String.format(UIUtils.getStringById(R.string.me_login_code_tick), millis));
            }
            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(UIUtils.getStringById(R.string.me_login_send_code_retry));
            }
        });
        codeTimer.startTimer();
    }

    // ------------------------------------------
    // 请求验证并跳转到下一步
    // ------------------------------------------

    private void submitCode() {
        // Sent before validation, so rejected taps are recorded too.
        Analytics.createWithPageTypeAndEnd(
                "700209",
                "手机号更改页",
                false
        ).build().sendEvent();

        // 获取验证码
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_validation_code_empty));
            return;
        }
        // The code must be exactly 6 characters. For example, "12345" gives the
        // me_error_validation_code toast and no request is made.
        if (code.length() != 6) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_validation_code));
            return;
        }
        // 获取TokenId
        confirmButton.setEnabled(false);
        new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
            @Override
            public void onError(String errorInfo, int status) {
                confirmButton.setEnabled(true);
                ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, errorInfo);
            }

            @Override
            public void onSuccess(AccessTokenBean bean) {
                confirmButton.setEnabled(true);
                if (bean != null) {
                    // Checks the entered code against the current number using the fresh token.
                    // Only onSuccess leads to the next step.
                    ZbPassport.validateOldSecurityCode(code, bean.getAccess_token(), new ZbResultListener() {
                        @Override
                        public void onFailure(int code, String message) {
                            if (!ChangeMobileVerifyOriginActivity.this.isDestroyed() && !ChangeMobileVerifyOriginActivity.this.isFinishing()) {
                                ZBToast.showShortText(ChangeMobileVerifyOriginActivity.this, message);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (!ChangeMobileVerifyOriginActivity.this.isDestroyed() && !ChangeMobileVerifyOriginActivity.this.isFinishing()) {
                                // Opens the confirm step for the new number without finishing this
                                // page, so it stays in the back stack.
                                Nav.with(ChangeMobileVerifyOriginActivity.this)
                                        .to(getString(R.string.router_path_user_account_mobile_change_confirm));
                            }
                        }
                    });
                }
            }
        }).setTag(this).exe(UserBiz.get().getSessionId());
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps tick callbacks from writing to the views of a destroyed
        // page.
        if (codeTimer != null) {
            codeTimer.stopTimer();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // 手机号未改变时返回取消，否则返回成功
        boolean isReturnSafePage = TextUtils.equals(
                mobileText.getText().toString(),
                UserBiz.get().getAccount().getPhone_number());
        setResult(isReturnSafePage ? RESULT_CANCELED : RESULT_OK);
        super.finish();
    }
}
