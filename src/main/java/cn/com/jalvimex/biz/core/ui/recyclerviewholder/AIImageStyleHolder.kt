/*
 * Binds one image style choice: the picture is loaded with a center crop and rounded corners, the
 * name is shown, and a border view marks the selected item. onSelectChanged updates only the
 * border, so a caller can refresh selection without reloading the image.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutAiImageStyleHolderBinding
import cn.com.jalvimex.biz.core.model.AIImageStyleBean

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

class AIImageStyleHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIImageStyleBean>(
        ModuleBizLayoutAiImageStyleHolderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ) {

    private val mBinding = ModuleBizLayoutAiImageStyleHolderBinding.bind(itemView)

    override fun bindView() {
        GlideApp.with(mBinding.ivPic).load(mData.url)
            .apply(AppGlideOptions.centerCropRoundedDefault(4f)).into(
                mBinding.ivPic
            )
        mBinding.tvName.text = mData.name
        onSelectChanged()
    }

    fun onSelectChanged() {
        // Only an explicit true shows the border; null or false hides it.
        mBinding.viewBorder.visibility = if(mData.selected == true) View.VISIBLE else View.GONE
    }
}
