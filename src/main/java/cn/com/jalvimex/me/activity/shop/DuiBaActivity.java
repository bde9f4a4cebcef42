/*
 * Opens the points mall by first asking the score_mall_login API for a login url, then passing
 * that url to the real-shop route and closing itself, so the user only sees this screen while
 * loading. The redirect query parameter of the launching URI goes with the request, and a failed
 * request stays here as a failed load view.
 */
package cn.com.jalvimex.me.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.ScoreShopResponse;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;

/**
 * @DESCRIPTION：积分商城
 */
public class DuiBaActivity extends DailyActivity implements MakeLogin {

    @Override
    public void finish() {
        // Passing 0 for both animations removes the exit transition, so the switch to the next
        // screen shows no slide.
        overridePendingTransition(0, 0);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_dui_ba);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        View tempView = findViewById(R.id.user_center_dui_ba_temp_view);

        // This is null when the activity was started without a data URI, and that null is then
        // passed as the request's redirect argument.
        String redUri = getIntent() != null && getIntent().getData() != null ?
                getIntent().getData().getQueryParameter("redirect") : null;

        // The holder takes the place of the temp view; it is bound to the task below and switched
        // to a failed state in onError.
        final LoadViewHolder loadViewHolder = replaceLoad(tempView);
        new APIGetTask(new APIExpandCallBack<ScoreShopResponse.DataBean>() {
            @Override
            public void onSuccess(ScoreShopResponse.DataBean dataBean) {
                Bundle bundle = new Bundle();
                // The data extra is the key ShopBrowserActivity.initArgs reads first.
                bundle.putString("data", dataBean.url);
                Nav.with(DuiBaActivity.this).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_user_center_score_real_shop));
                DuiBaActivity.this.finish();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                loadViewHolder.showFailed(errCode);
            }
        }) {

            @Override
            public void onSetupParams(Object... objects) {
                // objects[0] is the redUri handed to exe below, so its value or null becomes the
                // redirect parameter.
                put("redirect", objects[0]);
                cachePolicy("no_cache");
            }

            @Override
            public String getApi() {
                return "/api/duiba/score_mall_login";
            }
        }.setTag(this).bindLoadViewHolder(loadViewHolder).exe(redUri);
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        return BIZTopBarFactory.createDefaultWhiteNoTitle(container, this).getView();
    }
}
