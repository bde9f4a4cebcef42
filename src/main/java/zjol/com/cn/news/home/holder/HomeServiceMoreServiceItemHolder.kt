/*
 * Binds one service cell of the "more services" grid. It loads the icon with Glide, sets the name,
 * and shows at most one tag image.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.Glide
import com.selrovel.core.glide.AppGlideOptions
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsItemMoreServiceBinding
import zjol.com.cn.news.home.bean.ServiceBean

class HomeServiceMoreServiceItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ServiceBean>(
        ModuleNewsItemMoreServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
    val mBinding: ModuleNewsItemMoreServiceBinding = ModuleNewsItemMoreServiceBinding.bind(itemView)

    override fun bindView() {
        // With no data, the cell is left unbound.
        mData?:return
        mBinding.apply {
            Glide.with(ivIcon)
                .load(mData.pic_url)
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(ivIcon)
            tvName.text=mData.name
            // The "new" tag takes priority over "hot". If both flags are true, only "new" is
            // shown. If neither is true, the tag view is hidden, so a recycled cell does not keep
            // an old tag.
            if (mData.show_new){
                ivTag.isVisible=true
                ivTag.setImageResource(R.mipmap.module_news_ic_home_service_tag_new)
            }else if (mData.show_hot){
                ivTag.isVisible=true
                ivTag.setImageResource(R.mipmap.module_news_ic_home_service_tag_hot)
            }else{
                ivTag.isVisible=false
            }
        }
    }
}
