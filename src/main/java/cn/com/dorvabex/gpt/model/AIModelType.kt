/*
 * Annotation grouping integer model-type constants: text 0, image 1, unknown -1.
 */
package cn.com.dorvabex.gpt.model

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention discards this annotation after compilation, so nothing reads it at runtime.
 */
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
annotation class AIModelType {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_UNKNOWN = -1
    }
}
