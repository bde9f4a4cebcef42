/*
 * Hosts one live-preview fragment for a single channel, under a fixed top-bar title. On first
 * launch the channel id and name come from the intent. After recreation they come from the saved
 * bundle, which onSaveInstanceState fills under the same keys, so both values survive recreation.
 */
package zjol.com.cn.news.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.DarkStatusBar;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.fragment.LivePreviewFragment;

public class LivePreviewActivity extends DailyActivity {

    private String channelId;
    private String channelName;

    /**
     * The saved bundle takes priority over the intent. Its keys match the ones written in
     * onSaveInstanceState.
     */
    private void readArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getString("channel_id");
            channelName = savedInstanceState.getString("channel_name");
        } else {
            final Intent intent = getIntent();
            channelId = intent.getStringExtra("channel_id");
            channelName = intent.getStringExtra("channel_name");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readArgs(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_live_preview);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        // The fragment is built on every create but only attached on a fresh launch. After
        // recreation the fragment manager restores the one added earlier.
        TabBean tabBean = new TabBean();
        tabBean.setNav_parameter(channelId);
        tabBean.setName(channelName);
        Fragment fragment = LivePreviewFragment.fragment(tabBean);
        // The fragment is added only when there is no saved state, and the commit tolerates running
        // after state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after the base class has saved its own state, under the keys readArgs looks for.
        outState.putString("channel_id", channelId);
        outState.putString("channel_name", channelName);
    }

    @Override
    protected View onCreateTopBar(ViewGroup rootView) {
        return BIZTopBarFactory.createDefaultWhite(rootView, this, "直播预告").getView();
    }
}
