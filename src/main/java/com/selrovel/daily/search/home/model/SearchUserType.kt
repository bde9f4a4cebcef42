/*
 * Declares a source-retained int annotation that limits annotated values to three search user type
 * constants, numbered 0 to 2.
 */
package com.selrovel.daily.search.home.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@IntDef(SearchUserType.TYPE_ALL, SearchUserType.TYPE_READER, SearchUserType.TYPE_REPORTER)
annotation class SearchUserType {
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_READER = 1
        const val TYPE_REPORTER = 2
    }
}
