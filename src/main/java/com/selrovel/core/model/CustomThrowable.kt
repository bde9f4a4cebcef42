/*
 * A Throwable with a nullable numeric code, whose message is errorMsg as given at construction.
 */
package com.selrovel.core.model

class CustomThrowable(
    var errorCode: Int? = 0,
    var errorMsg: String? = null
) : Throwable(errorMsg) {
    companion object {
        private const val serialVersionUID: Long = -6891636101407086686
    }
}
