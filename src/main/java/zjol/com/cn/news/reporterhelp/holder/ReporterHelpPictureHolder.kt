/*
 * Shows one slot of a media picker grid for a ScanEntity. An entry with a uri is a picked item:
 * its image is loaded center-cropped, the delete button appears, and a video badge shows when
 * isVideo is set. An entry without a uri is the add slot, which shows the add-image drawable with
 * no delete button or badge.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.model.ScanEntity
import zjol.com.cn.fashion.databinding.ModuleFashionLayoutItemSelectImageBinding
import zjol.com.cn.news.R

class ReporterHelpPictureHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ScanEntity>(
        ModuleFashionLayoutItemSelectImageBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
            .root
    ) {

    private val mBinding: ModuleFashionLayoutItemSelectImageBinding =
        ModuleFashionLayoutItemSelectImageBinding.bind(itemView)

    override fun bindView() {
        if (data.uri != null) {
            GlideApp.with(mBinding.root.context)
                .load(data.uri)
                .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                .into(mBinding.imgCover)
            mBinding.btnDelete.visibility = View.VISIBLE
            mBinding.btnDeleteContainer.visibility = View.VISIBLE

            // 设置视频标识
            mBinding.moduleFashionIvVideo.visibility = if (data.isVideo) View.VISIBLE else View.GONE
        } else {
            // Every view touched in the uri branch is reset here too, so a recycled holder that
            // showed a picked item turns back into a plain add slot.
            mBinding.imgCover.setImageResource(R.drawable.module_fashion_ic_add_img)
            mBinding.btnDelete.visibility = View.GONE
            mBinding.btnDeleteContainer.visibility = View.GONE

            // 设置视频标识
            mBinding.moduleFashionIvVideo.visibility = View.GONE
        }
    }
}
