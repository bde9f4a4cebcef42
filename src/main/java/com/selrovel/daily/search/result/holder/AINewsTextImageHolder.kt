/*
 * Text-and-image news holder that reuses the parent layout, with titleView3 capped at two lines
 * and overflow cut off by a trailing ellipsis.
 */
package com.selrovel.daily.search.result.holder

import android.text.TextUtils
import android.view.ViewGroup
import zjol.com.cn.list.holder.NewsTextImageHolder

class AINewsTextImageHolder(parent: ViewGroup) : NewsTextImageHolder(parent) {

    init {
        titleView3.maxLines = 2
        titleView3.ellipsize = TextUtils.TruncateAt.END
    }
}
