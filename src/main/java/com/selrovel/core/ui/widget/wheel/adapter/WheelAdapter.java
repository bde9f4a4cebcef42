package com.selrovel.core.ui.widget.wheel.adapter;

/**
 * Supplies a wheel's items by position; indexOf maps an item back to its position.
 */
public interface WheelAdapter<T> {
    /**
     * 滚轮获取个数
     * @return
     */
   int getItemsCount();

    /**
     * 索引获取item
     * @param index
     * @return
     */
    T getItem(int index);

    /**
     * 索引查询item
     * @param item
     * @return
     */
    int indexOf(T item);
}
