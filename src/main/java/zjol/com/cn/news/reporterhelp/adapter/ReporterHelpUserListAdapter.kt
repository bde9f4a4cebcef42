/*
 * Shows UserInfoBean rows through ReporterHelpUserHolder, either as a plain list or, when circular
 * is set, as an apparently endless one. In circular mode the reported count is huge and each
 * adapter position is folded back onto the data list before binding.
 */
package zjol.com.cn.news.reporterhelp.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.UserInfoBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.reporterhelp.holder.ReporterHelpUserHolder

class ReporterHelpUserListAdapter(data: List<UserInfoBean>, private val circular: Boolean=false) : BaseRecyclerAdapter<UserInfoBean>(data) {
    /**
     * Binds by hand and returns true; with 3 users, position 7 becomes 7 % 3 = 1 and shows the
     * second user.
     */
    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // In circular mode positions wrap around the data list
        val realPosition = if (position>=datas.size) position%datas.size else position
        (holder as BaseRecyclerViewHolder<UserInfoBean>).setData(getData(cleanPosition(realPosition)))
        return true
    }
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfoBean> {
        return ReporterHelpUserHolder(parent)
    }

    /**
     * Int.MAX_VALUE lets the user keep scrolling in circular mode, and onAbsBindViewHolder maps
     * each position back into the data.
     */
    override fun getItemCount(): Int {
        return if (circular) Int.MAX_VALUE else super.getItemCount()
    }
}
