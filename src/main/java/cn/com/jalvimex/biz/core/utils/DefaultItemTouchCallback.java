/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, with long-press drag and
 * swipe both turned off. Dragging must therefore be started by calling code, for example
 * ItemTouchHelper.startDrag. When a drag starts, the view is scaled, optionally faded and raised.
 * Each move step goes to ItemTouchCallback.onMove. On release, the overall move is reported once
 * through onDragFinished, but only if the position changed, and the view is then restored.
 */
package cn.com.jalvimex.biz.core.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖拽排序回调
 */
public class DefaultItemTouchCallback extends ItemTouchHelper.Callback {

    public DefaultItemTouchCallback(ItemTouchCallback itemTouchCallback) {
        // Defaults are 1.1x scale and alpha 1.0, which leaves transparency unchanged.
        this(itemTouchCallback, 1.1f, 1.0f);
    }

    private ItemTouchCallback itemTouchCallback;

    private float mScale;

    private float mAlpha;

    /**
     * Set when a drag begins and compared with the drop position in clearView.
     */
    private int mFromPosition;

    private int mToPosition;

    /**
     * @param scale 拖拽时的缩放比
     * @param alpha 拖拽时的透明度
     */
    public DefaultItemTouchCallback(ItemTouchCallback itemTouchCallback, float scale, float alpha) {

        this.itemTouchCallback = itemTouchCallback;
        this.mScale = scale;
        this.mAlpha = alpha;

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

        // Read after the drop. For example, dragging from 2 to 5 may give onMove calls 2→3, 3→4
        // and 4→5, but onDragFinished(2, 5) only once.
        mToPosition = viewHolder.getBindingAdapterPosition();

        if (itemTouchCallback != null && mFromPosition != mToPosition) {
            itemTouchCallback.onDragFinished(mFromPosition, mToPosition);
        }

        // Reset so stale values cannot leak into the next drag.
        mToPosition = 0;
        mFromPosition = 0;

        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);

        // Alpha is only touched when a custom value was set, matching onSelectedChanged.
        if (mAlpha != 1) {
            viewHolder.itemView.setAlpha(1);
        }
        viewHolder.itemView.setTranslationZ(0);

    }


    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        //如果是GridLayoutManager则支持上、下、左、右拖动
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            // Grid items may move in all four directions; the swipe flags are 0.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

        } else {

            //否则只支持上、下拖动
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);

        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

        if(itemTouchCallback != null){
            // Returning true tells ItemTouchHelper the step happened, so the listener's onMove is
            // where adapter data should be reordered.
            itemTouchCallback.onMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }

        return true;
    }

    //如果不实现onSwiped，会因为没实现Callback的抽象方法不能初始化DefaultItemTouchCallback对象而报错

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Only the drag state touches viewHolder; in the idle state it may be null, and the code skips
     * it.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        super.onSelectedChanged(viewHolder, actionState);

        //普通拖动状态
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

            //记录起始位置
            mFromPosition = viewHolder.getBindingAdapterPosition();

            viewHolder.itemView.setScaleX(mScale);

            viewHolder.itemView.setScaleY(mScale);

            if (mAlpha != 1) {
                viewHolder.itemView.setAlpha(mAlpha);
            }

            // Elevation lifts the dragged item above its neighbours; clearView sets it back to 0.
            viewHolder.itemView.setTranslationZ(10);
        }


    }

}
