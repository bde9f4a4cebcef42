package com.selrovel.core.ui.widget.wheel.listener;

/**
 * Told the index a WheelView settles on after a scroll.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
