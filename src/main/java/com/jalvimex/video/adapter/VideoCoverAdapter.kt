/*
 * Supplies a recycler list with Bitmap items and creates a VideoCoverHolder for each item view.
 */
package com.jalvimex.video.adapter

import android.graphics.Bitmap
import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.jalvimex.video.holder.VideoCoverHolder

class VideoCoverAdapter(dataList: MutableList<Bitmap>?) :
    BaseRecyclerAdapter<Bitmap>(dataList) {
    /**
     * viewType is ignored, so every row gets the same holder type, built from the parent.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<Bitmap> {
        return VideoCoverHolder(parent)
    }
}
