package com.obribex.adapter.click;

import android.view.View;

/**
 * Implemented by a view holder that handles the long click on its own item; returns true when
 * consumed.
 */
public interface ItemLongClickCallback {

    boolean onItemLongClick(View itemView, int position);
}
