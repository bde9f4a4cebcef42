/*
 * Declares the base for browser fragments, each of which must handle a back press itself.
 */
package cn.com.jalvimex.biz.core.ui.fragment

abstract class BaseBrowserFragment : DailyFragment() {
    abstract fun backPress()
}
