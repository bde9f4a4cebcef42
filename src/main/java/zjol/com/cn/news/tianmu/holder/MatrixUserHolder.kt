/*
 * Shows one user row by inflating its layout once and passing each bound UserInfoBean to the
 * userInfo view.
 */
package zjol.com.cn.news.tianmu.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.databinding.ModuleNewsLayoutItemMatrixUserBinding

class MatrixUserHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<UserInfoBean>(
        ModuleNewsLayoutItemMatrixUserBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ) {
    private lateinit var binding: ModuleNewsLayoutItemMatrixUserBinding

    init {
        // Reuses the view inflated in the superclass call.
        binding = ModuleNewsLayoutItemMatrixUserBinding.bind(itemView)
    }

    override fun bindView() {
        // mData is forwarded as is, with no null check here.
        binding.userInfo.setData(mData)
    }

}
