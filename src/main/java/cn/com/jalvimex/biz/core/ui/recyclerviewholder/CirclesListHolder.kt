/*
 * Binds one circle in a selectable list: the whole row, the name and a check icon all follow
 * publish_selected, and the logo is loaded with a center crop and rounded corners. Only an
 * explicit true counts as selected, so a null flag shows the row unselected.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutItemSelectedCirclesBinding
import cn.com.jalvimex.biz.core.model.CirclesData

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

/**
 * 圈子列表
 */
class CirclesListHolder(mParent: ViewGroup) :
    BaseRecyclerViewHolder<CirclesData>(
        ModuleBizLayoutItemSelectedCirclesBinding.inflate(
            LayoutInflater.from(
                mParent.context
            ), mParent, false
        ).root
    ) {

    private val mBinding = ModuleBizLayoutItemSelectedCirclesBinding.bind(itemView)

    override fun bindView() {
        // The root, the icon and the name are all set on every bind, so a recycled row never keeps
        // the previous item's selection.
        mBinding.root.isSelected = mData.publish_selected == true
        mBinding.moduleBizIvCirclesSelected.visibility = if (mData.publish_selected == true) View.VISIBLE else View.GONE
        GlideApp.with(mBinding.moduleBizIvCirclesLogo).load(mData.logo_url)
            .apply(AppGlideOptions.centerCropRoundedDefault(4f))
            .into(mBinding.moduleBizIvCirclesLogo)
        mBinding.moduleBizTvCirclesName.text = mData.name
        mBinding.moduleBizTvCirclesName.isSelected = mData.publish_selected == true
    }
}
