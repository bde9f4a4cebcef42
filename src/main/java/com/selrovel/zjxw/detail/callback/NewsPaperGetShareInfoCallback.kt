/*
 * Single no-argument callback that signals share information has been fetched.
 */
package com.selrovel.zjxw.detail.callback

interface NewsPaperGetShareInfoCallback {
    fun onShareInfoGot()
}
