/*
 * Collects a new password and submits it together with the mobile number and SMS code passed from
 * the previous reset page. On success it closes the reset and password-login pages. A signed-out
 * user is then sent to password login with the number, and this page finishes. Both the system
 * back action and the top-bar back button open a confirmation dialog, and only confirming leaves
 * the page.
 */
package cn.com.jalvimex.me.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

public class PasswordResetNewActivity extends DailyActivity implements View.OnClickListener {

    private final AbsTextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int offset, int before, int count) {
            // Confirm is selected exactly when the password field is non-empty.
            confirmButton.setSelected(passwordInput.getText().length() != 0);
        }
    };
    private EditText passwordInput;
    private TextView confirmButton;
    private ImageView visibilityToggle;
    /**
     * Filled from the launching intent in initData. Both stay null when the intent has no extras,
     * and are then passed as they are to resetPassword.
     */
    private String mobile, smsCode;

    /**
     * The only local check is non-emptiness; any other rule on the password is left to the
     * server's response. The button is disabled and a loading dialog is shown until a callback
     * arrives.
     */
    private void submitNewPassword() {
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ZBToast.showShortText(this, UIUtils.getStringById(R.string.me_error_password_empty));
            return;
        }
        confirmButton.setEnabled(false);
        //显示重置中加载框
        LoadingDialogUtils.newInstance().showLoading(this, "正在重置");
        ZbPassport.resetPassword(mobile, smsCode, password, new ZbResultListener() {
            @Override
            public void onFailure(int code, String message) {
                if (isFinishing() || isDestroyed()) return;
                confirmButton.setEnabled(true);
                //关闭加载框并提示错误信息
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false,message);
            }

            @Override
            public void onSuccess() {
                if (isFinishing() || isDestroyed()) return;
                confirmButton.setEnabled(true);
                //关闭加载框(无文字)
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                //如果成功，弹出Toast
                ZBToast.showShortText(PasswordResetNewActivity.this, UIUtils.getStringById(R.string.me_reset_password_success));
                //关闭重置密码页
                AppManager.getInstance().finishByClass(PasswordResetActivity.class);
                //关闭密码登录页
                AppManager.getInstance().finishByClass(PasswordLoginActivity.class);
                // A logged-in user simply leaves this page. A signed-out user is routed to
                // password login with the number prefilled.
                if (!UserBiz.get().isLoginUser()) {//未登录时跳转到密码登录页
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    Nav.with(PasswordResetNewActivity.this)
                            .setExtras(bundle)
                            .to(PasswordResetNewActivity.this.getString(R.string.router_path_login_password));
                }
                //埋点
                Analytics.createWithPageTypeAndEnd("700057", "重置密码页", false).build().reset();
                //关闭重置密码页面
                finish();
            }
        });
    }

    /*
     * 返回，弹框选择取消回调
     * */
    private static void onBackCancelClick(View view) {
        //埋点
        Analytics.createWithPageTypeAndEnd("700060","重置密码页",false).build().reset();
    }

    /*
     * 返回，弹框选择确认回调
     * */
    private void onBackConfirmClick(View view) {
        // Calls the superclass directly, because this class's own onBackPressed would open the
        // confirmation dialog again.
        super.onBackPressed();
        //埋点
        Analytics.createWithPageTypeAndEnd("700059","重置密码页",false).build().reset();
    }

    /**
     * The toggle's selected flag records the current visibility, and onClick flips it. The cursor
     * is then placed at the end of any existing text.
     */
    private void setPasswordVisible(boolean visible) {
        passwordInput.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        visibilityToggle.setSelected(visible);
        String password = passwordInput.getText().toString();
        if (!TextUtils.isEmpty(password))
            passwordInput.setSelection(password.length());
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave both fields unset rather than failing here.
        if (null != bundle) {
            mobile = bundle.getString("mobile");//手机号
            smsCode = bundle.getString("sms_code");
        }
    }

    private void initView() {
        passwordInput = findViewById(R.id.input_password);
        passwordInput.addTextChangedListener(textWatcher);
        visibilityToggle = findViewById(R.id.iv_password_indicator);
        confirmButton = findViewById(R.id.btn_confirm);
        // The password starts masked, with the toggle unselected.
        setPasswordVisible(false);
        confirmButton.setSelected(false);
        visibilityToggle.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        UIUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UIUtils.requestFocusAndShowKeyboard(passwordInput);
            }
        }, 100L);
    }

    /**
     * Replaces the default back behaviour. The page only closes through the dialog's confirm
     * callback.
     */
    @Override
    public void onBackPressed() {
        //弹出退出重置密码页新弹框
        ZBDialog dialog = new ZBDialog(this);
        dialog.applyBuilder(new ZBDialog.Builder().setMessage("确认返回将重新验证手机")
                .setRightText("确认")
                .setLeftListener(PasswordResetNewActivity::onBackCancelClick)//弹框左侧取消点击事件
                .setRightListener(PasswordResetNewActivity.this::onBackConfirmClick));//弹框右侧的确认按钮点击回调
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        final int id = v.getId();
        if (id == R.id.iv_password_indicator) {
            setPasswordVisible(!visibilityToggle.isSelected());
        } else if (id == R.id.btn_confirm) {
            submitNewPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_password_reset_new);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initData();
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        DailyWhiteTopBarHolder holder = BIZTopBarFactory.createDefaultWhite(container, this,
                UIUtils.getStringById(R.string.me_password_new));
        holder.setDividerVisible(false);
        //左侧返回按钮添加排除多次点击监听
        holder.findViewById(R.id.iv_top_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                //弹出确认返回弹框
                onBackPressed();
            }
        });
        return holder.getView();
    }


}
