/*
 * Source-only Int constants. TYPE_REPORT and TYPE_DYNAMIC equal tab ids 1 and 2 in
 * UserHomePagerAdapter.
 */
package cn.com.jalvimex.userhome.bean

@Retention(AnnotationRetention.SOURCE)
annotation class DynamicType {
    companion object {
        const val TYPE_WORKS = 0
        const val TYPE_REPORT = 1
        const val TYPE_DYNAMIC = 2
        const val TYPE_FIVE = 5
        const val TYPE_SIX = 6
        const val TYPE_SEVEN = 7
    }
}
