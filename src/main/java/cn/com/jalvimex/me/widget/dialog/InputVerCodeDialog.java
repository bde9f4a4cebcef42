/*
 * Login dialog that collects an SMS verification code. It shows the target number with its middle
 * digits masked, starts a 60-second resend countdown when the view is created, and raises the
 * keyboard shortly after the dialog starts. Callers must set the country code, phone number and
 * listener before the view is created, since initView reads them once. Completed codes and resend
 * taps are reported through OnInputCodeListener, and dismissing the dialog stops the countdown.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.OnTimerTickCallback;
import cn.com.jalvimex.me.util.ValidationCodeTimer;
import cn.com.jalvimex.me.widget.VerCodeInputView;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 描述 登录输入验证码弹窗
 */
public class InputVerCodeDialog extends DialogFragment implements View.OnClickListener {

    private VerCodeInputView codeInputView;
    private TextView sendCodeButton;
    private ImageView backButton;
    private TextView phoneText;

    private String countryCode;
    private String phoneNumber;

    /**
     * Only one timer is kept. startCountdown stops the old one before replacing it, so two timers
     * never write to the button.
     */
    private ValidationCodeTimer countdownTimer;

    /**
     * May be null, and every use is guarded. Without a listener, entered codes and resend taps are
     * dropped.
     */
    private OnInputCodeListener inputCodeListener;


    private void initView() {
        codeInputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String code) {
                if (inputCodeListener != null) {
                    inputCodeListener.onCodeEntered(code);
                }
            }
        });

        // The masked number is shown only when both parts are non-empty; otherwise the text from
        // the layout stays.
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phoneNumber)) {
            StringBuilder stringBuilder = new StringBuilder();
            if (phoneNumber.length() > 5) {
                // Centres four stars in the number. For "12345678901" (length 11) the start is
                // (11-4)/2 = 3, which gives "123****8901".
                int secretNumberStart = (phoneNumber.length() - 4) / 2;

                stringBuilder.append(phoneNumber.substring(0, secretNumberStart));
                stringBuilder.append("****");
                stringBuilder.append(phoneNumber.substring(secretNumberStart + 4));
            } else {
                // Numbers of five characters or fewer keep only their last character, so "12345"
                // becomes "****5".
                for (int i = 0; i < phoneNumber.length() - 1; i++) {
                    stringBuilder.append("*");
                }
                stringBuilder.append(phoneNumber.charAt(phoneNumber.length() - 1));
            }

            phoneText.setText(String.format("已发送至+%s %s", countryCode, stringBuilder));
        }

        sendCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The first countdown starts as soon as the view exists, before any resend tap.
        startCountdown();
    }

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        // The button stays disabled until onFinish re-enables it, which blocks resend taps during
        // the countdown.
        sendCodeButton.setEnabled(false);
        if (countdownTimer != null) {
            countdownTimer.stopTimer();
        }
        // Each tick writes the remaining seconds into a format resource, and onFinish switches the
        // text to the retry label.
        countdownTimer = new ValidationCodeTimer(60, new OnTimerTickCallback() {
            @Override
            public void onTick(int seconds) {
                sendCodeButton.setText(String.format(UIUtils.getStringById(R.string.me_login_code_tick), seconds));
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
    public void onClick(View v) {
        // Fast repeated taps are ignored. A resend tap only notifies the listener and does not
        // restart the countdown, so the caller has to call startCountdown.
        if (ClickTracker.isFastClick()) return;

        int viewId = v.getId();
        if (viewId == R.id.module_me_tv_send_ver_code) {
            if (inputCodeListener != null) {
                inputCodeListener.onSendClick();
            }
        } else if (viewId == R.id.module_me_iv_ver_code_back) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.module_me_dialog_input_ver_code,
                container, false);
        codeInputView = contentView.findViewById(R.id.module_me_ver_code_view);
        sendCodeButton = contentView.findViewById(R.id.module_me_tv_send_ver_code);
        backButton = contentView.findViewById(R.id.module_me_iv_ver_code_back);
        phoneText = contentView.findViewById(R.id.module_me_tv_login_phone_number);
        return contentView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the running timer so its callbacks no longer touch the button after the dialog is
        // gone.
        if (countdownTimer != null) {
            countdownTimer.stopTimer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog, its window and the activity must all be present before the window is
        // touched; otherwise the styling is skipped.
        if (getDialog() != null && getDialog().getWindow() != null && getActivity() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();

            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Full size with bottom gravity, so the transparent window covers the screen and the
            // layout is anchored at the bottom.
            params.gravity = Gravity.BOTTOM;

            window.setAttributes(params);
        }

        // 弹起键盘
        UIUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The keyboard request runs 100 ms later on the main handler. The null check
                // covers a view field that was never assigned.
                if (codeInputView != null) {
                    codeInputView.showKeyboard();
                }
            }
        }, 100);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the view fields, which initView relies on.
        initView();
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setInputCodeListener(OnInputCodeListener inputCodeListener) {
        this.inputCodeListener = inputCodeListener;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    /**
     * Implemented by the caller. onSendClick is the resend request, and onCodeEntered receives the
     * code once the input view reports completion.
     */
    public interface OnInputCodeListener {
        // 点击发送验证码按钮
        void onSendClick();

        void onCodeEntered(String code);
    }
}
