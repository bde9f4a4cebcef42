/*
 * RecyclerView holder that inflates the cover item layout without attaching it to the parent, then
 * shows its bound Bitmap in ivFrame.
 */
package com.jalvimex.video.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.jalvimex.video.databinding.ModuleUgcLayoutVideoCoverItemBinding

internal class VideoCoverHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Bitmap>(
    ModuleUgcLayoutVideoCoverItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {

    /**
     * Binds to the itemView already inflated for the base class instead of inflating a second
     * time.
     */
    private val binding = ModuleUgcLayoutVideoCoverItemBinding.bind(itemView)

    override fun bindView() {
        binding.ivFrame.setImageBitmap(mData)
    }
}
