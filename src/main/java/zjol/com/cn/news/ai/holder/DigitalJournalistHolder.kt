/*
 * Binds a card with a sized header picture, an optional subtitle and a horizontal strip of article
 * entries built from the item's details. bindView creates a new AIChannelItemAdapter on every bind
 * and registers the holder for its row clicks. onItemClick branches on the tapped article. A video
 * opens the vertical full-screen player with every video article of the strip as the playlist.
 * Anything else goes to NewsUtils.itemClick, through the attached fragment when one is found.
 * Rapid repeat taps are dropped first.
 */
package zjol.com.cn.news.ai.holder

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.NewsUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelItemAdapter
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutDigitalJournalistHolderBinding

class DigitalJournalistHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemBean>(
    ModuleNewsLayoutDigitalJournalistHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
), OnItemClickListener {

    private lateinit var mAdapter: AIChannelItemAdapter

    val binding = ModuleNewsLayoutDigitalJournalistHolderBinding.bind(itemView)

    init {
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default card
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cardView.outlineSpotShadowColor = ContextCompat.getColor(parent.context, R.color.color_p5000000)
        }
        binding.recyclerView.addItemDecoration(ListSpaceDivider(12.0, false))
        // Horizontal layout, so the entries form a sideways-scrolling strip inside the outer list.
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
    }

    override fun bindView() {
        val size = NewsUtils.getPictureSize(mData.pic)
        if (size[0] > 0 && size[1] > 0) {
            // Width = adapted 20 units × picture width ÷ height, in integer math. It is skipped
            // when either dimension is not positive.
            binding.ivTitle.layoutParams.width = 20f.toAdaptedPx() * size[0] / size[1]
            binding.ivTitle.requestLayout()
        }
        // Posted, so the Activity state is checked when the load actually runs. Non-Activity
        // contexts load nothing.
        binding.ivTitle.post {
            // Skip loading once the hosting activity is going away
            if (binding.ivTitle.context is Activity) {
                if (!(binding.ivTitle.context as Activity).isFinishing) {
                    if (!(binding.ivTitle.context as Activity).isDestroyed) {
                        GlideApp.with(binding.ivTitle)
                            .load(mData.pic)
                            .into(binding.ivTitle)
                    }
                }
            }
        }
        if (mData.sub_title.isNullOrEmpty()) {
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = mData.sub_title
        }
        // Unlike the search card, all details are passed on with no three-entry cap.
        mAdapter = AIChannelItemAdapter(mData.details, mData.type)
        mAdapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = mAdapter
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // Reads the adapter's own list, so position matches the row that was tapped.
        val dataList = mAdapter.data
        val click = dataList[position].article
        if (click != null && click.isVideoArticle) {
            // Play all video items of the list in the vertical full-screen player
            val videoArticle = arrayListOf<ArticleBean>()
            // The two flags are set on the article objects themselves, so they remain on the
            // adapter's data after the player opens.
            dataList.forEach {
                if (it.article?.isVideoArticle == true){
                    it.article?.setFromRecommend(true)
                    it.article?.setQueryRecommendVideo(false)
                    videoArticle.add(it.article!!)
                }
            }
            val argus = Bundle()
            // The playlist goes into the Bundle as a BigDataWrapper through putBinder under the
            // key "data".
            argus.putBinder("data", BigDataWrapper(videoArticle))
            // The index is taken in the playlist, not in the strip. For example, with [video A,
            // text B, video C], tapping C gives 1.
            val index = videoArticle.indexOf(click)
            argus.putInt("position", index)
            Nav.with(itemView.context)
                .setExtras(argus)
                .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical))
        } else {
            // With an attached fragment, the click is routed through it; otherwise it goes through
            // the view's context.
            val fragment = BaseFragment.findAttachFragmentByView(view)
            if (fragment == null) {
                NewsUtils.itemClick(view!!.context, click)
            } else {
                NewsUtils.itemClick(fragment, click)
            }
        }
    }
}
