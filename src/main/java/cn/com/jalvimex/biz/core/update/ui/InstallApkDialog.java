/*
 * Shows a small dialog that offers to install an update which has already been downloaded. The
 * constructor inflates the layout and fills in the version text right away. onCreate attaches that
 * prepared view, and onStart gives the window a fixed size and a transparent background. Clicking
 * install looks up the stored apk path, passes it to UpdateManager.installApk, logs analytics
 * event 320008 and dismisses. Clicking close only logs event 320007 and dismisses.
 */
package cn.com.jalvimex.biz.core.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.update.UpdateManager;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 描述： 已下载，显示安装
 */

public class InstallApkDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private TextView mVersion;
    private TextView mInstall;
    private ImageView mClose;
    /**
     * Must be non-null when the constructor runs, because initView reads its version. Its pkg_url
     * is the key for the stored apk path in the "update" preferences.
     */
    private ResourceBiz.LatestVersionBean mVersionBean;

    public InstallApkDialog(Context context, ResourceBiz.LatestVersionBean bean) {
        super(context);
        mContext = context;

        mVersionBean = bean;
        // This runs inside the constructor, before onCreate, so mView is already built when
        // onCreate sets it as the content view.
        initView();
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).
                inflate(R.layout.module_biz_dialog_install_apk, null);

        mVersion = mView.findViewById(R.id.version);
        mInstall = mView.findViewById(R.id.install);
        mClose = mView.findViewById(R.id.close);

        mVersion.setText(mVersionBean.version);
        mInstall.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that ClickTracker reports as fast are dropped, so one burst of taps cannot
        // start installation or send analytics twice.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.install) {
            // The apk path is read from the "update" preference store under the package URL; the
            // install click depends on a path having been saved there for this pkg_url.
            String versionApk = SPHelper.newInstance("update")
                    .getString(mVersionBean.pkg_url, "");
            UpdateManager.installApk(getContext(), versionApk);
            Analytics.createWithPageTypeAndEnd("320008","引导页",false)
                    .setEventName("点击立即安装").build().sendEvent();
            dismiss();
        } else if (id == R.id.close) {
            Analytics.createWithPageTypeAndEnd("320007","引导页",false)
                    .setEventName("点击关闭弹窗").setObjectShortName("安装").build().sendEvent();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mView is normally set by the constructor; the check only avoids calling setContentView
        // with null.
        if (mView != null) {
            setContentView(mView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // Fixed 292x176 dp window, the same compact height UpdateDialogFragment shrinks to
            // once a package is downloaded.
            dialogWindow.setLayout(UIUtils.dp2px(292), UIUtils.dp2px(176));
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
