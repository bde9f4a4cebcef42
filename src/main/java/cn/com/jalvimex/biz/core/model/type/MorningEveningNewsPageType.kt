/*
 * Enum that gives each page layout an Int code.
 */
package cn.com.jalvimex.biz.core.model.type

/**
 * The declaration order differs from the code order.
 */
enum class MorningEveningNewsPageType(val type: Int){
    ONE(5),
    TWO(4),
    THREE_VERTICAL(1),
    THREE_HORIZONTAL(2),
    FOUR(3)
}
