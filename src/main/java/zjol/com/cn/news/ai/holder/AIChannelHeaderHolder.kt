/*
 * Binds the AI channel header: a background image, two top menu tiles and a non-scrolling grid of
 * up to five bottom menu entries, all read from an AIChannelHeaderBean. The constructor sets
 * shadows, grid spacing and tile click handling once. bindView re-reads mData on every bind to set
 * visibility, load images with GlideApp and build a new AIChannelHeaderItemAdapter. Taps on the
 * top tiles go through onClick and taps in the grid go through the adapter's listener. Both paths
 * drop rapid repeat taps via ClickTracker, then navigate with Nav or scroll the hosting
 * AIFragment, and send an analytics event.
 */
package zjol.com.cn.news.ai.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelHeaderItemAdapter
import zjol.com.cn.news.ai.fragment.AIFragment
import zjol.com.cn.news.ai.model.AIChannelHeaderBean
import zjol.com.cn.news.ai.model.AIChannelHeaderItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiChannelHeaderHolderBinding

class AIChannelHeaderHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelHeaderBean>(ModuleNewsLayoutAiChannelHeaderHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false).root),
    View.OnClickListener {

    /**
     * Bound to itemView, the same root inflated in the super constructor call, so these are the
     * views actually on screen.
     */
    val binding = ModuleNewsLayoutAiChannelHeaderHolderBinding.bind(itemView)

    init {
        // outlineSpotShadowColor exists only from API 28 (P), so older devices keep the default
        // shadow tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.flTopMenuFirst.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p3000000)
            binding.flTopMenuSecond.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p3000000)
        }
        // The decoration is added once per holder; adding it in bindView would stack another
        // spacing on each rebind.
        binding.rvBottomMenu.addItemDecoration(GridSpaceDivider(8f))

        // This holder is the single click handler for both tiles; onClick tells them apart by
        // comparing view identity.
        binding.flTopMenuFirst.setOnClickListener(this)
        binding.flTopMenuSecond.setOnClickListener(this)
    }


    override fun bindView() {

        // With null data the method returns before touching any view, so the views keep whatever
        // the previous bind left.
        if (this.mData == null) return

        // A configured background url loads with the bundled image as placeholder. Otherwise the
        // bundled image itself is loaded, so a recycled view does not keep an earlier background.
        if (!this.mData.bg_down_image_url.isNullOrEmpty()) {
            GlideApp.requestsForView(binding.ivBackground)
                .load(this.mData.bg_down_image_url)
                .placeholder(R.mipmap.module_news_bg_ai_channel)
                .into(binding.ivBackground)
        } else {
            GlideApp.requestsForView(binding.ivBackground)
                .load(R.mipmap.module_news_bg_ai_channel)
                .into(binding.ivBackground)
        }

        // Both tiles need at least two entries because indices 0 and 1 are read. With zero or one
        // entry both are hidden together, and entries beyond the second are ignored.
        if ((this.mData.nav_menu_top?.size ?: 0) > 1) {
            binding.flTopMenuFirst.visibility = View.VISIBLE
            binding.flTopMenuSecond.visibility = View.VISIBLE
            GlideApp.requestsForView(binding.ivTopMenuFirst).load(this.mData.nav_menu_top!![0].pic)
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(binding.ivTopMenuFirst)
            GlideApp.requestsForView(binding.ivTopMenuSecond).load(this.mData.nav_menu_top!![1].pic)
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(binding.ivTopMenuSecond)
        } else {
            binding.flTopMenuFirst.visibility = View.GONE
            binding.flTopMenuSecond.visibility = View.GONE
        }

        // Number of bottom entries, or 0 when the list is null.
        val size = (this.mData.nav_menu_bottom?.size ?: 0)
        // The grid is shown only with three or more entries. Its column count is the entry count
        // capped at five, and only the first five entries go into the adapter: 3 entries give 3
        // columns, and 8 entries give 5 columns showing entries 0 to 4.
        if (size > 2) {
            binding.rvBottomMenu.visibility = View.VISIBLE
            binding.rvBottomMenu.layoutManager = object :
                GridLayoutManager(itemView.context, size.coerceAtMost(5)) {
                // Vertical scrolling is disabled so the grid lays out fully inside the outer list
                // instead of scrolling on its own.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val adapter =
                AIChannelHeaderItemAdapter(this.mData.nav_menu_bottom!!.take(5))
            adapter.onItemClickListener = OnItemClickListener { v, position ->
                if (ClickTracker.isFastClick()) return@OnItemClickListener
                // The item is read from the adapter, whose list is the truncated one, so positions
                // match what is on screen.
                var item: AIChannelHeaderItemBean = adapter.getData(position)
                if (!item.link.isNullOrEmpty()) {
                    Nav.with(itemView.context).to(item.link)
                } else {
                    // Items without a link switch the hosting AI fragment to the item's channel type
                    var fragment = BaseFragment.findAttachFragmentByView(v)
                    // When the clicked view is not inside an AIFragment, nothing happens; a
                    // missing type scrolls to type 0.
                    if (fragment is AIFragment) {
                        fragment.scrollToChannelType(item.type ?: 0);
                    }
                }

                // The event is sent for every accepted tap, whether it navigated or scrolled, with
                // the item's name as object name.
                Analytics.createWithPageType("7200002","ai频道").setEventName("ai服务点击").setObjectName(item.name).build().sendEvent()

            }
            binding.rvBottomMenu.adapter = adapter
        } else {
            binding.rvBottomMenu.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        // The first tile maps to entry 0 and the second to entry 1, matching the images loaded in
        // bindView; the tiles are visible only when at least two entries exist.
        if (v == binding.flTopMenuFirst) {
            Nav.with(v.context).to(this.mData?.nav_menu_top!![0].link)
            // The object name here is a fixed string per tile, not the entry's own name.
            Analytics.createWithPageType("7200002","ai频道").setEventName("ai服务点击").setObjectName("AI助手").build().sendEvent()
        } else if (v == binding.flTopMenuSecond) {
            Nav.with(v.context).to(this.mData?.nav_menu_top!![1].link)
            Analytics.createWithPageType("7200002","ai频道").setEventName("ai服务点击").setObjectName("AI播报").build().sendEvent()

        }
    }
}
