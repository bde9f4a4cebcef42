/*
 * Lists services that match a keyword and opens the one the user taps. The first time the fragment
 * has a view and is user-visible, loadServices runs a SearchServiceTask whose callback builds a
 * new SearchServiceAdapter and routes its taps to onServiceClick. A service flagged alert first
 * shows a tip dialog and opens only when that dialog is dismissed; otherwise type 2 goes to WeChat
 * by its id and every other type goes through requestServiceInfo. That method fetches the service
 * details and navigates by the returned service_type, falling back to the item's own url when no
 * details come back or the call reports an error.
 */
package com.selrovel.daily.search.result.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.service.dialog.TipDialogFragment;
import cn.torvavel.news.service.model.ServiceInfoResponse;
import cn.torvavel.news.service.task.ServiceInfoTask;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.obribex.adapter.page.EmptyPageHolder;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.adapter.SearchServiceAdapter;
import com.selrovel.daily.search.result.model.SearchServiceResponse;
import com.selrovel.daily.search.result.model.ServicesBean;
import com.selrovel.daily.search.result.task.SearchServiceTask;

/**
 * @description 服务搜索结果
 */
public class SearchResultServiceFragment extends DailyFragment {
    private RecyclerView recyclerView;
    /**
     * Only the keyword is read back in onCreate; the channel_name that newInstance stores is not
     * used in this class.
     */
    private String keyword;
    /**
     * Set just before the single loadServices call so onViewCreated and setUserVisibleHint start
     * at most one load between them.
     */
    private boolean dataLoaded;
    private View rootView;

    public static Fragment newInstance(String channelName, String keyword) {
        SearchResultServiceFragment articleFragment = new SearchResultServiceFragment();
        Bundle args = new Bundle();
        args.putString("channel_name", channelName);
        args.putString("keyword", keyword);
        articleFragment.setArguments(args);
        return articleFragment;
    }

    private void loadServices() {
        SearchServiceTask accountInfoTask = new SearchServiceTask(new SearchServiceCallBack());
        // The task is tagged with this fragment, and the keyword is its only search argument.
        accountInfoTask.setTag(this).bindLoadViewHolder(replaceLoad(recyclerView)).exe(keyword);
    }

    private class SearchServiceCallBack extends APIExpandCallBack<SearchServiceResponse> {
        @Override
        public void onSuccess(SearchServiceResponse searchResponse) {
            // A new adapter is created for each response rather than updated, replacing whatever
            // adapter the RecyclerView had.
            SearchServiceAdapter adapter = new SearchServiceAdapter(recyclerView, keyword, searchResponse);
            adapter.setEmptyView(new EmptyPageHolder(recyclerView, EmptyPageHolder.ArgsBuilder.create().setContentText("暂无搜索结果").setIconRes(R.mipmap.module_biz_ic_no_search_result)).itemView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View childView, int position) {
                    // A tap that isFastClick flags is dropped before any routing, so a burst of
                    // taps does not open the service repeatedly.
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    onServiceClick(adapter.getData(position));
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is detached from its old parent first, because a View can have only one
        // parent.
        if (rootView != null) {
            ViewParent viewGroup = rootView.getParent();
            if (viewGroup instanceof ViewGroup)
                ((ViewGroup) viewGroup).removeView(rootView);
            return rootView;
        } else {
            return inflater.inflate(R.layout.module_search_fragment_search_service, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            recyclerView = view.findViewById(R.id.search_service_recycler);
            // Layout manager and divider are set once here with the first view, not in the
            // callback, so a reused view keeps them.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_f0f0f0, true));
            // Unlike the article results, hidden state is not checked here; only the visible hint
            // and dataLoaded gate the load.
            if (getUserVisibleHint() && !dataLoaded) {
                dataLoaded = true;
                loadServices();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 可见
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            // rootView != null defers a visibility change that comes before the view exists;
            // onViewCreated then starts the load.
            dataLoaded = true;
            loadServices();
        }
    }

    /**
     * 服务点击逻辑
     * @param bean 被点击的服务
     */
    public void onServiceClick(ServicesBean bean) {
        // Both branches end in the same routing; the alert path only defers it until the tip
        // dialog is dismissed.
        if (bean.alert) {
            showTipDialog(bean);
        } else {
            if (bean.type == 2) { // 公众号
                Nav.jumpToWeChat(bean.wechat_id);
            } else {
                requestServiceInfo(bean.getArea_id(), bean.id, bean.service_url);
            }
        }
    }

    /**
     * 弹出提示框，关闭后再打开服务
     *
     * @param servicesBean 被点击的服务
     */
    private void showTipDialog(@NonNull final ServicesBean servicesBean) {
        // The dialog goes to whichever activity is on top; if that is not a FragmentActivity,
        // neither the dialog nor the service is opened.
        Activity topActivity = AppManager.getInstance().getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) topActivity).getSupportFragmentManager();
            TipDialogFragment dialog = new TipDialogFragment();
            // However the dialog is dismissed, this repeats the type 2 or requestServiceInfo
            // routing from onServiceClick.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (servicesBean.type == 2) {
                        Nav.jumpToWeChat(servicesBean.wechat_id);
                    } else {
                        requestServiceInfo(servicesBean.getArea_id(), servicesBean.id, servicesBean.service_url);
                    }
                }
            });
            Bundle bundle = new Bundle();
            // TextUtils.isEmpty covers both null and empty alert_text, and in either case the
            // fixed risk warning is shown instead.
            bundle.putString("tip", TextUtils.isEmpty(servicesBean.alert_text) ? "股市有风险，入市需谨慎" : servicesBean.alert_text);
            dialog.setArguments(bundle);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where commit would throw; the added dialog may then be lost if that state
            // is restored.
            manager.beginTransaction().add(dialog, "tip").commitAllowingStateLoss();
        }
    }

    /**
     * @param areaId     分区id
     * @param serviceId  服务id
     * @param url        跳转地址
     */
    private void requestServiceInfo(final int areaId, final int serviceId, final String url) {
        ServiceInfoTask accountInfoTask = new ServiceInfoTask(new APIExpandCallBack<ServiceInfoResponse>() {
            @Override
            public void onSuccess(ServiceInfoResponse serviceResponse) {
                // The loading dialog is dismissed in onSuccess, onCancel and onError alike, so
                // every way the call can end closes it.
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                if (serviceResponse != null) {
                    // service_type 0 opens the returned url with service id, area id and collect
                    // flag as extras; 1 needs a logged-in user; any other value opens nothing but
                    // still sends the analytics event below.
                    if (serviceResponse.service_type == 0) { // 无需登录
                        Bundle bundle = new Bundle();
                        bundle.putInt("service_id", serviceId);
                        bundle.putInt("service_area_id", areaId);
                        bundle.putBoolean("service_collect", serviceResponse.collect);
                        Nav.with(getActivity()).setExtras(bundle).to(serviceResponse.url);
                    } else if (serviceResponse.service_type == 1) { // 需要登录
                        if (!UserBiz.get().isLoginUser()) {
                            // When the login flow returns, openUrlIfLoggedIn checks the login
                            // state again, so a cancelled login opens nothing.
                            LoginHelper.get().loginForResult(() -> openUrlIfLoggedIn(serviceResponse));
                        } else {
                            Nav.with(getActivity()).to(serviceResponse.url);
                        }
                    }
                } else { // 无返回数据-跳转原始地址
                    // With no details returned at all, the service_url from the tapped item is
                    // opened as is.
                    Nav.with(getActivity()).to(url);
                }
                if (serviceResponse != null) {
                    // Sent only when details came back; String.valueOf turns a null url into the
                    // text "null" rather than failing.
                    Analytics.createWithPageTypeAndEnd("600001", "搜索页", false)
                            .setEventName("点击任一服务")
                            .setUrl(serviceResponse.url)
                            .setObjectTypeName("C41")
                            .setServiceUrl(String.valueOf(url))
                            .setServiceName(serviceResponse.name)
                            .build().sendEvent();
                }
            }

            private void openUrlIfLoggedIn(ServiceInfoResponse serviceResponse) {
                if (UserBiz.get().isLoginUser()) {
                    Nav.with(getActivity()).to(serviceResponse.url);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // These two codes send the user to the login route and every other error opens the
                // item's own url; for example 50101 opens login, while 404 opens service_url.
                if (code == 50500 || code == 50101) { // 跳转登录
                    Nav.with(getActivity()).to(UIUtils.getStringById(R.string.router_path_login));
                } else {
                    Nav.with(getActivity()).to(url);
                }
            }
        });
        // The task takes serviceId first, then areaId, the reverse of this method's parameter
        // order.
        accountInfoTask.setTag(this).exe(serviceId, areaId);
    }
}
