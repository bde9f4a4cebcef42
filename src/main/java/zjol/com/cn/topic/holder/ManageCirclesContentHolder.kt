/*
 * Grid cell for managing a circle's articles. bindView loads the first picture as a rounded cover,
 * sets the edit, video and selected badges from the article's fields, then sets a title. Each
 * badge is set to either VISIBLE or GONE on every bind, so recycled cells do not keep stale
 * badges.
 */
package zjol.com.cn.topic.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.topic.databinding.ModuleTopicItemManageCirclesContentBinding

class ManageCirclesContentHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ArticleBean>(ModuleTopicItemManageCirclesContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private var mBinding = ModuleTopicItemManageCirclesContentBinding.bind(itemView)
    override fun bindView() {
        GlideApp.with(mBinding.moduleTopicIvCover).load(mData.getFirstPic()).apply(AppGlideOptions.centerCropRoundedSixDefault()).into(mBinding.moduleTopicIvCover)

        mBinding.moduleTopicIvEdit.apply {
            visibility = if (mData.isCan_edit) View.VISIBLE else View.GONE
        }

        // doc_type 10 marks a video
        mBinding.moduleTopicIvVideo.apply {
            visibility = if (mData.doc_type == DocType.SHORT_VIDEO) View.VISIBLE else View.GONE
        }

        mBinding.moduleTopicIvSelected.apply {
            // A null circle counts as not selected, and so does a null selected flag.
            visibility = if (mData.circle != null && mData.circle.selected == true) View.VISIBLE else View.GONE
        }

        mBinding.moduleTopicTvTitle.apply {
            // A null or empty list_title falls back to a fixed title, so the cell never shows
            // blank text.
            if (mData.list_title.isNullOrEmpty()) {
                setText("图片内容")
            } else {
                setText(mData.list_title)
            }
        }
    }
}
