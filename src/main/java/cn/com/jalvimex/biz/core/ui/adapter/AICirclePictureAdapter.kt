/*
 * Binds a mutable list of ScanEntity items to a RecyclerView, creating an
 * AICirclePictureItemHolder for each new view whatever the viewType; the base adapter holds the
 * list and drives binding.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.ui.widget.AICirclePictureItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.ScanEntity

class AICirclePictureAdapter(list:MutableList<ScanEntity>):BaseRecyclerAdapter<ScanEntity>(list) {


    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ScanEntity> {
        return AICirclePictureItemHolder(parent)
    }
}
