/*
 * Shows services in a four-column grid inside one row. The title label is hidden when the title is
 * null or empty. Each bind filters the row's data down to ServiceBean entries in a fresh
 * SecondFloorServiceAdapter, with this holder as the tap listener. A tap is ignored when it comes
 * too fast or when service_url is null or empty; otherwise the service opens at once, or after
 * login.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.LoginHelper
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.common.utils.ServiceScoreUtil
import zjol.com.cn.news.databinding.ModuleNewsLayoutSecondFloorServiceBinding
import zjol.com.cn.news.home.adapter.SecondFloorServiceAdapter
import zjol.com.cn.news.home.bean.ServiceBean

/**
 * 二楼服务区: one row of SecondFloorAdapter holding the services, under the page name (title) when
 * given; a tap opens the service as the home service holders do (login first when service_login is 1).
 */
class SecondFloorServiceHolder(parent: ViewGroup, private val title: String?) : BaseRecyclerViewHolder<List<Any?>>(
    ModuleNewsLayoutSecondFloorServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
), OnItemClickListener {
    val mBinding = ModuleNewsLayoutSecondFloorServiceBinding.bind(itemView)
    private var adapter: SecondFloorServiceAdapter? = null

    init {
        mBinding.rvService.layoutManager = GridLayoutManager(itemView.context, 4)
        mBinding.rvService.isNestedScrollingEnabled = false
    }

    override fun bindView() {
        mBinding.tvMore.text = title
        mBinding.tvMore.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        adapter = SecondFloorServiceAdapter(mData?.filterIsInstance<ServiceBean>())
        adapter!!.setOnItemClickListener(this)
        mBinding.rvService.adapter = adapter
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        val service = adapter?.getData(position) ?: return
        if (service.service_url.isNullOrEmpty()) return
        if (service.service_login == 1 && !UserBiz.get().isLoginUser) {
            // The callback checks login again, so leaving the login screen without logging in
            // opens nothing.
            LoginHelper.get().loginForResult { if (UserBiz.get().isLoginUser) open(itemView, service) }
        } else {
            open(itemView, service)
        }
    }

    private fun open(view: View, service: ServiceBean) {
        // Besides navigating, each opening passes the service id to
        // ServiceScoreUtil.getServiceScore.
        Nav.with(view.context).to(service.service_url)
        ServiceScoreUtil.getServiceScore(service.id)
    }
}
