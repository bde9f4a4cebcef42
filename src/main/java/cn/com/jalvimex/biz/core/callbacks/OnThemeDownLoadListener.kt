package cn.com.jalvimex.biz.core.callbacks

/**
 * onSuccess(true): the theme's unzipped resources were already there, nothing was downloaded;
 * onSuccess(false): they were just downloaded or unzipped.
 */
interface OnThemeDownLoadListener {
    fun onSuccess(isExist: Boolean)

    fun onFail()
}
