/*
 * Shows quick questions as text rows or image rows, picking the kind from each item's pic_url.
 * getAbsItemViewType chooses the type and onAbsCreateViewHolder turns it into the matching holder,
 * and both holder kinds receive the same theme.
 */
package cn.com.dorvabex.gpt.adapter

import android.text.TextUtils
import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.QuickQuestionImageHolder
import cn.com.dorvabex.gpt.holder.QuickQuestionTextHolder
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.QuickQuestionBean

class QuickQuestionAdapter(list: List<QuickQuestionBean?>?, private val theme: GPTThemeBean?) :
    BaseRecyclerAdapter<QuickQuestionBean?>(list) {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
    }

    override fun getAbsItemViewType(position: Int): Int {
        // TextUtils.isEmpty is true for a null or empty pic_url, so "" gives TYPE_TEXT (1) and any
        // non-empty value gives TYPE_IMAGE (2); the item at position must be non-null for the !!
        // to pass.
        return if (TextUtils.isEmpty(getData(position)!!.pic_url)) {
            TYPE_TEXT
        } else {
            TYPE_IMAGE
        }
    }

    fun getTheme(): GPTThemeBean? {
        return theme
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        // Only TYPE_IMAGE yields the image holder; TYPE_TEXT and any other value fall through to
        // the text holder.
        return if (viewType == TYPE_IMAGE) {
            QuickQuestionImageHolder(parent, theme)
        } else QuickQuestionTextHolder(parent, theme)
    }
}
