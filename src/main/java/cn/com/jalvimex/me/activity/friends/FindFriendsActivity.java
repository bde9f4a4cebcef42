/*
 * Plain screen that shows the find-friends layout, applies the dark status bar style, and builds a
 * white top bar titled with the find-friends string; it keeps no state and loads no data itself.
 */
package cn.com.jalvimex.me.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.DarkStatusBar;

/**
 * 发现好友页
 */
public class FindFriendsActivity extends DailyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_find_friends);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_friends_find)).getView();
    }


}
