/*
 * Shows a picker dialog for choosing an area from a list fetched by `ServiceAreaListTask`, and
 * reports the chosen name through `OnAreaChooseCallback`. `newInstance` stores the current area in
 * the arguments, and `onViewCreated` reads it back. `onViewCreated` also wires a vertical list
 * with a `LinearSnapHelper` and the two buttons, then starts the request. On success,
 * `setupAdapter` pads the list and, after the first layout, `scrollToSelectedArea` moves the
 * matching area into view. While scrolling, the row nearest the centre is marked selected and
 * enlarged. Confirm reads the text of that snapped row.
 */
package cn.torvavel.news.service.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.model.AreaBean;
import cn.torvavel.news.service.model.DataAreaList;
import cn.torvavel.news.service.task.ServiceAreaListTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.core.network.ApiCallManager;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class AreaChooseDialog extends BaseDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private Adapter adapter;
    private LinearSnapHelper snapHelper;
    /**
     * Initial area from the arguments; it is matched by prefix against item names, so it may be
     * longer than the name it selects.
     */
    private String selectedArea;
    /**
     * May stay null; confirm then only dismisses.
     */
    private OnAreaChooseCallback callback;

    public static AreaChooseDialog newInstance(String area) {
        Bundle args = new Bundle();
        args.putString("data", area);
        AreaChooseDialog fragment = new AreaChooseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mutates the list it receives, adding two null rows at each end so the first and last real
     * areas can reach the snapped middle row. Null rows render as blank text.
     */
    private void setupAdapter(List<AreaBean> data) {
        data.add(0, null);
        data.add(0, null);
        data.add(null);
        data.add(null);
        adapter = new Adapter(data);
        recyclerView.setAdapter(adapter);
        // Scrolling must wait until rows exist, so this runs once before the first draw and
        // removes itself. If layout produced no children, no scroll happens.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (recyclerView.getChildCount() > 0) {
                    scrollToSelectedArea();
                }
                return true;
            }
        });
    }

    /**
     * Scans from index 2 to skip the leading padding and stops at the first name that
     * `selectedArea` starts with. A match at index 5 gives position 3 at the top, so the match is
     * the third row shown. With no match, position 0 is used, which puts the first real area in
     * that same third row.
     */
    private void scrollToSelectedArea() {
        List<AreaBean> areaList = adapter.getData();
        if (areaList == null || areaList.isEmpty()) return;
        int scrollToPos = 0;
        for (int i = 2; i < areaList.size(); i++) {
            AreaBean bean = areaList.get(i);
            if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                if (!TextUtils.isEmpty(this.selectedArea) && this.selectedArea.startsWith(bean.getName())) {
                    scrollToPos = i - 2;
                    break;
                }
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager) {
            layoutManager.scrollToPositionWithOffset(scrollToPos, 0);
        }
    }

    public void setCallback(OnAreaChooseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_service_area_choose_dialog;
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks that `ClickTracker` reports as too fast, on both buttons.
        if (ClickTracker.isFastClick()) return;
        if (view.getId() == R.id.tv_cancel) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_confirm) {
            // The result is the text of whichever row is snapped, not adapter data. The callback
            // runs only when that row's root view is a `TextView`; the dialog dismisses either
            // way.
            View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (snapView instanceof TextView && callback != null) {
                callback.onAreaChosen(((TextView) snapView).getText().toString());
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the area request tagged with this dialog so `onSuccess` cannot run against a
        // destroyed view.
        ApiCallManager.getInstance().cancelByTag(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedArea = bundle.getString("data");
        }
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // On each scroll, selection moves to the snapped row and its scale shrinks with its
        // distance from the centre. Example: a row 100px high whose centre is 50px off gives scale
        // 0.1, so the snapped row draws at 1.1. Its neighbour on the side of the centre, which is
        // the previous row when the snapped row is below centre, grows to 1.1. An exactly centred
        // row draws at 1.2.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                recyclerView.dispatchSetSelected(false);
                snapView.setSelected(true);
                float recyclerViewCenter = recyclerView.getHeight() / 2f;
                float snapViewCenter = snapView.getTop() + (snapView.getHeight() / 2f);
                float scale = (Math.abs(snapViewCenter - recyclerViewCenter) * 0.2f / (float)snapView.getHeight());
                snapView.setScaleX(1.2f - scale);
                snapView.setScaleY(1.2f - scale);
                RecyclerView list = AreaChooseDialog.this.recyclerView;
                if (snapViewCenter > recyclerViewCenter) {
                    View preSnapView = list.getChildAt(list.indexOfChild(snapView) - 1);
                    preSnapView.setScaleX(1f + scale);
                    preSnapView.setScaleY(1f + scale);
                } else if (snapViewCenter < recyclerViewCenter) {
                    View nextSnapView = list.getChildAt(list.indexOfChild(snapView) + 1);
                    nextSnapView.setScaleX(1f + scale);
                    nextSnapView.setScaleY(1f + scale);
                }
            }
        });
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // `LoadViewHolder` shows loading state over the list, and the tag lets `onDestroyView`
        // cancel the request. A null or empty result leaves the list without an adapter.
        new ServiceAreaListTask(new APIExpandCallBack<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList data) {
                if (data != null && data.getAreas() != null && !data.getAreas().isEmpty()) {
                    setupAdapter(data.getAreas());
                }
            }
        }).bindLoadViewHolder(new LoadViewHolder(recyclerView)).setTag(this).exe();
    }

    static class Adapter extends BaseRecyclerAdapter<AreaBean> {
        public Adapter(List<AreaBean> mData) {
            super(mData);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }
    }

    /**
     * Binds one row; null padding entries clear the text so recycled views show nothing.
     */
    static class ViewHolder extends BaseRecyclerViewHolder<AreaBean> {
        TextView nameView;

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_service_area_choose_item_layout);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindView() {
            if (mData != null) {
                nameView.setText(mData.getName());
            } else {
                nameView.setText(null);
            }
        }
    }

    public interface OnAreaChooseCallback {
        void onAreaChosen(String name);
    }
}
