/*
 * Settings screen for the default home page, the default news channel, font size and list video
 * auto-play. The default home label comes from a stored int. The channel label comes from a
 * channel list fetched from the server and filtered to the entries that may be made default. That
 * list is kept in channelList and shared by onClick, which sends it to the channel picker, and by
 * onActivityResult, which takes back the list the picker returns. This screen and the picker read
 * and write the stored channel choice under the same preferences key.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.location.utils.CityCache;
import cn.com.jalvimex.biz.core.model.DataHomeChannelList;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.ChannelTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户通用设置
 */
public class CommonSettingActivity extends DailyActivity implements View.OnClickListener {
    private ItemLayout defaultHomeItem;
    private ItemLayout defaultChannelItem;
    private ItemLayout fontSizeItem;
    private RelativeLayout autoPlayLayout;
    private SwitchView autoPlaySwitch;
    /**
     * Stays null until the channel request succeeds; after that it is always an ArrayList,
     * possibly empty, which the Serializable cast in onClick relies on.
     */
    private List<TabBean> channelList = null;

    /**
     * Request codes passed to Nav and matched in onActivityResult to tell which picker returned.
     */
    public static final int REQUEST_DEFAULT_HOME = 100;//默认首页
    public static final int REQUEST_DEFAULT_CHANNEL = 200;//默认频道

    public static final int HOME_TYPE_SERVICE = 0; // 服务首页
    public static final int HOME_TYPE_NEWS = 1;  // 新闻首页

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_setting_currency_setting)).getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_currency_setting);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();

        initData();

        Analytics.createWithPageTypeAndEnd("3940005", "系统设置页", false).setEventName("进入通用设置").build().reset();

    }


    private void initData() {
        // A missing key falls back to the news home. Mapping: 0 shows "服务", 2 shows "钱包", and 1 or
        // any other value shows "新闻".
        int id = SPHelper.getInstance().getInt("sp_key_select_default_home", HOME_TYPE_NEWS);
        String defaultHome = "新闻";
        if (id == HOME_TYPE_SERVICE) {
            defaultHome = "服务";
        } else if (id == 2) {
            defaultHome = "钱包";
        }
        defaultHomeItem.setTextRight(defaultHome);

        new ChannelTask(new APIExpandCallBack<DataHomeChannelList>() {
            @Override
            public void onSuccess(DataHomeChannelList RT) {
                // Reset even when the response is null, so a null response leaves an empty list
                // and the channel picker tap does nothing.
                channelList = new ArrayList<>();
                if (RT != null) {
                    String chooseChannel = SPHelper.getInstance().getString("sp_key_select_default_channel", "");
                    // With no stored choice, the server's preferred channel type is adopted and
                    // persisted, so later reads here and in the picker see it.
                    if (TextUtils.isEmpty(chooseChannel) && !TextUtils.isEmpty(RT.getPreference_nav_type())) {
                        chooseChannel = RT.getPreference_nav_type();
                        SPHelper.getInstance().put("sp_key_select_default_channel", chooseChannel).applyChanges();
                    }

                    if (RT.getNav() != null && !RT.getNav().isEmpty()) {
                        // The stored choice counts only if some nav entry with that type has
                        // account_set_default_status 1; a stored type that is missing or not
                        // settable is ignored.
                        boolean hitSelected = false;
                        if (!TextUtils.isEmpty(chooseChannel)) {
                            for (TabBean t : RT.getNav()) {
                                if (!TextUtils.equals(t.getNav_type(), chooseChannel)) continue;
                                if (t.getAccount_set_default_status() == 1) {
                                    hitSelected = true;
                                    break;
                                }
                            }
                        }
                        String defaultableChannel = null;
                        if (hitSelected) {
                            defaultableChannel = chooseChannel;
                        }
                        // Keeps only entries with status 1. When the stored choice was validated,
                        // the defaultable flag is rewritten so only that type is true; otherwise
                        // the flags stay as the server sent them. Example: stored "b" with nav
                        // a(1), b(1), c(0) gives channelList [a, b] with only b flagged.
                        for (TabBean t : RT.getNav()) {
                            if (t.getAccount_set_default_status() == 1) {
                                if (!TextUtils.isEmpty(defaultableChannel)) {
                                    t.setDefaultable(TextUtils.equals(defaultableChannel, t.getNav_type()));
                                }
                                channelList.add(t);
                            }
                        }
                    }
                    updateDefaultChannelName();
                }
            }
        })
                .setTag(this)
                .exe(OnLineLocationManager.getInstance().getCity(), CityCache.get().getUserSelectCity());
    }

    /**
     * Takes the label from the first entry, in list order, that either matches the stored type
     * with status 1 or is flagged defaultable. If no entry qualifies, the right-hand text is set
     * to null.
     */
    private void updateDefaultChannelName() {
        if (channelList == null || channelList.isEmpty()) return;
        String chooseChannel = SPHelper.getInstance().getString("sp_key_select_default_channel", "");
        String defaultChannelStr = null;
        for (TabBean t : channelList) {
            if (TextUtils.equals(t.getNav_type(), chooseChannel) && t.getAccount_set_default_status() == 1) {
                defaultChannelStr = t.getName();
                break;
            }
            if (t.isDefaultable()) {
                defaultChannelStr = t.getName();
                break;
            }
        }

        defaultChannelItem.setTextRight(defaultChannelStr);
    }


    private void initView() {
        defaultHomeItem = findViewById(R.id.module_me_item_default_home);
        defaultChannelItem = findViewById(R.id.module_me_item_default_news_channel);
        fontSizeItem = findViewById(R.id.module_me_item_font_size);
        autoPlayLayout = findViewById(R.id.module_me_rl_auto_play);
        autoPlaySwitch = findViewById(R.id.module_me_switch_auto_play);

        // The row is shown only when the server enables the feature; the switch then starts from
        // the user's saved preference.
        if (SettingBiz.get().isListVideoAutoPlayByServer()) {
            autoPlayLayout.setVisibility(View.VISIBLE);
            autoPlaySwitch.setState(SettingBiz.get().isListVideoAutoPlayByUser(), false);
            autoPlaySwitch.setOnSwitchStateChangeListener((v, isOpen) -> saveListVideoAutoPlay(v, isOpen));
        } else {
            autoPlayLayout.setVisibility(View.GONE);
        }
        fontSizeItem.setOnClickListener(this);
        defaultHomeItem.setOnClickListener(this);
        defaultChannelItem.setOnClickListener(this);
    }


    /**
     * Persists the user's choice on every toggle and reports it to analytics as on or off.
     */
    private static void saveListVideoAutoPlay(SwitchView v, boolean isOpen) {
        SettingBiz.get().setListVideoAutoPlayByUser(isOpen);
        Analytics.createWithPageTypeAndEnd("700010", "通用设置页", false)
                .setEventName("列表视频WiFi下自动播放")
                .setAttributeValue(isOpen ? "开" : "关")
                .build()
                .reset();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEFAULT_HOME) {//修改默认首页
            if (data != null) {
                android.os.Bundle bundle = data.getExtras();
                if (bundle == null) return;
                String defaultHome = bundle.getString("data");//选择的默认首页名称
                defaultHomeItem.setTextRight(defaultHome);
            }
        } else if (requestCode == REQUEST_DEFAULT_CHANNEL) { //默认新闻频道
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // A result is ignored until the channel request has filled channelList, since
                // there is nothing to compare it against.
                if (channelList == null || channelList.isEmpty()) return;
                List<TabBean> mChannelList = (List<TabBean>) bundle.getSerializable("data");
                boolean needUpdate = false;
                // A returned list of a different length is never taken over. At the same length,
                // entries are compared position by position on id and defaultable flag, and any
                // difference replaces channelList and refreshes the label.
                if (mChannelList == null || mChannelList.size() != channelList.size()) {
                    needUpdate = false;
                } else {
                    for (int i = 0; i < mChannelList.size(); i++) {
                        if (!mChannelList.get(i).getId().equals(channelList.get(i).getId())
                                || mChannelList.get(i).isDefaultable() != channelList.get(i).isDefaultable()) {
                            needUpdate = true;
                            break;
                        }
                    }
                }

                if (needUpdate) {
                    channelList.clear();
                    channelList.addAll(mChannelList);
                    updateDefaultChannelName();
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Guards against repeated taps launching a picker twice.
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.module_me_item_default_home) {//选择默认首页
            Nav.with(this).to(getString(R.string.router_path_native_default_home), REQUEST_DEFAULT_HOME);
        } else if (v.getId() == R.id.module_me_item_default_news_channel) {//选择新闻默认频道
            // The channel picker needs the loaded list, so before the request succeeds, or when no
            // channel is settable, the tap is ignored.
            if (channelList == null || channelList.isEmpty()) return;
            Analytics.createWithPageTypeAndEnd("3940006", "通用设置页", false)
                    .setEventName("点击默认首页")
                    .build()
                    .reset();
            Bundle bundle = new Bundle();
            // Sent under "data", the same key the picker reads and returns its result under.
            bundle.putSerializable("data", (Serializable) channelList);
            Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_native_default_news_channel), REQUEST_DEFAULT_CHANNEL);
        } else if (v.getId() == R.id.module_me_item_font_size) {//字体大小
            Nav.with(this).to(getString(R.string.router_path_user_font_size));
            Analytics.createWithPageTypeAndEnd("700021", "通用设置页", false)
                    .setEventName("点击字体大小")
                    .build()
                    .reset();
        }
    }
}
