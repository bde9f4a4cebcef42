/*
 * Binds a UserInfoBean into a clickable reporter card that opens the reporter's home page. The
 * init block wires the click once per holder, and the listener reads mData when tapped, so it acts
 * on the item bound last. bindView fills the avatar, the nickname, a description chosen by
 * user_type, an optional gradient strip from border_color and an optional tag label colored by
 * tag_color. It resets each optional view on every bind.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsItemReporterHelpUserBinding

class ReporterHelpUserHolder(parent: ViewGroup) : BaseRecyclerViewHolder<UserInfoBean>
    (ModuleNewsItemReporterHelpUserBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    ).root) {

    private val mBinding: ModuleNewsItemReporterHelpUserBinding =
        ModuleNewsItemReporterHelpUserBinding.bind(itemView)

    init {
        // outlineSpotShadowColor only exists from API 28, so older versions keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.card.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p50d0d0d0)
        }
        itemView.setOnClickListener {
            if (ClickTracker.isFastClick()) {
                return@setOnClickListener
            }
            //打开记者主页
            mData.author_url?.let { byUrl ->
                Nav.with(it.context)
                    .setExtras(
                        bundleOf(
                            "hide_reporter_help" to true
                        )
                    )
                    .to(byUrl)
            }
            // The event carries the tapped account's id and nickname, taken from mData at click
            // time.
            Analytics.createWithPageTypeAndEnd(
                "600018",
                "记者帮首页",
                false
            )
                .setEventName("点击进入记者个人主页")
                .setAccountId(mData.account_id)
                .setAccountName(mData.account_nick_name)
                .build().reset()
        }

    }

    override fun bindView() {
        if (mData == null) {
            return
        }
        GlideApp.with(mBinding.avatar).load(mData.author_img).apply(
            AppGlideOptions.defaultCircleBorder()
        ).into(mBinding.avatar)
        if (mData.border_color.isNullOrEmpty()){
            mBinding.moduleNewsViewBg.visibility = View.GONE
        }else{
            mBinding.moduleNewsViewBg.visibility = View.VISIBLE
            // Unlike GroupExpertHolder, this gradient sets no corner radii; it runs from
            // border_color at the top to white at the bottom.
            val gd = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor(mData.border_color),Color.WHITE))
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            mBinding.moduleNewsViewBg.background = gd
        }
        if (mData.tag_name.isNullOrEmpty()){
            mBinding.moduleNewsTvTag.visibility = View.GONE
        }else{
            mBinding.moduleNewsTvTag.visibility = View.VISIBLE
            mBinding.moduleNewsTvTag.run {
                visibility = View.VISIBLE
                text = mData.tag_name
                var tagDrawable: GradientDrawable? = null
                if (!mData.tag_color.isNullOrEmpty()){
                    tagDrawable = GradientDrawable().apply {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so tag_color and border_color must be valid color strings.
                        setColor(Color.parseColor(mData.tag_color))
                        val round = 13F.toAdaptedPx().toFloat()
                        // Only the bottom-left corner, which is the last pair, is rounded with the
                        // 13-unit radius.
                        cornerRadii = floatArrayOf(0F,0F,0F,0F,0F,0F,round,round)
                    }
                }
                // A null drawable here clears the background left by a previously bound tagged
                // item.
                this.background = tagDrawable
            }
        }
        mBinding.name.text = mData.account_nick_name
        // user_type 1 shows account_desc and any other type shows short_desc; the line is hidden
        // when the chosen text is null or empty.
        val description: CharSequence? =
            if (mData.user_type == 1) mData.account_desc else mData.short_desc
        if (description.isNullOrEmpty()){
            mBinding.desc.visibility = View.GONE
        }else{
            mBinding.desc.visibility = View.VISIBLE
            mBinding.desc.text = description
        }

    }
}
