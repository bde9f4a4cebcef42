/*
 * Binds one circle summary to a list row: it loads the logo with rounded corners, shows the name,
 * and shows the description only when it has text.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizItemCircleBinding
import cn.com.jalvimex.biz.core.model.CirclesData

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

class CircleItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<CirclesData>(ModuleBizItemCircleBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val mBinding = ModuleBizItemCircleBinding.bind(itemView)

    override fun bindView() {
        // With no data, the row keeps whatever the last bind put in its views.
        if(mData == null){
            return
        }
        GlideApp.with(mBinding.moduleBizCircleLogo).load(mData?.logo_url)
            .apply(AppGlideOptions.centerCropRoundedDefault(4f))
            .into(mBinding.moduleBizCircleLogo)
        mBinding.moduleBizCircleName.text = mData?.name

        // A null or empty description hides the text view, so a row without a description takes no
        // space for it.
        if(mData?.description.isNullOrEmpty()){//无简介
            mBinding.moduleBizCircleDesc.visibility = View.GONE
        }else{
            mBinding.moduleBizCircleDesc.visibility = View.VISIBLE
            mBinding.moduleBizCircleDesc.text = mData?.description
        }
    }
}
