package com.obribex.adapter.click;

import android.view.View;

/**
 * Click on a data item of a DecorAdapter; position is the index into the adapter's data.
 */
public interface OnItemClickListener {

    void onItemClick(View itemView, int position);
}
