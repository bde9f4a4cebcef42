/*
 * Screen for picking one of two short-news image layouts, stored as an int under
 * sp_key_short_news_display_style: 0 for the grid option, 1 for the linear option. On start, the
 * stored value marks one option as selected. Each tap saves the choice, shows a toast and sends a
 * local short_news_display_update broadcast with the value. finish always returns RESULT_OK with
 * the current value in the data extra, so a caller waiting for a result gets the final choice.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

public class ShortNewsDisplayStyleChooseActivity extends DailyActivity implements View.OnClickListener {
    private LinearLayout gridOption, linearOption;
    /**
     * Stays -1 only until initView reads storage. The stored default is 0, so grid is chosen when
     * nothing has been saved.
     */
    private int displayStyle = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_short_news_display_style_choose);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup viewGroup) {
        return BIZTopBarFactory.createDefaultWhite(viewGroup, this, UIUtils.getStringById(R.string.me_setting_short_news_display_style)).getView();
    }

    private void initView() {
        gridOption = (LinearLayout) findViewById(R.id.module_me_short_news_display_grid);
        linearOption = (LinearLayout) findViewById(R.id.module_me_short_news_display_linear);
        displayStyle = SPHelper.getInstance().getInt("sp_key_short_news_display_style", 0);
        // Any value other than 0 selects the linear option; for example, a stored 2 shows linear
        // as selected.
        if (displayStyle == 0) {
            gridOption.setSelected(true);
            linearOption.setSelected(false);
        } else {
            linearOption.setSelected(true);
            gridOption.setSelected(false);
        }
        gridOption.setOnClickListener(this);
        linearOption.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // The result is always OK, even if the user closed without tapping, and then carries the
        // value read at start.
        Intent intent = new Intent();
        intent.putExtra("data", displayStyle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Starts with the grid label, which stays in place if the tapped view is neither option.
        String screenName = "网格";
        if (v.getId() == R.id.module_me_short_news_display_grid) {
            gridOption.setSelected(true);
            linearOption.setSelected(false);
            displayStyle = 0;
            screenName = "网格";
        } else if (v.getId() == R.id.module_me_short_news_display_linear) {
            linearOption.setSelected(true);
            gridOption.setSelected(false);
            displayStyle = 1;
            screenName = "平铺";
        }
        // Sent with an empty page type, before the choice is saved.
        Analytics.createWithPageTypeAndEnd("570006", "", false).setEventName("点击图片布局设置").setActionValue(screenName).build().sendEvent();
        // Saved before the broadcast, so listeners that read storage see the new value.
        SPHelper.getInstance().put("sp_key_short_news_display_style", displayStyle).applyChanges();
        ZBToast.showShortText(this, "设置成功");
        Intent intent = new Intent("short_news_display_update");
        intent.putExtra("data", displayStyle);
        LocalBroadcastManager.getInstance(ShortNewsDisplayStyleChooseActivity.this).sendBroadcast(intent);
    }
}
