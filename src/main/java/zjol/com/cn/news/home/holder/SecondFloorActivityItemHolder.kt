/*
 * Binds an ActivityBean to a second-floor activity card: the first entry of list_pics as the
 * image, a status label, the list title and a formatted end date.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.com.jalvimex.biz.core.model.ActivityBean
import cn.com.jalvimex.biz.core.utils.DateUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.news.databinding.ModuleNewsLayoutSecondFloorActivityItemBinding

class SecondFloorActivityItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ActivityBean>(
    ModuleNewsLayoutSecondFloorActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .root
) {
    val mBinding = ModuleNewsLayoutSecondFloorActivityItemBinding.bind(itemView)

    override fun bindView() {
        // firstOrNull yields null when list_pics is null or empty, and that null becomes the load
        // source.
        GlideApp.with(mBinding.picView)
                .load(mData.list_pics?.firstOrNull())
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(mBinding.picView)

        // The label is shown only when activity_status equals 1; every other value hides it.
        mBinding.statusText.isVisible = mData.activity_status == 1
        mBinding.titleText.text = mData.list_title
        // The MM.dd pattern gives a two-digit month and day joined by a dot, placed after the
        // fixed prefix.
        mBinding.timeText.text = "截止 " + DateUtils.getDateFormatString(mData.activity_end, "MM.dd")

    }
}
