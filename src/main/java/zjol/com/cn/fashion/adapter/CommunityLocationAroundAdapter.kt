/*
 * Binds each location in the list to a one-line row that shows only its name. Every row uses the
 * same view holder, which keeps a view binding attached to the row layout it inflated when
 * created.
 */
package zjol.com.cn.fashion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.LocationBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.fashion.databinding.ModuleFashionLayoutLocationItemBinding

class CommunityLocationAroundAdapter(locationList: MutableList<LocationBean>) : BaseRecyclerAdapter<LocationBean>(locationList) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<LocationBean> {
        return CommunityLocationAroundViewHolder(parent)
    }

    inner class CommunityLocationAroundViewHolder(var parent: ViewGroup) :
        BaseRecyclerViewHolder<LocationBean>(ModuleFashionLayoutLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .root) {

        /**
         * Binds to the row that the constructor call already inflated, so the binding and itemView
         * share one view tree and no second layout is made.
         */
        private val binding = ModuleFashionLayoutLocationItemBinding.bind(itemView)
        override fun bindView() {
            // Runs on every rebind, so a recycled row always shows the name of the current item.
            binding.tvName.text = this.mData.name

        }
    }
}
