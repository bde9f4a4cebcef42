/*
 * Serializable wrapper holding the nullable fund list returned by a fund search.
 */
package cn.com.dorvabex.gpt.model

import java.io.Serializable

class FundListBean(var fund_list: List<FundBean>?) : Serializable {
    companion object {
        private const val serialVersionUID = -7009781342117434458L
    }
}
