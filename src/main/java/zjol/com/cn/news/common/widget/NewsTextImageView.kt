/*
 * Binds one ArticleBean into a list row showing a title, an optional picture, an optional
 * video-duration badge, a tag and a line of time and read-count text, and makes the whole row
 * clickable. Everything is driven by setData, which stores the article in a field and then calls
 * bindTag and bindOtherText; those helpers read that field, so it must be assigned first. The
 * bottom bar's visibility is worked out last, from the visibilities the two helpers leave behind.
 * A click opens the article, or the video player for video articles, and then sends an analytics
 * event.
 */
package zjol.com.cn.news.common.widget

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.daily.db.utils.ReadNewsHelper

import zjol.com.cn.list.R
import zjol.com.cn.news.databinding.ModuleNewsTextImageViewBinding

class NewsTextImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding = ModuleNewsTextImageViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Both stay null until the first article with a video duration inflates the stub; after that
     * they are reused.
     */
    private var videoDurationLayout: RelativeLayout? = null
    private var videoDurationText: TextView?  = null
    private var article: ArticleBean? = null

    /**
     * 更多内容 - 时间时效、阅读量
     */
    private fun bindOtherText(){
        // With a non-live timeline T and a non-empty count C, the text becomes T followed by two
        // spaces, the view units and C.
        val other = StringBuilder()
        article?.let {
            val timeline = it.timeline
            if (!TextUtils.isEmpty(timeline)) {
                // Live articles never show their timeline, even when one is set.
                if (it.doc_type != DocType.LIVE){
                    other.append(timeline)
                }
            }
            if (it.read_total > 0) {
                val readCountGeneral = getReadCountGeneral()
                if (!TextUtils.isEmpty(readCountGeneral)) {
                    other.append(readCountGeneral)
                }
            }
        }

        // 去除前后空格
        val otherText = other.toString().trim { it <= ' ' }

        if (!TextUtils.isEmpty(otherText)){
            binding.tvOther.visibility = View.VISIBLE
            binding.tvOther.text = otherText
        } else {
            binding.tvOther.visibility = View.GONE
        }
    }

    /**
     * 栏目栏标签绑定
     */
    private fun bindTag() {
        // If no article is set, the tag views keep whatever visibility they already had.
        article?.let {
            val tag = it.list_tag
            if (!TextUtils.isEmpty(tag)) {
                binding.tagContainer.visibility = View.VISIBLE

                // The "热点" tag is shown as an image instead of coloured text.
                if (TextUtils.equals(tag, "热点")){
                    binding.tvTag.visibility = View.GONE
                    binding.ivTag.visibility = View.VISIBLE
                }else{
                    binding.tvTag.visibility = View.VISIBLE
                    binding.ivTag.visibility = View.GONE
                    binding.tvTag.text = tag
                    binding.tvTag.setTextColor(NewsUtils.getTagColor(context, tag))
                }
            } else {
                binding.tagContainer.visibility = View.GONE
            }
        }
    }

    private fun getReadCountGeneral(): String? {
        article?.let {
            val readCount = FormatUtils.getCountGeneral(false, it.read_total)
            // A null result means nothing is appended, so an empty formatted count never leaves
            // stray spaces or units.
            return if (!TextUtils.isEmpty(readCount)) "  " + FormatUtils.getViewUnits(false, it.doc_type) + readCount else null
        }
        return null
    }

    fun setData(article: ArticleBean?) {
        if(article == null) return
        this.article = article

        if (article.video_duration > 0) {
            // A ViewStub can only be inflated once, so later binds just show the cached layout
            // again.
            if (videoDurationLayout == null) {
                val view = binding.videoDurationStub.inflate()
                videoDurationLayout =
                    view.findViewById<RelativeLayout>(R.id.module_list_rl_video_duration_small)
                videoDurationText =
                    view.findViewById<TextView>(R.id.module_list_tv_video_duration_small)
            } else {
                videoDurationLayout!!.visibility = View.VISIBLE
            }
            // The duration is multiplied by 1000 as a Long before formatting, so for example 90
            // becomes 90000L.
            videoDurationText!!.text = FormatUtils.formatDuration(article.video_duration * 1000L)
        } else {
            // If the stub was never inflated, there is nothing to hide.
            videoDurationLayout?. let {
                it.visibility = View.GONE
            }
        }

        val url = article.urlByIndex(0)
        // Without a first image URL, the whole picture area is collapsed.
        if (url.isNullOrEmpty()) {
            binding.picLayout.visibility = View.GONE
        } else {
            binding.picLayout.visibility = View.VISIBLE
            GlideApp.with(binding.ivPicture)
                .load(article.urlByIndex(0))
                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                .into(binding.ivPicture)
        }

        // The selected state marks the title as already read.
        binding.tvTitle.isSelected = ReadNewsHelper.getInstance().isRead(article.id)
        binding.tvTitle.text = article.list_title

        bindTag()
        bindOtherText()
        // This must run after bindTag and bindOtherText, because it reads the visibilities they
        // set; the bar is hidden only when both parts are hidden.
        if (binding.tagContainer.visibility != View.VISIBLE && binding.tvOther.visibility != View.VISIBLE) {
            binding. bottomLayout.visibility = View.GONE
        } else {
            binding. bottomLayout.visibility = View.VISIBLE
        }

        // Each setData call replaces the listener, and the new listener uses the article passed to
        // that call.
        setOnClickListener {
            // A fast repeat click skips both the navigation and the analytics event.
            if (ClickTracker.isFastClick()) {
                return@setOnClickListener
            }
            if (article.doc_type == DocType.VIDEO) {
                // For video articles, the URL keeps its other parts but its path is replaced with
                // the single-video player route.
                val path = Uri.parse(article.url)
                    .buildUpon()
                    .path(context.getString(R.string.router_path_play_single_video))
                    .build().toString()
                Nav.with(context).to(path)
            } else {
                Nav.with(context).to(article.url)
            }

            val tmpExt = Analytics.AnalyticsExtBuilder()
                .setOpTitle("一线轮播图")
                .toJsonString()

            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setLinkUrl(article.url).setObjectShortName(article.list_title)
                .setEndEventName(tmpExt)
                .build()
                .sendEvent()
        }
    }
}
