/*
 * Backs one category's grid of web links and can cap how many show: getItemCount reports at most
 * maxCount items unless showAll is set. updateShowAll flips that flag and notifies only the items
 * that appear or vanish, so the grid animates instead of rebinding. Each holder loads the icon
 * with Glide, sets the name and picks a hot or new tag.
 */
package cn.torvavel.news.service.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.torvavel.news.service.R;
import cn.torvavel.news.service.model.WebLinkBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.selrovel.core.glide.AppGlideOptions;

import java.util.List;

/**
 * 服务分组
 */
public class ServiceGridAdapter extends BaseRecyclerAdapter<WebLinkBean> {

    /**
     * Cap used while collapsed; showAll lifts it.
     */
    private int maxCount;
    private boolean showAll;

    public ServiceGridAdapter(List<WebLinkBean> list, int maxCount, boolean showAll) {
        super(list);
        this.maxCount = maxCount;
        this.showAll = showAll;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With 12 links and maxCount 8 this gives 8 when collapsed and 12 when expanded; with 5
        // links both states give 5.
        return showAll ? count : Math.min(count, maxCount);
    }

    /**
     * The count is read before and after the flag changes, and the difference is reported as one
     * insert or remove range; expanding 12 links from 8 inserts 4 items at position 8.
     */
    public void updateShowAll(boolean show) {
        int count = getItemCount();

        setShowAll(show);

        int countNew = getItemCount();
        if (countNew > count) {
            notifyItemRangeInserted(count, countNew - count);
        } else {
            // Collapsing 12 links to 8 removes positions 8 to 11; equal counts also arrive here,
            // with a zero-length range.
            notifyItemRangeRemoved(countNew, count - countNew);
        }
    }

    /**
     * Sends no notification by itself; updateShowAll wraps it with the range updates.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    static class ViewHolder extends BaseRecyclerViewHolder<WebLinkBean> {

        ImageView tagView;
        ImageView iconView;
        TextView nameView;

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_service_item_service_grid);

            tagView = itemView.findViewById(R.id.iv_tag);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindView() {
            Glide.with(iconView).load(mData.pic_url).apply(AppGlideOptions.fitCenterDefault())
                    .into(iconView);
            nameView.setText(mData.name);
            // Hot wins when both flags are set, and with neither the tag is hidden so a recycled
            // holder drops an earlier tag.
            if (mData.show_hot) {
                tagView.setImageResource(R.mipmap.module_service_ic_tag_hot);
                tagView.setVisibility(View.VISIBLE);
            } else if (mData.show_new) {
                tagView.setImageResource(R.mipmap.module_service_ic_tag_new);
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }
    }
}
