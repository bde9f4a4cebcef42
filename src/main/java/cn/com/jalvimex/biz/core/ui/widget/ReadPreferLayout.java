/*
 * Loads the reading-preference list from the network and shows it as a 4-column grid of toggleable
 * items. initReadPrefer stores the listener and runs the task. A non-empty result reaches
 * bindData, which records the items already marked selected, reports them through onInit, then
 * binds the adapter. Each later tap flips an item, updates the selected list, and reports the full
 * selection as comma-joined ids through onChange.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.OnSelectChangeListener;
import cn.com.jalvimex.biz.core.model.user.ReadPreferListBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.task.user.ReadPreferListTask;
import cn.com.jalvimex.biz.core.ui.adapter.ReadPreferListAdapter;

import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.StringExtKt;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 阅读偏好 layout
 * </p>
 */

public class ReadPreferLayout extends RecyclerView {
    private ReadPreferListAdapter mAdapter;
    private OnSelectChangeListener mListener;
    /**
     * Ids selected when the data arrived; unchanged by later taps, so it keeps the starting state.
     */
    private List<String> mInitSelectedPreferIds = new ArrayList<>();
    /**
     * Currently selected items in the order they became selected.
     */
    private List<ReadPreferListBean.ReadPreferBean> mSelectedPrefers = new ArrayList<>();

    public ReadPreferLayout(@NonNull Context context) {
        super(context);
    }

    public ReadPreferLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadPreferLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ----------------------------------------
    // 功能方法
    // ----------------------------------------

    private void bindData(List<ReadPreferListBean.ReadPreferBean> list) {
        //1. 初始化时 检查已选中项
        for (ReadPreferListBean.ReadPreferBean item : list) {
            if (item.isSelected()) {
                mInitSelectedPreferIds.add(String.valueOf(item.getId()));
                mSelectedPrefers.add(item);
            }
        }

        // onInit fires before the adapter is set, with the ids of items that came back already
        // selected.
        if (mListener != null) {
            mListener.onInit(getInitSelectedPreferIds());
        }

        //2. 填充数据
        mAdapter = new ReadPreferListAdapter(list);
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 4);
        GridSpaceDivider spaceDivider = new GridSpaceDivider(20.0F);
        addItemDecoration(spaceDivider);
        setLayoutManager(layoutManager);
        setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((v, position) -> {
            // Taps that ClickTracker reports as too fast are dropped, with no toggle and no
            // callback.
            if (ClickTracker.isFastClick()) return;

            ReadPreferListBean.ReadPreferBean item = list.get(position);
            // The item's own flag is flipped so the adapter draws the new state when its row
            // rebinds.
            item.setSelected(!item.isSelected());

            mAdapter.notifyItemChanged(position);

            if (item.isSelected()) {
                // The contains check stops an item from being listed twice.
                if (!mSelectedPrefers.contains(item)) {
                    mSelectedPrefers.add(item);
                }
            } else {
                mSelectedPrefers.remove(item);
            }

            if (mListener != null) {
                mListener.onChange(getSelectedPreferIds());
            }
        });

    }

    // ----------------------------------------
    // OUT GET/SET
    // ----------------------------------------

    public String getInitSelectedPreferIds() {
        return StringExtKt.joinStrings(mInitSelectedPreferIds, ",");
    }

    /**
     * Ids follow selection order: with 3 and 7 selected at load and then 5 tapped, the result is
     * "3,7,5".
     */
    public String getSelectedPreferIds() {
        if (mSelectedPrefers.isEmpty()) return "";

        List<String> ids = new ArrayList<>();
        for (ReadPreferListBean.ReadPreferBean item : mSelectedPrefers) {
            ids.add(String.valueOf(item.getId()));
        }

        return StringExtKt.joinStrings(ids, ",");
    }


    // ----------------------------------------
    // OUT 功能方法
    // ----------------------------------------

    public void initReadPrefer(OnSelectChangeListener listener) {
        mListener = listener;
        new ReadPreferListTask(new APIExpandCallBack<ReadPreferListBean>() {
            @Override
            public void onSuccess(ReadPreferListBean readPreferListBean) {
                // A missing or empty list skips bindData, so the listener gets neither onInit nor
                // onChange.
                if (readPreferListBean == null || readPreferListBean.getList() == null || readPreferListBean.getList().isEmpty())
                    return;

                bindData(readPreferListBean.getList());
            }
        }).bindLoadViewHolder(new LoadViewHolder(this))
                .setTag(this)
                .exe();
    }


}
