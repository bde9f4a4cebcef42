/*
 * Shows a horizontal list of users that scrolls as a carousel only when the list is wider than the
 * activity, the view is visible and the fragment is resumed. setFragment must come before setData
 * for lifecycle tracking. setData measures the content, rebuilds the adapter, and registers or
 * removes this view as a lifecycle observer. After that, pause, resume and visibility callbacks
 * toggle scrolling from the three flags.
 */
package cn.torvavel.news.listen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.listen.adapter.AnchorAdapter
import cn.torvavel.news.listen.databinding.ModuleListenViewAnchorBinding

import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

class AnchorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener, DefaultLifecycleObserver {
    private lateinit var mData: List<UserInfoBean>
    private var binding: ModuleListenViewAnchorBinding
    private lateinit var mAdapter: AnchorAdapter
    private var fragment: Fragment? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Starts true in init, so the first setData can enable scrolling before any lifecycle callback
     * arrives.
     */
    private var resumed = false
    private var visible = false
    private var contentFits = false

    private fun attachObserver() {
        // On adding, the lifecycle replays events up to its current state, so onResume runs at
        // once if the fragment is already resumed.
        detachObserver()
        lifecycle?.addObserver(this)
    }

    private fun isAutoCarouselEnabled(): Boolean {
        return !contentFits && visible && resumed
    }

    fun detachObserver() {
        lifecycle?.removeObserver(this)
    }

    private fun computeContentFits(): Boolean {
        val itemWidth = UIUtils.dp2px(65f)
        // Width of n 65dp items with 15dp gaps between them plus 15dp extra; for example 4 items
        // give 260 + 45 + 15 = 320dp. An empty list gives 0 and counts as fitting.
        val contentWidth = itemWidth * mData.size + UIUtils.dp2px(15f) * (mData.size - 1) + UIUtils.dp2px(15f)
        val activityWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(context))
        return contentWidth <= activityWidth
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // The modulo maps a position beyond the data size back into the list, so position 7 with 5
        // items opens item 2.
        val index = position % mAdapter.dataSize
        Nav.with(itemView.context).to(mData[index].author_url)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        // Pausing always stops scrolling regardless of the other flags.
        binding.moduleListenAnchorList.setAutoCarouselEnable(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        binding.moduleListenAnchorList.setAutoCarouselEnable(isAutoCarouselEnabled())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visible = visibility == VISIBLE
        if (visible) {
            binding.moduleListenAnchorList.setAutoCarouselEnable(isAutoCarouselEnabled())
        } else {
            // Any state other than VISIBLE, whether INVISIBLE or GONE, stops scrolling at once.
            binding.moduleListenAnchorList.setAutoCarouselEnable(false)
        }
    }

    fun setData(data: List<UserInfoBean>) {
        this.mData = data
        contentFits = computeContentFits()
        val autoCarouselEnabled = isAutoCarouselEnabled()
        // The adapter gets the flag only when it is built, so later flag changes reach the list
        // but not the adapter.
        mAdapter = AnchorAdapter(this.mData, autoCarouselEnabled)
        mAdapter.setOnItemClickListener(this)
        binding.moduleListenAnchorList.adapter = mAdapter
        // With scrolling off, the observer is removed, so pause and resume no longer update the
        // resumed flag until a later setData attaches it again.
        if (autoCarouselEnabled) {
            binding.moduleListenAnchorList.setAutoCarouselEnable(true)
            attachObserver()
        } else {
            binding.moduleListenAnchorList.setAutoCarouselEnable(false)
            detachObserver()
        }
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
        lifecycle = fragment.lifecycle
    }

    init {
        binding = ModuleListenViewAnchorBinding.inflate(LayoutInflater.from(context), this, true)
        resumed = true
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.moduleListenAnchorList.isNestedScrollingEnabled = false
        binding.moduleListenAnchorList.layoutManager = layoutManager
        binding.moduleListenAnchorList.addItemDecoration(ListSpaceDivider(15.0, false))
    }
}
