/*
 * Binds one board in a board picker: the name is shown, and when publish_selected is true the name
 * is marked selected and a check icon appears.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizItemSelectCirclesBoardBinding
import cn.com.jalvimex.biz.core.model.CirclesBoardBean

import com.obribex.adapter.BaseRecyclerViewHolder

class ChangeCirclesBoardHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<CirclesBoardBean>(ModuleBizItemSelectCirclesBoardBinding.inflate(LayoutInflater.from(parent.context),parent,false).root) {

    private val mBinding = ModuleBizItemSelectCirclesBoardBinding.bind(itemView)

    override fun bindView() {
        mBinding.tvBoardName.text = mData.name
        mBinding.tvBoardName.isSelected = mData.publish_selected ?: false
        // A null publish_selected hides the icon, matching the unselected name above.
        mBinding.ivSelectBoard.visibility = if (mData.publish_selected == true) View.VISIBLE else View.GONE
    }
}
