/*
 * Shows a transparent dialog-style screen with HTML text from the intent's "content" extra and
 * agree and disagree buttons for the SDK usage agreement and privacy policy. A choice sends its
 * status through UserRightsOperateTask and logs an analytics event. Only when the request succeeds
 * is the status saved to SPHelper and broadcast locally. A pending account-migration dialog is
 * then triggered again and the screen closes. On a network error a toast is shown and the screen
 * stays open, so the user can choose again.
 */
package cn.com.jalvimex.biz.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.UserRightsOperateTask;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.base.TransparentActivity;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * @Description 第三方SDK使用协议及隐私政策 状态选择dialog
 */
public class UserRightsActivity extends TransparentActivity implements View.OnClickListener {
    private String mContent;
    private TextView mContentView;
    private TextView mNotice;
    private TextView mAgree;
    private TextView mDisagree;
    private String mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.module_biz_dialog_user_rights);

        // Arguments must be read before initView, because initView renders mContent.
        initArgs();
        initView();
    }

    private void initArgs() {
        mContent = getIntent().getStringExtra("content");
        mPage = getIntent().getStringExtra("page_from");
    }

    private void initView() {
        mContentView = findViewById(R.id.module_biz_user_rights_content);
        mNotice = findViewById(R.id.module_biz_user_rights_notice);
        mAgree = findViewById(R.id.module_biz_tv_agree_privacy);
        mDisagree = findViewById(R.id.module_biz_tv_disagree_privacy);

        // The scrolling movement method lets the TextView scroll long content by itself, without a
        // surrounding ScrollView.
        mContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mContentView.setText(Html.fromHtml(mContent));

        mNotice.setOnClickListener(this);
        mAgree.setOnClickListener(this);
        mDisagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that ClickTracker reports as following too soon after the previous one, so
        // a double tap doesn't send the request twice.
        if (ClickTracker.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.module_biz_tv_agree_privacy) {
            updateRightsStatus(1);
            // The analytics event is logged as soon as the request starts, whatever the request's
            // outcome.
            Analytics.createWithPageTypeAndEnd("500001", mPage, false).setEventName("权益弹窗点击").setClickContent("同意").build().reset();
        } else if (viewId == R.id.module_biz_tv_disagree_privacy) {
            updateRightsStatus(2);
            Analytics.createWithPageTypeAndEnd("500001", mPage, false).setEventName("权益弹窗点击").setClickContent("不同意").build().reset();
        } else if (viewId == R.id.module_biz_user_rights_notice) {
            // Opens a linked notice page through the router with a fixed id; it leaves the status
            // unchanged and keeps the dialog open.
            Nav.with(this).to(getString(R.string.router_path_link) + "?id=755974");
        }
    }

    private void updateRightsStatus(int status) {
        new UserRightsOperateTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String errMsg, int errCode) {
                // Only a toast is shown here, and no status is saved, so the dialog stays up for
                // another attempt.
                super.onError(errMsg, errCode);
                ZBToast.showShortText(UserRightsActivity.this, "网络不给力,请稍后再试!");
            }

            @Override
            public void onSuccess(Void data) {
                // status 传给操作接口的参数 1-同意第三方SDK使用协议与隐私政策； 2-不同意第三方SDK使用协议与隐私政策
                SPHelper.getInstance().put("user_rights_status", status).applyChanges();

                // 设置其他页面的状态
                Intent intent = new Intent("action.user_rights_status");
                // The status captured from updateRightsStatus is the one sent to the server, so
                // saved, broadcast and sent values always match.
                intent.putExtra("status", status);
                LocalBroadcastManager.getInstance(UserRightsActivity.this).sendBroadcast(intent);

                // 如果有账号迁移未展示，则再次通知账号迁移弹窗发起弹窗
                if (!SPHelper.getInstance().getBoolean("account_migrate_dialog", false)) {
                    LocalBroadcastManager.getInstance(UserRightsActivity.this).sendBroadcast(new Intent("action_account_migrate"));
                }

                // The screen closes only after the preference write and both broadcasts have been
                // issued.
                UserRightsActivity.this.finish();
            }
        }).setTag(this).exe(status);

    }


    @Override
    public void finish() {
        // overridePendingTransition is called right after super.finish() so that zero enter and
        // exit animations apply to this closing transition.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
