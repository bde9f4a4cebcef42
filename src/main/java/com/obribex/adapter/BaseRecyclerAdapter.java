package com.obribex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * DecorAdapter over a list of data. The list handed in is kept as it is (not copied), so a caller
 * that holds it sees the adapter's changes; null stands for an empty list.
 */
public abstract class BaseRecyclerAdapter<T> extends DecorAdapter<T> {

    protected List<T> datas;

    public BaseRecyclerAdapter() {
        this(null);
    }

    public BaseRecyclerAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<>();
    }

    public List<T> getData() {
        return datas;
    }

    /** The item at a data index, or null outside the data. */
    public T getData(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public int getDataSize() {
        return datas.size();
    }

    /** Replaces the data without notifying. */
    public void setData(List<T> data) {
        this.datas = data != null ? data : new ArrayList<>();
    }

    public void setData(List<T> data, boolean notify) {
        setData(data);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Appends items; with notify, the new rows are announced (or the whole list when it was empty). */
    public void addData(List<T> data, boolean notify) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int oldSize = datas.size();
        datas.addAll(data);
        if (notify) {
            if (oldSize == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(getHeaderCount() + oldSize, data.size());
            }
        }
    }

    /**
     * Binds a BaseRecyclerViewHolder to its item; other holders are left to the subclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder<T>) holder).setData(getData(position));
            return true;
        }
        return false;
    }

    /**
     * Holder for a row that shows a fixed view: page views and static rows such as titles.
     */
    public static class StaticViewHolder extends BaseRecyclerViewHolder<Object> {

        public StaticViewHolder(@NonNull ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        public StaticViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindView() {
        }
    }
}
