/*
 * Serves wheel items straight from a List and stores the list reference itself, so later changes
 * to that list show up in the wheel. Every accessor checks for a null list first.
 */
package com.selrovel.core.ui.widget.wheel.adapter;

import java.util.List;

/**
 * Wheel items from a list; a null list has no items.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside the list gives null rather than throwing, so index 3 on a three-item
        // list returns null.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
