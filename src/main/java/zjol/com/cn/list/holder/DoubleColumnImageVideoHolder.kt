/*
 * Binds one article into a two-column card. The cover's aspect ratio is clamped and applied
 * through a ConstraintSet, then Glide loads the cover in a posted runnable. Badges, the board
 * name, the title and the user widget are shown or hidden from the article's page type and flags.
 * The binding is rebuilt in init over the already inflated itemView, because the binding object
 * made for the constructor isn't kept.
 */
package zjol.com.cn.list.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.model.type.UserPageType
import cn.com.jalvimex.biz.core.utils.NewsUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListItemDoubleColumnImageVideoBinding

/**
 *描述: 双列图+视频
 */
class DoubleColumnImageVideoHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ArticleBean>(ModuleListItemDoubleColumnImageVideoBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).getRoot()) {
    private var binding : ModuleListItemDoubleColumnImageVideoBinding

    init {
        binding = ModuleListItemDoubleColumnImageVideoBinding.bind(itemView)
    }

    /**
     * The load is skipped when the image's context is not an Activity, or when that Activity is
     * finishing or destroyed, so Glide is never started for a dead Activity; nothing is loaded in
     * any of those cases.
     */
    private fun loadCoverImage(holder: DoubleColumnImageVideoHolder) {
        if (holder.binding.pictureImage.context is Activity) {
            if (!(holder.binding.pictureImage.context as Activity).isFinishing) {
                if (!(holder.binding.pictureImage.context as Activity).isDestroyed) {
                    GlideApp.with(holder.binding.pictureImage)
                            .load(holder.mData.firstPic)
                            .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                            .into(holder.binding.pictureImage)
                }
            }
        }
    }

    override fun bindView() {
        /**
         * 设置宽高比
         */
        val hwp = NewsUtils.getPictureSize(mData.firstPic)
        // In this ratio string the leading h makes height follow width, and hwp[0]:hwp[1] is kept
        // between 3:4 and 16:9. For example, 300,600 gives 1200<1800, so 3:4; 1000,400 gives
        // 9000>6400, so 16:9; 400,300 passes both checks and gives h,400:300. Any size of 0 or
        // less falls back to 1:1.
        val hwpString = if (hwp[0] > 0 && hwp[1] > 0) {
            if (hwp[0] * 4 < hwp[1] * 3) {
                "h,3:4"
            } else if (hwp[0] * 9 > hwp[1] * 16) {
                "h,16:9"
            } else {
                "h," + hwp[0] + ":" + hwp[1]
            }
        } else {
            "h,1:1"
        }
        // The current constraints are cloned and only the picture's ratio is changed before
        // reapplying, so the other constraints in contentLayout stay as they are.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.setDimensionRatio(binding.pictureImage.id, hwpString)
        constraintSet.applyTo(binding.contentLayout)
        // The load is deferred to the view's message queue, so it starts after bindView has
        // returned with the new ratio applied.
        binding.pictureImage.post { loadCoverImage(this@DoubleColumnImageVideoHolder) }
        binding.videoImage.visibility = if (mData.doc_type == DocType.SHORT_VIDEO) View.VISIBLE else View.GONE

        /**
         * 圈子精选标识
         */
        if (mData.user_page_type == UserPageType.CIRCLES_DETAIL_NORMAL_TAB || mData.user_page_type == UserPageType.CIRCLES_DETAIL_SELECTED_TAB) {
            if (mData.circle?.selected == true) {
                binding.selectedImage.visibility = View.VISIBLE
                binding.selectedImage.setImageResource(R.mipmap.module_list_ic_double_column_circles_selected)
            } else {
                binding.selectedImage.visibility = View.GONE
            }
        } else if (mData.user_page_type == UserPageType.UGC_TOPIC_DETAIL) {
            // In topic detail, a topped item shows the top label and hides the badge. The
            // topic_flag switch below runs afterwards, though, so flags 1 to 3 still show a rank
            // badge on a topped item.
            if (mData.isTopped) {
                binding.topText.visibility = View.VISIBLE
                binding.selectedImage.visibility = View.GONE
            } else {
                binding.topText.visibility = View.GONE
            }
            when (mData.topic_flag) {
                1 -> {
                    binding.selectedImage.visibility = View.VISIBLE
                    binding.selectedImage.setImageResource(R.mipmap.module_list_ic_video_no_1)
                }
                2 -> {
                    binding.selectedImage.visibility = View.VISIBLE
                    binding.selectedImage.setImageResource(R.mipmap.module_list_ic_video_no_2)
                }
                3 -> {
                    binding.selectedImage.visibility = View.VISIBLE
                    binding.selectedImage.setImageResource(R.mipmap.module_list_ic_video_no_3)
                }
                else -> {
                    binding.selectedImage.visibility = View.GONE
                }
            }
        }
        /**
         * 板块名称
         */
        if (mData.user_page_type == UserPageType.CIRCLES_DETAIL_SELECTED_TAB) {
            // The board name shows only on the selected circle tab and only when it is non-empty.
            // Every other case hides it, so a recycled view never keeps an old name.
            if (!mData.circle?.board_name.isNullOrEmpty()) {
                binding.boardText.visibility = View.VISIBLE
                binding.boardText.text = mData.circle.board_name
            } else {
                binding.boardText.visibility = View.GONE
            }
        } else {
            binding.boardText.visibility = View.GONE
        }
        /**
         * 标题
         */
        if (mData.list_title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = mData.list_title
        }
        binding.userWidget.setData(mData)

    }
}
