/*
 * Shows the service home as a list of categories, each row holding a nested four-column
 * ServiceGridAdapter of web links that share one view pool. Ordinary categories cap the grid at
 * maxVisibleCount links and offer an arrow that expands or collapses it, storing the choice in the
 * category's isShowAll. The UsefulServiceBean row instead shows an add button that asks the owning
 * fragment to open the service manager. Tapping a link may first show a tip dialog, then either
 * jumps to WeChat for type 2 or asks ServiceInfoTask how to open the service, and an analytics
 * event is sent for each accepted tap.
 */
package cn.torvavel.news.service.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.dialog.TipDialogFragment;
import cn.torvavel.news.service.fragment.CommonServiceFragment;
import cn.torvavel.news.service.model.CategoryBean;
import cn.torvavel.news.service.model.ServiceInfoResponse;
import cn.torvavel.news.service.model.UsefulServiceBean;
import cn.torvavel.news.service.model.WebLinkBean;
import cn.torvavel.news.service.task.ServiceInfoTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * 服务adapter
 */
public class ServiceListAdapter extends BaseRecyclerAdapter<CategoryBean> {

    /**
     * Links shown per collapsed category, which is two full rows of the four-column grid; more
     * than this makes the arrow appear.
     */
    static final int maxVisibleCount = 8;

    /**
     * One pool for every nested grid, so link item views can be reused across category rows.
     */
    RecyclerView.RecycledViewPool recycledPool;
    /**
     * Supplies areaId for service requests and opens the service manager.
     */
    CommonServiceFragment fragment;

    public ServiceListAdapter(List<CategoryBean> list, CommonServiceFragment fragment) {
        super(list);
        this.recycledPool = new RecyclerView.RecycledViewPool();
        this.fragment = fragment;

        // Keeps up to 10 spare views of view type 0 in the shared pool.
        this.recycledPool.setMaxRecycledViews(0, 10);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRecyclerViewHolder<CategoryBean> implements View.OnClickListener {

        TextView titleView;
        TextView actionView;
        RecyclerView recyclerView;

        private ServiceGridAdapter gridAdapter;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_service_item_service_category);

            titleView = itemView.findViewById(R.id.tv_name);
            actionView = itemView.findViewById(R.id.tv_action);
            recyclerView = itemView.findViewById(R.id.recycler);

            actionView.setOnClickListener(this);

            recyclerView.setRecycledViewPool(recycledPool);
            // Four columns per row, matching the eight-item cap as two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            recyclerView.addItemDecoration(new GridSpaceDivider(15.0F));
        }

        @Override
        public void bindView() {
            titleView.setText(mData.category_name);
            // The useful-services row always shows the add button and resets the rotation,
            // drawables and background that a recycled category row may have left on actionView.
            if (mData instanceof UsefulServiceBean) {
                actionView.setText("+添加");
                actionView.setBackgroundResource(R.drawable.module_service_bg_main_10dp);
                actionView.setCompoundDrawables(null, null, null, null);
                actionView.setRotation(0);
                actionView.setVisibility(View.VISIBLE);
            } else {
                // The arrow shows only when the category has more links than the cap, e.g. 9 or
                // more; a rotation of 180 marks the expanded state.
                if (mData.web_link_list != null && mData.web_link_list.size() > maxVisibleCount) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.GONE);
                }
                // Text is cleared so a recycled useful-services row does not keep its add label
                // beside the arrow.
                actionView.setText(null);
                actionView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_service_ic_category_arrow_down),
                        null);
                actionView.setRotation(mData.isShowAll ? 180 : 0);
                actionView.setBackground(null);
            }
            // A category with a null or empty link list shows only its title row.
            if (mData.web_link_list == null || mData.web_link_list.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

            // The grid adapter is created once per holder and then reused; on rebind it gets the
            // new category's showAll state before setData, so its item count uses the right cap.
            if (gridAdapter == null) {
                gridAdapter = new ServiceGridAdapter(mData.web_link_list, maxVisibleCount, mData.isShowAll);
                recyclerView.setAdapter(gridAdapter);

                gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Repeated fast taps are dropped so a single tap does not open a service
                        // twice.
                        if (ClickTracker.isFastClick()) {
                            return;
                        }

                        // The position comes from the grid, and the grid's item count never
                        // exceeds its data, so the lookup stays within the link list.
                        WebLinkBean linkBean = gridAdapter.getData(position);

                        // A link flagged alert with non-empty text shows the tip first and
                        // navigates only when it is dismissed; otherwise navigation is immediate.
                        if (linkBean.alert && !TextUtils.isEmpty(linkBean.alert_text)) {
                            promptTip(linkBean);
                        } else {
                            if (linkBean.type == 2) {
                                Nav.jumpToWeChat(linkBean.wechat_id);
                            } else {
                                openService(linkBean.id, linkBean.service_url);
                            }
                        }

                        // Sent for every accepted tap, whether the tip was shown or navigation
                        // started directly.
                        Analytics.createWithPageTypeAndEnd("600001", "服务首页", false).
                                setEventName("点击任一服务").
                                setUrl(linkBean.service_url).
                                setPositionCode("C41").
                                setObjectId(String.valueOf(linkBean.id)).
                                setObjectName(linkBean.name).
                                build().sendEvent();
                    }
                });
            } else {
                gridAdapter.setShowAll(mData.isShowAll);
                gridAdapter.setData(mData.web_link_list, true);
            }
        }

        private void promptTip(final WebLinkBean web) {
            // The dialog goes on whichever activity is on top; if that is not a FragmentActivity,
            // no dialog appears and the link is not opened.
            Activity activity = AppManager.getInstance().getTopActivity();
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                TipDialogFragment fragment = new TipDialogFragment();
                // Navigation runs on dismiss, so it follows however the tip is closed.
                fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (web.type == 2) {
                            Nav.jumpToWeChat(web.wechat_id);
                        } else {
                            openService(web.id, web.service_url);
                        }
                    }
                });
                Bundle args = new Bundle();
                args.putString("tip", web.alert_text);
                fragment.setArguments(args);
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, at the cost of that transaction being dropped on restore.
                manager.beginTransaction().add(fragment, "tip").commitAllowingStateLoss();
            }
        }

        /**
         * Asks the server how to open the service: service_type 0 opens response.url with name,
         * id, area and collect flag as extras, while type 1 opens the link's own url. A null
         * response or an error also falls back to the link's url, and any other service_type opens
         * nothing.
         */
        private void openService(final int serviceId, final String url) {
            new ServiceInfoTask(new APIExpandCallBack<ServiceInfoResponse>() {
                @Override
                public void onSuccess(ServiceInfoResponse response) {
                    if (response != null) {
                        if (response.service_type == 0) {
                            Bundle extras = new Bundle();
                            extras.putString("service_name", response.name);
                            extras.putInt("service_id", serviceId);
                            extras.putInt("service_area_id", fragment.areaId);
                            extras.putBoolean("service_collect", response.collect);
                            Nav.with(UIUtils.getApplication()).setExtras(extras).to(response.url);
                        } else if (response.service_type == 1) {
                            Nav.with(UIUtils.getApplication()).to(url);
                        }
                    } else {
                        Nav.with(UIUtils.getApplication()).to(url);
                    }
                }

                @Override
                public void onError(String error, int code) {
                    Nav.with(UIUtils.getApplication()).to(url);
                }
            }).setTag(itemView).exe(serviceId, fragment.areaId);
        }

        @Override
        public void onClick(View v) {
            if (ClickTracker.isFastClick()) {
                return;
            }

            if (v.getId() == R.id.tv_action) {
                if (mData instanceof UsefulServiceBean) {
                    fragment.openServiceManager();
                    Analytics.createWithPageTypeAndEnd("600005", "服务首页", false).build().sendEvent();
                } else {
                    // The toggled state is stored on the category, so a later rebind restores it;
                    // the arrow and grid are updated in place here rather than through a full
                    // rebind.
                    mData.isShowAll = !mData.isShowAll;
                    if (mData.isShowAll) {
                        actionView.setRotation(180);
                        // Expanding a category of 12 links inserts grid items 8 to 11 instead of
                        // reloading the grid.
                        gridAdapter.updateShowAll(true);
                    } else {
                        actionView.setRotation(0);
                        gridAdapter.updateShowAll(false);
                    }
                }
            }
        }
    }
}
