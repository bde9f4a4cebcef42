/*
 * Lets the user pick and order services in a four-column grid and saves the order of the common
 * services. The caller hands over the category lists through the static pending fields, and
 * onCreate flattens them into header-then-links rows, marks the links under the common header as
 * checked and records their ids in checkedIds as the baseline. Tapping a link lets the adapter
 * toggle it, long-pressing a checked link starts a drag, and the rows survive a screen recreation
 * through the retained non-configuration instance. On complete, saveServiceOrder rebuilds the id
 * string from the leading common block and, only if it differs, rebuilds the category lists, sends
 * the ids through ServiceSaveTask and returns RESULT_OK.
 */
package cn.torvavel.news.service.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.DefaultItemTouchCallback;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.adapter.ServiceManagerAdapter;
import cn.torvavel.news.service.model.CategoryBean;
import cn.torvavel.news.service.model.UsefulServiceBean;
import cn.torvavel.news.service.model.WebLinkBean;
import cn.torvavel.news.service.task.ServiceSaveTask;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.click.OnItemLongClickListener;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务管理界面
 */

public class ServiceManagerActivity extends DailyActivity implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener {
    RecyclerView recyclerView;
    /**
     * Same list object as the static hand-off; onDestroy compares pendingCategories against it to
     * tell whether a save replaced it.
     */
    private List<CategoryBean> categories;
    /**
     * Passed only to the adapter.
     */
    private List<CategoryBean> usefulCategories;

    /**
     * This is a static hand-off. Callers set both lists before starting, onCreate takes them, and
     * onDestroy clears them once the screen finishes. On a changed save, pendingCategories holds
     * the new order for the caller to read.
     */
    public static List<CategoryBean> pendingCategories;
    public static List<CategoryBean> pendingUsefulCategories;
    private ServiceManagerAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Read from saved state or from the intent extra, defaulting to 0, and sent with the save
     * request.
     */
    private int serviceAreaId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without both hand-off lists there is nothing to show, so the screen closes at once.
        if (pendingCategories == null || pendingUsefulCategories == null) {
            finish();
            return;
        }

        setContentView(R.layout.module_service_manager_activity);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        readServiceAreaId(savedInstanceState);

        recyclerView = findViewById(R.id.recycler);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is assigned later in onCreate; the lookup is only consulted during
                // layout, which happens after setAdapter.
                int itemViewType = adapter.getAbsItemViewType(position);
                // 分类标题占满整行
                if (itemViewType == 1 || itemViewType == 2) {
                    return layoutManager.getSpanCount();
                }
                // Any other view type takes one of the four columns.
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpaceDivider(1f, R.color.color_f8f8f8, false, true, true));

        // Kept while the screen lives, so a recreation (a turned screen) finds them again; onDestroy
        // clears them once it really closes, so a later launch cannot pick up stale lists.
        categories = pendingCategories;
        usefulCategories = pendingUsefulCategories;

        List data = new ArrayList<>();
        // Each header is followed directly by its links, and the adapter, the retained list and
        // saveServiceOrder all rely on this order.
        for (int i = 0; i < categories.size(); i++) {
            CategoryBean category = categories.get(i);
            data.add(category);
            List<WebLinkBean> webLinks = category.web_link_list;
            if (webLinks != null) {
                for (WebLinkBean webLink : webLinks) {
                    if (category instanceof UsefulServiceBean) {
                        // 常用服务所有项标记为选中
                        webLink.checked = true;

                        // Builds the baseline id list, e.g. common links with ids 3 and 7 give
                        // 3,7, which saveServiceOrder later compares against.
                        if (checkedIds.length() != 0) {
                            checkedIds.append(',');
                        }
                        checkedIds.append(webLink.id);
                    } else {
                        webLink.checked = false;
                    }
                }
                data.addAll(category.web_link_list);
            }

            // After this, a common header's web_link_list is never null, even when it arrived
            // without links.
            if (category instanceof UsefulServiceBean && category.web_link_list == null) {
                category.web_link_list = new ArrayList<>();
            }
        }
        // A recreation takes back the rows as the user left them. A link is checked while it sits
        // in the common block, before the first other header.
        List retained = (List) getLastCustomNonConfigurationInstance();
        // The checkedIds baseline is still built from the hand-off lists above, so a save after
        // recreation compares against the order the screen opened with.
        if (retained != null) {
            boolean checked = true;
            for (Object item : retained) {
                // Example: common header, A, B, other header, C gives A and B checked and C
                // unchecked.
                if (item instanceof CategoryBean && !(item instanceof UsefulServiceBean)) {
                    checked = false;
                } else if (item instanceof WebLinkBean) {
                    ((WebLinkBean) item).checked = checked;
                }
            }
            data = retained;
        }
        adapter = new ServiceManagerAdapter(data, usefulCategories);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        View footerDivider = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.module_service_manager_footer_divider_layout, recyclerView, false);
        adapter.addFooterView(footerDivider);

        recyclerView.setAdapter(adapter);

        // Drags started in onItemLongClick move rows in the adapter through this callback.
        itemTouchHelper = new ItemTouchHelper(new DefaultItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void readServiceAreaId(Bundle args) {
        if (args != null) {
            // Saved state takes precedence over the intent, so a recreated screen keeps the same
            // id.
            serviceAreaId = args.getInt("service_area_id");
        } else {
            serviceAreaId = getIntent().getIntExtra("service_area_id", 0);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the current rows, including any drag order, to the next instance, which reads them
        // back in onCreate.
        return adapter != null ? adapter.getData() : null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("service_area_id", serviceAreaId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real close from a recreation, during which the lists must
        // survive.
        if (isFinishing()) {
            // A changed save leaves its new order in pendingCategories for the caller.
            if (pendingCategories == categories) {
                pendingCategories = null;
            }
            pendingUsefulCategories = null;
        }
    }

    /**
     * Comma-separated ids of the links in the common block, first the baseline built in onCreate
     * and then the current order written by saveServiceOrder.
     */
    StringBuilder checkedIds = new StringBuilder();

    private void saveServiceOrder() {
        // Keeps the baseline before the builder is reused for the current order.
        String old = checkedIds.toString();
        if (checkedIds.length() > 0) {
            checkedIds.delete(0, checkedIds.length());
        }
        // Reads only the leading block: links are appended until the first item that is neither a
        // link nor the common header, so links under later headers never count.
        for (Object item : adapter.getData()) {
            if (item instanceof WebLinkBean) {
                if (checkedIds.length() != 0) {
                    checkedIds.append(',');
                }
                checkedIds.append(((WebLinkBean) item).id);
            } else if (!(item instanceof UsefulServiceBean)) {
                break;
            }
        }

        // An unchanged order skips the server call and the result, and the screen just finishes;
        // e.g. 3,7 dragged to 7,3 counts as a change.
        if (!TextUtils.equals(old, checkedIds.toString())) {
            List<CategoryBean> result = new ArrayList<>();
            // Rebuilds each header's web_link_list in place from the flat order: each link goes to
            // the nearest header above it, and a link before any header is dropped.
            for (Object o : adapter.getData()) {
                if (o instanceof CategoryBean) {
                    CategoryBean category = (CategoryBean) o;
                    category.web_link_list = new ArrayList<>();
                    result.add(category);
                } else if (o instanceof WebLinkBean && !result.isEmpty()) {
                    result.get(result.size() - 1).web_link_list.add((WebLinkBean) o);
                }
            }

            // Replacing the static list is what makes onDestroy leave it for the caller.
            pendingCategories = result;
            // No callback is passed, so the screen does not wait for the save to finish.
            new ServiceSaveTask(null).exe(serviceAreaId, checkedIds.toString());
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Object data = adapter.getData(position);
        if (data instanceof WebLinkBean) {
            // Only link rows toggle; headers ignore taps.
            adapter.toggleChecked((WebLinkBean) data);
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        Object data = adapter.getData(position);
        // Only checked links can be dragged; returning true consumes the long press, while false
        // lets it pass on.
        if (data instanceof WebLinkBean && ((WebLinkBean) data).checked) {
            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(itemView);
            itemTouchHelper.startDrag(vh);

            // 震动反馈
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 20 ms pulse.
            vibrator.vibrate(20);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel leaves without saving or setting a result.
            onBackPressed();
        } else if (v.getId() == R.id.tv_complete) {
            // 保存修改
            saveServiceOrder();
            // Sent after saveServiceOrder has called finish; finish only schedules the close, so
            // this line still runs.
            Analytics.createWithPageTypeAndEnd("600006", "服务管理页", false).build().sendEvent();
        }
    }
}
