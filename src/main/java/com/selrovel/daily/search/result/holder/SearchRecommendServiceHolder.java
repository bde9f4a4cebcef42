/*
 * Shows up to four recommended services in a four-column grid inside a search result row, with an
 * "all" button when more exist. Tapping a service either shows a tip dialog first or routes it
 * directly. The tip dialog's dismiss listener repeats the same routing, so the navigation runs
 * once the dialog closes. Routing sends type 2 services to jumpToWeChat and all others through
 * requestServiceInfo, whose response picks a page URL, a login check or the fallback URL. The
 * inner adapter and item holder reach back to this holder through getOuter to start that flow.
 */
package com.selrovel.daily.search.result.holder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.HighLightBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.service.dialog.TipDialogFragment;
import cn.torvavel.news.service.model.ServiceInfoResponse;
import cn.torvavel.news.service.task.ServiceInfoTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.result.fragment.SearchFragment;
import com.selrovel.daily.search.result.model.SearchServiceResponse;
import com.selrovel.daily.search.result.model.ServicesBean;

import java.util.List;

import zjol.com.cn.list.widget.HighLightSpan;

public class SearchRecommendServiceHolder extends BaseRecyclerViewHolder<SearchServiceResponse> {
    private RecyclerView serviceContainer;
    private View allButton;

    public SearchRecommendServiceHolder(ViewGroup parent) {
        super(parent, R.layout.module_search_recommend_item_service);
        serviceContainer = itemView.findViewById(R.id.search_service_container);
        allButton = itemView.findViewById(R.id.search_service_all);
        serviceContainer.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                onAllClick(v);
            }
        });
    }

    /**
     * Accepts a highlight range only if it lies inside the name and the highlighted text really
     * appears at its start offset. For name "Weather" (length 7), start 0, end 3 and content "Wea"
     * pass, while end 8 is rejected.
     */
    private boolean beanValid(HighLightBean slice, int i, String name) {
        return name != null
                && slice != null
                && slice.getStart() >= 0
                && slice.getEnd() <= i
                && name.startsWith(slice.getContent(), slice.getStart());
    }

    @Override
    public void bindView() {
        // The button shows only past four services: six services show the button and the first
        // four, three hide it and show all three.
        if (getData().getServices().size() > 4) {
            allButton.setVisibility(View.VISIBLE);
        } else {
            allButton.setVisibility(View.GONE);
        }
        // subList returns a view over the response's list, capped at four entries, and a fresh
        // adapter is set on each bind.
        List<ServicesBean> subServices = getData().getServices().subList(0, getData().getServices().size() > 4 ? 4 : getData().getServices().size());
        MultipleServiceAdapter multipleServiceAdapter = new MultipleServiceAdapter(subServices);
        serviceContainer.setAdapter(multipleServiceAdapter);
    }

    public void onServiceClick(ServicesBean serviceBean) {
        // A service marked alert always goes through the tip dialog; its dismiss listener then
        // does the same type-based routing as the else branch.
        if (serviceBean.alert) {
            showTipDialog(serviceBean);
        } else {
            if (serviceBean.type == 2) {
                Nav.jumpToWeChat(serviceBean.wechat_id);
            } else {
                requestServiceInfo(serviceBean.getArea_id(), serviceBean.id, serviceBean.service_url);
            }
        }
    }

    public void onAllClick(View view) {
        // Walks up from the fragment holding this view. If no SearchFragment encloses it, the tab
        // switch is skipped but the analytics event is still sent.
        SearchFragment fragment = findSearchFragment(BaseFragment.findAttachFragmentByView(view));
        if (fragment != null) {
            fragment.selectTab(1005);
        }
        Analytics.createWithPageTypeAndEnd("100032", "搜索页", false).build().sendEvent();
    }

    private SearchFragment findSearchFragment(Fragment fragment) {
        Fragment tempFragment = fragment;
        // Checks the start fragment itself, then each parent in turn, and returns null once the
        // chain runs out.
        while (tempFragment != null) {
            if (tempFragment instanceof SearchFragment) {
                return (SearchFragment) tempFragment;
            } else {
                tempFragment = tempFragment.getParentFragment();
            }
        }
        return null;
    }

    class MultipleServiceAdapter extends BaseRecyclerAdapter<ServicesBean> {
        public MultipleServiceAdapter(List<ServicesBean> data) {
            super(data);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new MultipleServiceHolder(parent);
        }
    }

    class MultipleServiceHolder extends BaseRecyclerViewHolder<ServicesBean> {
        ImageView iconView;
        TextView nameView;

        public MultipleServiceHolder(ViewGroup parent) {
            super(parent, R.layout.module_search_multip_service_item);
            initView();
        }

        private void initView() {
            iconView = itemView.findViewById(R.id.search_service_icon);
            nameView = itemView.findViewById(R.id.search_service_name);
        }

        @Override
        public void bindView() {
            // The icon uses the project's rounded center-crop options.
            GlideApp.with(iconView)
                    .load(getData().pic_url)
                    .apply(AppGlideOptions.centerCropRoundedSixDefault())
                    .into(iconView);

            SpannableString spannableString = new SpannableString(getData().name);

            if (getData().getHighlight_fields() != null && getData().getHighlight_fields().getName() != null && !getData().getHighlight_fields().getName().isEmpty()) {
                for (HighLightBean bean : getData().getHighlight_fields().getName()) {
                    // Highlight ranges come from the server and are checked against the name's
                    // length and content before a span is applied, so an out-of-range or stale
                    // range is skipped instead of throwing.
                    if (beanValid(bean, spannableString.length(), getData().name)) {
                        spannableString.setSpan(new HighLightSpan(R.color.color_40a7ff, nameView.getContext()), bean.getStart(), bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            nameView.setText(spannableString);
            // The listener is set again on each bind so that it always uses this row's current
            // data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    getOuter().onServiceClick(getData());
                }
            });
        }

        final SearchRecommendServiceHolder getOuter() {
            return SearchRecommendServiceHolder.this;
        }
    }

    private void showTipDialog(final ServicesBean service) {
        // Shows the dialog only when the item's context is a FragmentActivity; otherwise the tap
        // does nothing, including no navigation.
        if (itemView.getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) itemView.getContext();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            TipDialogFragment tipDialog = new TipDialogFragment();
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (service.type == 2) {
                        Nav.jumpToWeChat(service.wechat_id);
                    } else {
                        requestServiceInfo(service.getArea_id(), service.id, service.service_url);
                    }
                }
            });
            Bundle args = new Bundle();
            // Uses the service's own alert text, or the fixed default text when that is null or
            // empty.
            args.putString("tip", TextUtils.isEmpty(service.alert_text) ? "股市有风险，入市需谨慎" : service.alert_text);
            tipDialog.setArguments(args);

            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where a plain commit would throw.
            fragmentManager.beginTransaction().add(tipDialog, "tip").commitAllowingStateLoss();
        }
    }


    /**
     * 点击任一服务接口
     *
     * @param service_area_id 地区id
     * @param service_id      服务id
     */
    private void requestServiceInfo(int service_area_id, int service_id, final String fallBackUrl) {
        // Note that exe takes the service id first and the area id second, the reverse of this
        // method's parameters.
        new ServiceInfoTask(new APIExpandCallBack<ServiceInfoResponse>() {
            @Override
            public void onSuccess(final ServiceInfoResponse data) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                if (data != null) {
                    // Type 0 opens the returned URL with the ids and the collect flag as extras.
                    // Type 1 opens it without extras and only for a logged-in user. Any other type
                    // leaves the user where they are.
                    if (data.service_type == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("service_id", service_id);
                        bundle.putInt("service_area_id", service_area_id);
                        bundle.putBoolean("service_collect", data.collect);
                        Nav.with(itemView.getContext()).setExtras(bundle).to(data.url);
                    } else if (data.service_type == 1) { //登录
                        if (!UserBiz.get().isLoginUser()) {
                            // 尝试登录
                            LoginHelper.get().loginForResult(new LoginHelper.LoginResultCallback() {
                                @Override
                                public void callback() {
                                    if (UserBiz.get().isLoginUser()) {
                                        Nav.with(itemView.getContext()).to(data.url);
                                    }
                                }
                            });
                        } else {
                            Nav.with(itemView.getContext()).to(data.url);
                        }
                    }
                } else {
                    // With no response body, the service's own URL is opened instead.
                    Nav.with(itemView.getContext()).to(fallBackUrl);
                }
                // Analytics is sent only with a response. The object id is the fallback URL passed
                // through String.valueOf, so a null URL becomes "null".
                if (data != null) {
                    Analytics.createWithPageTypeAndEnd("600001", "搜索页", false)
                            .setActionName("点击任一服务").setUrl(data.url).setObjectTypeName("C41").setObjectId(String.valueOf(fallBackUrl)).setObjectName(data.name).build()
                            .sendEvent();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // These two error codes send the user to the login route; any other error falls
                // back to the service URL.
                if (errCode == 50500 || errCode == 50101) {
                    Nav.with(itemView.getContext()).to(UIUtils.getStringById(R.string.router_path_login));
                } else {
                    Nav.with(itemView.getContext()).to(fallBackUrl);
                }
            }
        }).setTag(itemView).exe(service_id, service_area_id);
    }
}
