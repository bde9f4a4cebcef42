/*
 * Builds the header of a column detail page from an AudioColumnDetailBean: cover image, column
 * name, an optional author row and an optional description. Everything is bound once in init. The
 * three author views share one click handler that opens the author link.
 */
package cn.torvavel.news.listen.widget

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.bean.AudioColumnDetailBean
import cn.torvavel.news.listen.databinding.ModuleListenViewColumnDetailHeaderBinding
import com.obribex.adapter.page.PageItem
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker

/**
 * 专题详情页面，专题信息展示view
 */
class ColumnDetailHeaderView(parent: ViewGroup, var columnDetail: AudioColumnDetailBean?) :
    PageItem(ModuleListenViewColumnDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent,false ).root),
    View.OnClickListener{

    /**
     * Binds to the root view already inflated for the PageItem superclass, so no second layout is
     * inflated.
     */
    private val binding = ModuleListenViewColumnDetailHeaderBinding.bind(itemView)

    init {
        // The shadow colour is set only on API 28 and above, where outlineSpotShadowColor exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) binding.moduleListenCvColumnHeader.outlineSpotShadowColor = ContextCompat.getColor(parent.context, R.color.color_dae4e5)
        // With a null columnDetail nothing is bound, but the click listeners below are still set.
        columnDetail?.run {
            GlideApp
                .with(binding.moduleListenColumnPic)
                .load(columnDetail?.column_image)
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(binding.moduleListenColumnPic)
            binding.moduleListenColumnName.text = columnDetail?.column_name

            // The author row's visibility depends only on the author link, not on whether a name
            // or image exists.
            if(!columnDetail?.column_author_url.isNullOrEmpty()) {
                binding.moduleListenColumnAnchorAvatar.visibility  = View.VISIBLE
                binding.moduleListenColumnAnchorName.visibility  = View.VISIBLE
                binding.moduleListenColumnAnchorFlag.visibility  = View.VISIBLE
                GlideApp
                    .with(binding.moduleListenColumnAnchorAvatar)
                    .load(columnDetail?.column_author_image)
                    .apply(AppGlideOptions.circleAvatarDefault())
                    .into(binding.moduleListenColumnAnchorAvatar)
                binding.moduleListenColumnAnchorName.text = columnDetail?.column_author_name
            }else {
                binding.moduleListenColumnAnchorAvatar.visibility  = View.GONE
                binding.moduleListenColumnAnchorName.visibility  = View.GONE
                binding.moduleListenColumnAnchorFlag.visibility  = View.GONE
            }

            // The description gets a label prefix and is hidden entirely when empty.
            if(!columnDetail?.column_desc.isNullOrEmpty()) {
                binding.moduleListenColumnDesc.visibility = View.VISIBLE
                binding.moduleListenColumnDesc.text  = "简介：${columnDetail?.column_desc}"
            }else {
                binding.moduleListenColumnDesc.visibility = View.GONE
            }
        }

        binding.moduleListenColumnAnchorAvatar.setOnClickListener(this)
        binding.moduleListenColumnAnchorName.setOnClickListener(this)
        binding.moduleListenColumnAnchorFlag.setOnClickListener(this)
    }

    /**
     * Reads columnDetail at click time, so reassigning it changes the link target but not the
     * views bound in init.
     */
    override fun onClick(v: View) {
        if(ClickTracker.isFastClick()) return
        Nav.with(v.getContext()).to(columnDetail?.column_author_url)
    }
}
