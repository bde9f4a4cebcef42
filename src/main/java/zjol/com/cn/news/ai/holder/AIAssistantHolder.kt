/*
 * Renders an AI channel card with a logo, an optional subtitle and a nested vertical list of
 * detail entries, and opens an entry's url when that entry is clicked. The constructor binds the
 * views and configures the inner list once. Each bindView then sizes the logo, fills the subtitle
 * and replaces the inner adapter. onItemClick reads from that adapter, so clicks act on whichever
 * bean was bound last.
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
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiAssistantHolderBinding

class AIAssistantHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemBean>(
    ModuleNewsLayoutAiAssistantHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
), OnItemClickListener {

    val binding: ModuleNewsLayoutAiAssistantHolderBinding
    private lateinit var mAdapter: AIChannelItemAdapter

    init {
        binding = ModuleNewsLayoutAiAssistantHolderBinding.bind(itemView)
        //设置阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.card.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p5000000)
        }

        // Added once in init because each addItemDecoration call stacks another divider; adding it
        // in bindView would widen the gaps on every rebind.
        binding.content.addItemDecoration(ListSpaceDivider(15.0))

        // 设置LayoutManager，并禁止垂直滚动
        binding.content.layoutManager = object : LinearLayoutManager(parent.context) {
            // Returning false keeps the inner list from scrolling by itself, so vertical scrolling
            // is left to the outer list.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        
        // 禁止RecyclerView内部滚动
        binding.content.isNestedScrollingEnabled = false
    }

    override fun bindView() {
        // 动态设置样式
        val ratio = NewsUtils.getPictureSize(mData.pic);
        // The guard skips resizing when the picture size is unknown or zero and avoids dividing by
        // zero. Otherwise the width is the base height scaled by the ratio: with a base of 40 and
        // a ratio of [3, 1], the width becomes 40 * 3 / 1 = 120.
        if (ratio[0] > 0 && ratio[1] > 0) {
            binding.logo.layoutParams.width =
                20f.toAdaptedPx() * ratio[0] / ratio[1]
            binding.logo.requestLayout();
        }
        // Loading runs after the posted layout pass; by then the activity may have closed, which
        // is why loadPicture checks it first.
        binding.logo.post { loadPicture(this) }

        // 设置订阅名称
        if (mData.sub_title.isNullOrEmpty()) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = mData.sub_title
        }

        // 设置条目列表数据
        mAdapter = AIChannelItemAdapter(mData.details, mData.type)
        mAdapter.setOnItemClickListener(this)
        binding.content.adapter = mAdapter
    }


    private companion object {
        private fun loadPicture(holder: AIAssistantHolder) {
            // Glide is only started for a live Activity context, because Glide rejects destroyed
            // activities; with any other context the logo stays unloaded.
            if (holder.binding.logo.context is Activity && !(holder.binding.logo.context as Activity).isFinishing && !(holder.binding.logo.context as Activity).isDestroyed) {
                GlideApp.with(holder.binding.logo)
                    .load(holder.mData.pic)
                    .into(holder.binding.logo)
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        //防止快速点击
        if (ClickTracker.isFastClick()) return

        // position indexes the adapter built in bindView; if the entry or its url is null, null is
        // passed on to Nav.
        Nav.with(view?.context).to(mAdapter.data[position]?.url)
    }

}
