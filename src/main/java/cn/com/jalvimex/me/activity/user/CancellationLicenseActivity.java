/*
 * Shows the cancellation agreement in a web view and lets the user continue only after ticking a
 * checkbox. The checkbox and the confirm button share onClick: toggling the box enables or
 * disables the button, and the button routes to the confirmation page. A local broadcast receiver
 * is registered in onCreate and removed in onDestroy. It closes this page when a "user_logout"
 * broadcast arrives.
 */
package cn.com.jalvimex.me.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 注销协议
 */
public class CancellationLicenseActivity extends DailyActivity  implements View.OnClickListener {

    private CommonWebView webView;
    private ImageView checkBox;
    private TextView confirmButton;
    /**
     * Created in registerLogoutReceiver; onDestroy unregisters this same instance.
     */
    private BroadcastReceiver logoutReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_cancellation_license);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initViews();
        registerLogoutReceiver();
    }

    private void initViews(){
        webView = findViewById(R.id.web_view);
        webView.loadUrl(APIManager.getLogoffUrl());
        checkBox = findViewById(R.id.checkbox);
        confirmButton = findViewById(R.id.btn_apply_cancellation);
        confirmButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        // Starts unticked with the button disabled, so the agreement has to be accepted before
        // continuing.
        checkBox.setSelected(false);
        confirmButton.setEnabled(false);
    }

    private void registerLogoutReceiver(){
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 收到注销的广播退出该页面
                if(TextUtils.equals(intent.getAction(), "user_logout")){
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_logout");
        // Registered with LocalBroadcastManager, so only broadcasts sent within this app reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent,
                this, UIUtils.getStringById(R.string.user_cancellation_license)).getView();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and the receiver removed before the superclass teardown runs.
        webView.destroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(ClickTracker.isFastClick()){
            return;
        }
        if(v == checkBox){
            // The button's enabled state always follows the box: a second tap unticks it and
            // disables the button again.
            checkBox.setSelected(!checkBox.isSelected());
            confirmButton.setEnabled(checkBox.isSelected());
        } else if(v == confirmButton){
            // Reachable only while the box is ticked, since a disabled button receives no clicks.
            Nav.with(this).to(getString(R.string.router_path_user_cancellation_confirm));
        }
    }
}
