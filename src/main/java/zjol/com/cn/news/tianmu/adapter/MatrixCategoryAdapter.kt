/*
 * Shows a possibly null list of CategoryBean items in a RecyclerView through the shared
 * BaseRecyclerAdapter. Every row uses MatrixCategoryHolder whatever its view type, so there is a
 * single row layout.
 */
package zjol.com.cn.news.tianmu.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.tianmu.holder.MatrixCategoryHolder
import zjol.com.cn.news.tianmu.model.CategoryBean

/**
 * 分类adapter
 */
class MatrixCategoryAdapter(list: MutableList<CategoryBean>?) :
    BaseRecyclerAdapter<CategoryBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return MatrixCategoryHolder(parent)
    }

}
