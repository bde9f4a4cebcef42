package com.obribex.adapter.click;

import android.view.View;

/**
 * Click on a child view of a data item whose id was registered with addItemChildClickViewIds.
 */
public interface OnItemChildClickListener {

    void onItemChildClick(View view, int position);
}
