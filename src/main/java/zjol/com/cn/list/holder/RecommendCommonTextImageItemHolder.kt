/*
 * Binds one recommendation item as a circular, bordered avatar loaded with Glide plus its title;
 * it draws nothing when no data is set.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.databinding.ModuleListRecommendCommonTextImageItemBinding

class RecommendCommonTextImageItemHolder(
    var parent: ViewGroup
) : BaseRecyclerViewHolder<CommonRecommendBean>(
    ModuleListRecommendCommonTextImageItemBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    ).root
) {
    private val binding: ModuleListRecommendCommonTextImageItemBinding

    init {
        binding = ModuleListRecommendCommonTextImageItemBinding.bind(itemView)
    }

    override fun bindView() {
        if (mData == null) return

        // The image uses the shared defaultCircleBorder options, so every avatar in the row gets
        // the same circular crop and border.
        GlideApp.with(itemView.context).load(mData.pic_url)
            .apply(AppGlideOptions.defaultCircleBorder()).into(binding.moduleListIvColumnAvatar)

        // 名称
        binding.moduleListTvColumnName.text = mData.title
    }
}
