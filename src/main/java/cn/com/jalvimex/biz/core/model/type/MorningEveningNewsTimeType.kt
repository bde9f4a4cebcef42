/*
 * Enum of two time slots, with Int codes 1 and 2.
 */
package cn.com.jalvimex.biz.core.model.type

enum class MorningEveningNewsTimeType(val type: Int) {
    Morning(1), Evening(2)
}
