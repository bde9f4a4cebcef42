/*
 * Binds one AI channel card that has a sized header picture, an optional subtitle, an optional
 * banner and a non-scrolling inner list of detail entries. bindView sets up the header and the
 * optional views. It then builds a new AIChannelItemAdapter from limitDetails, which caps the list
 * at three random entries and numbers them. The holder listens to its own banner and refresh views
 * and to the adapter's row clicks. Refresh puts a new pick into the same adapter, while banner and
 * row taps open their URLs through Nav. Each handler first drops rapid repeat taps.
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
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelItemAdapter
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiSearchDocumentHolderBinding

class AISearchDocumentHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemBean>(
    ModuleNewsLayoutAiSearchDocumentHolderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).root
), OnItemClickListener, View.OnClickListener {

    val mBinding = ModuleNewsLayoutAiSearchDocumentHolderBinding.bind(itemView)
    private lateinit var mAdapter: AIChannelItemAdapter

    init {
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default card
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.cardView.outlineSpotShadowColor = ContextCompat.getColor(parent.context, R.color.color_p226c9eff)
        }
        mBinding.recyclerView.addItemDecoration(ListSpaceDivider(0.5, R.color.color_ececec, 10f, true, true))
        // With vertical scrolling and nested scrolling off, the inner list never scrolls by itself
        // and drags move the enclosing list instead.
        mBinding.recyclerView.layoutManager =
            object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.ivBanner.setOnClickListener(this)
        mBinding.tvRefresh.setOnClickListener(this)
    }

    /**
     * Runs on every bind of a recycled holder. Each optional view is set to GONE or VISIBLE
     * explicitly, so no visibility carries over from the previous item.
     */
    override fun bindView() {
        val size = NewsUtils.getPictureSize(mData.pic)
        if (size[0] > 0 && size[1] > 0) {
            // Integer math: width = adapted 20 units × picture width ÷ picture height. For
            // example, if 20f adapts to 60 px, a 300x100 picture gives 60*300/100 = 180 px. A
            // non-positive dimension leaves the old width in place.
            mBinding.ivTitle.layoutParams.width = 20f.toAdaptedPx() *  size[0] / size[1]
            mBinding.ivTitle.requestLayout()
        }
        // Posting defers the Activity check until the runnable actually runs. A context that is
        // not an Activity loads nothing.
        mBinding.ivTitle.post {
            // Skip loading once the hosting activity is going away
            if (mBinding.ivTitle.context is Activity) {
                if (!(mBinding.ivTitle.context as Activity).isFinishing) {
                    if (!(mBinding.ivTitle.context as Activity).isDestroyed) {
                        GlideApp.with(mBinding.ivTitle)
                            .load(mData.pic)
                            .into(mBinding.ivTitle)
                    }
                }
            }
        }
        if (mData.sub_title.isNullOrEmpty()) {
            mBinding.tvSubTitle.visibility = View.GONE
        } else {
            mBinding.tvSubTitle.visibility = View.VISIBLE
            mBinding.tvSubTitle.text = mData.sub_title
        }
        if (mData.banner_pic.isNullOrEmpty()) {
            mBinding.ivBanner.visibility = View.GONE
        } else {
            mBinding.ivBanner.visibility = View.VISIBLE
            GlideApp.with(mBinding.ivBanner)
                .load(mData.banner_pic)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(mBinding.ivBanner)
        }
        // Refresh is offered only for more than three details, because only then can limitDetails
        // return a different set. A null list counts as zero.
        mBinding.tvRefresh.visibility = if ((mData.details?.size?:0) <= 3) View.GONE else View.VISIBLE
        // mAdapter is lateinit and assigned only here, so the click handlers rely on a bind having
        // happened. A fresh adapter per bind keeps clicks tied to this item's details.
        mAdapter = AIChannelItemAdapter(limitDetails(), mData.type)
        mAdapter.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    // At most three entries, picked at random, numbered from 1
    private fun limitDetails(): List<AIChannelItemDetailBean> {
        // details must be non-null here. shuffled() returns a new list, so details keeps its
        // order. The position numbers, however, are written onto the shared item objects. With
        // three or fewer entries, the original list itself is returned. For example, with five
        // details each call takes three of them and numbers them 1 to 3.
        val list = if (mData.details!!.size > 3)
            mData.details!!.shuffled().take(3)
        else mData.details!!
        list.forEachIndexed { index, item ->
            item.position = index + 1
        }
        return list
    }

    override fun onClick(view: View?) {
        if (ClickTracker.isFastClick()) return
        if (view == mBinding.ivBanner) {
            // Without a banner_url the tap does nothing.
            mData.banner_url?.run {
                Nav
                    .with(view.context)
                    .to(this)
            }
        } else if (view == mBinding.tvRefresh) {
            // Puts a new random pick into the existing adapter rather than rebinding the whole
            // card.
            mAdapter.setData(limitDetails(), true)
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // position indexes the adapter's current list, which after a refresh holds the latest
        // pick.
        Nav.with(itemView?.context)
            .to(mAdapter.data[position]?.url)
    }

}
