/*
 * Debug screen for switching the server environment and viewing device values. initView finds
 * every widget and registers this activity as listener for the restart button, the environment
 * radio group, the HTTPS switch and the other buttons; initData then fills them from
 * SettingManager, SPHelper and user data, and must run after initView because it uses those
 * fields. mHost and mPassport hold the pending environment picked in the radio group, and onClick
 * writes them to SettingManager only when restart is pressed, after which the app is relaunched in
 * a new process. Other buttons save or clear a debug city, copy shown values to the clipboard,
 * upload the error log or open a typed URL through Nav.
 */
package cn.com.jalvimex.biz.core.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.constant.HttpHeader;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.ErrorLogUploadUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.passport.ZbPassport;

/**
 * 调试
 */
public class DebugActivity extends DailyActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private Switch mOpenHttps;
    private RadioGroup mEvnGroup;
    private EditText mCustomHost;
    private EditText mPassportView;
    private Button mRestart;
    private EditText mEtCity;
    private Button mBtnSetCity;
    private Button mBtnClearCity;
    private TextView mTvUniqueId;
    private Button mBtnCopyUniqueId;
    private TextView mTvClientId;
    private Button mBtnCopyClientId;
    private TextView mTvHeader;
    private Button mBtnCopyHeader;
    private Button mBtnUploadErrorLog;
    private EditText mEtHtml;
    private Button mBtnHtml;

    /**
     * Pending host and passport: loaded from SettingManager in initData, replaced by the radio
     * group listener, and saved only on restart.
     */
    String mHost;
    String mPassport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setContentView(R.layout.module_biz_activity_debug);
        initView();
        initData();
    }

    private void initData() {
        // The switch listener is already registered, so if this changes the switch it calls
        // setHttps with the value just read, leaving the setting as it was.
        mOpenHttps.setChecked(SettingManager.getInstance().isHttps());
        mHost = SettingManager.getInstance().getHost();
        mPassport = SettingManager.getInstance().getPassport();
        // Checks the radio button whose string matches the saved host; any other host counts as
        // custom and its values are shown in the edit fields. Checking a button here also fires
        // the group listener registered in initView.
        if (TextUtils.equals(mHost, getString(R.string.env_test))) {
            ((RadioButton) mEvnGroup.findViewById(R.id.test_env)).setChecked(true);
        } else if (TextUtils.equals(mHost, getString(R.string.env_online))) {
            ((RadioButton) mEvnGroup.findViewById(R.id.online_env)).setChecked(true);
        } else {
            ((RadioButton) mEvnGroup.findViewById(R.id.custom_env)).setChecked(true);
            mCustomHost.setText(mHost);
            mPassportView.setText(mPassport);
        }
        // An empty string is the default when no debug city was saved.
        mEtCity.setText(SPHelper.getInstance().getString("sp_key_debug_default_location_city", ""));
        mTvUniqueId.setText(AppUtils.getUniqueDeviceId());
        mTvClientId.setText(UserBiz.get().getClientId());
        mTvHeader.setText(HttpHeader.userAgent());
    }

    private void initView() {
        mOpenHttps = (Switch) findViewById(R.id.debug_open_https);
        mEvnGroup = (RadioGroup) findViewById(R.id.debug_switch_env);
        mCustomHost = (EditText) findViewById(R.id.custom_host_view);
        mPassportView = (EditText) findViewById(R.id.custom_passport_view);
        mRestart = (Button) findViewById(R.id.debug_restart);
        mEtCity = (EditText) findViewById(R.id.module_biz_et_custom_city);
        mBtnSetCity = (Button) findViewById(R.id.module_biz_btn_set_city);
        mBtnClearCity = (Button) findViewById(R.id.module_biz_btn_clear_city);
        mTvUniqueId = (TextView) findViewById(R.id.module_biz_tv_unique_id);
        mBtnCopyUniqueId = (Button) findViewById(R.id.module_biz_btn_copy_unique_id);
        mTvClientId = (TextView) findViewById(R.id.module_biz_tv_client_id);
        mBtnCopyClientId = (Button) findViewById(R.id.module_biz_btn_copy_client_id);
        mTvHeader = (TextView) findViewById(R.id.module_biz_tv_header);
        mBtnCopyHeader = (Button) findViewById(R.id.module_biz_btn_copy_header);
        mBtnUploadErrorLog = findViewById(R.id.module_biz_btn_upload_error_log);
        mEtHtml = findViewById(R.id.module_biz_et_html);
        mBtnHtml = findViewById(R.id.module_biz_btn_html);
        mRestart.setOnClickListener(this);
        mEvnGroup.setOnCheckedChangeListener(this);
        mOpenHttps.setOnCheckedChangeListener(this);
        mBtnSetCity.setOnClickListener(this);
        mBtnClearCity.setOnClickListener(this);
        mBtnCopyUniqueId.setOnClickListener(this);
        mBtnCopyClientId.setOnClickListener(this);
        mBtnCopyHeader.setOnClickListener(this);
        mBtnUploadErrorLog.setOnClickListener(this);
        mBtnHtml.setOnClickListener(this);
    }

    /**
     * Only the HTTPS switch uses this listener, and its choice is saved at once, unlike the host,
     * which waits for restart.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingManager.getInstance().setHttps(isChecked);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both custom fields are hidden first so that only the custom branch shows them again.
        mCustomHost.setVisibility(View.GONE);
        mPassportView.setVisibility(View.GONE);
        if (checkedId == R.id.test_env) {
            mHost = getString(R.string.env_test);
            mPassport = getString(R.string.passport_test);
        } else if (checkedId == R.id.online_env) {
            mHost = getString(R.string.env_online);
            mPassport = getString(R.string.passport_online);
        } else if (checkedId == R.id.custom_env) {
            mCustomHost.setVisibility(View.VISIBLE);
            mPassportView.setVisibility(View.VISIBLE);
            mCustomHost.setText(mHost);
            mPassportView.setText(mPassport);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored for every button handled here.
        if (ClickTracker.isFastClick()) return;
        if (v == mRestart) {//生效
            // For custom, the typed host and passport replace the pending values, and an empty
            // field stops the restart with a toast before anything is cleared.
            boolean isCustom = ((RadioButton) findViewById(R.id.custom_env)).isChecked();
            if (isCustom) {
                mHost = mCustomHost.getText().toString();
                mPassport = mPassportView.getText().toString();
                if (TextUtils.isEmpty(mHost)) {
                    ZBToast.showShortText(getApplication(), "请输入自定义的Host");
                    return;
                }
                if (TextUtils.isEmpty(mPassport)) {
                    ZBToast.showShortText(getApplication(), "请输入自定义的通行证");
                    return;
                }
            }
            // Logs out and clears the client ID and stored token before saving the new host and
            // passport, so the relaunched app starts signed out against the chosen environment.
            UserBiz.get().logout();
            UserBiz.get().clearClientId();
            ZbPassport.getConfig().setStoredToken("");
            SettingManager.getInstance().setHost(mHost);
            SettingManager.getInstance().setPassport(mPassport);
            // Finishes all activities, starts the package's launch intent, then kills this
            // process, so the next start runs in a fresh process.
            AppManager.getInstance().finishAllActivities();//重启
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else if (v == mBtnSetCity) {
            // Saves the typed text as it is, including an empty string.
            SPHelper.getInstance()
                    .put("sp_key_debug_default_location_city", mEtCity.getText().toString())
                    .commit();
        } else if (v == mBtnClearCity) {
            mEtCity.setText("");
            SPHelper.getInstance()
                    .put("sp_key_debug_default_location_city", "")
                    .commit();
        } else if (v == mBtnCopyUniqueId) {
            copy(mTvUniqueId.getText().toString());
        } else if (v == mBtnCopyClientId) {
            copy(mTvClientId.getText().toString());
        } else if (v == mBtnCopyHeader) {
            copy(mTvHeader.getText().toString());
        } else if (v == mBtnUploadErrorLog) {
            ErrorLogUploadUtils.uploadErrorLog(this);
        } else if (v == mBtnHtml) {
            // The URL is trimmed, and a blank field does nothing.
            String url = mEtHtml.getText().toString().trim();
            if (!TextUtils.isEmpty(url)) {
                Nav.with(this).to(url);
            }
        }
    }

    /**
     * Puts the value on the system clipboard as plain text and confirms with a toast.
     */
    private void copy(String value) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", value);
        clipboard.setPrimaryClip(clip);
        ZBToast.showShortText(this, "复制成功");
    }

}
