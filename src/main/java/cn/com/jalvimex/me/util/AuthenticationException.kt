/*
 * An exception type that carries only a message and extends Throwable directly.
 */
package cn.com.jalvimex.me.util

class AuthenticationException(message: String?) : Throwable(message)
