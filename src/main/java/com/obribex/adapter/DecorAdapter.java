package com.obribex.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obribex.adapter.click.ItemClickCallback;
import com.obribex.adapter.click.ItemLongClickCallback;
import com.obribex.adapter.click.OnItemChildClickListener;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.click.OnItemLongClickListener;
import com.obribex.adapter.page.PageItem;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter that decorates the data rows with page views. Adapter positions are laid out as
 * [refresh header][headers][data rows, or the empty view when there is no data][footers][load-more
 * footer]. Positions handed to the abstract methods and to the click listeners are data indexes
 * (see cleanPosition).
 */
public abstract class DecorAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CompatAdapter {

    /** Page views get their own view types counting down from here, clear of data view types. */
    private static final int PAGE_TYPE_BASE = -0x10000;
    private static int nextPageType = PAGE_TYPE_BASE;

    private final Map<View, Integer> pageTypes = new IdentityHashMap<>();
    private final SparseArray<View> pageViews = new SparseArray<>();

    private View headerRefresh;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;
    /** Whether the empty view held a row when the list was last told of a change. */
    private boolean emptyRowAnnounced;
    private final List<View> footers = new ArrayList<>();
    private View footerLoadMore;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    {
        // Callers announce only their data rows (the first comment as one row inserted at
        // getHeaderCount()), so when the empty view takes or gives back its row as well, the
        // whole list is announced as changed.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyRowAnnounced = isEmptyShown();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onEmptyRowChange();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onEmptyRowChange();
            }
        });
    }

    private void onEmptyRowChange() {
        if (emptyRowAnnounced != isEmptyShown()) {
            notifyDataSetChanged();
        }
    }

    /** Number of data rows, without page views. */
    public abstract int getDataSize();

    /** View type of the data row at a data index. */
    public int getAbsItemViewType(int position) {
        return 0;
    }

    public abstract BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Binds the data row at a data index; returns true when the holder was bound.
     */
    public abstract boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position);

    // ---- page views ----

    private int typeOf(View view) {
        Integer type = pageTypes.get(view);
        if (type == null) {
            type = nextPageType--;
            pageTypes.put(view, type);
            pageViews.put(type, view);
        }
        return type;
    }

    public void setHeaderRefresh(View view) {
        headerRefresh = view;
        notifyDataSetChanged();
    }

    public void setHeaderRefresh(PageItem item) {
        setHeaderRefresh(item == null ? null : item.itemView);
    }

    public View getHeaderRefresh() {
        return headerRefresh;
    }

    public void addHeaderView(View view) {
        if (view != null && !headers.contains(view)) {
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    public void addHeader(PageItem item) {
        addHeaderView(item.itemView);
    }

    public void addFooterView(View view) {
        if (view != null && !footers.contains(view)) {
            footers.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooter(PageItem item) {
        addFooterView(item.itemView);
    }

    public void setFooterLoadMore(View view) {
        footerLoadMore = view;
        notifyDataSetChanged();
    }

    public void setFooterLoadMore(PageItem item) {
        setFooterLoadMore(item == null ? null : item.itemView);
    }

    public View getFooterLoadMore() {
        return footerLoadMore;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setEmpty(PageItem item) {
        setEmptyView(item == null ? null : item.itemView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Takes a page view out of whatever slot holds it.
     */
    public void removePageItemView(View view) {
        if (view == null) {
            return;
        }
        boolean removed = headers.remove(view) | footers.remove(view);
        if (headerRefresh == view) {
            headerRefresh = null;
            removed = true;
        }
        if (footerLoadMore == view) {
            footerLoadMore = null;
            removed = true;
        }
        if (emptyView == view) {
            emptyView = null;
            removed = true;
        }
        if (removed) {
            notifyDataSetChanged();
        }
    }

    public void removePageItem(PageItem item) {
        if (item != null) {
            removePageItemView(item.itemView);
        }
    }

    private boolean isEmptyShown() {
        return emptyView != null && getDataSize() == 0;
    }

    @Override
    public int getHeaderCount() {
        return (headerRefresh != null ? 1 : 0) + headers.size();
    }

    @Override
    public int getFooterCount() {
        return footers.size() + (footerLoadMore != null ? 1 : 0);
    }

    /** Adapter position to data index. */
    @Override
    public int cleanPosition(int position) {
        return position - getHeaderCount();
    }

    /** True for a page view position (headers, empty view, footers) and for NO_POSITION. */
    @Override
    public boolean isInnerPosition(int position) {
        int index = cleanPosition(position);
        return index < 0 || index >= getDataSize();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (isEmptyShown() ? 1 : getDataSize()) + getFooterCount();
    }

    /** The page view at an adapter position, or null for a data row. */
    private View pageViewAt(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            if (headerRefresh != null) {
                return position == 0 ? headerRefresh : headers.get(position - 1);
            }
            return headers.get(position);
        }
        int index = position - headerCount;
        int bodyCount = isEmptyShown() ? 1 : getDataSize();
        if (index < bodyCount) {
            return isEmptyShown() ? emptyView : null;
        }
        index -= bodyCount;
        return index < footers.size() ? footers.get(index) : footerLoadMore;
    }

    @Override
    public int getItemViewType(int position) {
        View view = pageViewAt(position);
        return view != null ? typeOf(view) : getAbsItemViewType(cleanPosition(position));
    }

    /**
     * In a grid whose layout manager keeps the default span sizes, page views (headers, empty
     * view, footers) span the whole row; a caller's own SpanSizeLookup is left as it is.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            if (grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return pageViewAt(position) != null ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    /** In a staggered grid (two-column post lists) a page view spans both columns too. */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && pageViews.get(holder.getItemViewType()) == holder.itemView) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View pageView = pageViews.get(viewType);
        if (pageView != null) {
            ViewParent old = pageView.getParent();
            if (old instanceof ViewGroup && old != parent) {
                ((ViewGroup) old).removeView(pageView);
            }
            return new BaseRecyclerAdapter.StaticViewHolder(pageView);
        }
        final RecyclerView.ViewHolder holder = onAbsCreateViewHolder(parent, viewType);
        // A holder that handles clicks on its own item view keeps its listener.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
        }
        if (holder instanceof ItemLongClickCallback || onItemLongClickListener != null
                || !holder.itemView.isLongClickable()) {
            holder.itemView.setOnLongClickListener(v -> dispatchItemLongClick(holder, v));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (pageViewAt(position) != null) {
            return;
        }
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int index = dataIndexOf(holder);
                    if (onItemChildClickListener != null && index >= 0) {
                        onItemChildClickListener.onItemChildClick(v, index);
                    }
                });
            }
        }
        onAbsBindViewHolder(holder, cleanPosition(position));
    }

    private int dataIndexOf(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : cleanPosition(position);
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, View v) {
        int index = dataIndexOf(holder);
        if (index < 0) {
            return;
        }
        if (holder instanceof ItemClickCallback) {
            ((ItemClickCallback) holder).onItemClick(v, index);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, index);
        }
    }

    private boolean dispatchItemLongClick(RecyclerView.ViewHolder holder, View v) {
        int index = dataIndexOf(holder);
        if (index < 0) {
            return false;
        }
        if (holder instanceof ItemLongClickCallback && ((ItemLongClickCallback) holder).onItemLongClick(v, index)) {
            return true;
        }
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(v, index);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Registers child view ids whose clicks go to the OnItemChildClickListener. */
    public void addItemChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    // ---- CompatAdapter: no overlay rows by default ----

    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public boolean isOverlayViewType(int viewType) {
        return false;
    }

    @Override
    public boolean isVoiceOfMassType(int viewType) {
        return false;
    }
}
