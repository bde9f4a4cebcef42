/*
 * Sets horizontal gaps between the columns of a staggered grid. Items in span 0 get half the space
 * on their right, and items in any other span get half on their left, so two side-by-side columns
 * are separated by the full space. Items never get a top or bottom offset. Rows with no adapter
 * position, and rows that a CompatAdapter reports as inner positions, keep the offsets already in
 * outRect.
 */
package zjol.com.cn.list.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obribex.adapter.CompatAdapter;
import com.selrovel.core.utils.UIUtils;

/**
 * 瀑布流分割线
 */
public class StaggerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceSize;// 空间

    public StaggerSpaceItemDecoration(int space) {
        // Converted from dp to pixels once, here. Each side then gets half of it, so 10 dp on a 2x
        // screen is 20 px, which gives 10 px on each side of the column gap.
        this.spaceSize = UIUtils.dp2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other layout
        // manager's params throw ClassCastException here.
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // 获取 itemView 在 adapter 中的位置，已删除的 itemView 取不到位置
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION)
            return;
        // 对于header，footer 或者 innerHeader， innerFooter 无需设置
        if (parent.getAdapter() instanceof CompatAdapter && ((CompatAdapter) parent.getAdapter()).isInnerPosition(position))
            return;

        outRect.top = 0;
        outRect.bottom = 0;
        if (column == 0) {
            outRect.left = 0;
            outRect.right = spaceSize / 2;
        } else {
            outRect.left = spaceSize / 2;
            outRect.right = 0;
        }
    }
}
