/*
 * Holds the nullable list of AIPreferenceBean entries.
 */
package zjol.com.cn.news.ai.model

import java.io.Serializable

/**
 * Description: AI频道偏好设置集合实体类
 */
class AIPreferenceListBean(
        var list: List<AIPreferenceBean>? = null,
        ) : Serializable {
    companion object {
        /**
         * As a plain class it lacks data-class equals and copy.
         */
        private const val serialVersionUID = -4258725739532454595L
    }
}
