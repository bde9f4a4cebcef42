/*
 * Displays a banner and a list of service categories for one area. The first data arrives through
 * the arguments; a local `action_collect_service` broadcast later refetches by `areaName`.
 * `applyServiceData` fills the banner and builds two lists. One is the displayed list: a
 * common-services entry, then only categories that have links. The other is a managed list holding
 * every category. `openServiceManager` hands both lists to `ServiceManagerActivity` through static
 * fields, and `onActivityResult` takes the edited categories back on `RESULT_OK`.
 */
package cn.torvavel.news.service.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.activity.ServiceManagerActivity;
import cn.torvavel.news.service.adapter.ServiceListAdapter;
import cn.torvavel.news.service.model.CategoryBean;
import cn.torvavel.news.service.model.DataService;
import cn.torvavel.news.service.model.UsefulServiceBean;
import cn.torvavel.news.service.model.WebLinkBean;
import cn.torvavel.news.service.task.ServiceCategoryTask;
import cn.torvavel.news.service.widget.ServiceBanner;

import com.obribex.adapter.divider.ListSpaceDivider;

import java.util.ArrayList;
import java.util.List;

public class CommonServiceFragment extends DailyFragment {
    private static final int REQUEST_SERVICE_MANAGER = 100;
    private ServiceBanner bannerView;
    private RecyclerView recyclerView;
    private ServiceListAdapter listAdapter;
    private String areaName; // 根据区域名称调接口
    private CollectSerViceReceiver collectReceiver;

    /**
     * Same list object the adapter holds, so `updateCategories` edits it in place rather than
     * replacing it.
     */
    private List<CategoryBean> categories = new ArrayList<>();

    /**
     * Unlike `categories`, this keeps categories with no links; it is rebuilt on each
     * `applyServiceData`.
     */
    private List<CategoryBean> managedCategories = new ArrayList<>();

    /**
     * Stays 0 until `applyServiceData` runs, then is sent to the manager screen as
     * `service_area_id`.
     */
    public int areaId;

    public static CommonServiceFragment newInstance(DataService data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        CommonServiceFragment fragment = new CommonServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reuses an existing receiver instance; `onDestroyView` unregisters it and drops it.
     */
    private void registerCollectReceiver() {
        if (getContext() == null) return;
        if (collectReceiver == null) {
            collectReceiver = new CollectSerViceReceiver();
        }
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(collectReceiver, new IntentFilter("action_collect_service"));
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListSpaceDivider(15.0, 0, 0.0F, 0.0F, true, false, false));
        listAdapter = new ServiceListAdapter(categories, this);

        // Footer row added after the category rows.
        View loadMoreView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.module_biz_layout_recyclerview_footer, recyclerView, false);
        listAdapter.addFooterView(loadMoreView);
        recyclerView.setAdapter(listAdapter);
    }

    private void updateBanner(List<DataService.TopListBean> bannerList) {
        if (null != bannerList && !bannerList.isEmpty()) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setData(bannerList);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears before adding, so null or empty input leaves only the footer showing.
     */
    private void updateCategories(List<CategoryBean> data) {
        categories.clear();
        if (data != null && !data.isEmpty()) {
            categories.addAll(data);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Refetches with the `areaName` read from the arguments, and routes the result through the
     * same `applyServiceData` path as the initial data.
     */
    private void requestCategories() {
        new ServiceCategoryTask(new APIExpandCallBack<DataService>() {
            @Override
            public void onSuccess(DataService data) {
                if (data != null) {
                    applyServiceData(data);
                }
            }
        }).setTag(this).exe(
                areaName
        );
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            DataService data = (DataService) bundle.getSerializable("data");
            if (null != data) {
                areaName = data.area_name;
                applyServiceData(data);
            }
        }
    }

    /**
     * Passes the live list references through static fields, not through the intent; only the area
     * id travels as an extra.
     */
    public void openServiceManager() {
        ServiceManagerActivity.pendingCategories = this.categories;
        ServiceManagerActivity.pendingUsefulCategories = this.managedCategories;

        Intent intent = new Intent(getContext(), ServiceManagerActivity.class);
        intent.putExtra("service_area_id", areaId);
        startActivityForResult(intent, REQUEST_SERVICE_MANAGER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static field is cleared after reading so it no longer holds the list. If it was
        // null, the list is emptied.
        if (REQUEST_SERVICE_MANAGER == requestCode && Activity.RESULT_OK == resultCode) {
            List<CategoryBean> pendingCategories = ServiceManagerActivity.pendingCategories;
            ServiceManagerActivity.pendingCategories = null;
            updateCategories(pendingCategories);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_service_fragment_service, container, false);
        bannerView = view.findViewById(R.id.service_banner);
        recyclerView = view.findViewById(R.id.service_recycler);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (collectReceiver != null) {
            if (getContext() != null) {
                LocalBroadcastManager.getInstance(getContext())
                        .unregisterReceiver(collectReceiver);
            }
            collectReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // `initView` must run first because `applyServiceData` calls `notifyDataSetChanged` on
        // `listAdapter`.
        loadArguments();
        registerCollectReceiver();
    }

    public void applyServiceData(DataService data) {
        // Skips updates once the activity is gone or finishing, for example when a
        // broadcast-triggered response arrives late.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        areaId = data.area_id;
        updateBanner(data.top_list);

        // Example: three categories, one with an empty link list, give four displayed entries
        // (common entry plus two) and four managed entries plus the empty one, five in all.
        List<CategoryBean> available = new ArrayList<>();
        available.add(new UsefulServiceBean(data.common_list));
        if (data.category_list != null) {
            for (CategoryBean categoryBean : data.category_list) {
                List<WebLinkBean> webLinkBeans = categoryBean.web_link_list;
                if (webLinkBeans != null && !webLinkBeans.isEmpty()) {
                    available.add(categoryBean);
                }
            }
        }

        managedCategories.clear();
        managedCategories.add(new UsefulServiceBean(data.common_list));
        if (data.category_list != null && !data.category_list.isEmpty()) {
            managedCategories.addAll(data.category_list);
        }

        updateCategories(available);
    }

    /**
     * Any intent with the collect action triggers `requestCategories`; null intents are ignored.
     */
    private class CollectSerViceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (TextUtils.equals(intent.getAction(), "action_collect_service")) {
                requestCategories();
            }
        }
    }
}
