/*
 * Hosts UserHomeFragment for one account. It takes the account id and an optional tab position
 * from a deep-link Uri's query parameters, or the id alone from an "id" extra when opened
 * internally.
 */
package cn.com.jalvimex.userhome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.callbacks.UserHomeActivityInterface;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.userhome.R;
import cn.com.jalvimex.userhome.fragment.UserHomeFragment;

public   class UserHomeActivity extends DailyActivity implements UserHomeActivityInterface {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_home_activity_user_home);
        // 同时支持内部跳转和外部跳转
        // 内部跳转使用id
        // 外部跳转使用链接
        String id = null;
        Intent intent = getIntent();
        Uri uri = intent.getData();
        int position = 0;
        // The link's id wins over the extra. A non-numeric position is caught and stays 0.
        if (uri != null) {
            id = uri.getQueryParameter("id");
            try {
                String p = uri.getQueryParameter("position");
                if (!TextUtils.isEmpty(p)) {
                    position = Integer.parseInt(p);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Used when there is no link or the link has no id. The id may still be null and is passed
        // on unchanged.
        if (TextUtils.isEmpty(id)) {
            id = intent.getStringExtra("id");
        }
        Fragment fragment = new UserHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account_id", id);
        // Only positions 1 and 2 are forwarded. For example, position=3 or 0 is left out, so the
        // fragment falls back to its own default tab.
        if (position > 0 && position < 3) {
            bundle.putInt("position", position);
        }
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the tagged fragment, so it is not
        // added twice; the newly built fragment and its arguments are then discarded.
        if (fm.findFragmentByTag(UserHomeFragment.class.getSimpleName()) == null) {
            fm.beginTransaction().add(R.id.container, fragment, UserHomeFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }
}
