/*
 * Collects a name, ID number and phone, fills them in from the server, and runs a face
 * verification that binds the account. onCreate sets up a web view whose page script supplies
 * metaInfo, links the three inputs to one watcher that enables the next button, and then loads
 * prefill data using the sp and ticket query parameters of the launching URI. A tap on next checks
 * the ID length, asks for the camera permission, sends the fields plus metaInfo to get a certify
 * URL, and opens that URL for a result. The returned certifyId is then queried, and a bound result
 * opens the server's URL, if any, and closes this screen.
 */
package cn.torvavel.news.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.AliFaceVerifyResponseBean;
import cn.com.jalvimex.biz.core.model.FaceVerifyResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.model.ServiceFaceVerifyQueryResponse;
import cn.torvavel.news.service.model.ServiceZlbInfoResponse;
import cn.torvavel.news.service.task.ServiceFaceVerifyQueryTask;
import cn.torvavel.news.service.task.ServiceFaceVerifyTask;
import cn.torvavel.news.service.task.ServiceZlbInfoTask;

import com.common.bridge.widget.CommonWebView;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * 绑定账号：填写身份信息后进行实人认证
 */
public class ServiceBindActivity extends DailyActivity {

    /**
     * Taken from the launching URI's ticket parameter in initArgs and sent with the prefill
     * request.
     */
    private String ticket;

    private EditText nameInput;
    private EditText certNoInput;
    private EditText phoneInput;
    private Button nextButton;
    /**
     * Hint shown by onClick for a rejected ID length and hidden by the watcher once the ID field
     * reaches 15 characters.
     */
    private View idError;

    /**
     * Shared by all three inputs, so an edit to any of them re-checks the whole form; setText
     * during prefill also passes through it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This only hides the hint; showing it is left to onClick.
            if (certNoInput.getText().length() >= 15) {
                idError.setVisibility(View.GONE);
            }
            // Enables next only when name and ID are non-empty and the phone has exactly 11
            // characters, e.g. a 10-character phone keeps the button disabled whatever the other
            // fields hold.
            nextButton.setEnabled(!(nameInput.getText().length() == 0 || certNoInput.getText().length() == 0
                    || phoneInput.getText().length() != 11));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private String servicePlatform;
    /**
     * Filled asynchronously by the web view's page script and stays null until the script returns
     * a non-empty value other than the text null; it is sent as it stands with the verify request.
     */
    private String metaInfo;
    private CommonWebView metaWebView;
    private TextView serviceDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_sercive_activity_service_bind);
        // initViews runs first because the callback started by initArgs writes into the input
        // fields it looks up.
        initViews();
        initArgs();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The back arrow goes through onBackPressed, so it gets the same exit confirmation as the
        // system back key.
        View topBar = BIZTopBarFactory.createDefaultWhite(parent, this, "绑定帐号").getView();
        topBar.findViewById(R.id.iv_top_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return topBar;
    }

    private void initArgs() {
        // Shown before the request and dismissed in onAfter.
        LoadingDialogUtils.newInstance().showLoading(this);
        servicePlatform = getIntent().getData().getQueryParameter("sp");
        ticket = getIntent().getData().getQueryParameter("ticket");
        new ServiceZlbInfoTask(new APIExpandCallBack<ServiceZlbInfoResponse>() {
            @Override
            public void onSuccess(ServiceZlbInfoResponse result) {
                if (result != null && result.zlb != null) {
                    String name = result.zlb.name;
                    String certNo = result.zlb.cert_no;
                    String mobile = result.zlb.phone_number;

                    nameInput.setText(name);
                    certNoInput.setText(certNo);
                    phoneInput.setText(mobile);
                    // A field that came back filled is locked, while an empty one stays editable,
                    // e.g. a missing phone lets the user type it.
                    nameInput.setEnabled(TextUtils.isEmpty(name));
                    certNoInput.setEnabled(TextUtils.isEmpty(certNo));
                    phoneInput.setEnabled(TextUtils.isEmpty(mobile));
                }
            }

            @Override
            public void onAfter() {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // Posted to the field's queue so the keyboard is hidden after the pending view
                // updates from the prefill have run.
                nameInput.post(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.hideSoftInput(nameInput);
                    }
                });
            }

            @Override
            public void onError(String msg, int code) {
                // Code 53004 is handled as a phone mismatch, here and in requestFaceVerify, and
                // both show the same dialog; other errors show only the server message.
                if (code == 53004) {
                    showPhoneMismatchDialog();
                } else {
                    ZBToast.showShortText(ServiceBindActivity.this, msg);
                }
            }
        }).exe(servicePlatform, ticket);
    }

    private void initViews() {
        metaWebView = findViewById(R.id.module_service_meta_info);
        TMStrategy tmStrategy = new TMStrategy(metaWebView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // Once the local page has loaded, its getMetaInfo function is called and the
                // string result is handed to handleMetaInfo.
                metaWebView.evaluateScriptForResult("javascript:window.getMetaInfo()", this::handleMetaInfo);
            }

            private void handleMetaInfo(String metaInfo) {
                // Skips empty results and the literal text null, which a script returning nothing
                // yields, so any earlier value is kept.
                if (!TextUtils.isEmpty(metaInfo) && !TextUtils.equals(metaInfo, "null")) {
                    ServiceBindActivity.this.metaInfo = metaInfo;
                }
            }
        };
        metaWebView.setStrategy(tmStrategy);
        // The page comes from the app's assets with no base URL; here its only role is to produce
        // metaInfo.
        metaWebView.loadDataWithBaseURL(null, AppUtils.readAssetFile("html/face_verify_meta_info.html"), "text/html", "utf-8", null);

        nameInput = findViewById(R.id.input_name);
        certNoInput = findViewById(R.id.input_id);
        phoneInput = findViewById(R.id.input_mobile);
        idError = findViewById(R.id.tv_id_error);
        idError.setVisibility(View.GONE);
        nameInput.addTextChangedListener(textWatcher);
        certNoInput.addTextChangedListener(textWatcher);
        phoneInput.addTextChangedListener(textWatcher);
        nextButton = findViewById(R.id.btn_next);
        // Starts disabled because the watcher only runs after a text change.
        nextButton.setEnabled(false);
        serviceDesc = findViewById(R.id.tv_service_des);
        serviceDesc.setText(String.format(getString(R.string.service_bind_des), getString(R.string.app_name)));
    }

    /**
     * Request code that ties onActivityResult to the verify page opened by openFaceVerify.
     */
    private static final int REQUEST_FACE_VERIFY = 999;

    /**
     * Captured in onClick and read later by onPermissionsGranted, because the permission result
     * arrives asynchronously.
     */
    private String userName;
    private String certNo;
    private String phone;

    public void onClick(View v) {
        // Drops repeated taps reported by ClickTracker, so one tap starts one flow.
        if (ClickTracker.isFastClick()) return;
        userName = nameInput.getText().toString().trim();
        // Upper-casing turns a trailing lowercase x into X before the value is sent.
        certNo = certNoInput.getText().toString().trim().toUpperCase();
        phone = phoneInput.getText().toString().trim();
        // Accepts only 15 characters or 18 and more: 14 or 17 characters show the hint and stop,
        // while 15 or 18 go on to the permission step.
        if (certNo.length() < 15 || (certNo.length() > 15 && certNo.length() < 18)) {
            idError.setVisibility(View.VISIBLE);
            return;
        }
        requestPermission();
    }

    /**
     * 先申请对应权限
     */
    private void requestPermission() {
        // The camera permission is requested before any server call, and the result goes to
        // onPermissionsGranted.
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onReRequest() {
                        // onReRequest restarts the whole request, while onCancel leaves the user
                        // on the form with nothing sent.
                        requestPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .description(new PermissionDescription())
                .request((granted, denied) -> ServiceBindActivity.this.onPermissionsGranted(granted, denied));
    }

    /**
     * 权限回调
     */
    private void onPermissionsGranted(List granted, List denied) {
        // Any denied permission ends the flow without a message, and the user can tap next again.
        if (!denied.isEmpty()) {
            return;
        }
        requestFaceVerify(userName, certNo, phone);
        // The event is sent as soon as the verify request is started, not when it succeeds.
        Analytics.createWithPageTypeAndEnd("800038", "实人认证页", false).build().sendEvent();
    }

    /**
     * 请求服务端发起认证
     */
    private void requestFaceVerify(String name, String idNo, String phone) {
        // Sends the ID number, name, phone, the sp value and metaInfo in that order; metaInfo is
        // still null if the page script has not answered yet.
        new ServiceFaceVerifyTask(new APIExpandCallBack<FaceVerifyResponse>() {
            @Override
            public void onSuccess(FaceVerifyResponse result) {
                // A success without a result body is treated as a failed identity check.
                if (result != null && result.result != null) {
                    String certifyUrl = result.result.certify_url;
                    openFaceVerify(certifyUrl);
                } else {
                    ZBToast.showShortText(ServiceBindActivity.this, "身份验证不通过，无法继续");
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (code == 53004) {
                    showPhoneMismatchDialog();
                } else {
                    // Other errors show the code and the message together, unlike the prefill,
                    // which shows the message only.
                    ZBToast.showShortText(ServiceBindActivity.this, code + " " + msg);
                }
            }
        }).setTag(this).exe(idNo, name, phone, servicePlatform, metaInfo);
    }

    /**
     * 打开人脸验证
     */
    private void openFaceVerify(String url) {
        Bundle bundle = new Bundle();
        // The extras tell the opened page not to show sharing, and the URL is opened for a result
        // under REQUEST_FACE_VERIFY.
        bundle.putBoolean("is_show_share", false);
        Nav.with(this).setExtras(bundle).to(url, REQUEST_FACE_VERIFY);
    }


    /**
     * The message names the app and points to where the account phone can be changed; it is shown
     * for error code 53004.
     */
    private void showPhoneMismatchDialog() {
        new ZBDialog(ServiceBindActivity.this)
                .applyBuilder(new ZBDialog.Builder()
                        .setMessage(String.format("该手机号与%s用户手机号不一致，无法继续。\n可自行前往“我的”→“编辑资料”→“帐号管理”页面修改。", getString(R.string.app_name))).setContentGravity(Gravity.START)
                        .setShowDivider(false))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and resultCode is not checked, so only the
        // returned bean decides the outcome.
        if (requestCode != REQUEST_FACE_VERIFY) return;
        // The verify page returns its outcome as a serializable extra under the key data.
        AliFaceVerifyResponseBean resultBean = data != null ? (AliFaceVerifyResponseBean) data.getSerializableExtra("data") : null;
        // With a non-empty certifyId the server is asked for the binding outcome; without one, the
        // bean's code picks the message.
        if (resultBean != null && resultBean.extInfo != null && !TextUtils.isEmpty(resultBean.extInfo.certifyId)) {
            queryFaceVerifyResult(resultBean.extInfo.certifyId);

        } else {
            if (resultBean != null) {
                // Listed codes map to specific messages, while any other code, and a missing bean,
                // show a generic failure.
                switch (resultBean.code) {
                    case 1003:
                        ZBToast.showShortText(this, "验证中断");
                        return;
                    case 2003:
                        ZBToast.showShortText(this, "客户端设备时间错误");
                        return;
                    case 2002:
                        ZBToast.showShortText(this, "网络错误");
                        return;
                    case 2006:
                        ZBToast.showShortText(this, "刷脸失败");
                        return;
                    case 1001:
                        ZBToast.showShortText(this, "系统错误");
                        return;
                    default:
                        ZBToast.showShortText(this, "认证失败");

                }
            } else {
                ZBToast.showShortText(this, "认证失败");
            }
        }
    }

    private void queryFaceVerifyResult(String certifyId) {
        new ServiceFaceVerifyQueryTask(new APIExpandCallBack<ServiceFaceVerifyQueryResponse>() {
            @Override
            public void onSuccess(ServiceFaceVerifyQueryResponse result) {
                // Only a bound result closes the screen, and an optional URL from the server is
                // opened first.
                if (result != null && result.binded) {
                    if (!TextUtils.isEmpty(result.url)) {
                        Nav.with(ServiceBindActivity.this).to(result.url);
                    }
                    // The account nick name falls back to an empty string when no account is
                    // loaded.
                    Analytics.createWithPageTypeAndEnd("A0008", "绑定页面", false)
                            .setActionName("绑定账号")
                            .setObjectTypeName("app账号")
                            .setObjectId(UserBiz.get().getAccountID())
                            .setObjectName(UserBiz.get().getAccount() != null ? UserBiz.get().getAccount().getNick_name() : "")
                            .build()
                            .sendEvent();
                    finish();
                } else {
                    new ZBDialog(ServiceBindActivity.this)
                            .applyBuilder(new ZBDialog.Builder()
                                    .setMessage("身份验证不通过，无法继续").setShowDivider(false))
                            .show();
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Server errors are shown in a dialog rather than a toast, using the server's
                // message.
                new ZBDialog(ServiceBindActivity.this)
                        .applyBuilder(new ZBDialog.Builder()
                                .setMessage(msg).setShowDivider(false))
                        .show();
            }
        }).setTag(this).exe(certifyId);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        metaWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back only asks; the activity closes only through the confirm button.
        new ZBDialog(this)
                .applyBuilder(new ZBDialog.Builder()
                        .setMessage("确定退出该页面？").setContentGravity(Gravity.CENTER)
                        .setLeftText("取消")
                        .setRightText("退出")
                        .setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Calls the base back handling directly so that this override is
                                // not entered again.
                                ServiceBindActivity.super.onBackPressed();
                            }
                        }))
                .show();
    }
}
