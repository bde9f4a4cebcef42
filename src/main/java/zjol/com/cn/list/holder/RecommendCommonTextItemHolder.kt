/*
 * Binds a text-only recommendation item. When the host context is a MainActivityInterface and the
 * theme has a main color, the text takes that color. It also gets a 4dp rounded background tinted
 * with a translucent copy of that color. The theme is applied once when the holder is created, not
 * on each bind.
 */
package zjol.com.cn.list.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.UIUtils
import java.util.Locale
import zjol.com.cn.list.databinding.ModuleListRecommendCommonTextItemBinding

class RecommendCommonTextItemHolder(
    var parent: ViewGroup
) : BaseRecyclerViewHolder<CommonRecommendBean>(
    ModuleListRecommendCommonTextItemBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    ).root
) {
    private val binding: ModuleListRecommendCommonTextItemBinding

    init {
        binding = ModuleListRecommendCommonTextItemBinding.bind(itemView)
        if (parent.context is MainActivityInterface) {
            var themeBean = ThemeManager.instance.themeBean
            if (themeBean?.global_config?.main_color?.isNotEmpty() == true) {
                try {
                    val mainColor = Color.parseColor(
                        themeBean!!.global_config!!.main_color
                    )
                    // Inserting "1f" after the leading '#' adds an alpha byte of 0x1f (31/255,
                    // about 12% opacity); for example "#D32F2F" becomes "#1fd32f2f". A color that
                    // already carries alpha makes a string that is too long, and parseColor
                    // throws.
                    val bgColor = Color.parseColor(
                        StringBuilder(
                            themeBean.global_config!!.main_color!!.lowercase(
                                Locale.ROOT
                            )
                        ).insert(1, "1f").toString()
                    )
                    binding.textView.setTextColor(mainColor)
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = UIUtils.dp2px(4f).toFloat()
                    drawable.setColor(bgColor)
                    binding.textView.background = drawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun bindView() {
        if (mData == null) return
        // Only the title changes per bind; the theme colors set at creation stay on the recycled
        // view.
        binding.textView.text = mData.title
    }
}
