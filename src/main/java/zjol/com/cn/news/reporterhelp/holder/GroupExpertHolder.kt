/*
 * Binds a UserInfoBean into an expert card: a circular avatar, the nickname, a description chosen
 * by user_type, an optional gradient header strip and an optional colored tag label. Each optional
 * piece is shown or hidden on every bind, so a recycled holder never keeps the previous item's
 * strip, tag or text.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.databinding.ModuleNewsItemGroupExpertBinding

class GroupExpertHolder(parent: ViewGroup) : BaseRecyclerViewHolder<UserInfoBean>(
    ModuleNewsItemGroupExpertBinding.
    inflate(LayoutInflater.from(parent.context),parent,false).root){
    private val mBinding: ModuleNewsItemGroupExpertBinding = ModuleNewsItemGroupExpertBinding.bind(itemView)

    override fun bindView() {
        if (mData == null) {
            return
        }
        GlideApp.with(mBinding.ivUserPortrait).load(mData.author_img).apply(
            AppGlideOptions.defaultCircleBorder()).into(mBinding.ivUserPortrait)
        // border_color and tag_color both go through Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse, so both must be color strings
        // such as #RRGGBB.
        if (mData.border_color.isNullOrEmpty()){
            mBinding.moduleNewsViewBg.visibility = View.GONE
        }else{
            mBinding.moduleNewsViewBg.visibility = View.VISIBLE
            val radius = 6F.toAdaptedPx().toFloat()
            val gd = GradientDrawable().apply {
                // The pairs run top-left, top-right, bottom-right, bottom-left, so only the two
                // top corners get the 6-unit radius.
                cornerRadii = floatArrayOf(radius,radius,radius,radius,0F,0F,0F,0F)

                // The strip fades from border_color at the top to white at the bottom.
                colors = intArrayOf(Color.parseColor(mData.border_color),Color.WHITE)

                orientation = GradientDrawable.Orientation.TOP_BOTTOM

                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            mBinding.moduleNewsViewBg.background = gd
        }
        if (mData.tag_name.isNullOrEmpty()){
            mBinding.moduleNewsTvTag.visibility = View.GONE
        }else{
            mBinding.moduleNewsTvTag.visibility = View.VISIBLE
            mBinding.moduleNewsTvTag.text = mData.tag_name
            var tagDrawable: GradientDrawable? = null
            if (!mData.tag_color.isNullOrEmpty()){
                val radius = 6F.toAdaptedPx().toFloat()
                val round = 13F.toAdaptedPx().toFloat()
                tagDrawable = GradientDrawable().apply {
                    setColor(Color.parseColor(mData.tag_color))
                    // Top-right gets the 6-unit radius and bottom-left gets the larger 13-unit
                    // one, while the other two corners stay square.
                    cornerRadii = floatArrayOf(0F,0F,radius,radius,0F,0F,round,round)
                }
            }
            // With no tag_color this assigns null, which clears any background left from a
            // previously bound item.
            mBinding.moduleNewsTvTag.background = tagDrawable
        }
        mBinding.tvUserNickname.text = mData.account_nick_name
        val description: CharSequence? =
            if (mData.user_type == 1) mData.account_desc else mData.short_desc
        if (description.isNullOrEmpty()){
            mBinding.tvUserDes.visibility = View.GONE
        }else{
            mBinding.tvUserDes.visibility = View.VISIBLE
            mBinding.tvUserDes.text = description
        }

    }
}
