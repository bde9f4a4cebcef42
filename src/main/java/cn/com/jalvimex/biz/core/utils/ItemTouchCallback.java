package cn.com.jalvimex.biz.core.utils;

/**
 * Drag-to-reorder hooks that DefaultItemTouchCallback calls: each step of a move, and the whole
 * move once the item is dropped.
 */
public interface ItemTouchCallback {
    void onMove(int fromPosition, int toPosition);

    void onDragFinished(int fromPosition, int toPosition);
}
