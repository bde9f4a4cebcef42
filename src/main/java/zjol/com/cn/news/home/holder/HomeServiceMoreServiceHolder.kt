/*
 * Binds one category block of the "more services" page. The block has an optional title and a
 * five-column grid of services. A click on a service with a URL first records that service in a
 * recent-services list stored as JSON in SPHelper. Recording sends a local "refresh_service"
 * broadcast. The click then opens the service, behind a login check when the service requires one,
 * and sends an analytics event.
 */
package zjol.com.cn.news.home.holder

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.LoginHelper
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.db.SPHelper
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.common.utils.ServiceScoreUtil
import zjol.com.cn.news.databinding.ModuleNewsHomeServiceMoreServiceBinding
import zjol.com.cn.news.home.adapter.MoreServiceAdapter
import zjol.com.cn.news.home.bean.HomeServiceBean
import zjol.com.cn.news.home.bean.ServiceBean

class HomeServiceMoreServiceHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<HomeServiceBean.MoreServiceBean>(
        ModuleNewsHomeServiceMoreServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ), OnItemClickListener {
    val mBinding: ModuleNewsHomeServiceMoreServiceBinding = ModuleNewsHomeServiceMoreServiceBinding.bind(itemView)
    private var moreServiceAdapter: MoreServiceAdapter? = null

    override fun bindView() {
        mData?.let { mData ->
            if (mData.category_name.isNotEmpty()) {
                mBinding.titleHeader.visibility = View.VISIBLE
                mBinding.title.visibility = View.VISIBLE
                mBinding.title.text = mData.category_name
            } else {
                mBinding.titleHeader.visibility = View.GONE
                mBinding.title.visibility = View.GONE
            }
            // Only the adapter is replaced on each bind. The grid's layout manager is set once, in
            // init.
            moreServiceAdapter = MoreServiceAdapter(mData.web_link_list)
            mBinding.list.adapter = moreServiceAdapter
            moreServiceAdapter!!.setOnItemClickListener(this)
        } ?: return
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        (moreServiceAdapter!!.getData(position) as ServiceBean).let {
            if (it.service_url?.isNotEmpty() == true) {
                val recentServiceStr =
                    SPHelper.getInstance().getString("sp_key_recently_service", "")
                if (!TextUtils.isEmpty(recentServiceStr)) {
                    try {
                        val list = JsonUtils.listFromJson(
                            recentServiceStr, ServiceBean::class.java
                        )
                        // If parsing throws, nothing is saved and no broadcast is sent. The
                        // navigation below still runs.
                        saveRecentService(list, it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    saveRecentService(null, it)
                }
                // A service_login value of 1 marks a service that requires a logged-in user. Any
                // other value opens the service directly.
                if (it.service_login == 1) {
                    if (UserBiz.get().isLoginUser) {
                        Nav.with(itemView.context).to(it.service_url)
                        ServiceScoreUtil.getServiceScore(it.id)
                    } else {
                        // After the login flow, the callback checks the login state again. The
                        // service opens only if the user is logged in by then.
                        LoginHelper.get().loginForResult { navigateToService(itemView, it) }
                    }
                } else {
                    Nav.with(itemView.context).to(it.service_url)
                    ServiceScoreUtil.getServiceScore(it.id)
                }
                // The event is sent for every click on a service with a URL, whether or not the
                // login flow ends with navigation.
                Analytics.createWithPageType("30001", "服务")
                    .setEventName("点击服务")
                    .setObjectId(it.id.toString())
                    .setObjectName(it.name)
                    .build()
                    .sendEvent()
            }
        }
    }

    companion object {
        /**
         * This is kept in the companion, so it takes the view and the service as arguments instead
         * of reading holder state.
         */
        private fun navigateToService(itemView: View, it: ServiceBean) {
            if (UserBiz.get().isLoginUser) {
                Nav.with(itemView.context).to(it.service_url)
                ServiceScoreUtil.getServiceScore(it.id)
            }
        }
    }

    // keeps the clicked service first and stores at most 4 recent services
    private fun saveRecentService(list: MutableList<ServiceBean>?, it: ServiceBean) {
        // The parsed list is changed in place, and then a new list of at most four entries is
        // copied from it.
        var services: MutableList<ServiceBean>? = list
        if (services != null && services.isNotEmpty()) {
            // Matching is by id. Clicking a service that is already in the list moves it to the
            // front instead of adding a duplicate.
            val index = services.indexOfFirst { tmp -> tmp.id == it.id }
            if (index != -1) services.removeAt(index)
            services.add(0, it)
            // Example: with [A, B, C, D] stored, clicking C gives [C, A, B, D]. Clicking E then
            // gives [E, A, B, C, D], which is cut back to [E, A, B, C].
            services = services.let { u ->
                val data = mutableListOf<ServiceBean>()
                if (u.size <= 4) {
                    data.addAll(u)
                } else {
                    data.addAll(u.subList(0, 4))
                }
                data
            }
            SPHelper.getInstance().put(
                "sp_key_recently_service", JsonUtils.toJson(services)
            ).applyChanges()
        } else {
            // A null or empty stored list is replaced by a list holding only the clicked service.
            SPHelper.getInstance().put(
                "sp_key_recently_service", JsonUtils.toJson(
                    mutableListOf<ServiceBean>().apply {
                        add(it)
                    })
            ).applyChanges()
        }
        // The broadcast is sent in both branches, after the list has been written.
        LocalBroadcastManager.getInstance(itemView.context).sendBroadcast(
            Intent(
                "refresh_service"
            )
        )
    }

    /**
     * This block runs after mBinding is assigned, because initializers run in declaration order.
     * The grid cannot scroll vertically, so it shows all of its services and the outer list does
     * the scrolling.
     */
    init {
        mBinding.list.apply {
            layoutManager =
                object : GridLayoutManager(itemView.context, 5) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            isNestedScrollingEnabled = false
        }
    }
}
