/*
 * Lets a user bind an Alipay account number to the account name cached in UserBiz. onCreate builds
 * the views and fills them for real-person-verified users; other users see an auth link, which
 * opens face certification with request code 501, and onActivityResult applies its outcome. The
 * bind button is enabled only while both fields are non-empty and the agreement is ticked.
 * Pressing it shows a confirm dialog whose confirm button runs BindAliPayTask. The caller receives
 * the int extra bind_alipay_result: 1 after a successful bind, and 0 on error, on back, or after
 * failed certification.
 */
package cn.com.jalvimex.me.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.task.BindAliPayTask;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * Desc: 绑定支付宝账号
 */
public class BindAliAccountActivity extends DailyActivity implements View.OnClickListener {
    private TextView nameView;
    private EditText idInput;
    private TextView authView;
    private View nameLayout;
    private TextView bindButton;
    private LinearLayout agreeLayout;
    /**
     * Created on the first tap of the auth link and reused on later taps.
     */
    Bundle extras;

    private ImageView clearIcon;
    private TextView agreementView;

    /**
     * Shared by the name view and the ID field, so a change in either one recomputes the bind
     * button's state. Ticking the agreement fires no text change, so onClick repeats the same
     * check.
     */
    private final TextWatcher inputWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            bindButton.setEnabled(nameView.getText().length() != 0 && idInput.getText().length() != 0 && agreeLayout.isSelected());
        }
    };

    /**
     * The task is tagged with this activity and called with the account number first and the name
     * second. On success the cached account gets the new number and a face_cert of 0 becomes 2.
     * Result 1 is set, a local bind_alipay_successful broadcast is sent, and the screen closes. On
     * error the result is 0 and the server message is shown as a toast.
     */
    private void bindAlipay(final String nameStr, final String numberStr) {
        new BindAliPayTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String message, int errorCode) {
                setBindResult(0);
                ZBToast.showShortText(BindAliAccountActivity.this, message);
            }

            @Override
            public void onSuccess(Void object) {
                ZBToast.showShortText(BindAliAccountActivity.this, "绑定成功");
                // When there is no cached account, only the result, the broadcast and finish
                // happen.
                if (UserBiz.get().getAccount() != null) {
                    UserBiz.get().getAccount().setAlipay_no(numberStr);
                    if (UserBiz.get().getAccount().getFace_cert() == 0) {
                        UserBiz.get().getAccount().setFace_cert(2);
                    }
                }
                setBindResult(1);
                LocalBroadcastManager.getInstance(BindAliAccountActivity.this).sendBroadcast(new Intent("bind_alipay_successful"));
                finish();
            }
        }).setTag(this).exe(numberStr, nameStr);
    }

    /**
     * Runs after initViews, so the setText calls here fire the text watchers and update the clear
     * icon and the bind button. The button stays disabled because the agreement starts unticked.
     */
    private void refreshAccountInfo() {
        AccountBean accountBean = UserBiz.get().getAccount();
        if (UserBiz.get().isRealPersonAuth()) {
            nameLayout.setVisibility(View.VISIBLE);
            nameView.setText(accountBean.getAccount_name());
            idInput.setText(accountBean.getAlipay_no());
            idInput.requestFocus();
            authView.setVisibility(View.GONE);
        } else {
            nameLayout.setVisibility(View.GONE);
            authView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        nameView = findViewById(R.id.tv_name);
        idInput = findViewById(R.id.et_id);
        clearIcon = findViewById(R.id.iv_code_clear);
        agreementView = findViewById(R.id.tv_agreement);
        // Set once before the listener is attached, because the watcher only reacts to later
        // changes.
        clearIcon.setVisibility(idInput.getText().length() > 0 ? View.VISIBLE : View.GONE);

        idInput.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearIcon.setVisibility(idInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        nameView.addTextChangedListener(inputWatcher);
        idInput.addTextChangedListener(inputWatcher);
        authView = findViewById(R.id.tv_auth);
        nameLayout = findViewById(R.id.rl_name);
        bindButton = findViewById(R.id.btn_bind);
        // Starts disabled; only inputWatcher and the agreement click can enable it.
        bindButton.setEnabled(false);
        agreeLayout = findViewById(R.id.module_me_protocol_agree);
        agreeLayout.setSelected(false);

        String idHint = getString(R.string.auth_hint_ali);
        SpannableString spannableString = new SpannableString(idHint);
        // Shrinks only the hint to 12dp (true makes the size dp), leaving the size of typed text
        // unchanged.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannedHint = new SpannableString(spannableString);
        idInput.setHint(spannedHint);
        clearIcon.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        authView.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 501 is the request code used when the auth link opens face certification. An auth_result
        // of 1 shows the account name from UserBiz; any other value keeps the auth link and
        // returns 0 to the caller.
        if (resultCode == RESULT_OK && requestCode == 501) {
            int result = data.getIntExtra("auth_result", 0);
            if (result == 1) {
                nameLayout.setVisibility(View.VISIBLE);
                nameView.setText(UserBiz.get().getAccount().getAccount_name());
                authView.setVisibility(View.GONE);
            } else {
                nameLayout.setVisibility(View.GONE);
                authView.setVisibility(View.VISIBLE);
                setBindResult(0);
            }
        }
    }

    /**
     * Always reports RESULT_OK, so success or failure travels only in the bind_alipay_result
     * extra. A later call overwrites an earlier one, so the last call before finish decides.
     */
    private void setBindResult(int result) {
        Intent intent = new Intent();
        intent.putExtra("bind_alipay_result", result);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // Marks the bind as not done before leaving; onKeyDown does the same for the back key.
        setBindResult(0);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker counts as too fast are dropped, so a dialog or navigation isn't
        // opened twice.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tv_agreement) {
            Nav.with(this).to(APIManager.getWithdrawalAgreement());
        } else if (id == R.id.btn_bind) {
            final String nameStr = nameView.getText().toString().trim();
            final String numberStr = idInput.getText().toString().trim();
            Analytics.createWithPageTypeAndEnd("700203"
                    , "支付宝账号绑定页", false).build().sendEvent();
            showConfirmDialog(nameStr, numberStr);
        } else if (id == R.id.iv_code_clear) {
            idInput.setText("");
        } else if (id == R.id.tv_auth) {
            if (extras == null)
                extras = new Bundle();
            // is_need_return is set true in the extras passed to the certification route; its
            // outcome comes back through onActivityResult under request code 501.
            extras.putBoolean("is_need_return", true);
            Nav.with(v.getContext()).setExtras(extras).to(getString(R.string.router_path_native_face_cert), 501);
            Analytics.createWithPageTypeAndEnd("700201"
                    , "支付宝账号绑定页", false).build().sendEvent();
        } else if (id == R.id.module_me_protocol_agree) {
            // Toggling the agreement fires no text change, so the same enabling rule as
            // inputWatcher is applied here.
            agreeLayout.setSelected(!agreeLayout.isSelected());
            bindButton.setEnabled(nameView.getText().length() != 0 && idInput.getText().length() != 0 && agreeLayout.isSelected());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_bind_ali);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setTheme(android.R.style.Theme_Light_NoTitleBar);
        initViews();
        refreshAccountInfo();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            setBindResult(0);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "支付宝账号绑定").getView();
    }

    /**
     * Cancel handler of the confirm dialog: it only sends an analytics event and starts no bind.
     */
    private static void trackCancelClick(View v) {
        Analytics.createWithPageTypeAndEnd("700060"
                , "支付宝账号绑定页", false).build().sendEvent();
    }

    /**
     * Confirm handler: starts the bind request, then records the confirm event.
     */
    private void onConfirmBind(String nameStr, String numberStr, View vIew) {
        bindAlipay(nameStr, numberStr);
        Analytics.createWithPageTypeAndEnd("700059"
                , "支付宝账号绑定页", false).build().sendEvent();
    }

    /**
     * The dialog's handlers capture the trimmed name and number from the moment of the tap, so
     * edits made while the dialog is open are not sent.
     */
    private void showConfirmDialog(String nameStr, String numberStr) {
        ZBDialog dialog = new ZBDialog(this);
        ZBDialog.Builder builder = new ZBDialog.Builder().setMessage("请确认您填写的姓名和支付宝账号与支付宝页面显示一致。")
                .setLeftText("取消")
                .setRightText("确认")
                .setContentGravity(Gravity.START)
                .setLeftListener(BindAliAccountActivity::trackCancelClick)
                .setRightListener(v -> onConfirmBind(nameStr, numberStr, v));
        dialog.applyBuilder(builder);
        dialog.show();
    }
}
