/*
 * Binds an AI creation card: a title picture sized by its own aspect ratio, an optional subtitle
 * and a fixed three-column grid of detail items from an AIChannelItemBean. bindView sizes the
 * picture and posts the image load so it runs later on the view's message queue. It then builds a
 * new AIChannelItemAdapter with this holder as the item click listener. onItemClick maps the first
 * three grid positions to a hint dialog whose right button navigates to a publishing route; other
 * positions do nothing.
 */
package zjol.com.cn.news.ai.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.NewsUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.dp
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelItemAdapter
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiCreationHolderBinding

class AICreationHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelItemBean>(ModuleNewsLayoutAiCreationHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false).root), OnItemClickListener {

    val binding = ModuleNewsLayoutAiCreationHolderBinding.bind(itemView)

    /**
     * Assigned in bindView, so reading it before the first bind would throw.
     */
    private lateinit var mAdapter : AIChannelItemAdapter
    init {
        // Decoration and layout manager are set once per holder; the grid is fixed at 3 columns
        // and does not scroll vertically.
        binding.rvItems.addItemDecoration(GridSpaceDivider(10f))
        binding.rvItems.layoutManager = object : GridLayoutManager(parent.context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

    }

    // Skips loading once the hosting activity is finishing or destroyed
    private fun loadPicture(holder: AICreationHolder){
        // Loads only when the view's context is an Activity; with any other context no image is
        // loaded at all.
        if (holder.binding.ivPic.getContext() is Activity) {
            val context : Activity = holder.binding.ivPic.getContext() as Activity
            if (context.isFinishing) {
                    return
                }

            if (context.isDestroyed) {
                return
            }

            GlideApp.requestsForView(holder.binding.ivPic).load(holder.mData.pic).into(holder.binding.ivPic)
        }
    }

    override fun bindView() {
        // The width is scaled from 20dp by the picture's width-to-height ratio, e.g. 300 by 100
        // gives 3 × 20dp = 60dp. When either reported dimension is not positive, the existing
        // width stays.
        val size = NewsUtils.getPictureSize(mData.pic)
        if(size[0]>0 && size[1]>0){
            binding.ivPic.layoutParams.width =size[0]*20f.dp/size[1]
            binding.ivPic.requestLayout()
        }

        // Posting defers the load until after the pending layout pass, and loadPicture rechecks
        // the activity's state at that moment.
        binding.ivPic.post({ loadPicture(this) })

        // Both branches set visibility, so a recycled holder does not keep a stale subtitle state.
        if(mData.sub_title.isNullOrEmpty()){
            binding.tvSubTitle.setVisibility(View.GONE)
        }else{
            binding.tvSubTitle.setVisibility(View.VISIBLE)
            binding.tvSubTitle.setText(mData.sub_title)
        }

        mAdapter =
            AIChannelItemAdapter(mData.details, mData.type)
        // Grid clicks come back to onItemClick, with the position indexing into details.
        mAdapter.onItemClickListener = this
        binding.rvItems .setAdapter(mAdapter)
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return

        var hint: String?=null
        var tip: String?=null
        var path: String?=null

            // Each position maps to a publishing page and the AI feature it offers
            when (position) {
                0 -> {
                    path = view?.context?.getString(R.string.router_path_native_publish_long_news)
                    hint="AI生成标题"
                    tip = "发布长文章时，AI 可根据文章内容自动生成标题"
                }
                1 -> {
                    path = view?.context?.getString(R.string.router_path_native_publish_long_news)
                    hint="AI生成封面图"
                    tip = "发布长文章时，AI 可根据文章内容自动生成封面图"
                }

                2 -> {
                    path = view?.context?.getString(R.string.router_path_native_community_publish_moments)
                    hint="AI配文"
                    tip = "发布短图文时，AI 可根据图片智能生成配文"
                }
            }

        // Positions other than 0, 1 and 2 leave hint null and return before any dialog is built.
        if (hint.isNullOrEmpty()) return
        ZBDialog(view?.context)
            .applyBuilder(
                ZBDialog.Builder()
                    .setTitle(hint)
                    .setMessage(tip)
                    .setLeftText("知道了")
                    .setRightText("去发布")
                    .setRightListener(View.OnClickListener {
                        // path is whatever the matching branch resolved, and it is null when the
                        // clicked view or its context was null.
                        Nav.with(view?.context).to(path)
                    })
            )
            .show()
    }
}
