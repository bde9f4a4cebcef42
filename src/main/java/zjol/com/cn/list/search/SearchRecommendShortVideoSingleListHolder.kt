/*
 * Shows one short video search result built from the first element of a recommend bean: author
 * avatar, name, time, a title with highlighted ranges and a cover picture. One click handler
 * serves the whole card. Taps on the avatar, name or time open the author's page. Any other tap
 * marks the video elements as recommended and passes the full element list in a Bundle to the
 * full-screen vertical player.
 */
package zjol.com.cn.list.search

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.HighLightBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.list.R
import zjol.com.cn.list.bean.search.SearchRecommendShortVideoBean
import zjol.com.cn.list.databinding.ModuleListLayoutSearchRecommendShortVideoSingleBinding
import zjol.com.cn.list.widget.HighLightSpan

class SearchRecommendShortVideoSingleListHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<SearchRecommendShortVideoBean>(
        ModuleListLayoutSearchRecommendShortVideoSingleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    ), View.OnClickListener {

    /**
     * Bound to the root view that the constructor inflated and passed to the superclass.
     */
    private var binding: ModuleListLayoutSearchRecommendShortVideoSingleBinding =
        ModuleListLayoutSearchRecommendShortVideoSingleBinding.bind(itemView)

    override fun bindView() {
        if (mData == null) return
        // Only element 0 is shown, so the bean must hold at least one element.
        val bean = mData.elements[0]

        binding.name.text = bean.account_nick_name
        binding.publish.text = bean.timeline

        bindTitle()

        GlideApp.with(binding.avatar).load(bean.author_img).apply(AppGlideOptions.defaultCircleBorder())
            .into(binding.avatar)

        GlideApp.with(binding.picture).load(bean.firstPic).apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
            .into(binding.picture)

        // All four views share this holder as their listener; onClick tells them apart by view
        // identity.
        itemView.setOnClickListener(this)
        binding.avatar.setOnClickListener(this)
        binding.name.setOnClickListener(this)
        binding.publish.setOnClickListener(this)
    }

    private fun bindTitle() {
        val bean = mData.elements[0]

        // The highlight path runs only when the title highlight list is non-null and non-empty;
        // otherwise the title is shown as plain text.
        bean.highlight_fields?.list_title?.takeIf { !it.isEmpty() }?.let {
            val highlightList = mData.elements[0].highlight_fields.list_title

            val spannableString = SpannableString(bean.list_title)

            // Every range is checked before setSpan, so a bad offset is skipped instead of
            // throwing.
            highlightList.forEach { highLightBean ->
                if (beanValid(highLightBean, spannableString.length, bean.list_title)) {
                    spannableString.setSpan(
                        HighLightSpan(R.color.color_40a7ff, binding.content.context),
                        highLightBean.start, highLightBean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            binding.content.text = spannableString

        } ?: run {
            binding.content.text = bean.list_title
        }
    }


    private fun beanValid(highlightBean: HighLightBean?, titleLength: Int, title: String?): Boolean {
        if (title == null || highlightBean == null) {
            return false
        }

        // For example, with the title "abcdef" (length 6), start 2, end 4 and content "cd", the
        // range passes; an end of 7 or a start of -1 is rejected.
        if (highlightBean.start < 0 || highlightBean.end > titleLength) {
            return false
        }

        // This confirms the title really contains the highlight content at the given start offset,
        // so a highlight whose text does not match is not drawn.
        if (title.startsWith(highlightBean.content, highlightBean.start)) {
            return true
        }
        return false
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped.
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == binding.avatar || v == binding.name || v == binding.publish) {
            Nav.with(v.context).to(mData.elements[0].author_url)
        } else {
            val elements = mData.elements

            // Video entries are opened by the full screen player as recommended items
            elements.forEach {
                // Only video and short video elements get these flags; elements of any other type
                // are passed on unchanged.
                if (it.doc_type == DocType.VIDEO || it.doc_type == DocType.SHORT_VIDEO) {
                    it.setFromRecommend(true)
                    it.setQueryRecommendVideo(false)
                }
            }

            // The whole element list, not just the first element, goes to the player under the key
            // "data".
            val bundle: Bundle = Bundle().apply {
                this.putBinder("data", BigDataWrapper(elements))
            }

            Nav.with(itemView.context).setExtras(bundle)
                .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical))
        }
    }
}
