/*
 * Shows a vertical list of activities inside one row. The row's data is filtered down to its
 * ActivityBean entries and handed to a fresh SecondFloorActivityAdapter on each bind, with this
 * holder as the tap listener. A tap is dropped when it comes too soon after another one, or when
 * the activity's url is null or empty; otherwise Nav opens it.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ActivityBean
import cn.com.jalvimex.biz.core.nav.Nav
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.databinding.ModuleNewsLayoutSecondFloorActivityBinding
import zjol.com.cn.news.home.adapter.SecondFloorActivityAdapter

/**
 * 二楼活动区: one row of SecondFloorAdapter holding the activity list; a tap opens the activity's url.
 */
class SecondFloorActivityHolder(parent: ViewGroup) : BaseRecyclerViewHolder<List<Any?>>(
    ModuleNewsLayoutSecondFloorActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
), OnItemClickListener {
    val mBinding = ModuleNewsLayoutSecondFloorActivityBinding.bind(itemView)
    private var adapter: SecondFloorActivityAdapter? = null

    init {
        mBinding.activityList.layoutManager = LinearLayoutManager(itemView.context)
        // Nested scrolling is off, so the inner list does not scroll on its own inside the outer
        // list.
        mBinding.activityList.isNestedScrollingEnabled = false
    }

    override fun bindView() {
        adapter = SecondFloorActivityAdapter(mData?.filterIsInstance<ActivityBean>())
        adapter!!.setOnItemClickListener(this)
        mBinding.activityList.adapter = adapter
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        adapter?.getData(position)?.url?.takeIf { it.isNotEmpty() }?.let {
            Nav.with(itemView.context).to(it)
        }
    }
}
