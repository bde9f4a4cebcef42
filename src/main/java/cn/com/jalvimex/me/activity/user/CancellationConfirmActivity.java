/*
 * Confirms account cancellation: a tap sends LogOffTask while a loading dialog is shown. A
 * response carrying a non-null account is stored through UserBiz, followed by a success toast and
 * navigation to the main launcher route. Any other response, or an error, closes the dialog with a
 * failure message. For two error codes that message is the server's own text.
 */
package cn.com.jalvimex.me.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.task.LogOffTask;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 注销确认
 */
public class CancellationConfirmActivity extends DailyActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_cancellation_confirm);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
    }

    private void submitCancellation() {
        // The loading dialog is shown before the request so that every callback branch below has
        // one to dismiss.
        LoadingDialogUtils.newInstance().showLoading(this, getString(R.string.user_cancellation_loading));
        LogOffTask task = new LogOffTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean zbLoginBean) {
                // A missing bean or a missing account counts as failure even though the call
                // itself succeeded.
                if(zbLoginBean == null || zbLoginBean.getAccount() == null){
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(
                            false, getString(R.string.user_cancellation_fail));
                } else{
                    // The returned login bean replaces the stored one before the page navigates
                    // away.
                    UserBiz.get().setZBLoginBean(zbLoginBean);
                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                    ZBToast.showShortText(CancellationConfirmActivity.this, UIUtils.getStringById(R.string.user_cancellation_success));
                    Nav.with(CancellationConfirmActivity.this).to(getString(R.string.router_path_launcher_main));
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                // these error codes carry a message meant for the user
                if(errorCode == 52025
                        || errorCode == 52026){
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(false, msg);
                } else {
                    // All other codes get the fixed failure string in place of the server's
                    // message.
                    LoadingDialogUtils.newInstance().dismissLoadingDialog(
                            false, getString(R.string.user_cancellation_fail));
                }
            }
        });
        task.setTag(this).exe();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The top bar has no title and hides its divider.
        DailyWhiteTopBarHolder holder = BIZTopBarFactory.createDefaultWhiteNoTitle(parent, this);
        holder.setDividerVisible(false);
        return holder.getView();
    }

    public void onClick(View v) {
        if(ClickTracker.isFastClick()){
            return;
        }
        // The request is sent first and the analytics event is recorded right after, on every tap
        // that passes the fast-click check.
        submitCancellation();
        Analytics.createWithPageTypeAndEnd("A0080","账号管理页",false).build().reset();

    }

}
