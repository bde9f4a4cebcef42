/*
 * Serializable result holding a nullable list of image URLs, assigned from the constructor.
 */
package cn.com.jalvimex.biz.core.model

import java.io.Serializable

/**
 * 描述生成图片接口返回结果
 */
class AITextToImageResultBean(urls: List<String>?) : Serializable {
    var urls: List<String>? = null

    init {
        this.urls = urls
    }
}
