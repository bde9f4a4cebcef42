/*
 * Shows the verified name and ID number from the "auth_name" and "auth_id" extras, which
 * finishAuth in RealAuthActivity fills from the cached account.
 */
package cn.com.jalvimex.me.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.DarkStatusBar;

/**
 * 描述：实人认证信息界面
 */

public class RealAuthInfoActivity extends DailyActivity {

    private TextView nameView;
    private TextView idView;

    private String name;
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_real_auth_info);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initData();
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "实人认证").getView();
    }

    private void initData() {
        name = getIntent().getStringExtra("auth_name");
        idCard = getIntent().getStringExtra("auth_id");
    }

    private void initView() {
        nameView = findViewById(R.id.tv_name);
        idView = findViewById(R.id.tv_id);

        // A missing extra is concatenated as the text "null".
        nameView.setText("真实姓名: " + name);
        idView.setText("身份证号: " + idCard);
    }
}
