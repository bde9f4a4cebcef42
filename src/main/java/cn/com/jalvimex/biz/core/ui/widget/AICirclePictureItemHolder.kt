/*
 * Binds one ScanEntity into a grid cell: an entity with a uri shows that image with a delete
 * control, and one without a uri shows an add-image placeholder.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizItemAiCircleSelectImageBinding

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity

class AICirclePictureItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ScanEntity>(ModuleBizItemAiCircleSelectImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {

    /**
     * Binds to the itemView that the constructor inflated, so the binding and the holder share one
     * view tree.
     */
    private var mBinding = ModuleBizItemAiCircleSelectImageBinding.bind(itemView)

    override fun bindView() {
        // A null uri marks the placeholder cell. In that case the delete button is made INVISIBLE,
        // which keeps its space, while its container is made GONE.
        if (data.uri != null) {
            GlideApp.with(mBinding.root.context)
                .load(data.uri)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(mBinding.imgCover)
            mBinding.btnDelete.visibility = View.VISIBLE
            mBinding.btnDeleteContainer.visibility = View.VISIBLE
        } else {
            mBinding.imgCover.setImageResource(R.mipmap.module_biz_ic_add_image)
            mBinding.btnDelete.visibility = View.INVISIBLE
            mBinding.btnDeleteContainer.visibility = View.GONE
        }
    }
}
