/*
 * Shows a horizontally scrolling strip of article cards, two per column, plus an image that opens
 * a link when tapped. setData splits the articles into pairs. Each pair becomes one RecyclerView
 * item, and its second card hides when the pair holds a single article. A start-gravity snap
 * helper settles each scroll with the leading item at the padding edge.
 */
package zjol.com.cn.news.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.databinding.ModuleNewsFirstTierCheckBinding
import zjol.com.cn.news.databinding.ModuleNewsItemFirstTierCheckBinding

class FirstTierCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This binding is inflated and attached to this layout at construction, so recycler and image
     * exist before init runs.
     */
    private var binding: ModuleNewsFirstTierCheckBinding = ModuleNewsFirstTierCheckBinding.inflate(LayoutInflater.from(context), this, true)
    private var snapHelper: GravitySnapHelper? = null

    init {
        binding.recycler.addItemDecoration(ListSpaceDivider(20.0, false))
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        snapHelper = GravitySnapHelper(Gravity.START)
        // The snap scroll takes 50 ms per inch.
        snapHelper!!.setScrollMsPerInch(50f)
        snapHelper!!.setSnapToPadding(true)
        // Keeps the horizontal list from passing scrolls to a nested-scrolling parent.
        binding.recycler.isNestedScrollingEnabled = false
        snapHelper!!.attachToRecyclerView(binding.recycler)
    }

    fun setData(data: List<ArticleBean>, link: String?) {
        // Five articles become [[a,b],[c,d],[e]]: three items, the last holding one article.
        val list = data.chunked(2)
        binding.recycler.adapter = ArticleGroupListAdapter(list)
        // Each call replaces the listener, so the latest link applies. A fast repeat tap or an
        // empty link does nothing.
        binding.image.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            if (!link.isNullOrEmpty()) {
                Nav.with(context).to(link)
            }
        }
    }

    inner class ArticleGroupListAdapter(list: List<List<ArticleBean>>) : BaseRecyclerAdapter<List<ArticleBean>>(list) {
        override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<List<ArticleBean>> {
            return ArticleListViewHolder(parent)
        }
    }

    inner class ArticleListViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<List<ArticleBean>>(ModuleNewsItemFirstTierCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
        private val mBinding = ModuleNewsItemFirstTierCheckBinding.bind(itemView)

        override fun bindView() {
            // A null or empty pair is left unbound.
            if (mData == null || mData.isEmpty()) {
                return
            }
            mBinding.articleOne.setData(mData[0])
            // The odd leftover pair holds one article, so the second card hides. Setting VISIBLE
            // restores it on recycled holders.
            if (mData.count() > 1) {
                mBinding.articleTwo.visibility = View.VISIBLE
                mBinding.articleTwo.setData(mData[1])
            } else {
                mBinding.articleTwo.visibility = View.GONE
            }
        }
    }
}
