/*
 * Java-serializable holder for chat setup data: a category, a config and a theme bean, a mutable
 * image list and a has_more flag. Every field is nullable and defaults to null, so a no-argument
 * instance is empty.
 */
package cn.com.dorvabex.gpt.model

import cn.com.jalvimex.biz.core.model.ChatInitBean
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import java.io.Serializable

data class ChatInitH5Bean(
        var category: Int? = null,
        var category_id: String? = null,
        var config: ChatInitBean? = null,
        var theme: GPTThemeBean? = null,
        var images: MutableList<String>? = null,
        var has_more: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -7122022855785357116L
    }
}
