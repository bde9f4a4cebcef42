package cn.com.dorvabex.gpt.activity

/**
 * Handed a preloaded page: the bean it sent at init and its web view; answers true when it takes
 * the page.
 */
abstract class CallBack<P, W> {
    abstract fun onPreLoad(pre: P?, web: W?): Boolean
}
