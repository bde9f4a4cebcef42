/*
 * Maps a closed integer range onto wheel positions, producing values from position offsets without
 * storing them.
 */
package cn.com.jalvimex.me.adapter;

import com.selrovel.core.ui.widget.wheel.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        // With min 1 and max 12, index 0 gives 1 and index 11 gives 12; anything outside 0..11
        // yields 0.
        if (index >= 0 && index < getItemsCount())
            return minValue + index;
        return 0;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // For example, value 5 with min 1 gives index 4.
            return ((Integer) o) - minValue;
        } catch (Exception e) {
            // A null or non-Integer argument fails the unboxing or cast and lands here.
            return -1;
        }
    }
}
