/*
 * Binds a district tab as a text label whose selected state follows the tab's selected flag. The
 * init block builds the label's background once per holder from the theme's main color. The
 * selected state gets that color, and the unselected state gets a faint version of it. Toggling
 * isSelected in bindView then switches between the two without rebuilding drawables.
 */
package zjol.com.cn.news.home.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.dp
import java.util.Locale
import zjol.com.cn.news.databinding.ModuleNewsItemDistrictBinding

class DistrictHolder(parent: ViewGroup) : BaseRecyclerViewHolder<TabBean> (ModuleNewsItemDistrictBinding.inflate(LayoutInflater.from(parent.context), parent, false).root){
    val binding: ModuleNewsItemDistrictBinding = ModuleNewsItemDistrictBinding.bind(itemView)
    override fun bindView() {
        binding.text.text = mData.name
        binding.text.isSelected = mData.selected
    }
    /**
     * This block runs after binding is assigned, because Kotlin runs initializers in declaration
     * order. With no theme or no main_color, the layout's own background stays.
     */
    init {
        val themeBean = ThemeManager.instance.themeBean
        themeBean?.global_config?.main_color?.let { mainColor ->
            try {
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                    cornerRadius = 2f.dp.toFloat()
                    setColor(Color.parseColor(mainColor))
                })
                // unselected state uses the theme color with a low alpha ("#1f" prefix)
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), GradientDrawable().apply {
                    cornerRadius = 2f.dp.toFloat()
                    // Example: "#FF3300" becomes "#ff3300" and then "#1fff3300", which parseColor
                    // reads with alpha 1f. A color that already carries alpha would become ten
                    // digits long, and parseColor would throw. The catch then leaves the
                    // background unchanged.
                    setColor(Color.parseColor(StringBuilder(mainColor.lowercase(Locale.getDefault())).insert(1, "1f").toString()))
                })
                binding.text.background = stateListDrawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
