package cn.com.jalvimex.biz.core.callbacks

/**
 * onSuccess still carries a Boolean, so check isSuccess before treating the download as
 * successful.
 */
interface OnThemeDownLoadListener {
    fun onSuccess(isSuccess: Boolean)

    fun onFail()
}
