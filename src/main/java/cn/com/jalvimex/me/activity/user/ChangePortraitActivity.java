/*
 * Lets the user pick a portrait from a server-supplied list shown in a four-column grid and save
 * it as their avatar. onCreate sets up the grid and calls request. On success, PortraitListTask's
 * list is stored in portraitList and initAdapter runs, so the adapter and the initial
 * selectedPortrait exist only after that callback. Taps move the default_flag marker between
 * items. onClick sends the chosen id with UpdatePortraitTask and returns the chosen image_url to
 * the caller as the "portrait_url" extra with RESULT_OK.
 */
package cn.com.jalvimex.me.activity.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.PortraitAdapter;
import cn.com.jalvimex.me.bean.PortraitResponse;
import cn.com.jalvimex.me.task.PortraitListTask;
import cn.com.jalvimex.me.task.UpdatePortraitTask;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * 更换头像
 */
public class ChangePortraitActivity extends DailyActivity {
    private RecyclerView recyclerView;
    private PortraitAdapter adapter;

    /**
     * Item this screen treats as chosen: null until initAdapter finds a flagged item or the user
     * taps one, and a null value makes onClick just close the screen.
     */
    private PortraitResponse.DataBean.PortraitListBean selectedPortrait;
    private List<PortraitResponse.DataBean.PortraitListBean> portraitList;

    /**
     * Needs portraitList non-null (request guarantees it) and recyclerView already set by
     * initView; the click listener reads the portraitList field, so it always indexes the list the
     * adapter was built from.
     */
    private void initAdapter() {
        adapter = new PortraitAdapter(portraitList);
        adapter.setOnItemClickListener((view, pos) -> {
            if (ClickTracker.isFastClick()) {
                return;
            }
            PortraitResponse.DataBean.PortraitListBean clickItem = portraitList.get(pos);
            // Reference comparison: tapping the already-chosen item does nothing. Example: item 2
            // chosen, user taps item 5; item 5 is flagged, item 2 unflagged, selectedPortrait
            // becomes item 5, and a full redraw updates both cells.
            if (selectedPortrait != clickItem) {
                clickItem.default_flag = true;
                if (selectedPortrait != null) {
                    selectedPortrait.default_flag = false;
                }
                selectedPortrait = clickItem;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Seeds the selection from the server's flags; only the first flagged item is taken.
        for (PortraitResponse.DataBean.PortraitListBean item : portraitList) {
            if (item.default_flag) {
                selectedPortrait = item;
                break;
            }
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void request() {
        new PortraitListTask(new APIExpandCallBack<PortraitResponse.DataBean>() {
            @Override
            public void onSuccess(PortraitResponse.DataBean bean) {
                // The local list shadows the field; a null list leaves the field untouched and no
                // adapter is created.
                List<PortraitResponse.DataBean.PortraitListBean> portraitList = bean.portrait_list;
                if (portraitList != null) {
                    ChangePortraitActivity.this.portraitList = portraitList;
                    initAdapter();
                }
            }

            @Override
            public void onError(String errMsg, int code) {
                super.onError(errMsg, code);
            }
        }).bindLoadViewHolder(new LoadViewHolder(recyclerView)).setTag(this).exe();
    }

    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Nothing chosen (list not loaded, or no flagged item and no tap): the confirm button
        // closes without sending an update or setting a result.
        if (selectedPortrait == null) {
            finish();
            return;
        }
        new UpdatePortraitTask(new APIExpandCallBack<String>() {
            @Override
            public void onError(String errMsg, int code) {
                ZBToast.showShortText(ChangePortraitActivity.this, errMsg);
            }

            @Override
            public void onSuccess(String bean) {
                ZBToast.showShortText(ChangePortraitActivity.this, "修改成功");
                Analytics.createWithPageTypeAndEnd("700002", "个人资料页", false).build().sendEvent();
                // Reuses the launching intent to carry the new image URL back to the caller.
                setResult(RESULT_OK, getIntent().putExtra("portrait_url", selectedPortrait.image_url));
                finish();
            }
        }).setTag(this).exe(selectedPortrait.id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_change_avatar);

        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();

        // Runs after initView because the callback and the LoadViewHolder both use recyclerView.
        request();
    }

    @Override
    protected View onCreateTopBar(ViewGroup viewGroup) {
        return BIZTopBarFactory.createPortraitTopBar(viewGroup, this, "头像库").getView();
    }
}
