/*
 * Shows a list of KingKongBean items as a single non-scrolling grid row, with one column per item
 * and an equal spacing derived from the width available. The width is measured once in the
 * constructor and reused by every bindView, which rebuilds the adapter, layout manager and divider
 * each time data is bound.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse;
import cn.com.jalvimex.biz.core.ui.adapter.ActivityCenterKingKongAdapter;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

public class ActivityCenterKingKongViewHolder extends BaseRecyclerViewHolder<List<ActivityCenterListResponse.KingKongBean>> {
    private RecyclerView mKingKongListView;
    private ActivityCenterKingKongAdapter mAdapter;

    private float mSpace;
    private int mWidth;

    public ActivityCenterKingKongViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_biz_layout_activity_center_kingkong, parent, false));
        mKingKongListView = itemView.findViewById(R.id.module_me_king_kong_list);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mKingKongListView.getLayoutParams();
        // Width left for the inner list: parent width minus the parent's paddings, the list's
        // margins and the list's own paddings, read when the holder is constructed.
        mWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - params.getMarginStart() - params.getMarginEnd() - mKingKongListView.getPaddingStart() - mKingKongListView.getPaddingEnd();
        // Outside a MainActivityInterface context the item gets a white background and a 10 dp top
        // padding.
        if (!(parent.getContext() instanceof MainActivityInterface)) {
            itemView.setBackgroundColor(Color.WHITE);
            itemView.setPadding(itemView.getPaddingStart(), UIUtils.dp2px(10), itemView.getPaddingEnd(), itemView.getPaddingBottom());
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        int count = mData.size();
        if (count == 0) {
            mKingKongListView.setAdapter(null);
            return;
        }
        // Spacing per item from the width left after 240 dp of content; if dp2px(240) is 720 px,
        // mWidth is 1080 px and px2dp turns the remaining 360 px into 120, four items give 30
        // each.
        mSpace = UIUtils.px2dp(mWidth - UIUtils.dp2px(240)) / count;
        mAdapter = new ActivityCenterKingKongAdapter(mData);
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), count) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mKingKongListView.setNestedScrollingEnabled(false);
        // Drops the divider from an earlier bind, so rebinding replaces the spacing instead of
        // stacking it.
        if (mKingKongListView.getItemDecorationCount() > 0) {
            mKingKongListView.removeItemDecorationAt(0);
        }
        mKingKongListView.addItemDecoration(new GridSpaceDivider(mSpace));
        mKingKongListView.setAdapter(mAdapter);
        mKingKongListView.setLayoutManager(layoutManager);
    }
}
