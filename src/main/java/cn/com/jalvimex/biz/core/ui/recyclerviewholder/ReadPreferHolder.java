/*
 * Shows one reading-preference option. Its selected state drives the container's selected state,
 * the visibility of a status icon and the color of the name, and the name text is sized with
 * AutoSizeTextUtil.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.user.ReadPreferListBean;
import cn.com.jalvimex.biz.core.utils.AutoSizeTextUtil;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class ReadPreferHolder extends BaseRecyclerViewHolder<ReadPreferListBean.ReadPreferBean> {

    private ConstraintLayout mContainer;
    private ImageView mStatus;
    private TextView mName;


    /**
     * The layout is inflated by the super constructor before initView looks up its child views.
     */
    public ReadPreferHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_core_holder_read_prefer_item);
        initView();
    }

    private void initView() {
        mContainer = itemView.findViewById(R.id.module_biz_read_prefer_item_container);
        mStatus = itemView.findViewById(R.id.module_biz_read_prefer_status);
        mName = itemView.findViewById(R.id.module_biz_read_prefer_name);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Both branches set all three views, so a recycled holder never keeps the previous item's
        // look.
        if (mData.isSelected()) {
            mContainer.setSelected(true);
            mStatus.setVisibility(View.VISIBLE);
            mName.setTextColor(itemView.getContext().getColor(R.color.color_main));
        } else {
            mContainer.setSelected(false);
            mStatus.setVisibility(View.GONE);
            mName.setTextColor(itemView.getContext().getColor(R.color.color_353535));
        }
        // The name goes through AutoSizeTextUtil with the values 6 and 14 instead of a plain
        // setText, and this runs for selected and unselected items alike.
        AutoSizeTextUtil.setAutoTextSize(mName, mData.getContent(), 6, 14);
    }
}
