/*
 * Defines the three allowed Int values, 0 to 2, for a source-only annotation that limits home list
 * style arguments.
 */
package com.selrovel.core.constants

import androidx.annotation.IntDef

/**
 * 首页列表样式类型
 */
@IntDef(
    value = [
        HomeType.HOME_TYPE_0,
        HomeType.HOME_TYPE_1,
        HomeType.HOME_TYPE_2,
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class HomeType {
    companion object {
        /**
         * Converting the Long literal still gives a compile-time constant Int, here 0.
         */
        const val HOME_TYPE_0 = 0L.toInt()

        const val HOME_TYPE_1 = 1L.toInt()

        const val HOME_TYPE_2 = 2L.toInt()
    }
}
