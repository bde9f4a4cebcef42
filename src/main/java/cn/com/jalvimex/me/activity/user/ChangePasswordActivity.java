/*
 * Lets the signed-in user change their password by typing the old and the new one. A shared
 * watcher marks the confirm button selected once both fields hold text. onClick either flips one
 * field between masked and plain text or submits the change. Submitting checks both fields, shows
 * a loading dialog, fetches an access token and then calls ZbPassport.alterPassword; the page
 * finishes on success.
 */
package cn.com.jalvimex.me.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.GetAccessTokenTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

/**
 * 更改密码界面
 */
public class ChangePasswordActivity extends DailyActivity {

    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    /**
     * Each toggle's selected flag is the only record of whether its field is currently shown as
     * plain text.
     */
    private ImageView oldVisibilityToggle, newVisibilityToggle;
    private TextView confirmButton;
    private TextView titleText;

    /**
     * 输入框监听，通过输入框内容决定按钮状态
     */
    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Despite the names, these flags track the old and new password fields.
            boolean mobileNotEmpty = oldPasswordInput.getText().length() != 0;
            boolean codeNotEmpty = newPasswordInput.getText().length() != 0;
            confirmButton.setSelected(mobileNotEmpty && codeNotEmpty);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_change_password);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        // The bar has no title and no divider; titleText from the layout shows the heading
        // instead.
        DailyWhiteTopBarHolder topBar = BIZTopBarFactory.createDefaultWhiteNoTitle(container, this);
        topBar.setDividerVisible(false);
        return topBar.getView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        oldPasswordInput = findViewById(R.id.input_old);
        newPasswordInput = findViewById(R.id.input_new);
        oldPasswordInput.addTextChangedListener(textWatcher);
        newPasswordInput.addTextChangedListener(textWatcher);

        // 密码切换按钮
        oldVisibilityToggle = findViewById(R.id.iv_indicator_old);
        newVisibilityToggle = findViewById(R.id.iv_indicator_new);

        // 确定按钮
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setSelected(false);

        // 设置默认密码不可见
        setOldPasswordVisible(false);
        setNewPasswordVisible(false);

        titleText = findViewById(R.id.title);
        // Inserts the app_name string into the organization_password_change format.
        titleText.setText(String.format(getString(R.string.organization_password_change), getString(R.string.app_name)));
    }

    /**
     * 设置密码是否可见
     */
    private void setNewPasswordVisible(boolean visible) {
        // HideReturnsTransformationMethod shows plain text, and PasswordTransformationMethod masks
        // each character.
        newPasswordInput.setTransformationMethod(visible ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        newVisibilityToggle.setSelected(visible);
        // Reset cursor position
        String text = newPasswordInput.getText().toString();
        // Puts the cursor back at the end after the transformation change. This is skipped for
        // empty text, where there is nothing to move past.
        if (!TextUtils.isEmpty(text))
            newPasswordInput.setSelection(text.length());
    }

    private void setOldPasswordVisible(boolean visible) {
        oldPasswordInput.setTransformationMethod(visible ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        oldVisibilityToggle.setSelected(visible);
        // Reset cursor position
        String text = oldPasswordInput.getText().toString();
        if (!TextUtils.isEmpty(text))
            oldPasswordInput.setSelection(text.length());
    }

    /**
     * 处理点击
     */
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_indicator_old) {
            // Inverts the toggle's stored state, so each tap flips between masked and plain.
            setOldPasswordVisible(!oldVisibilityToggle.isSelected());
        } else if (id == R.id.iv_indicator_new) {
            setNewPasswordVisible(!newVisibilityToggle.isSelected());
        } else if (id == R.id.btn_confirm) {
            submitPasswordChange();
        }
    }

    private void submitPasswordChange() {
        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();

        // The old password is checked first, so with both fields empty only the old-password hint
        // is shown.
        if (TextUtils.isEmpty(oldPassword)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.organization_password_hint_old));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.organization_password_hint_new));
            return;
        }
        // 获取TokenId
        confirmButton.setEnabled(false);
        LoadingDialogUtils.newInstance().showLoading(this, "正在修改");
        new GetAccessTokenTask(new APIExpandCallBack<AccessTokenBean>() {
            @Override
            public void onError(String errorInfo, int status) {
                confirmButton.setEnabled(true);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(ChangePasswordActivity.this, errorInfo);
            }

            @Override
            public void onSuccess(AccessTokenBean bean) {
                confirmButton.setEnabled(true);
                // The loading dialog closes when the token arrives, before alterPassword runs. Its
                // failure branch dismisses it again.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // Needs both a bean and a non-empty token. Otherwise the else branch shows a
                // failure toast and alterPassword is not called.
                if (bean != null && !TextUtils.isEmpty(bean.getAccess_token())) {
                    // Arguments go in the order new password, old password, then token.
                    ZbPassport.alterPassword(newPassword, oldPassword, bean.getAccess_token(), new ZbResultListener() {
                        @Override
                        public void onFailure(int code, String message) {
                            if (!ChangePasswordActivity.this.isDestroyed() && !ChangePasswordActivity.this.isFinishing()) {
                                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                ZBToast.showShortText(ChangePasswordActivity.this, message);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if (!ChangePasswordActivity.this.isDestroyed() && !ChangePasswordActivity.this.isFinishing()) {
                                ZBToast.showShortText(ChangePasswordActivity.this, "修改成功");
                                // Finishes the page right after the success toast.
                                finish();
                            }
                        }
                    });
                }else{
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(ChangePasswordActivity.this, "修改失败");
                }
            }
        }).setTag(this).exe(UserBiz.get().getSessionId());
    }
}
