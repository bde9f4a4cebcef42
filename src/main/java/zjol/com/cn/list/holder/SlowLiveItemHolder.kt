/*
 * Binds a slow-live item using the dark text-image layout of NewsTextImageHolder. The background
 * update, author and hit-content hooks are overridden with empty bodies, so those parts are
 * skipped. The list tag is drawn either as an image for one tag value or as coloured text, and
 * tagColor lets a caller replace the default text colour.
 */
package zjol.com.cn.list.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrovel.core.utils.UIUtils
import zjol.com.cn.list.R

/**
 * 慢直播列表项（深色布局）
 */
class SlowLiveItemHolder(parent: ViewGroup) : NewsTextImageHolder(parent, R.layout.module_list_news_text_image_dark_holder) {

    /** Tag text colour; Int.MIN_VALUE until one is set. */
    var tagColor: Int = Int.MIN_VALUE

    override fun updateBackground() {
    }

    override fun bindAuthor(stub: ViewStub?) {
    }


    override fun bindHitContent(stub: ViewStub?) {}

    // 适配直播的标签图片和颜色
    override fun bindListTag(tagContainer: FrameLayout, tvTag: TextView, ivTag: ImageView) {
        // An empty or null tag hides the whole container. The value 热点 shows only the image view,
        // and any other value shows the tag text in a resolved colour.
        val mListTag = mData.getList_tag()
        if (mListTag.isNullOrEmpty()) {
            tagContainer.visibility = View.GONE
        } else {
            tagContainer.visibility = View.VISIBLE
            if (TextUtils.equals(mListTag, "热点")) {
                tvTag.visibility = View.GONE
                ivTag.visibility = View.VISIBLE
            } else {
                ivTag.visibility = View.GONE
                tvTag.visibility = View.VISIBLE
                tvTag.text = mListTag
                tvTag.setTextColor(resolveTagColor(mListTag))
            }
        }
    }

    /**
     * Falls back to color_main when tagColor is still Int.MIN_VALUE. The two listed tags always
     * use color_ff392d, whatever tagColor holds; e.g. a set tagColor with tag 独家 still returns
     * color_ff392d.
     */
    private fun resolveTagColor(listTag: String): Int {
        var color = tagColor
        if (color == Int.MIN_VALUE) {
            color = ContextCompat.getColor(UIUtils.getApplication(), R.color.color_main)
        }
        if (TextUtils.equals(listTag, "突发") || TextUtils.equals(listTag, "独家")) {
            color = ContextCompat.getColor(UIUtils.getApplication(), R.color.color_ff392d)
        }
        return color
    }
}
