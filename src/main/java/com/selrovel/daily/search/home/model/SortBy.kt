/*
 * Declares a source-retained int annotation limiting sort values to three constants, whose values
 * (0, 3, 2) do not follow declaration order.
 */
package com.selrovel.daily.search.home.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [SortBy.SORT_DEFAULT, SortBy.SORT_HOT, SortBy.SORT_TIME])
annotation class SortBy {

    companion object {
        const val SORT_DEFAULT = 0
        const val SORT_HOT = 3
        const val SORT_TIME = 2
    }

}
