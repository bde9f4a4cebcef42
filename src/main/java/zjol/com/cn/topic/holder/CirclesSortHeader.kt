/*
 * Page header that shows a circle's work count and a newest/hottest sort toggle. Construction
 * fills the count, selects the tab matching sort_type and chooses padding from board_list and
 * show_style. A tap then flips the two tabs' selected state and passes the chosen sort to
 * switchSortType, which must do any reloading itself. updateArticleCount can be called again later
 * to refresh the count.
 */
package zjol.com.cn.topic.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.utils.FormatUtils
import com.obribex.adapter.page.PageItem
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.topic.databinding.ModuleTopicLayoutSortHeaderBinding

@SuppressLint("SetTextI18n")
class CirclesSortHeader(val parent: ViewGroup, circlesData: CirclesData, val switchSortType: (sortType: Int) -> Unit) : PageItem(ModuleTopicLayoutSortHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), View.OnClickListener {
    private var mBinding = ModuleTopicLayoutSortHeaderBinding.bind(itemView)

    init {
        updateArticleCount(circlesData)
        // A sort_type of 0 selects newest and 1 selects hottest; any other value leaves both tabs
        // unselected.
        mBinding.tvSortByNewest.isSelected = circlesData.sort_type == 0
        mBinding.tvSortByHottest.isSelected = circlesData.sort_type == 1

        // Start from the layout's own padding and override only some sides. Style 1 changes only
        // the vertical sides, and other styles set start and end to 15dp. A non-empty board_list
        // adds 15dp on top, and an empty one in style 1 sets only the bottom.
        var paddingStart = mBinding.root.paddingStart
        var paddingTop = mBinding.root.paddingTop
        var paddingEnd = mBinding.root.paddingEnd
        var paddingBottom = mBinding.root.paddingBottom
        if (circlesData.board_list.isNullOrEmpty()) {
            if (circlesData.show_style == 1) {
                paddingBottom = UIUtils.dp2px(15f)
            } else {
                paddingStart = UIUtils.dp2px(15f)
                paddingEnd = UIUtils.dp2px(15f)
            }
        } else {
            if (circlesData.show_style == 1) {
                paddingTop = UIUtils.dp2px(15f)
                paddingBottom = UIUtils.dp2px(15f)
            } else {
                paddingStart = UIUtils.dp2px(15f)
                paddingTop = UIUtils.dp2px(15f)
                paddingEnd = UIUtils.dp2px(15f)
            }
        }

        mBinding.root.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        mBinding.tvSortByNewest.setOnClickListener(this)
        mBinding.tvSortByHottest.setOnClickListener(this)
    }

    /**
     * A zero or negative article_count hides the label; otherwise the label shows the count as
     * formatted by FormatUtils.
     */
    fun updateArticleCount(circlesData: CirclesData) {
        if (circlesData.article_count > 0) {
            mBinding.articleCount.visibility = View.VISIBLE
            mBinding.articleCount.text = "作品 ${FormatUtils.getCountGeneral(parent.context, circlesData.article_count.toLong())}"
        } else {
            mBinding.articleCount.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Taps that ClickTracker flags as too fast are dropped, so the callback does not fire
        // twice for one double tap.
        if (ClickTracker.isFastClick()) return
        when (v) {
            mBinding.tvSortByNewest -> {
                mBinding.tvSortByNewest.isSelected = true
                mBinding.tvSortByHottest.isSelected = false
                switchSortType.invoke(0)
            }
            mBinding.tvSortByHottest -> {
                mBinding.tvSortByNewest.isSelected = false
                mBinding.tvSortByHottest.isSelected = true
                switchSortType.invoke(1)
            }
        }
    }
}
