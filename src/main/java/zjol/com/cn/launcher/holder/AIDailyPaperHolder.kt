/*
 * Row view that shows the title of one ArticleBean, inflated from its layout binding without
 * attaching it to the parent.
 */
package zjol.com.cn.launcher.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.ArticleBean

import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.launcher.databinding.ModuleLauncherLayoutAiDailyPaperHolderBinding

/**
 * ai日报holder
 */
class AIDailyPaperHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ArticleBean>(
    ModuleLauncherLayoutAiDailyPaperHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
) {

    /**
     * Binds to the view already inflated in the constructor instead of inflating it again.
     */
    private val binding: ModuleLauncherLayoutAiDailyPaperHolderBinding =
        ModuleLauncherLayoutAiDailyPaperHolderBinding.bind(itemView)

    init {
        // outlineSpotShadowColor needs API 28, so older devices keep the default shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.card.outlineSpotShadowColor =
                ContextCompat.getColor(itemView.context, R.color.color_bbddff)
        }
    }

    /**
     * Shows only the list_title of mData.
     */
    override fun bindView() {
        binding.title.text = mData.list_title
    }

}
