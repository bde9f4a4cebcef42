/*
 * Home activity that hosts one static TabMenuFragment and routes navigation into it. onCreate
 * builds the fragment, places it in fragment_container, registers for events and clears stored
 * news history. onResume forwards the intent's "extra" bundle to the fragment. Tab and index
 * events, and every activity result, go to the fragment or back onto the event bus.
 */
package com.zenbefen.android.factory.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.zenbefen.android.app4x.R;
import com.zenbefen.android.factory.application.MainApplication;
import com.zenbefen.android.factory.base.MainActivity;
import com.zenbefen.android.factory.bean.NewsHistoryBean;
import com.zenbefen.android.factory.interfaces.HomeEvent;
import com.zenbefen.android.factory.main.menu.tab.TabMenuFragment;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.event.EventBean;
import com.zenbefen.android.factory.util.event.EventUtil;

public class MainTabActivity extends MainActivity implements HomeEvent {

    View main_fragment_layout;

    private boolean isMore = false;// 是否点击了更多菜单

    /**
     * Static, so it is shared across instances; gotoChild dereferences it without a check, so
     * onCreate must have built it first.
     */
    public static TabMenuFragment tabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabFragment = new TabMenuFragment();
        showFragment();
        EventUtil.getInstance().register(this);
        fdb.deleteByWhere(NewsHistoryBean.class, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets getModuleDate, in the following onResume, read the new intent's extra
        // bundle.
        setIntent(intent);
        // 该包名下每次回到首页都重新加载
        if (TextUtils.equals("com.zenbefen.android.taiji", mContext.getPackageName())) {
            tabFragment = new TabMenuFragment();
            showFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getModuleDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.getInstance().unregister(this);
    }

    private void getModuleDate() {
        // The bundle goes into the inherited field and on to the fragment; the extra is then
        // replaced with an empty Bundle so a later resume does not replay the same navigation.
        bundle = getIntent().getBundleExtra("extra");
        gotoChild(bundle);
        getIntent().putExtra("extra", new Bundle());
    }

    @Override
    public void left2Right() {

    }

    @Override
    public void toHome() {

        isMore = false;

        showFragment();
    }

    private void showFragment() {
        main_fragment_layout = View.inflate(mContext, R.layout.main_fragment_layout, null);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, tabFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.d("app_factory", "isMore = " + isMore);
            // Back with the more menu open returns home; otherwise the application is asked to
            // confirm exit with confirm_exit_system.
            if (isMore) {
                toHome();
            } else {
                MainApplication.getInstance().exitApp(this, getString(R.string.confirm_exit_system));
            }
            // Only back key-downs are consumed; other keys return false without reaching super.
            consumed = true;
        } else {
            // 其他按键不在此处理
        }
        return consumed;
    }

    @Override
    public void rightClick() {
        // Falls back to the literal "sign" when the sign field is empty.
        Go2Util.goUserCenterActivity(mContext, TextUtils.isEmpty(sign) ? "sign" : sign);

    }

    /**
     * 页面内组件切换
     */
    @Override
    public void gotoChild(Bundle bundle) {
        tabFragment.switchModual(bundle);
    }

    public TabMenuFragment getTabFragment() {
        return tabFragment;
    }

    @Override
    public boolean isMenuOpen() {
        return false;
    }

    @Override
    public void onEventMainThread(EventBean event) {
        super.onEventMainThread(event);
        // A tab change may carry an Integer position, passed as a string under change_position
        // together with the event's sign.
        if (EventUtil.isEvent(event, event.sign, "event_tab_chane")) {
            Bundle bundle = new Bundle();
            if (event.object != null && event.object instanceof Integer) {
                bundle.putString("change_position", event.object.toString());
            }
            bundle.putString("sign", event.sign);
            gotoChild(bundle);
        }
        if (EventUtil.isEvent(event, event.sign, "index_change")) {
            if (tabFragment != null) {
                // An index event must carry a non-null object, or toString throws.
                tabFragment.getBundle().putString("index", event.object.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将页面回调结果转发给第三方登录
        Bundle bu = new Bundle();
        bu.putInt("requestCode", requestCode);
        bu.putInt("resultCode", resultCode);
        bu.putParcelable("intent", data);
        EventUtil.getInstance().post("", "WEIBO_LOGIN_ACTION", bu);
    }
}
