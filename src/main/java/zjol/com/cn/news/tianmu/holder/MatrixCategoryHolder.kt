/*
 * Renders one category row in a list, showing its class_name and switching the background,
 * indicator and bold text by the row's selected flag. The constructor inflates and binds the
 * layout. When the parent's context implements MainActivityInterface and the theme supplies a
 * non-empty main color, it also tints the indicator and builds a selection-dependent text color
 * once. bindView then only flips selection state, so the text color follows whatever
 * ColorStateList init left on the view.
 */
package zjol.com.cn.news.tianmu.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsLayoutItemMatrixCategoryBinding
import zjol.com.cn.news.tianmu.model.CategoryBean

class MatrixCategoryHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<CategoryBean>(
        ModuleNewsLayoutItemMatrixCategoryBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ) {
    /**
     * Assigned in init from itemView, the root inflated in the superclass call.
     */
    private lateinit var binding: ModuleNewsLayoutItemMatrixCategoryBinding
    override fun bindView() {
        binding.categoryText.text = mData.class_name
        // selected is nullable, and null is treated the same as false.
        if (mData.selected == true) {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.indicatorView.visibility = View.VISIBLE
            // Selecting the TextView is what makes the ColorStateList from init switch to the main
            // color.
            binding.categoryText.isSelected = true
            binding.categoryText.paint.isFakeBoldText = true
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.indicatorView.visibility = View.GONE
            binding.categoryText.isSelected = false
            binding.categoryText.paint.isFakeBoldText = false
        }
    }

    init {
        // Binds to the existing itemView, so the layout is not inflated a second time.
        binding = ModuleNewsLayoutItemMatrixCategoryBinding.bind(itemView)
        val cxt = parent.context
        if (cxt is MainActivityInterface) {
            val globalConfig = ThemeManager.instance.themeBean
            // A null theme, null config or empty color string skips theming and keeps the layout's
            // own colors.
            if (globalConfig?.global_config?.main_color?.isNotEmpty() == true) {
                try {
                    // parseColor runs before any view is touched, so an unparseable string falls
                    // into the catch and leaves every view unchanged.
                    val mainColor = Color.parseColor(globalConfig.global_config!!.main_color)
                    val activeDrawable = GradientDrawable()
                    activeDrawable.setCornerRadius(2f.toAdaptedPx().toFloat())
                    activeDrawable.setColor(mainColor)
                    binding.indicatorView.background = activeDrawable
                    // The order of states matters because the first match wins: selected rows get
                    // mainColor, and every other row gets color_151515.
                    val states =
                        arrayOf(
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf(-android.R.attr.state_selected)
                        )
                    val colors =
                        intArrayOf(
                            mainColor,
                            ContextCompat.getColor(parent.context, R.color.color_151515)
                        )

                    binding.categoryText.setTextColor(ColorStateList(states, colors))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
