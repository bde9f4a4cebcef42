/*
 * Holds one AI channel detail item: a recommendation reason, link, title, picture, an embedded
 * ArticleBean and a nullable position that starts at 0 when not given.
 */
package zjol.com.cn.news.ai.model

import cn.com.jalvimex.biz.core.model.ArticleBean
import java.io.Serializable

/**
 * Description: AI频道详情Item实体类
 */
data class AIChannelItemDetailBean(
        var recommend_reason: String? = null,//推荐理由
        var url: String? = null,//地址
        var title: String? = null,//标题
        var pic: String? = null,//图片
        var article: ArticleBean? = null,//文章内容
        var position: Int? = 0,//位置
) : Serializable {
    companion object {
        /**
         * Fixed serialization version, so instances written earlier still read back while it stays
         * unchanged.
         */
        private const val serialVersionUID = 8744400869752687417L
    }
}
