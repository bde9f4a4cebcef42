/*
 * Header row for the double-column live replay list. Its indicator image is picked once, in init,
 * from the current theme or a default mipmap. bindView does nothing, so the Int data is never
 * read.
 */
package zjol.com.cn.list.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ThemeBean
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.GlideApp
import java.io.File
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListDoubleColumnLivePlaybackTitleHolderBinding

/**
 * Description 双列直播回放标题栏
 */
class DoubleColumnLivePlaybackTitleHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Int>(ModuleListDoubleColumnLivePlaybackTitleHolderBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).getRoot()) {

    var binding : ModuleListDoubleColumnLivePlaybackTitleHolderBinding

    init {
        binding = ModuleListDoubleColumnLivePlaybackTitleHolderBinding.bind(itemView)
        // The theme is read once per holder, so a recycled header keeps the indicator chosen when
        // it was constructed.
        val themeBean: ThemeBean? = ThemeManager.instance.themeBean
        run {
        // 主题配置了指示图且文件存在时使用主题图片，否则使用默认图片
        if (parent.context is MainActivityInterface && themeBean != null && !TextUtils.isEmpty(themeBean.list_recommend_indicator_image_path)) {
            val targetPath = themeBean.list_recommend_indicator_image_path
            if (File(targetPath!!).exists()) {
                GlideApp.with(parent.context)
                        .load(themeBean.list_recommend_indicator_image_path)
                        .override(Integer.MIN_VALUE)
                        .into(binding.moduleListIvIndicator)
                // Leaves the run block so the default image below is not loaded over the theme
                // image.
                return@run
            }
        }
        GlideApp.with(parent.context)
                .load(R.mipmap.module_list_ic_default_title_header)
                .override(Integer.MIN_VALUE)
                .into(binding.moduleListIvIndicator)
        }
    }
    /**
     * Left empty because all setup happens in init and the bound Int is not used.
     */
    override fun bindView() {

    }
}
