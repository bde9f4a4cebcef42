/*
 * Text news holder that keeps the parent layout but caps titleView2 at two lines, ending any
 * overflow with an ellipsis.
 */
package com.selrovel.daily.search.result.holder

import android.text.TextUtils
import android.view.ViewGroup
import zjol.com.cn.list.holder.NewsTextHolder

class AINewsTextHolder(parent: ViewGroup) : NewsTextHolder(parent) {

    init {
        titleView2.maxLines = 2
        titleView2.ellipsize = TextUtils.TruncateAt.END
    }
}
