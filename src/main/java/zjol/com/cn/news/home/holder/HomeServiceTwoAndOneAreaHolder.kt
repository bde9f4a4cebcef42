/*
 * Renders one service block: an optional title, two left picture cards taken from the first two
 * entries of left_list, a right picture, and a fixed grid of the right side's service_list
 * supplied by TwoAndOneRightAreaAdapter. The constructor wires the card click listeners once. Each
 * bindView reloads the images and builds a fresh grid adapter. The holder itself receives both
 * card taps (onClick) and grid taps (onItemClick), which open the tapped item's service_url
 * through Nav after ClickTracker has let the tap through.
 */
package zjol.com.cn.news.home.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.nav.Nav
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.news.common.utils.ServiceScoreUtil
import zjol.com.cn.news.databinding.ModuleNewsHomeServiceTwoAndOneBinding
import zjol.com.cn.news.home.adapter.TwoAndOneRightAreaAdapter
import zjol.com.cn.news.home.bean.HomeServiceBean
import zjol.com.cn.news.home.bean.ServiceBean

class HomeServiceTwoAndOneAreaHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeServiceBean.RecommendBean>(
    ModuleNewsHomeServiceTwoAndOneBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
), View.OnClickListener, OnItemClickListener {

    /**
     * Binds again to itemView, the root already inflated for the superclass, so these are the same
     * views the holder displays.
     */
    val mBinding = ModuleNewsHomeServiceTwoAndOneBinding.bind(itemView)
    /**
     * Replaced on every bindView; onItemClick reads from it, so grid taps resolve against the most
     * recently bound bean.
     */
    private var rightAreaAdapter: TwoAndOneRightAreaAdapter? = null

    init {
        // outlineSpotShadowColor only exists from API 28, so older devices keep the default shadow
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.picOneCard.outlineSpotShadowColor = ContextCompat.getColor(mBinding.root.context, R.color.color_dae4e5)
            mBinding.picTwoCard.outlineSpotShadowColor = ContextCompat.getColor(mBinding.root.context, R.color.color_dae4e5)
        }

        // In a horizontal grid the span count of 3 is the number of rows, so items fill three rows
        // column by column, and the override stops the list from scrolling.
        mBinding.list.layoutManager = object : GridLayoutManager(parent.context, 3, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

        mBinding.picOneCard.setOnClickListener(this)
        mBinding.picTwoCard.setOnClickListener(this)
        mBinding.rightPic.setOnClickListener(this)
    }

    override fun bindView() {
        val bean = mData ?: return
        // The header and title are shown or hidden together, depending only on whether name is
        // empty.
        if (bean.name.isNotEmpty()) {
            mBinding.titleHeader.visibility = View.VISIBLE
            mBinding.title.visibility = View.VISIBLE
            mBinding.title.text = bean.name
        } else {
            mBinding.titleHeader.visibility = View.GONE
            mBinding.title.visibility = View.GONE
        }
        // Indexes 0 and 1 are read directly, so the bean is expected to carry at least two
        // left_list entries.
        GlideApp.with(mBinding.picOne)
                .load(bean.left_list[0].pic_url)
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(mBinding.picOne)
        GlideApp.with(mBinding.picTwo)
                .load(bean.left_list[1].pic_url)
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(mBinding.picTwo)
        GlideApp.with(mBinding.rightPic)
                .load(bean.right.pic_url)
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(mBinding.rightPic)

        // A new adapter is created on each bind instead of updating the old one's data.
        rightAreaAdapter = TwoAndOneRightAreaAdapter(bean.right.service_list)
        mBinding.list.adapter = rightAreaAdapter
        rightAreaAdapter!!.setOnItemClickListener(this)
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            mBinding.picOneCard -> {
                // Both left cards open the entry's service_url and then pass that entry's id to
                // ServiceScoreUtil.
                Nav.with(itemView.context).to(mData.left_list[0].service_url)
                ServiceScoreUtil.getServiceScore(mData.left_list[0].id)
            }
            mBinding.picTwoCard -> {
                Nav.with(itemView.context).to(mData.left_list[1].service_url)
                ServiceScoreUtil.getServiceScore(mData.left_list[1].id)
            }
            // The right picture navigates only; unlike the left cards, it makes no
            // ServiceScoreUtil call.
            mBinding.rightPic -> Nav.with(itemView.context).to(mData.right.service_url)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        //右侧区域
        val data = rightAreaAdapter!!.getData(position) as ServiceBean
        // Entries whose service_url is null or empty are ignored, with neither navigation nor a
        // score call.
        if (data.service_url?.isNotEmpty() == true) {
            Nav.with(itemView.context).to(data.service_url)
            ServiceScoreUtil.getServiceScore(data.id)
        }
    }

}
