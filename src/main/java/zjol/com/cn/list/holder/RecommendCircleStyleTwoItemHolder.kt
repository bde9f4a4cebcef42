/*
 * Binds one circle item: it loads logo_url through Glide with the shared centre-crop rounded
 * options into the logo image and shows the name, and does nothing when no data is set.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.CirclesData

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp

import zjol.com.cn.list.databinding.ModuleListRecommendCircleStyleTwoItemBinding

class RecommendCircleStyleTwoItemHolder(var parent:ViewGroup) : BaseRecyclerViewHolder<CirclesData>(ModuleListRecommendCircleStyleTwoItemBinding.inflate(
    LayoutInflater.from(parent.context),parent,false).root){
    private val binding: ModuleListRecommendCircleStyleTwoItemBinding

    init {
        // Binds to the itemView the constructor already inflated instead of inflating a second
        // time.
        binding = ModuleListRecommendCircleStyleTwoItemBinding.bind(itemView)
    }
    override fun bindView() {
        if (mData == null) return
        GlideApp.with(itemView.context).load(mData.logo_url).apply(AppGlideOptions.centerCropRoundedSixDefault()).into(binding.logoImage)
        binding.nameText.text = mData.name
    }
}
