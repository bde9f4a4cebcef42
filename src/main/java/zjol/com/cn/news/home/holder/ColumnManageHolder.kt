/*
 * Binds one entry of the column-management list. It always shows the entry's name. An icon appears
 * only for entries that are both a studio and a managed column, and the icon's selected state
 * follows the studio-follow flag.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.databinding.ModuleNewsLayoutManageColumnItemBinding

/**
 * 栏目管理
 */
class ColumnManageHolder(parent: ViewGroup) : BaseRecyclerViewHolder<TopicLabelBean>(
    ModuleNewsLayoutManageColumnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    val mBinding: ModuleNewsLayoutManageColumnItemBinding = ModuleNewsLayoutManageColumnItemBinding.bind(itemView)
    override fun bindView() {
        mBinding.nameText.text = mData.name
        // Both checks must pass. The else branch hides the icon so that a recycled view never
        // keeps the icon from an earlier entry.
        if (mData.is_studio() && mData.isManageColumn()) {
            mBinding.iconView.isVisible = true
            mBinding.iconView.isSelected = mData.isFollow_studio
        } else {
            mBinding.iconView.isVisible = false
        }
    }
}
