/*
 * Second-floor list where each row is itself a list of items. Rows whose first element is a
 * ServiceBean use a service holder built with the current title; all other rows use an activity
 * holder.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.bean.ServiceBean
import zjol.com.cn.news.home.holder.SecondFloorActivityHolder
import zjol.com.cn.news.home.holder.SecondFloorServiceHolder

class SecondFloorAdapter(list: List<List<Any?>>?, title: String? = null) : BaseRecyclerAdapter<List<Any?>>(list) {

    companion object {
        const val TYPE_SERVICE = 1
        const val TYPE_ACTIVITY = 2
    }

    private var title: String? = title

    override fun getAbsItemViewType(position: Int): Int {
        val data = getData(position)
        // Only element 0 decides the type: a row starting with a ServiceBean gives TYPE_SERVICE,
        // and a null row gives TYPE_ACTIVITY.
        return if (data != null && data[0] is ServiceBean)
            TYPE_SERVICE else TYPE_ACTIVITY
    }

    fun updateItems(list: List<List<Any?>>?, title: String?) {
        // The title is set before setData, so holders created afterwards get it; holders already
        // built keep the title they were created with.
        this.title = title
        setData(list, true)
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return if (viewType == TYPE_SERVICE)
            SecondFloorServiceHolder(parent, title) else SecondFloorActivityHolder(parent)
    }
}
