/*
 * Binds a live-stream preview row with a title, a notice text and a reserve button whose look
 * follows its selected state. At construction, the button's text colors and background are rebuilt
 * from the theme's main color, but only when the parent's context implements MainActivityInterface
 * and the theme supplies that color. Otherwise the layout's defaults stay. bindView then sets the
 * selected state from the reserved flag, which picks between the themed states.
 */
package zjol.com.cn.list.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.toAdaptedPx
import java.util.Locale
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListItemRecommendLiveForecastBinding

class RecommendLiveForecastItemHolder(mParent: ViewGroup) :
    BaseRecyclerViewHolder<ArticleBean>(
        ModuleListItemRecommendLiveForecastBinding.inflate(LayoutInflater.from(mParent.context), mParent, false).root
    ) {

    private val parent: ViewGroup
    private val binding: ModuleListItemRecommendLiveForecastBinding = ModuleListItemRecommendLiveForecastBinding.bind(itemView)

    init {
        this.parent = mParent
        if (parent.context is MainActivityInterface) {
            val bean = ThemeManager.instance.themeBean
            if (bean != null) {
                val config = bean.global_config
                if (config != null && config.main_color != null) {
                    try {
                        // Selected (reserved) text uses the fixed gray resource, and unselected
                        // text uses the theme main color. Color.parseColor throws on a malformed
                        // string; the catch below logs it, and the button keeps whatever styling
                        // was applied before the throw.
                        binding.tvAppointment.setTextColor(
                            ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected),
                                ),
                                intArrayOf(
                                    ContextCompat.getColor(parent.context, R.color.color_999999),
                                    Color.parseColor(config.main_color),
                                )
                            )
                        )
                        // The selected state draws a rounded outline in a light gray. The
                        // unselected state draws a rounded fill in the main color made
                        // translucent.
                        binding.tvAppointment.background = StateListDrawable().apply {
                            addState(
                                intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                                    cornerRadius = 10f.toAdaptedPx().toFloat()
                                    setStroke(1f.toAdaptedPx(), ContextCompat.getColor(parent.context, R.color.color_ececec))
                                }
                            )
                            addState(
                                intArrayOf(-android.R.attr.state_selected), GradientDrawable().apply {
                                    cornerRadius = 10f.toAdaptedPx().toFloat()
                                    // Inserting 1f after the leading # turns a six-digit #rrggbb
                                    // into #1frrggbb, which parseColor reads as alpha 0x1f on the
                                    // same color; e.g. #ff0000 becomes #1fff0000.
                                    setColor(Color.parseColor(config.main_color!!.lowercase(Locale.getDefault()).let {
                                        StringBuilder(
                                            it
                                        ).apply {
                                            insert(1, "1f")
                                        }.toString()
                                    }))
                                }
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The selected state is set from isReserved on every bind, so a recycled holder does not keep
     * the previous item's selection.
     */
    override fun bindView() {
        binding.tvTitle.text = mData.list_title
        binding.tvDate.text = mData.live_notice
        binding.tvAppointment.text = if (mData.isReserved) "已预约" else "预约"
        binding.tvAppointment.isSelected = mData.isReserved
    }
}
