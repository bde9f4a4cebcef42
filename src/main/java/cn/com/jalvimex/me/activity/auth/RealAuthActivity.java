/*
 * Runs the real-person verification screen: the user enters a name and ID number, checks the
 * agreement, confirms in a dialog and grants camera permission. The user is then sent to a
 * face-verification page, and its outcome is checked with a server query. A hidden web view loads
 * a bundled HTML page, and the result of its getMetaInfo script is kept in metaInfo for the start
 * request. submitAuth captures name and idCard, and the later dialog, permission, start and query
 * steps reuse them, so those steps depend on it having run first. On success the cached account is
 * updated, a local broadcast is sent and the screen closes or moves to the info page.
 */
package cn.com.jalvimex.me.activity.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.AliFaceVerifyResponseBean;
import cn.com.jalvimex.biz.core.model.FaceVerifyQueryResponse;
import cn.com.jalvimex.biz.core.model.FaceVerifyResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FaceVerifyQueryTask;
import cn.com.jalvimex.biz.core.network.task.FaceVerifyTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.widget.span.ColorClickSpan;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.callback.AbsTextWatcher;
import cn.com.jalvimex.me.util.AuthenticationException;
import cn.com.jalvimex.me.util.PrivacyUtil;
import cn.com.jalvimex.me.widget.AgreementTip;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.widget.CommonWebView;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.tencent.bugly.crashreport.CrashReport;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * 描述：实名认证界面
 */

public class RealAuthActivity extends DailyActivity implements View.OnClickListener {

    /**
     * Request code used when opening the certify URL; onActivityResult matches it to read the
     * face-verification outcome.
     */
    private static final int FACE_VERIFY_REQUEST_CODE = 999;
    /**
     * When a result comes back with this request code, onActivityResult asks for the camera
     * permission again.
     */
    public static final int PERMISSION_REQUEST_CODE = 101;

    private CommonWebView metaWebView;
    /**
     * Set true once the bundled page finishes loading, even if getMetaInfo then returns nothing;
     * submitAuth uses it to tell a page that never loaded from one that loaded without meta info.
     */
    private boolean metaLoaded;

    private EditText nameInput;
    private EditText idInput;

    private ImageView nameClearView;
    private ImageView idClearView;

    private TextView appealTipView;
    private TextView idErrorView;

    private TextView agreementView;
    private AgreementTip agreementTip;

    /**
     * Read from the "is_need_return" extra; when true, finishAuth only closes the screen instead
     * of opening the info page.
     */
    private boolean needReturn;

    private Button authButton;

    /**
     * Trimmed values captured by submitAuth; the dialog, the start task and the success handler
     * read these, not the live inputs.
     */
    private String name;
    private String idCard;
    /**
     * Result string of window.getMetaInfo(); it stays null when the script returns empty or
     * "null", and is still sent to FaceVerifyTask in that case.
     */
    private String metaInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_real_auth);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // initData may already call finishAuth for an account with face_cert 2 or 3; finish() does
        // not stop onCreate, so initViews still runs.
        initData();
        initViews();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "实人认证").getView();
    }

    @Override
    protected void onDestroy() {
        metaWebView.destroy();
        agreementView.setText("");
        agreementView.setMovementMethod(null);
        nameInput.removeTextChangedListener(inputWatcher);
        idInput.removeTextChangedListener(inputWatcher);
        setResult(RESULT_CANCELED);
        super.onDestroy();
    }

    private void initViews() {
        metaWebView = findViewById(R.id.module_me_meta_info);
        // The strategy hooks page completion: once the bundled HTML has loaded, it calls
        // window.getMetaInfo() and passes the string to e.
        metaWebView.setStrategy(new TMStrategy(metaWebView) {

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                metaLoaded = true;
                metaWebView.evaluateScriptForResult("javascript:window.getMetaInfo()", s -> e(s));
            }

            private void e(String s) {
                // Both an empty string and the literal text "null" count as failure. The failure
                // is reported to Bugly with the account ID and, when present, the phone number,
                // and metaInfo is left unset.
                if (TextUtils.isEmpty(s) || TextUtils.equals(s, "null")) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("实人认证H5加载成功，getMetaInfo失败：");
                    builder.append("用户id：");
                    builder.append(UserBiz.get().getAccountID());
                    AccountBean account = UserBiz.get().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.getPhone_number())) {
                        builder.append("；手机号：");
                        builder.append(account.getPhone_number());
                    }
                    CrashReport.postCatchedException(new AuthenticationException(builder.toString()));
                } else {
                    metaInfo = s;
                }
            }
        });

        // Loads the asset HTML with no base URL; its completion triggers onPageFinished above.
        metaWebView.loadDataWithBaseURL(null, AppUtils.readAssetFile("html/face_verify_meta_info.html"),
                "text/html", "utf-8", null);

        nameInput = findViewById(R.id.et_name);
        idInput = findViewById(R.id.et_id);
        nameClearView = findViewById(R.id.iv_name_clear);
        idClearView = findViewById(R.id.iv_code_clear);

        appealTipView = findViewById(R.id.tv_tip_appeal);

        SpannableString ss = new SpannableString("3.如无法完成认证或需帮助，点击这里联系客服");
        ColorClickSpan span = new ColorClickSpan(ContextCompat.getColor(this, R.color.color_main)) {

            @Override
            public void onClick(@NonNull View widget) {
                Nav.with(RealAuthActivity.this).to(getString(R.string.router_path_native_feedback));
            }
        };
        // Indices 14 to 18 cover the four characters 点击这里, after the 14 characters
        // "3.如无法完成认证或需帮助，", so only that phrase is clickable and opens the feedback route.
        ss.setSpan(span, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appealTipView.setText(ss);
        // Without LinkMovementMethod the click span would not receive taps.
        appealTipView.setMovementMethod(LinkMovementMethod.getInstance());

        // The clear icons are set for the current text before the watcher is attached, because the
        // watcher only reacts to later changes.
        nameClearView.setVisibility(nameInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
        idClearView.setVisibility(idInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
        nameInput.addTextChangedListener(inputWatcher);
        idInput.addTextChangedListener(inputWatcher);

        idErrorView = findViewById(R.id.tv_id_error);
        idErrorView.setVisibility(View.GONE);

        authButton = findViewById(R.id.btn_auth);
        // The button's selected state is only a visual cue; onClick submits regardless, and
        // submitAuth runs its own checks.
        authButton.setSelected(false);

        agreementTip = findViewById(R.id.module_me_real_auth_agreement_tip);
        agreementTip.setAgreeTip("请勾选后再进行认证");

        agreementView = findViewById(R.id.module_me_real_auth_allow_agreement);
        // agreementView's selected state serves as the agreement checkbox: onClick toggles it, and
        // checkAgreementChecked and the input watcher read it.
        agreementView.setSelected(false);
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps tapped links in the agreement text from showing a colored
        // background.
        agreementView.setHighlightColor(Color.TRANSPARENT);
        agreementView.setText(PrivacyUtil.buildAgreementText());

        nameClearView.setOnClickListener(this);
        idClearView.setOnClickListener(this);
        authButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            needReturn = bundle.getBoolean("is_need_return", false);
        }
        AccountBean account = UserBiz.get().getAccount();
        if (account != null) {
            int face_cert = account.getFace_cert();
            // For face_cert 2 or 3 the screen reports result 1 and closes at once, without the
            // user filling in the form.
            if (face_cert == 2 || face_cert == 3) {
                setAuthResult(1);
                finishAuth();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too fast are dropped, so a double tap does not open
        // two dialogs.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_name_clear) {
            // Clearing the text fires inputWatcher, which hides the clear icon and updates the
            // button.
            nameInput.setText("");

        } else if (i == R.id.iv_code_clear) {
            idInput.setText("");

        } else if (i == R.id.btn_auth) {
            submitAuth();

        } else if (i == R.id.module_me_real_auth_allow_agreement) {
            boolean selected = agreementView.isSelected();
            if (selected) {
                agreementView.setSelected(false);
            } else {
                agreementView.setSelected(true);
                agreementTip.setVisibility(View.INVISIBLE);
            }
            // selected holds the state before the toggle, so !selected is the new state. For
            // example, going from unchecked to checked with name "A" and an 18-character ID lights
            // the button; with a 14-character ID it stays unlit.
            authButton.setSelected(!selected && nameInput.getText().length() != 0 && idInput.getText().length() >= 15);
        }
    }

    /**
     * Returns whether the agreement is checked and, if not, shows the tip; only checking the box
     * in onClick hides the tip again.
     */
    private boolean checkAgreementChecked() {
        boolean selected = agreementView.isSelected();
        if (!selected) {
            agreementTip.setVisibility(View.VISIBLE);
        }
        return selected;
    }

    private void submitAuth() {
        name = nameInput.getText().toString().trim();
        // Upper-casing sends a lowercase x in the ID as X; only length is checked, so any text of
        // at least 15 characters passes.
        idCard = idInput.getText().toString().trim().toUpperCase();
        if (name.isEmpty()) {
            ZBToast.showShortText(this, "请输入您的真实姓名");
            return;
        }
        // For example, a 13-character ID stops here with a toast.
        if (idCard.length() < 15) {
            ZBToast.showShortText(this, "请输入身份证号码");
            return;
        }
        if (!checkAgreementChecked()) {
            return;
        }
        // Reports only when the page never finished loading and no meta info exists; a loaded page
        // whose script failed was already reported in e. Either way submission continues, possibly
        // with metaInfo null.
        if (!metaLoaded && TextUtils.isEmpty(metaInfo)) {
            StringBuilder builder = new StringBuilder();
            builder.append("实人认证H5加载失败，getMetaInfo失败：");
            builder.append("用户id：");
            builder.append(UserBiz.get().getAccountID());
            AccountBean account = UserBiz.get().getAccount();
            if (account != null && !TextUtils.isEmpty(account.getPhone_number())) {
                builder.append("；手机号：");
                builder.append(account.getPhone_number());
            }
            CrashReport.postCatchedException(new AuthenticationException(builder.toString()));
        }
        showConfirmDialog();
        // Event 800037 is logged each time the confirm dialog is shown.
        Analytics.createWithPageTypeAndEnd("800037", "实人认证页", false).build().reset();
    }

    /**
     * Stores the outcome under "auth_result" with RESULT_OK; callers pass 1 on success and 0 on
     * failure, and the latest call wins.
     */
    private void setAuthResult(int result) {
        Intent i = new Intent();
        i.putExtra("auth_result", result);
        setResult(RESULT_OK, i);
    }

    private void showConfirmDialog() {
        ZBDialog dialog = new ZBDialog(RealAuthActivity.this);
        // The right button continues to the permission request; the left button only logs event
        // 800039.
        dialog.applyBuilder(new ZBDialog.Builder()
                .setTitle(getString(R.string.auth_dialog_tip))
                .setTitleGravity(Gravity.START)
                .setMessage("身份证号: " + idCard + "\n姓名: " + name)
                .setContentGravity(Gravity.START)
                .setRightText(getString(R.string.auth_btn_continue))
                .setLeftListener(RealAuthActivity::trackDialogCancel)
                .setRightListener(this::onDialogConfirm)
        ).show();
    }

    private void onDialogConfirm(View view) {
        requestPermission();
    }

    private static void trackDialogCancel(View v) {
        Analytics.createWithPageTypeAndEnd("800039", "实人认证页", false).build().reset();
    }

    private void requestPermission() {
        // Requests camera permission through XXPermissions. The interceptor's re-request path
        // calls this method again, while onCancel does nothing and leaves the user on the form.
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onReRequest() {
                        requestPermission();
                    }

                }))
                .description(new PermissionDescription())
                .request((granted, denied) -> onPermissionGranted(granted, denied));
    }

    /**
     * Any denied permission ends the flow without a message; with none denied, the start request
     * goes out using the name and idCard saved by submitAuth.
     */
    private void onPermissionGranted(List granted, List denied) {
        if (!denied.isEmpty()) {
            return;
        }
        startFaceVerify(name, idCard);
        Analytics.createWithPageTypeAndEnd("800038", "实人认证页", false).build().reset();
    }

    private void startFaceVerify(String name, String idCard) {
        APIExpandCallBack<FaceVerifyResponse> callBack = new APIExpandCallBack<FaceVerifyResponse>() {
            @Override
            public void onSuccess(FaceVerifyResponse reformedData) {
                // A response without a certify_url is treated as a rejection, and the flow stops
                // with a toast.
                if (reformedData != null && reformedData.result != null &&
                        !TextUtils.isEmpty(reformedData.result.certify_url)) {
                    openUrl(reformedData.result.certify_url);
                } else {
                    ZBToast.showShortText(RealAuthActivity.this, "身份验证不通过，无法继续");
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                ZBToast.showShortText(RealAuthActivity.this, errorMsg);
            }
        };
        // Arguments go in the order ID number, name, metaInfo; the task is tagged with this
        // activity.
        new FaceVerifyTask(callBack).setTag(this).exe(idCard, name, metaInfo);
    }

    private void queryFaceVerifyResult(String certifyId) {
        new FaceVerifyQueryTask(new APIExpandCallBack<FaceVerifyQueryResponse>() {
            @Override
            public void onSuccess(FaceVerifyQueryResponse data) {
                // Only the exact string "T" in result.passed counts as passed; anything else,
                // including null, shows the failure toast.
                if (data != null && data.result != null
                        && TextUtils.equals(data.result.passed, "T")) {
                    // 认证完成
                    if (data.cert_info != null && UserBiz.get().getAccount() != null) {
                        // The server's cert_info values go into account_name and cert_no, while
                        // the locally entered name and idCard go into the real_* fields. face_cert
                        // is raised to 2 only when it is 0, so other values are kept.
                        UserBiz.get().getAccount().setAccount_name(data.cert_info.cert_name);
                        UserBiz.get().getAccount().setCert_no(data.cert_info.cert_no);
                        UserBiz.get().getAccount().setReal_account_name(name);
                        UserBiz.get().getAccount().setReal_cert_no(idCard);
                        if (UserBiz.get().getAccount().getFace_cert() == 0) {
                            UserBiz.get().getAccount().setFace_cert(2);
                        }
                    }

                    setAuthResult(1);
                    // The "real_auth_success" local broadcast is sent after the result is set and
                    // before the screen closes or navigates.
                    LocalBroadcastManager.getInstance(RealAuthActivity.this).sendBroadcast(new Intent("real_auth_success"));
                    finishAuth();

                    Analytics.createWithPageTypeAndEnd("800040", "实人认证页", false).build().reset();
                } else {
                    ZBToast.showShortText(RealAuthActivity.this, "身份验证不通过");
                    // On failure the result is set to 0, but the screen stays open so the user can
                    // retry.
                    setAuthResult(0);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                ZBToast.showShortText(RealAuthActivity.this, errorMsg);
                setAuthResult(0);
            }
        }).setTag(this).exe(certifyId);
    }

    /**
     * When needReturn is false and the account is non-null, its name and cert number are passed to
     * the auth info page; otherwise the screen just closes.
     */
    private void finishAuth() {
        if (needReturn || UserBiz.get().getAccount() == null) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("auth_name", UserBiz.get().getAccount().getAccount_name());
            bundle.putString("auth_id", UserBiz.get().getAccount().getCert_no());
            // On the success path these are the values just copied from cert_info, not the text
            // the user typed.
            Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_my_auth_info));
            finish();
        }
    }

    private void openUrl(String certifyUrl) {
        Bundle extras = new Bundle();
        // Hides sharing on the verification page; FACE_VERIFY_REQUEST_CODE routes its result back
        // to onActivityResult.
        extras.putBoolean("is_show_share", false);
        Nav.with(this).setExtras(extras).to(certifyUrl, FACE_VERIFY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            requestPermission();
        } else if (requestCode == FACE_VERIFY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The verification page returns its outcome as a serialized AliFaceVerifyResponseBean
            // under "data".
            AliFaceVerifyResponseBean body = (AliFaceVerifyResponseBean) data.getSerializableExtra("data");
            if (body == null) {
                ZBToast.showShortText(this, "认证失败");
                return;
            }

            // A non-empty certifyId triggers the server query for the final verdict. Otherwise
            // body.code picks a message: 2006 shows 刷脸失败, and any unlisted code shows 认证失败.
            if (body.extInfo != null && !TextUtils.isEmpty(body.extInfo.certifyId)) {
                queryFaceVerifyResult(body.extInfo.certifyId);
            } else {
                switch (body.code) {
                    case 1001: {
                        ZBToast.showShortText(this, "系统错误");
                        break;
                    }
                    case 1003: {
                        ZBToast.showShortText(this, "验证中断");
                        break;
                    }
                    case 2006: {
                        ZBToast.showShortText(this, "刷脸失败");
                        break;
                    }
                    case 2002: {
                        ZBToast.showShortText(this, "网络错误");
                        break;
                    }
                    case 2003: {
                        ZBToast.showShortText(this, "客户端设备时间错误");
                        break;
                    }
                    default: {
                        ZBToast.showShortText(this, "认证失败");
                        break;
                    }
                }
            }
        }
    }

    /**
     * One watcher serves both inputs and recomputes all state from the current text of both
     * fields, whichever one changed.
     */
    private final TextWatcher inputWatcher = new AbsTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int codeTextLength = idInput.getText().length();
            // ID lengths 1 to 14 show the error line; a length of 0, or 15 or more, hides it.
            if (codeTextLength > 0 && idInput.getText().length() < 15) {
                idErrorView.setVisibility(View.VISIBLE);
            } else {
                idErrorView.setVisibility(View.GONE);
            }
            nameClearView.setVisibility(nameInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
            idClearView.setVisibility(idInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
            // Follows the same rule as onClick, but on untrimmed lengths, so spaces count here,
            // unlike in submitAuth.
            authButton.setSelected(agreementView.isSelected() && nameInput.getText().length() != 0 && idInput.getText().length() >= 15);
        }
    };

}
