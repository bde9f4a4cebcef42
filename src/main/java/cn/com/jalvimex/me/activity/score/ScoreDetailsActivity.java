/*
 * Shows the score detail list under a white top bar. onCreate sets up the list with a layout
 * manager and 1-unit dividers, then requests the details with a loading view. Each successful
 * response builds a new adapter from all_detail_list, and onDestroy asks the current adapter to
 * cancel its requests.
 */
package cn.com.jalvimex.me.activity.score;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.score.ScoreDetailsAdapter;
import cn.com.jalvimex.me.bean.score.ScoreDetailsResponse;
import cn.com.jalvimex.me.task.ScoreDetailsTask;
import cn.com.jalvimex.me.widget.divider.CommonListBuilder;

import com.selrovel.core.utils.DarkStatusBar;

import java.util.List;

/**
 * 积分详情
 */
public class ScoreDetailsActivity extends DailyActivity {
    private RecyclerView recyclerView;
    private ScoreDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_score_details);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        initView();
        // The first load passes true so the loading view covers the list.
        requestDetails(true);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        DailyWhiteTopBarHolder topBarHolder = BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_user_score_detail));
        return topBarHolder.getView();
    }

    /**
     * The loading flag decides whether a LoadViewHolder is bound; with false the request runs
     * without one.
     */
    private void requestDetails(boolean loading) {
        new ScoreDetailsTask(new APIExpandCallBack<ScoreDetailsResponse>() {
            @Override
            public void onSuccess(ScoreDetailsResponse response) {
                if (response == null) {
                    return;
                }
                // A null response leaves the list as it was.
                updateDetailList(response.all_detail_list);
            }
        })
                .bindLoadViewHolder(loading ? new LoadViewHolder(recyclerView) : null)
                .setTag(this)
                .exe();
    }

    /**
     * Each call replaces the adapter instead of updating it, so the previous adapter is dropped
     * and the field always holds the latest one.
     */
    private void updateDetailList(List<ScoreDetailsResponse.ScoreGroup> list) {
        adapter = new ScoreDetailsAdapter(recyclerView, list);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonListBuilder(this).setSize(1f).setColorRes(R.color.color_e7e7e7).build());
    }

    /**
     * Only the adapter set last is asked to cancel; when no response arrived the field is still
     * null and the step is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter 取消请求
        if (adapter != null) {
            adapter.cancelRequests();
        }
    }
}
