/*
 * Backs the service manager screen with one untyped list that mixes a UsefulServiceBean header,
 * CategoryBean headers and WebLinkBean items, each with its own view type. Checked links sit right
 * after the header at position 0, and unchecked ones sit under their own category header.
 * toggleChecked moves a link between these sections and adds or drops category headers as they
 * gain or lose links, using the categories list for header order. Drag moves are applied only onto
 * checked links.
 */
package cn.torvavel.news.service.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.utils.ItemTouchCallback;
import cn.torvavel.news.service.R;
import cn.torvavel.news.service.model.CategoryBean;
import cn.torvavel.news.service.model.UsefulServiceBean;
import cn.torvavel.news.service.model.WebLinkBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.selrovel.core.glide.AppGlideOptions;

import java.util.Collections;
import java.util.List;

/**
 * 服务管理页列表Adapter
 */
public class ServiceManagerAdapter extends BaseRecyclerAdapter implements ItemTouchCallback {

    /**
     * View type codes returned by getAbsItemViewType.
     */
    public static final int TYPE_SERVICE = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_USEFUL = 2;

    /**
     * All categories in display order; used to find a link's category and where to put its header
     * back.
     */
    private List<CategoryBean> categories;

    public ServiceManagerAdapter(List list, List<CategoryBean> categories) {
        super(list);

        this.categories = categories;
    }

    /**
     * Matches on category_id; returns null when no category has that id.
     */
    private CategoryBean findCategory(WebLinkBean web) {
        for (CategoryBean category : categories) {
            if (category.category_id == web.category_id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Finds where an unchecked link belongs: the scan passes its category header, then stops at
     * the first later link with a higher sort_number or at the next header. E.g. header at 5 and
     * links sorted 1 and 4 at 6 and 7 put a link sorted 3 at 7. A last or missing category gives
     * the list end.
     */
    private int findInsertPosition(WebLinkBean web) {
        boolean isFind = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof CategoryBean) {
                if (isFind) {
                    return i;
                } else {
                    CategoryBean category = (CategoryBean) datas.get(i);
                    if (category.category_id == web.category_id) {
                        isFind = true;
                    }
                }
            } else {
                if (isFind && datas.get(i) instanceof WebLinkBean) {
                    WebLinkBean link = (WebLinkBean) datas.get(i);
                    if (link.sort_number > web.sort_number) {
                        return i;
                    }
                }
            }
        }
        return datas.size();
    }

    /**
     * Returns the first index from 1 that is not a link, i.e. the end of the checked section, or 1
     * when nothing follows the header.
     */
    private int findFirstCategoryPosition() {
        for (int i = 1; i < datas.size(); i++) {
            if (!(datas.get(i) instanceof WebLinkBean)) {
                return i;
            }
        }
        return 1;
    }

    /**
     * Anything that is neither header type maps to TYPE_SERVICE.
     */
    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof UsefulServiceBean) {
            return TYPE_USEFUL;
        } else if (item instanceof CategoryBean) {
            return TYPE_CATEGORY;
        } else {
            return TYPE_SERVICE;
        }
    }

    /**
     * Unchecking sends a link back into its category at its sort position, restoring the header if
     * needed. Checking appends it to the checked section and drops its category header if it was
     * that category's only link.
     */
    public void toggleChecked(WebLinkBean web) {
        int oldIndex = datas.indexOf(web);
        if (web.checked) {
            web.checked = false;

            // A missing header is inserted before the next category in display order that is
            // shown, or appended when none is.
            final CategoryBean category = findCategory(web);
            if (!datas.contains(category)) {
                boolean isFind = false;
                for (int i = categories.indexOf(category) + 1; i < categories.size(); i++) {
                    CategoryBean next = categories.get(i);
                    int nextIndex = datas.indexOf(next);
                    if (nextIndex != -1) {
                        isFind = true;
                        datas.add(nextIndex, category);
                        notifyItemInserted(nextIndex);
                        notifyItemRangeChanged(nextIndex, datas.size() - nextIndex);
                        break;
                    }
                }
                if (!isFind) {
                    datas.add(category);
                    notifyItemInserted(datas.size() - 1);
                    notifyItemChanged(datas.size() - 1);
                }
            }

            // The header insert lands after the checked section, so oldIndex still points at the
            // link.
            datas.remove(oldIndex);

            // The target is computed after the removal, so it indexes the list without the link.
            int newIndex = findInsertPosition(web);
            datas.add(newIndex, web);
            notifyItemMoved(oldIndex, newIndex);
            notifyItemRangeChanged(oldIndex, datas.size() - oldIndex);

            // A header at position 1 means the checked section is now empty, so row 0 is rebound
            // to show its empty view.
            if (getData(1) instanceof CategoryBean) {
                notifyItemChanged(0);
            }
        } else {
            web.checked = true;

            // Neighbours are read before the move: a header above and a header or list end below
            // mean this link is its category's only one.
            boolean preIsCategory = datas.get(oldIndex - 1) instanceof CategoryBean;
            boolean nextIsCategory = oldIndex + 1 == datas.size() || datas.get(oldIndex + 1) instanceof CategoryBean;

            datas.remove(oldIndex);

            // Newly checked links go to the end of the checked section.
            int newIndex = findFirstCategoryPosition();
            datas.add(newIndex, web);
            notifyItemMoved(oldIndex, newIndex);
            notifyItemRangeChanged(newIndex, datas.size() - newIndex);

            // 分类下已无服务时移除该分类
            if (preIsCategory && nextIsCategory) {
                // The link moved above its old header, so that header has shifted from oldIndex -
                // 1 to oldIndex.
                datas.remove(oldIndex);
                notifyItemRemoved(oldIndex);
                notifyItemRangeChanged(oldIndex, datas.size() - oldIndex);
            }

            // A header or no item at index 2 means the checked section has just gained its first
            // link, so row 0 is rebound to hide its empty view.
            if (getData(2) == null || getData(2) instanceof CategoryBean) {
                notifyItemChanged(0);
            }
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CATEGORY:
                return new CategoryViewHolder(parent);
            case TYPE_USEFUL:
                return new UsefulViewHolder(parent);
            default:
                return new ViewHolder(parent);
        }
    }

    /**
     * Drops onto anything but a checked link are ignored, which keeps drags inside the checked
     * section; adjacent swaps keep the order of the items in between.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        Object item = datas.get(toPosition);
        if (item instanceof WebLinkBean && ((WebLinkBean) item).checked) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(datas, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(datas, i, i - 1);
                }
            }

            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onDragFinished(int fromPosition, int toPosition) {

    }

    class UsefulViewHolder extends BaseRecyclerViewHolder<UsefulServiceBean> {
        View emptyView;

        public UsefulViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_service_manager_item_useful_category);
            emptyView = itemView.findViewById(R.id.frame_empty);
        }

        /**
         * True when the next row is a category header, meaning no checked links follow; a negative
         * position, when the holder has none, gives false.
         */
        private boolean isFollowedByCategory() {
            int position = getAdapterPosition();
            return position >= 0 && ServiceManagerAdapter.this.getData(position + 1) instanceof CategoryBean;
        }

        @Override
        public void bindView() {
            itemView.setClickable(false);
            if (isFollowedByCategory()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    static class CategoryViewHolder extends BaseRecyclerViewHolder<CategoryBean> {
        TextView titleView;

        public CategoryViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_service_manager_item_service_category);

            titleView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindView() {
            itemView.setClickable(false);
            titleView.setText(mData.category_name);
        }
    }

    static class ViewHolder extends BaseRecyclerViewHolder<WebLinkBean> {

        ImageView stateView;
        ImageView iconView;
        TextView nameView;

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_service_manager_item_service_grid);

            stateView = itemView.findViewById(R.id.iv_state);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindView() {
            // A null item leaves the row's views as they were.
            if (mData == null) {
                return;
            }
            Glide.with(iconView).load(mData.pic_url).apply(AppGlideOptions.fitCenterDefault())
                    .into(iconView);
            nameView.setText(mData.name);
            // The selected state tells the state icon whether the link is checked.
            stateView.setSelected(mData.checked);
        }
    }
}
