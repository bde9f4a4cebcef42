/*
 * Shows the About screen: a top bar titled "关于", a rounded app logo, the app version name, and a
 * QR code image whose address comes from the server. onCreate inflates the layout, then initView
 * binds the views and wires the clicks, then initData starts the QR request and fills in the
 * version. initData relies on the views that initView has already looked up. In debug builds a
 * long press on the logo opens the debug page, and a tap on the flingsNumView text opens a fixed
 * web page.
 */
package cn.com.jalvimex.me.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.AboutResponse;
import cn.com.jalvimex.me.task.AboutTask;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class AboutActivity extends DailyActivity {
    private ImageView qrCodeView;
    private TextView versionView;
    private ImageView logoView;
    private TextView flingsNumView;

    /**
     * Route target handed to Nav when the flingsNumView text is tapped.
     */
    private static final String beianUrl = "https://beian.miit.gov.cn/#/home";

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "关于").getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_about);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
        initData();
    }

    private void initData() {
        new AboutTask(new APIExpandCallBack<AboutResponse.DataBean>() {
            @Override
            public void onSuccess(AboutResponse.DataBean bean) {
                // The callback can arrive after the user has left the screen, and Glide refuses
                // loads tied to a destroyed activity, so the update is dropped.
                if (AboutActivity.this.isDestroyed()) return;
                if (bean != null && bean.about != null) {
                    String qr_code_url = bean.about.qr_code_url;//二维码地址
                    // Placeholder and error use the same bundled QR image, so an empty or failing
                    // address still leaves a code on screen.
                    GlideApp.with(qrCodeView)
                            .load(qr_code_url)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.module_me_ic_app_qr_code)
                                    .error(R.mipmap.module_me_ic_app_qr_code))
                            .into(qrCodeView);
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }
        }).setTag(this).exe();
        // Set straight away from the installed package, without waiting for the request.
        versionView.setText(String.format("version %s", AppUtils.getVersionName()));
    }

    private void initView() {
        qrCodeView = findViewById(R.id.iv_qrcode);
        versionView = findViewById(R.id.tv_version);
        logoView = findViewById(R.id.iv_logo);
        flingsNumView = findViewById(R.id.tv_flings_num);
        GlideApp.with(logoView).load(R.mipmap.module_core_ic_no_round_app_logo).transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(10f))).into(logoView);
        // The long-press route to the debug page exists only when UIUtils.isDebug() is true.
        if (UIUtils.isDebug()) {
            logoView.setOnLongClickListener(this::enterDebugMode);
        }
        flingsNumView.setOnClickListener(view -> {
            if (ClickTracker.isFastClick()) return;
            Bundle bundle = new Bundle();
            // Tells the opened page to hide its share action.
            bundle.putBoolean("is_show_share", false);
            Nav.with(this).setExtras(bundle).to(beianUrl);
        });
    }

    private boolean enterDebugMode(View view) {
        ZBToast.showShortText(this, "长按首页左上角logo可进入调试页面");
        Nav.with(view.getContext()).to(getString(R.string.router_path_user_center_debug));
        // Returning true consumes the long press, so no other long-click handling runs.
        return true;
    }
}
