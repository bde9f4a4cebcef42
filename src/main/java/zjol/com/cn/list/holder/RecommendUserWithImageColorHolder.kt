/*
 * Shows a recommendation block as a title above a horizontal list whose adapter is built from the
 * whole bean. Through SyncDataParent, a caller can ask the holder to redraw that list after shared
 * data changes.
 */
package zjol.com.cn.list.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import zjol.com.cn.list.adapter.RecommendUserWithImageColorAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendUserStyleTwoHolderBinding
import zjol.com.cn.list.listeners.SyncDataParent

class RecommendUserWithImageColorHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(ModuleListRecommendUserStyleTwoHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false).root),SyncDataParent {
    val binding: ModuleListRecommendUserStyleTwoHolderBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun bindView() {
        val data = mData ?: return
        binding.recommendTitle.setData(data)

        // A new adapter is created on each bind, and syncData later refreshes whichever adapter is
        // current.
        adapter = RecommendUserWithImageColorAdapter(data)
        binding.rvList.adapter = adapter
    }

    /**
     * lateinit, so syncData called before the first bindView throws instead of doing nothing.
     */
    private lateinit var adapter: RecommendUserWithImageColorAdapter

    override fun syncData() {
        adapter.notifyDataSetChanged()
    }

    init {
        // 初始化
        binding = ModuleListRecommendUserStyleTwoHolderBinding.bind(itemView)
        val recyclerView: RecyclerView = binding.rvList
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Layout manager and divider are set once here, not on each bind, so rebinding does not
        // stack decorations.
        recyclerView.addItemDecoration(ListSpaceDivider(10.0, 0, 0f, 0f, false, false, false))
    }
}
