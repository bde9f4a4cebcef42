/*
 * Management row for a circle board, laid out from three nullable permission flags: sort, edit and
 * delete. Each control is shown only when its flag is exactly true, so a null flag hides it. The
 * edit and delete controls change their padding depending on whether the other one is present.
 */
package zjol.com.cn.topic.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.topic.databinding.ModuleTopicItemManageCirclesBoardBinding

class ManageCirclesBoardHolder(parent: ViewGroup) : BaseRecyclerViewHolder<CirclesBoardBean>(ModuleTopicItemManageCirclesBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private var mBinding = ModuleTopicItemManageCirclesBoardBinding.bind(itemView)
    override fun bindView() {
        mBinding.moduleTopicTvBoardName.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = if (mData.permission_edit == true || mData.permission_delete == true) 15f.toAdaptedPx() else 0
            text = mData.name
        }

        mBinding.moduleTopicTvBoardAdmin.text = "${mData.created_by} 创建"

        mBinding.moduleTopicIvSort.apply {
            visibility = if (mData.permission_sort == true) View.VISIBLE else View.GONE
        }

        mBinding.moduleTopicClEdit.apply {
            visibility = if (mData.permission_edit == true) View.VISIBLE else View.GONE
            // Edit's start padding and delete's end padding shrink from 15 to 9 units only when
            // both controls are shown.
            setPadding(if (mData.permission_delete == true) 9f.toAdaptedPx() else 15f.toAdaptedPx(), paddingTop, paddingEnd, paddingBottom)
        }

        mBinding.moduleTopicClDelete.apply {
            visibility = if (mData.permission_delete == true) View.VISIBLE else View.GONE
            setPadding(paddingStart, paddingTop, if (mData.permission_edit == true) 9f.toAdaptedPx() else 15f.toAdaptedPx(), paddingBottom)
        }
    }
}
