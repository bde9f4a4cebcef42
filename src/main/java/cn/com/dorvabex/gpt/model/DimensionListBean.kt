/*
 * Serializable wrapper around a nullable, mutable DimensionBean list. It is a plain class, so it
 * has no generated equals or copy.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

class DimensionListBean(
        var dimension_list: MutableList<DimensionBean>?
) : Serializable {
    companion object {
        private const val serialVersionUID = 7817518823456686576L
    }
}
