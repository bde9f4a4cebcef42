package com.obribex.adapter.click;

import android.view.View;

/**
 * Long click on a data item; returns true when the long click was consumed.
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(View itemView, int position);
}
