/*
 * Turns a possibly null list of UserInfoBean into RecyclerView rows through BaseRecyclerAdapter.
 * onAbsCreateViewHolder ignores viewType and always builds a MatrixUserHolder, typed as a
 * UserInfoBean holder.
 */
package zjol.com.cn.news.tianmu.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.UserInfoBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.tianmu.holder.MatrixUserHolder

class MatrixUserAdapter(list: MutableList<UserInfoBean>?) : BaseRecyclerAdapter<UserInfoBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<UserInfoBean> {
        return MatrixUserHolder(parent)
    }

}
