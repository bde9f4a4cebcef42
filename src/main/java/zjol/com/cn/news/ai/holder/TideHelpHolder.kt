/*
 * Binds a card with a sized logo, an optional subtitle and a non-scrolling vertical list of all
 * the item's details. bindView builds a new AIChannelItemAdapter on each bind and registers the
 * holder for row clicks. onItemClick drops rapid repeat taps, then opens the tapped entry's url
 * through Nav. Unlike the search card, there is no three-entry cap, banner or refresh.
 */
package zjol.com.cn.news.ai.holder

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.NewsUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelItemAdapter
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutTideHelpHolderBinding

class TideHelpHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemBean>(
    ModuleNewsLayoutTideHelpHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
), OnItemClickListener {

    val binding = ModuleNewsLayoutTideHelpHolderBinding.bind(itemView)
    private lateinit var mAdapter: AIChannelItemAdapter

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // outlineSpotShadowColor exists only from API 28, so older devices keep the default
            // card shadow.
            binding.cardView.outlineSpotShadowColor = ContextCompat.getColor(parent.context, R.color.color_p5000000)
        }
        binding.rvContent.addItemDecoration(ListSpaceDivider(15.0))
        // With vertical scrolling and nested scrolling off, the list lays out every row and drags
        // move the enclosing list.
        binding.rvContent.layoutManager =
            object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.rvContent.isNestedScrollingEnabled = false
    }

    override fun bindView() {
        val size = NewsUtils.getPictureSize(mData.pic)
        if (size[0] > 0 && size[1] > 0) {
            // Width = adapted 20 units × logo width ÷ height. For example, 60 px and a 200x100
            // logo give 120 px. The old width is kept when a dimension is not positive.
            binding.ivLogo.layoutParams.width = 20f.toAdaptedPx() * size[0] / size[1]
            binding.ivLogo.requestLayout()
        }
        // Posted, so the Activity state is checked when the load runs. Non-Activity contexts load
        // nothing.
        binding.ivLogo.post {
            // Skip loading once the hosting activity is going away
            if (binding.ivLogo.context is Activity) {
                if (!(binding.ivLogo.context as Activity).isFinishing) {
                    if (!(binding.ivLogo.context as Activity).isDestroyed) {
                        GlideApp.with(binding.ivLogo)
                            .load(mData.pic)
                            .into(binding.ivLogo)
                    }
                }
            }
        }
        if (mData.sub_title.isNullOrEmpty()) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = mData.sub_title
        }
        // details are passed whole, so every entry becomes a row.
        mAdapter = AIChannelItemAdapter(mData.details, mData.type)
        mAdapter.setOnItemClickListener(this)
        binding.rvContent.adapter = mAdapter
    }

    override fun onItemClick(itemView: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // A null row or url is handed on to Nav as null.
        Nav.with(itemView?.context)
            .to(mAdapter.data[position]?.url)
    }
}
