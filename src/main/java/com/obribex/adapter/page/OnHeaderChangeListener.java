package com.obribex.adapter.page;

/**
 * Told when the HeaderRefresh height changes; dy is the old height minus the new one.
 */
public interface OnHeaderChangeListener {

    void onHeightChanged(int dy);
}
