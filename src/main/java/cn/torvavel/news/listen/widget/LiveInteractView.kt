/*
 * Shows a list of LiveInteractBean items in a horizontal row, and a tap opens the tapped item's
 * url through Nav. setData builds a new adapter from the given list each time and keeps the same
 * list for click lookups. A tap is only valid after setData has stored that list.
 */
package cn.torvavel.news.listen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.listen.adapter.LiveInteractAdapter
import cn.torvavel.news.listen.bean.LiveInteractBean
import cn.torvavel.news.listen.databinding.ModuleListenViewLiveInteractBinding
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker

class LiveInteractView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {
    private val binding: ModuleListenViewLiveInteractBinding =
        ModuleListenViewLiveInteractBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: LiveInteractAdapter? = null
    /**
     * Must be set by setData before any item click, or onItemClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: List<LiveInteractBean>

    init {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.list.isNestedScrollingEnabled = false
        binding.list.layoutManager = manager
        binding.list.addItemDecoration(ListSpaceDivider(12.0, false))
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Fast repeat taps are dropped before any navigation.
        if (ClickTracker.isFastClick()) return
        // position comes from the adapter built on this same list, so it indexes data directly.
        Nav.with(itemView.context).to(data[position].url)
    }

    fun setData(data: List<LiveInteractBean>) {
        this.data = data
        // The list is handed over as-is, without copying, and each call replaces the previous
        // adapter.
        adapter = LiveInteractAdapter(this.data)
        adapter!!.setOnItemClickListener(this)
        binding.list.adapter = adapter
    }
}
