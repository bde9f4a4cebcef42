/*
 * Shows two personalisation switches and a link to the reading-preference screen, and restores
 * each switch from stored preferences when the screen is built. initView reads the stored states
 * and applies them. Only then does it register this activity as the listener for both switches and
 * for the link. onSwitchStateChange saves each toggle and sends an analytics event carrying the
 * new on or off state. For the recommendation-page switch it also shows or hides the preference
 * link and its divider, and sends a local refresh broadcast.
 */
package cn.com.jalvimex.me.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class ProposalSettingActivity extends DailyActivity implements View.OnClickListener, SwitchView.OnSwitchStateChangeListener {

    /**
     * The state of this switch alone decides whether readPreferItem and recommendPageDivider are
     * shown, both at start-up and on each toggle.
     */
    private SwitchView recommendPageSwitch;
    private View recommendPageDivider;
    private ItemLayout readPreferItem;
    /**
     * This row is shown only when SettingBiz.isVideoRecommendSwitchEnable returns true, whatever
     * either switch's state is.
     */
    private RelativeLayout shortVideoContainer;
    private SwitchView shortVideoSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_proposal_setting);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_setting_proposal_setting)).getView();
    }

    private void initView() {
        recommendPageSwitch=findViewById(R.id.module_me_switch_recommend_page);
        recommendPageDivider=findViewById(R.id.module_me_switch_recommend_page_divider);
        readPreferItem=findViewById(R.id.module_me_read_prefer);
        shortVideoContainer=findViewById(R.id.module_me_switch_short_video_container);
        shortVideoSwitch=findViewById(R.id.module_me_switch_short_video);
        // Both stored flags default to true, so a first visit with nothing saved shows both
        // switches on.
        boolean pageStatus = SPHelper.getInstance().getBoolean("recommend_page_status",true);
        recommendPageSwitch.setState(pageStatus);
        boolean recommendStatus = SPHelper.getInstance().getBoolean("recommend_status",true);
        shortVideoSwitch.setState(recommendStatus,false);
        // Listeners are registered only after the stored states are set, so applying those states
        // cannot reach onSwitchStateChange through these registrations.
        recommendPageSwitch.setOnSwitchStateChangeListener(this);
        shortVideoSwitch.setOnSwitchStateChangeListener(this);
        readPreferItem.setOnClickListener(this);
        // With the page switch off, the preference link and its divider are both GONE, so the link
        // cannot be tapped.
        readPreferItem.setVisibility(recommendPageSwitch.getState()?View.VISIBLE:View.GONE);
        recommendPageDivider.setVisibility(recommendPageSwitch.getState()?View.VISIBLE:View.GONE);
        if(SettingBiz.get().isVideoRecommendSwitchEnable()){
            shortVideoContainer.setVisibility(View.VISIBLE);
        }else{
            shortVideoContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so the preference screen is not opened more than once.
        if(ClickTracker.isFastClick())
            return;
        int i = v.getId();
        if (i == R.id.module_me_read_prefer) {
            Nav.with(this).to(UIUtils.getStringById(R.string.router_path_read_prefer_setting));
        }
    }



    @Override
    public void onSwitchStateChange(SwitchView view, boolean state) {
        if(view==recommendPageSwitch){
            // The page switch is saved through SettingBiz, while the short-video switch below
            // writes its key directly to SPHelper.
            SettingBiz.get().setRecommendChannelEnable(state);
            readPreferItem.setVisibility(state?View.VISIBLE:View.GONE);
            recommendPageDivider.setVisibility(state?View.VISIBLE:View.GONE);
            // The broadcast carries no extras, so receivers registered for this action learn only
            // that the recommendation setting changed.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refresh_proposal_channel"));
            //推荐页个性化内容推荐开关设置在此统计，如果要加其他埋点，请在此方法外进行添加
            Analytics.createWithPageTypeAndEnd("700010", "个性化设置页", false)
                    .setEventName("推荐页个性化内容推荐开关设置")
                    .setEventDetail(state?"开":"关")
                    .build()
                    .sendEvent();
        }else if(view==shortVideoSwitch){
            // This writes the same key that initView reads, so the next visit shows this state.
            SPHelper.getInstance().put("recommend_status",state).applyChanges();
            //小视频个性化开关设置在此埋点
            Analytics.createWithPageTypeAndEnd("700010", "个性化设置页", false)
                    .setEventName("小视频个性化内容推荐开关设置")
                    .setEventDetail(state?"开":"关")
                    .build()
                    .sendEvent();
        }
    }
}
