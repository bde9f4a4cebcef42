/*
 * Message-only error type that extends Throwable directly rather than Exception.
 */
package com.common.bridge.util

class WebConsoleException(message: String?) : Throwable(message)
