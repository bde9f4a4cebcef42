/*
 * Lists UserInfoBean users, with the type passed in deciding which holder each row gets: type 2
 * uses GroupExpertHolder and any other value uses AllianceReporterHolder.
 */
package zjol.com.cn.news.reporterhelp.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.UserInfoBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.reporterhelp.holder.AllianceReporterHolder
import zjol.com.cn.news.reporterhelp.holder.GroupExpertHolder

class ReporterListAdapter(list: List<UserInfoBean>?, type: Int) : BaseRecyclerAdapter<UserInfoBean>(list) {
    /**
     * Holders are chosen by this value each time one is created, so changing it later affects only
     * rows created afterwards.
     */
    var type = 0
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfoBean> {
        return if (type == 2) {
            GroupExpertHolder(parent)
        } else AllianceReporterHolder(parent)
    }

    init {
        this.type = type
    }
}
