/*
 * Binds one article card in the recommendation carousel: a rounded cover, a title, an optional
 * timeline, a play icon, an ad tag with a close button, and an author row. Each block is set to
 * shown or hidden for every item, so a recycled view never keeps the previous article's state. The
 * bottom bar collapses when neither the author name nor the timeline is showing. The close button,
 * avatar and user name are the child views whose taps the gallery holder handles.
 */
package zjol.com.cn.list.holder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import zjol.com.cn.list.databinding.ModuleListRecommendVideoGalleryHolderItemBinding
import zjol.com.cn.list.utils.SetAdBeanUtil

/**
 * 推荐视频轮播item
 */
class RecommendVideoGalleryItemHolder(
        var parent: ViewGroup,
        var rootViewGroup: ViewGroup
) : BaseRecyclerViewHolder<ArticleBean>(ModuleListRecommendVideoGalleryHolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val binding = ModuleListRecommendVideoGalleryHolderItemBinding.bind(itemView)
    private var context: Context? = rootViewGroup.context
    /**
     * Read once per holder from the root view group. When it is true, the author row is always
     * hidden and the ad tag text is mapped with it.
     */
    private var isLargeScreen: Boolean = ContextUtils.isEnglishView(rootViewGroup)

    public override fun bindView() {
        if (mData == null) return
        // Loads the first picture with rounded corners of radius 10 and the default placeholder.
        val circularRequest = GlideApp.with(binding.ivCover).load(mData.firstPic).apply(AppGlideOptions.centerCropRoundedPlaceholderDefault(10f))
        circularRequest.into(binding.ivCover)
        // Prefers the title without topic and falls back to list_title when that is empty or null.
        if (!TextUtils.isEmpty(mData.list_title_without_topic)) {
            binding.tvTitle.setText(mData.list_title_without_topic)
        } else {
            binding.tvTitle.setText(mData.list_title)
        }

        if (!TextUtils.isEmpty(mData.timeline)) {
            binding.tvOther.setText(mData.timeline)
            binding.tvOther.setVisibility(View.VISIBLE)
        } else {
            binding.tvOther.setVisibility(View.GONE)
        }

        // The play icon shows only for a positive video duration; 0 or a negative value hides it.
        binding.moduleListRecommendVideoPlay.setVisibility(if (mData.video_duration > 0) View.VISIBLE else View.GONE)

        // A business tag marks an ad: its label and the close button appear together, and tapping
        // that close button makes the gallery holder remove the item.
        if (!TextUtils.isEmpty(mData.getBusinessTag())) {
            binding.moduleListTvBusinessAdTag.setVisibility(View.VISIBLE)
            binding.moduleListTvBusinessAdTag.setText(SetAdBeanUtil.mapAdTag(mData.getBusinessTag(), isLargeScreen))
            binding.moduleListIvBusinessAdClose.setVisibility(View.VISIBLE)
        } else {
            binding.moduleListTvBusinessAdTag.setVisibility(View.GONE)
            binding.moduleListIvBusinessAdClose.setVisibility(View.GONE)
        }

        // The author row needs a nick name and isLargeScreen false; the else branch hides every
        // part of it.
        if (!TextUtils.isEmpty(mData.account_nick_name) && !isLargeScreen) {
            binding.ivAvatar.setVisibility(View.VISIBLE)
            GlideApp.with(binding.ivAvatar).load(mData.getAuthor_img()).apply(AppGlideOptions.defaultCircleBorder()).into(binding.ivAvatar)
            binding.tvUserName.setVisibility(View.VISIBLE)
            binding.tvUserName.setText(mData.getAccount_nick_name())
            val userType = UserBiz.get().getCertIcon(mData.getCert_type(), mData.getQuality_type())
            // A cert icon resource of 0 means no icon, so the view is hidden.
            if (userType != 0) {
                binding.ivCert.setVisibility(View.VISIBLE)
                binding.ivCert.setImageResource(userType)
            } else {
                binding.ivCert.setVisibility(View.GONE)
            }
            val certIconId = UserBiz.get().getOfficialCertIcon(mData.getOfficial_cert_status())
            if (certIconId != 0) {
                binding.moduleListOfficialCert.setVisibility(View.VISIBLE)
                binding.moduleListOfficialCert.setImageResource(certIconId)
            } else {
                binding.moduleListOfficialCert.setVisibility(View.GONE)
            }
        } else {
            binding.ivAvatar.setVisibility(View.GONE)
            binding.ivCert.setVisibility(View.GONE)
            binding.moduleListOfficialCert.setVisibility(View.GONE)
            binding.tvUserName.setVisibility(View.GONE)
        }
        // Must run after the blocks above, because it reads the visibility they just set.
        val isBottomParentVisible: Boolean = binding.tvUserName.getVisibility() == View.VISIBLE || binding.tvOther.getVisibility() == View.VISIBLE
        binding.moduleListRecommendVideoBottom.setVisibility(if (isBottomParentVisible) View.VISIBLE else View.GONE)
    }
}
