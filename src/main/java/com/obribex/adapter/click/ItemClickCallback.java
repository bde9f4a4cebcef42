package com.obribex.adapter.click;

import android.view.View;

/**
 * Implemented by a view holder that handles the click on its own item; the adapter calls it before
 * its OnItemClickListener.
 */
public interface ItemClickCallback {

    void onItemClick(View itemView, int position);
}
