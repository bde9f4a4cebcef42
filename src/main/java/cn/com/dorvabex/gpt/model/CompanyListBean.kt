/*
 * Serializable wrapper around a nullable, mutable list of CompanyBean entries.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

data class CompanyListBean(
        var stock_list: MutableList<CompanyBean>?
) : Serializable {
    companion object {
        private const val serialVersionUID = -7552734737873450111L
    }
}
