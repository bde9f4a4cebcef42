/*
 * Shows the user's score level list and obtained score under a white top bar without a divider.
 * onCreate binds the views, then request() loads the level data with a loading view over the list.
 * A successful response sets the total, builds or refreshes the adapter, and scrolls the current
 * level to the top of the list.
 */
package cn.com.jalvimex.me.activity.score;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.score.ScoreLevelAdapter;
import cn.com.jalvimex.me.bean.score.ScoreLevelResponse;
import cn.com.jalvimex.me.task.ScoreLevelTask;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;

/**
 * 我的级别展示页
 */
public class ScoreLevelActivity extends DailyActivity {

    private RecyclerView recyclerView;
    private ScoreLevelAdapter adapter;
    private TextView totalScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_me_activity_score_level);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        initView();
        request();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        DailyWhiteTopBarHolder holder = BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_score_level));
        // The divider under the top bar is hidden on this page.
        holder.getDividerView().setVisibility(View.GONE);

        return holder.getView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        totalScoreView = findViewById(R.id.module_me_total_score);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void request() {
        new ScoreLevelTask(new APIExpandCallBack<ScoreLevelResponse>() {
            @Override
            public void onSuccess(ScoreLevelResponse response) {
                if (response == null) {
                    return;
                }

                applyLevelResponse(response);
                // Scrolling runs after the data is applied so the target position exists in the
                // adapter.
                scrollToCurrentLevel(response.current_level);
            }
        })
                .bindLoadViewHolder(new LoadViewHolder(recyclerView))
                .setTag(this)
                .exe();
    }

    private void applyLevelResponse(ScoreLevelResponse response) {
        totalScoreView.setText(String.valueOf(response.obtain_score));
        // The divider decoration is added together with the first adapter only; later responses
        // reuse the adapter and notify it, so decorations do not pile up.
        if (adapter == null) {
            adapter = new ScoreLevelAdapter(response.score_level_list);
            recyclerView.addItemDecoration(new ListSpaceDivider(0.5d, R.color.color_f0f0f0, true));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(response.score_level_list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A position of -1 means there is no current level, so nothing scrolls.
     */
    private void scrollToCurrentLevel(int position) {
        if (position == -1) {
            return;
        }
        // scrollToPositionWithOffset with 0 puts the item at the very top rather than just in
        // view; the cast relies on the LinearLayoutManager set in initView.
        recyclerView.scrollToPosition(position);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
