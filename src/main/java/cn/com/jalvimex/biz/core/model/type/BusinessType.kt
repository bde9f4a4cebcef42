/*
 * Int codes from 1 to 5 naming business areas, kept as companion constants in an annotation class
 * that is retained only in source.
 */
package cn.com.jalvimex.biz.core.model.type

@Retention(AnnotationRetention.SOURCE)
annotation class BusinessType {
    companion object {

        //广场
        const val SQUARE = 1

        //记者帮
        const val REPORT = 2

        //政务问答
        const val QUESTION = 3

        //一键呼救
        const val EMERGENCY = 4

        //商铺助手
        const val SHOP_HELP = 5
    }
}
