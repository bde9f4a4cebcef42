/*
 * Lists the news channels passed in under "data" and lets the user pick one as the default. A tap
 * stores the chosen channel type in preferences, sets the defaultable flag so only that type is
 * marked, and calls UserBiz to update. finish() then hands the channel list back under "data" with
 * RESULT_OK for the caller to compare.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.DefaultChannelAdapter;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.Serializable;
import java.util.List;

/**
 * 默认新闻频道
 */
public class DefaultHomeNewsChannelActivity extends DailyActivity implements OnItemClickListener {
    private RecyclerView recyclerView;
    private List<TabBean> channels;
    private DefaultChannelAdapter channelAdapter;

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.module_me_home_default_news_channel)).getView();
    }

    @Override
    public void finish() {
        // When the list never arrived, no result is set and the caller receives none.
        if(channels != null && !channels.isEmpty()){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) channels);
            intent.putExtras(bundle);
            setResult(RESULT_OK,intent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_home_default_channel);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        recyclerView = findViewById(R.id.module_me_rv_channel);
        Bundle bundle = getIntent().getExtras();
        // Without extras or with an empty list, the screen stays blank and no adapter is created.
        if (bundle == null) return;
        channels = (List<TabBean>) bundle.getSerializable("data");
        if(channels == null || channels.isEmpty()) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new DefaultChannelAdapter(channels);
        recyclerView.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ClickTracker.isFastClick()) return;
        TabBean tabBean = channelAdapter.getData(position);
        // Tapping the current default changes nothing: no preference write, toast or analytics
        // event.
        if(tabBean.isDefaultable()) return; // 本来就是默认的，不必处理点击
        SPHelper.getInstance().put("sp_key_select_default_channel", tabBean.getNav_type()).applyChanges();
        // Every entry whose type equals the tapped one becomes defaultable, and all others are
        // cleared.
        for (TabBean t : channelAdapter.getData()) {
            t.setDefaultable(TextUtils.equals(t.getNav_type(),tabBean.getNav_type()));
        }
        channelAdapter.notifyDataSetChanged();
        final String msg =  "已设置“" + tabBean.getName() + "”频道为默认频道";
        String channelName = tabBean.getName();
        Analytics.createWithPageTypeAndEnd("3940004", "通用设置页", false)
                .setEventName("设置默认频道")
                .setAttributeValue(channelName)
                .build()
                .reset();
        ZBToast.showShortText(this,msg);
        // Runs after the preference write, so the new choice is already stored when it is called.
        UserBiz.updateDefaultSelectChannel();
    }
}
