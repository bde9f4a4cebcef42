/*
 * Message-only error type that extends Throwable directly rather than Exception.
 */
package com.common.bridge.util

class WebErrorException(message: String?) : Throwable(message)
