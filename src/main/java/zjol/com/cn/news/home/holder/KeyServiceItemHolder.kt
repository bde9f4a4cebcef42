/*
 * Displays one key service as a picture plus its name, loading pic_url with the center-crop,
 * no-transition placeholder options.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.news.databinding.ModuleNewsItemKeyServiceBinding
import zjol.com.cn.news.home.bean.ServiceBean

class KeyServiceItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ServiceBean>(
    ModuleNewsItemKeyServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {

    val mBinding = ModuleNewsItemKeyServiceBinding.bind(itemView)

    override fun bindView() {
        // With no data set the method returns early, so the views keep whatever an earlier bind
        // left in them.
        val bean = mData ?: return
        GlideApp.with(mBinding.moduleNewsKeyServicePic)
                .load(bean.pic_url)
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(mBinding.moduleNewsKeyServicePic)
        mBinding.moduleNewsKeyServiceName.text = bean.name
    }

}
