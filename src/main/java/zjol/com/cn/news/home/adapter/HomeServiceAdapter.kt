/*
 * Flattens one HomeServiceBean into a mixed row list for the home service page: an optional
 * header, an optional recommend block, then the service categories. Each row gets its holder type
 * from its runtime class. The header's services come from the server's head list, unless recently
 * used services saved in SharedPreferences still match services in the categories. bindData is
 * called from init and clears and refills datas, so it can be reused for new data.
 */
package zjol.com.cn.news.home.adapter

import android.text.TextUtils
import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.db.SPHelper
import com.selrovel.core.utils.JsonUtils

import zjol.com.cn.news.home.bean.HomeServiceBean
import zjol.com.cn.news.home.bean.ServiceBean
import zjol.com.cn.news.home.holder.HomeServiceHeaderHolder
import zjol.com.cn.news.home.holder.HomeServiceMoreServiceHolder
import zjol.com.cn.news.home.holder.HomeServiceTwoAndOneAreaHolder

/**
 * 描述： 首页服务的统一适配器
 */

class HomeServiceAdapter(viewGroup: ViewGroup, data: HomeServiceBean) : BaseRecyclerAdapter<Any>(null) {
    companion object {
        /*
         * 头部
         * */
        private const val TYPE_HEADER = 0
        /*
         * 提取出来推荐的样式
         * */
        private const val TYPE_RECOMMEND = 1
        /*
        * 服务
        * */
        private const val TYPE_SERVICE = 2
    }

    private val parent: ViewGroup = viewGroup


    init {
        bindData(data)
    }

    override fun getAbsItemViewType(position: Int): Int {
        // Anything that is not a header or recommend bean, which here means the category entries,
        // gets TYPE_SERVICE.
        return when (getData(position)) {
            is HomeServiceBean.HeaderBean -> TYPE_HEADER
            is HomeServiceBean.RecommendBean -> TYPE_RECOMMEND
            else -> TYPE_SERVICE
        }
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return when (viewType) {
            TYPE_HEADER -> HomeServiceHeaderHolder(parent)
            TYPE_RECOMMEND -> HomeServiceTwoAndOneAreaHolder(parent)
            else ->  HomeServiceMoreServiceHolder(parent)
        }
    }

    fun bindData(data: HomeServiceBean) {
        // Reuses the existing list when there is one, so a rebind replaces the rows instead of
        // appending to them.
        if (datas != null) datas.clear() else datas = ArrayList()

        //头部
        val fTopListSize = data.head_list?.size ?: 0
        // The header is added only when head_list has three or more entries; a null list counts as
        // zero.
        if (fTopListSize > 2) {//头部顶部的满足条件才添加
            val bean = HomeServiceBean.HeaderBean()
            //最近使用的四个服务
            var recentlyService: List<ServiceBean> = listOf()

            val recentServiceStr= SPHelper.getInstance().getString("sp_key_recently_service", "")

            if (!TextUtils.isEmpty(recentServiceStr)) {
                try {
                    recentlyService = JsonUtils.listFromJson(
                        recentServiceStr,
                        ServiceBean::class.java
                    ) as List<ServiceBean>
                    val tempRecentlyService = mutableListOf<ServiceBean>()
                    data.category_list?.let{
                        it.takeIf { listBean->listBean.isNotEmpty() }?.let{
                            // Keeps, in stored order, each recent service whose id matches a
                            // category service, and takes the category's copy while skipping ids
                            // already added. For example, stored ids [5, 9, 5] with 9 in no
                            // category yield a single entry for 5.
                            for (localService in recentlyService){
                                for (categoryBean in data.category_list) {
                                    for (categorySerViceBean in categoryBean.web_link_list) {
                                        if (localService.id == categorySerViceBean.id && tempRecentlyService.none { added -> added.id == categorySerViceBean.id })
                                            tempRecentlyService.add(categorySerViceBean)
                                    }
                                }
                            }
                        }
                    }

                    // More than four matches are cut to the first four; no matches fall back to
                    // head_list.
                    if (tempRecentlyService.isNotEmpty()) {
                        bean.key_services = tempRecentlyService.take(4)
                    } else {
                        bean.key_services = data.head_list
                    }

                } catch (e: Exception) {
                    // If parsing throws, key_services is not assigned, but the header bean is
                    // still added below.
                    e.printStackTrace()
                }

            } else {
                bean.key_services = data.head_list
            }
            val activityBean = data.activity
            activityBean?.apply {
                // The activity is attached only when both the picture URL and the service URL are
                // non-empty.
                if (!this.pic_url.isNullOrEmpty() && !this.service_url.isNullOrEmpty())
                    bean.activity = this
            }

            datas.add(bean)

        }

        //提取出来推荐的样式
        data.recommend?.takeIf {
            // The recommend block needs exactly two left entries and a right part with a non-empty
            // picture and exactly three services; otherwise it is left out.
            it.left_list != null && it.left_list.size == 2 && it.right != null
                    && !it.right.pic_url.isNullOrEmpty()
                    && it.right.service_list != null && it.right.service_list.size == 3
        }?.let{
            datas.add(it)
        }

        data.category_list?.takeIf { it.isNotEmpty() }?.let{
            // The category beans themselves become rows, each shown through the more-service
            // holder.
            datas.addAll(data.category_list)
        }

    }
}
