/*
 * Binds a ServiceBean to a second-floor service tile, loading pic_url into the image and writing
 * name into the text view.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.news.databinding.ModuleNewsLayoutSecondFloorServiceItemBinding
import zjol.com.cn.news.home.bean.ServiceBean

class SecondFloorServiceItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ServiceBean>(
    ModuleNewsLayoutSecondFloorServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .root
) {
    val mBinding = ModuleNewsLayoutSecondFloorServiceItemBinding.bind(itemView)

    override fun bindView() {
        // Uses the fitCenterDefaultPlaceholder options rather than the center-crop options the
        // other service holders apply.
        GlideApp.with(mBinding.ivPic)
                .load(mData.pic_url)
                .apply(AppGlideOptions.fitCenterDefaultPlaceholder())
                .into(mBinding.ivPic)
        mBinding.tvName.text = mData.name
    }
}
