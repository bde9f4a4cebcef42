/*
 * Binds an ArticleBean into a text-only card for a two-column list and picks which optional views
 * to show from the bean's user_page_type. The title and board labels hide when their text is
 * empty. The top badge and the corner icon follow one of three page-type branches. Each branch
 * sets the visibility of every optional view it touches, so a reused holder keeps nothing from its
 * previous row. The author widget receives the whole bean last.
 */
package zjol.com.cn.list.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ArticleBean

import cn.com.jalvimex.biz.core.model.type.UserPageType
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListItemDoubleColumnTextBinding

class DoubleColumnTextHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ArticleBean>(ModuleListItemDoubleColumnTextBinding.inflate(LayoutInflater.from(parent.context),parent, false).root) {

    private var binding = ModuleListItemDoubleColumnTextBinding.bind(itemView)

    override fun bindView() {
        val list_title = mData.list_title
        if (TextUtils.isEmpty(list_title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = mData.list_title
        }
        // The board name shows only on the selected circle tab. On every other page type the label
        // is hidden even when a name exists.
        if (mData.user_page_type == UserPageType.CIRCLES_DETAIL_SELECTED_TAB) {
            val board_name = mData?.circle?.board_name
            if (TextUtils.isEmpty(board_name)) {
                binding.tvBoard.visibility = View.GONE
            } else {
                binding.tvBoard.visibility = View.VISIBLE
                binding.tvBoard.text = mData.circle.board_name
            }
        } else {
            binding.tvBoard.visibility = View.GONE
        }
        // In both circle tabs the corner icon marks a circle flagged as selected. A null circle or
        // a null flag counts as not selected.
        if (mData.user_page_type == UserPageType.CIRCLES_DETAIL_NORMAL_TAB || mData.user_page_type == UserPageType.CIRCLES_DETAIL_SELECTED_TAB) {
            binding.tvTop.visibility = View.GONE
            val selected = mData?.circle?.selected
            if (selected == true) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.ivSelected.setImageResource(R.mipmap.module_list_ic_double_column_circles_selected)
            } else {
                binding.ivSelected.visibility = View.GONE
            }
        } else if (mData.user_page_type == UserPageType.UGC_TOPIC_DETAIL) {
            if (mData.isTopped) {
                binding.tvTop.visibility = View.VISIBLE
                binding.ivSelected.visibility = View.GONE
            } else {
                binding.tvTop.visibility = View.GONE
            }
            // The rank icon is set after the topped branch, so for topic_flag 1, 2 or 3 it shows
            // even on a topped item, where the branch above had hidden it. Any other flag,
            // including 0, hides it.
            when (mData.topic_flag) {
                1 -> {
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.ivSelected.setImageResource(R.mipmap.module_list_ic_video_no_1)
                }
                2 -> {
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.ivSelected.setImageResource(R.mipmap.module_list_ic_video_no_2)
                }
                3 -> {
                    binding.ivSelected.visibility = View.VISIBLE
                    binding.ivSelected.setImageResource(R.mipmap.module_list_ic_video_no_3)
                }
                else -> {
                    binding.ivSelected.visibility = View.GONE
                }
            }
        } else {
            // Page types outside the circle tabs and the topic detail show neither the top badge
            // nor the corner icon.
            binding.tvTop.visibility = View.GONE
            binding.ivSelected.visibility = View.GONE
        }
        binding.userWidget.setData(mData)
    }
}
