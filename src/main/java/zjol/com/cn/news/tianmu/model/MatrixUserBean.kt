/*
 * Holds a nullable user list and a nullable has_more flag, both null by default.
 */
package zjol.com.cn.news.tianmu.model

import cn.com.jalvimex.biz.core.model.UserInfoBean
import java.io.Serializable

data class MatrixUserBean(
    var list: List<UserInfoBean> ? = null,
    var has_more: Boolean ? = null,
) : Serializable
